/*
 * Shows a bottom sheet listing comics recommended for one comic, with that comic's title, an
 * end-state icon and a three-column grid of related books. Setup reads the comic id from the
 * fragment arguments and builds the grid around an empty list. Loading then asks the injected
 * presenter for recommendations. The presenter answers through showRecommend, which fills the
 * header views and swaps in the new rows. Tapping a cover or title opens that book's detail
 * screen, and the close icon dismisses the sheet.
 */
package com.evvavex.mk.mvp.comicRecomment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ComicRecDialogAdapter;
import com.evvavex.mk.base.BaseBottomSheetFragment;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.RecommendComicEntity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;

import java.util.ArrayList;
import java.util.List;

public class ComicRecommentDialog extends BaseBottomSheetFragment<ComicRecommentPresenter> implements ComicRecommentContract.ComicRecommentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.rl_top_dialog)
    RelativeLayout rlTopDialog;
    @BindView(R.id.rc_myrecycleview)
    MyRecycleview rcMyrecycleview;
    @BindView(R.id.iv_dialog_end)
    ImageView ivDialogEnd;
    @BindView(R.id.tv_about_title)
    TextView tvAboutTitle;
    /**
     * Set by the Activity overload of onAttach, and the cast there throws ClassCastException if
     * the host is not an RxAppCompatActivity.
     */
    private RxAppCompatActivity activity;
    /**
     * Taken from the "id" argument. When it is null or empty, initData makes no request.
     */
    private String comicId;
    /**
     * Starts empty and is handed to the adapter, and later results replace it through setNewData
     * rather than being appended.
     */
    private List<BookListModel> bookList;
    private ComicRecDialogAdapter adapter;
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.comic_rec_dialog;
    }

    @Override
    public void initDagger() {
        fragmentComponent.injectComicRecommentDialog(this);
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Requests data only when arguments exist and comicId is non-empty. comicId is assigned only
     * in initViewsAndListener, so that method must have run first or nothing loads.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (!Tools.isEmptyString(comicId)) {
            presenter.loadRecommend(comicId);
        }
    }

    @Override
    public void initViewsAndListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            comicId = bundle.getString("id");
        }

        bookList = new ArrayList<>();
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        setupRecyclerView();
    }

    /**
     * Builds a three-column grid whose item spacing is 12dp converted to pixels for the current
     * screen density.
     */
    private void setupRecyclerView() {
        adapter = new ComicRecDialogAdapter(bookList, getContext());
        rcMyrecycleview.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dip2px(getContext(), 12.0F)));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rcMyrecycleview.setLayoutManager(gridLayoutManager);
        rcMyrecycleview.setAdapter(adapter);
        rcMyrecycleview.getLayoutManager().scrollToPosition(0);
        // Only the cover and title children react to taps. A missing context, book or id is
        // ignored, and the id is turned into a string by concatenation before being passed on.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel book = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_cover:
                    case R.id.tv_title:
                        if (getContext() != null && book != null && book.getId() != null) {
                            ComicDetaiActivity.start(getContext(), book.getId() + "");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Keeps the context for later use, alongside the Activity overload below, which keeps the host
     * activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (RxAppCompatActivity) activity;
    }

    @Override
    public void showLoadingText(String text) {
    }

    /**
     * Ignores its argument and closes the sheet without risking a state-loss exception.
     */
    @Override
    public void onDismiss(Object o) {
        dismissAllowingStateLoss();
    }

    /**
     * Must run before the dialog is created, because setStyle has no effect after that. This is
     * why onCreate calls it.
     */
    public void applyDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MaterialFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyDialogStyle();

    }

    /**
     * Each view is null-checked because the bound fields may already have been cleared. The end
     * icon is selected only when ifend equals 1. A null comic, a null flag or any other value
     * deselects it. A null list keeps the rows already shown.
     */
    private void bindRecommend(RecommendComicEntity data) {
        if (data != null) {
            if (data.getComic() != null && data.getComic().getTitle() != null && tvTitle != null) {
                tvTitle.setText(data.getComic().getTitle());
            }
            if (data.getComic() != null && data.getComic().getIfend() != null && data.getComic().getIfend() == 1 && ivDialogEnd != null) {
                ivDialogEnd.setSelected(true);

            } else if (ivDialogEnd != null) {
                ivDialogEnd.setSelected(false);
            }
            if (data.getName() != null && tvAboutTitle != null) {
                tvAboutTitle.setText(data.getName());
            }
            if (data.getList() != null) {
                adapter.setNewData(data.getList());
            }

        }
    }

    @Override
    public void showRecommend(RecommendComicEntity data) {

        bindRecommend(data);
    }

    /**
     * Bound to the close icon, and dismissAllowingStateLoss lets it close even after the activity
     * has saved its state.
     */
    @OnClick(R.id.iv_dialog_close)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_dialog_close:
                dismissAllowingStateLoss();

                break;

            default:
                break;
        }
    }
}
