/*
 * Shows a paged list of records in a RecyclerView wrapped in a SmartRefreshLayout, loading every
 * page through the injected presenter. The initial load asks for page 1 under the "default" tag, a
 * pull-to-refresh asks for page 1 with "down", and a load-more asks for the current page with
 * "up". The presenter answers through two callbacks. showRecords replaces the list and resets
 * paging, while appendRecords adds items and advances the page only when it receives a non-empty
 * batch. The page counter is the only state shared between the requests and these callbacks.
 */
package com.evvavex.mk.mvp.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.RecRecordAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.RecRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RecRecordActivity extends BaseActivity<VipRecordPresenterImpl> implements VipRecordContract.VipRecordView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;


    /**
     * Page number sent by the next load-more. showRecords sets it to 2 and each non-empty append
     * adds one: after a refresh it is 2, a load-more requests page 2, and a non-empty answer makes
     * it 3.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. initViewsAndListener creates it before calling
     * initRecycler; without that order the adapter would be built with null.
     */
    private List<RecRecordEntity> dataList;
    private RecRecordAdapter adapter;

    /**
     * Builds the list with a linear layout manager and a spacing decoration of 12dp, converted to
     * pixels by Tools.dip2px, then attaches the adapter over dataList.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new SpacesItemHerDecoration(Tools.dip2px(this, 12f)));
        adapter = new RecRecordAdapter(dataList, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Routes both gestures through refresh() and loadMore(), so gesture-driven and programmatic
     * loads share one request path.
     */
    private void initRefresh() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 开启沉浸式状态栏
     */
    private void setImmersiveStatusBar() {
        // 透明状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION    //隐藏虚拟键盘
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Launches the screen from any Context with no extras; the list is fetched in initData, not
     * passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecRecordActivity.class);
        context.startActivity(intent);
    }

    //===================================MVP====================================================

    @Override
    public void appendRecords(List<RecRecordEntity> list) {
        // Called before the emptiness check so the load-more footer stops even for a null or empty
        // batch. Because page is not advanced in that case, the next load-more retries the same
        // page number.
        mPtrFrameLayout.finishLoadMore();
        if (list != null && list.size() != 0) {
            page++;
            adapter.addData(list);
        }
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_recrecord);
    }

    @Override
    public void showLoadingText(String loadingText) {

    }

    @Override
    public void showRecords(List<RecRecordEntity> list) {
        // Set before the null check, so even an empty or null answer makes the next load-more
        // request page 2.
        page = 2;

        // Stops the refresh header. On a null or empty answer the adapter keeps whatever items it
        // already showed.
        mPtrFrameLayout.finishRefresh();
        if (list != null && list.size() != 0) {
            adapter.setNewData(list);
        }
    }

    public void loadMore() {
        presenter.loadRecords("up", page);
    }

    /**
     * Always requests page 1; the page counter is reset only when showRecords receives the answer,
     * not here.
     */
    public void refresh() {
        presenter.loadRecords("down", 1);
    }


    //===================================MVP====================================================

    @Override
    public void initDagger() {
        activityComponent.injectRecRecordActivity(this);
    }

    @Override
    public void initData() {
        presenter.loadRecords("default", 1);
    }

    @Override
    public void initToolbar() {
        // The null check keeps the toolbar step harmless if the title view was not bound.
        if (title != null) {
            title.setText("充值记录");
        }
    }

    @Override
    public void initViewsAndListener() {
        // Must run before initRecycler, which passes this list to the adapter.
        dataList = new ArrayList<>();

        Tools.changeStatusBarTextColor(this, true);
        initRefresh();
        initRecycler();
    }

    @OnClick({R.id.back_title, R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow closes the screen.
            case R.id.back_title://返回键
                finish();
                break;
            case R.id.right_title:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
