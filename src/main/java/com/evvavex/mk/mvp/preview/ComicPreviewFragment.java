/*
 * Bottom-sheet dialog that previews one comic chapter. It takes the comic and chapter ids from its
 * arguments, asks the presenter for preview data and pictures, then binds the returned entity into
 * an inflated header (title, tags, summary, chapter count), the picture list and an inflated
 * footer (collect toggle, next chapter). A scroll listener and item taps show the overlay top bar
 * only while the sheet is expanded. The sheet's behavior is looked up in a posted runnable after
 * layout, so code reading bottomSheetBehavior depends on that runnable having run. Collect state
 * is mirrored on the header icon and the footer icon and text, and clicks either open other
 * screens and dismiss, or retry loading.
 */
package com.evvavex.mk.mvp.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.UnCollectDialog;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ComicPreviewReaderRvAdapter;
import com.evvavex.mk.base.BaseBottomSheetFragment;
import com.evvavex.mk.bean.comic.PreviewComicChapterEntity;
import com.evvavex.mk.bean.db.ComicPicModel;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;

import java.util.ArrayList;
import java.util.List;

public class ComicPreviewFragment extends BaseBottomSheetFragment<PreviewPresenter>
        implements ComicPreviewContract.ComicPreviewView, View.OnClickListener {

    /**
     * Single vertical list that holds the header view, the chapter pictures and the footer view.
     */
    @BindView(R.id.pre_myrecycleview)
    RecyclerView preMyrecycleview;
    /**
     * These header fields are filled by initTopView from an inflated layout, not by the view
     * binding, so they stay null until initViewsAndListener runs.
     */
    ImageView ivDialogClose;
    TextView tvTitle;
    ImageView ivDialogCollect;
    XCFlowLayout flowLayoutPreview;
    TextView tvContent;
    TextView tvHeader;
    TextView tvCatalogue;
    ImageView ivMore;
    /**
     * These footer fields are filled by initBottomView from the inflated footer layout.
     */
    ImageView ivPopCollect;
    Button btnPopNext;
    RelativeLayout rlPreBottom;
    private RelativeLayout rlPopCollect;
    private TextView tvPopCollect;
    /**
     * Bound fields below are set to null again by the binding's unbind, which is why later code
     * null-checks them.
     */
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_catalogue)
    TextView tvTopCatalogue;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.iv_nonet_close)
    ImageView ivNonetClose;
    @BindView(R.id.rl_preview_top)
    RelativeLayout rlPreviewTop;
    @BindView(R.id.rl_preview_root_nonet)
    RelativeLayout rlPreviewRootNonet;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    /**
     * Comic id from the "id" argument; it is passed to the detail screen and parsed as a long for
     * next-chapter navigation.
     */
    private String comicId;
    /**
     * Starts empty; the adapter's data is replaced later through setNewData.
     */
    private List<ComicPicModel> picList;
    private Context context;
    /**
     * Set in onAttach(Activity) by casting the host.
     */
    private RxAppCompatActivity activity;
    private ComicPreviewReaderRvAdapter readerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created in the constructor but only registered once the posted runnable finds the behavior.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Chapter id from the "chapterid" argument; it is sent to both presenter requests.
     */
    private String chapterId;
    /**
     * Stays null until the runnable posted in initViewsAndListener runs.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * String form of the entity's next-chapter id, read by the next-chapter button.
     */
    private String nextChapterId;
    private View headerView;
    private View footerView;

    public ComicPreviewFragment() {
        // Any state other than expanded (dragging, settling, collapsed or hidden) hides the top
        // bar, and hidden also closes the sheet.
        this.bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i != BottomSheetBehavior.STATE_EXPANDED) {
                    if (rlPreviewTop != null) {
                        rlPreviewTop.setVisibility(View.GONE);
                    }
                }
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    // Uses the state-loss variant so a swipe-away can dismiss even after the host
                    // has saved its state.
                    ComicPreviewFragment.this.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        };
    }

    /**
     * Uncollecting goes through a confirmation dialog. Collecting updates the header icon and the
     * footer icon and text right away, before the request is sent, and only sends it when context
     * and presenter are both set.
     */
    private void toggleCollect() {
        // A missing header icon counts as not collected, so the click takes the collect path.
        boolean collected = ivDialogCollect != null && ivDialogCollect.isSelected();
        if (collected) {
            showUnCollectDialog();
        } else {
            if (ivDialogCollect != null) ivDialogCollect.setSelected(true);
            if (tvPopCollect != null) {
                tvPopCollect.setText(R.string.collect);
                tvPopCollect.setSelected(true);
            }
            if (ivPopCollect != null) ivPopCollect.setSelected(true);
            if (context != null && presenter != null) {
                presenter.collectComic(Tools.getDeviceId(context), comicId, Tools.getUidorNull());
            }
        }
    }

    /**
     * Inflates the footer with no parent so the adapter can attach it as its footer, and routes
     * both clickable parts to onClick.
     */
    private void initBottomView() {
        getView();
        footerView = View.inflate(getActivity(), R.layout.layout_preview_bottom, null);
        rlPopCollect = footerView.findViewById(R.id.rl_pop_collect);
        ivPopCollect = footerView.findViewById(R.id.iv_pop_collect);
        btnPopNext = footerView.findViewById(R.id.btn_pop_next);
        tvPopCollect = footerView.findViewById(R.id.tv_pop_collect);
        rlPreBottom = footerView.findViewById(R.id.rl_pre_bottom);

        rlPopCollect.setOnClickListener(this);
        btnPopNext.setOnClickListener(this);
    }

    /**
     * Inflates the header with no parent for the adapter, and routes close, collect, catalogue and
     * more clicks to onClick.
     */
    private void initTopView() {
        getView();
        headerView = View.inflate(getActivity(), R.layout.layout_preview_top, null);
        ivDialogClose = headerView.findViewById(R.id.iv_dialog_close);
        tvTitle = headerView.findViewById(R.id.tv_title);
        ivDialogCollect = headerView.findViewById(R.id.iv_dialog_collect);
        flowLayoutPreview = headerView.findViewById(R.id.xcflowLayout_preview);
        tvContent = headerView.findViewById(R.id.tv_content);
        tvHeader = headerView.findViewById(R.id.tv_header);
        tvCatalogue = headerView.findViewById(R.id.tv_catalogue);
        ivMore = headerView.findViewById(R.id.iv_more);

        ivDialogClose.setOnClickListener(this);
        ivDialogCollect.setOnClickListener(this);
        tvCatalogue.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    /**
     * Adds one small TextView per space-separated word of tagname, replacing any existing tags.
     * For example, "a b" gives two tags, and a null tagname none.
     */
    private void addTagViews(XCFlowLayout flowLayout, String tagname) {
        String[] tags = tagname == null ? new String[0] : tagname.split(" ");
        // Old tags are removed before the empty check, so an empty tag string still clears the
        // layout.
        flowLayout.removeAllViews();
        int tagMarginSize = 5;
        // One margin object with a 14dp height and 5 px margins is shared by every addView call
        // below.
        ViewGroup.MarginLayoutParams lParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                Tools.dip2px(context, 14f));
        lParams.leftMargin = tagMarginSize;
        lParams.rightMargin = tagMarginSize;
        lParams.topMargin = tagMarginSize;
        lParams.bottomMargin = tagMarginSize;
        if (Tools.isEmptyString(tagname)) return;
        // Consecutive spaces give empty-text tags; for example "a  b" splits into "a", "" and "b",
        // adding three views.
        for (int i = 0; i < tags.length; i++) {
            final TextView tv = new TextView(context);
            tv.setText(tags[i]);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            // These 10dp params are replaced, because addView(tv, lParams) assigns lParams to the
            // child.
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    Tools.dip2px(context, 10f)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelOffset(R.dimen.app_normal_margin));
            tv.setTextColor(context.getResources().getColor(R.color.text_999999));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 标签点击不做处理
                }
            });
            tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_tagbg_small));
            flowLayout.addView(tv, lParams);
        }
    }

    // 列表最近一次是否向上滚动
    private boolean scrollUp = false;

    /**
     * Acts only when scrolling stops. The top bar shows only if the last movement was upward and
     * the sheet is expanded, and is hidden otherwise. If reading the sheet state throws, for
     * example while bottomSheetBehavior is still null, the catch also hides the bar.
     */
    private void updateTopVisibilityOnScroll(RecyclerView recyclerView, int newState) {
        if (recyclerView.SCROLL_STATE_IDLE == newState) {
            try {
                if (scrollUp) {
                    int bottomSheetState = bottomSheetBehavior.getState();
                    if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                        if (rlPreviewTop != null) {
                            rlPreviewTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlPreviewTop != null) {
                            rlPreviewTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (rlPreviewTop != null) {
                        rlPreviewTop.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                if (rlPreviewTop != null) {
                    rlPreviewTop.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called on a picture tap. While expanded it flips the top bar between visible and gone, and
     * in any other state it forces the bar hidden. It reads bottomSheetBehavior without a guard.
     */
    private void toggleTopVisibility() {
        int bottomSheetState = bottomSheetBehavior.getState();
        if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
            if (rlPreviewTop != null) {
                if (rlPreviewTop.getVisibility() == View.VISIBLE) {
                    rlPreviewTop.setVisibility(View.GONE);
                } else {
                    rlPreviewTop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (rlPreviewTop != null) {
                rlPreviewTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The left-button callback (OnClickCancel) is the one that uncollects: it clears the header
     * and footer selection, shows the uncollected text and sends unCollectComic. The right-button
     * callback only dismisses, leaving the comic collected. No dialog is shown when context is
     * null.
     */
    private void showUnCollectDialog() {
        if (context != null) {
            String content = context.getString(R.string.uncollectContent);
            String leftText = context.getString(R.string.uncollectCancle);
            String rightText = context.getString(R.string.uncollectConfirm);
            final UnCollectDialog dialog = new UnCollectDialog(context, leftText, rightText, content);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new UnCollectDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    ivDialogCollect.setSelected(false);
                    if (ivPopCollect != null) ivPopCollect.setSelected(false);
                    if (tvPopCollect != null) {
                        tvPopCollect.setText(R.string.pUnCollect);
                        tvPopCollect.setSelected(false);
                    }
                    if (context != null && presenter != null) {
                        presenter.unCollectComic(Tools.getDeviceId(context), comicId, Tools.getUidorNull());
                    }
                    dialog.dismiss();
                }

                @Override
                public void OnClickConfirm() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * A null entity only hides the footer bar. Otherwise each part is applied only when present,
     * so missing fields leave the views' earlier content in place.
     */
    private void bindChapterInfo(PreviewComicChapterEntity entity) {
        if (null == entity) {
            if (rlPreBottom != null) {
                rlPreBottom.setVisibility(View.GONE);
            }
            return;
        }
        if (entity.getComic() != null && entity.getComic().getTitle() != null) {
            if (tvTitle != null) {
                tvTitle.setText(entity.getComic().getTitle());//预览界面头部标题
            }
        }
        if (entity.getComic() != null && entity.getComic().getTag() != null) {
            if (flowLayoutPreview != null) {
                addTagViews(flowLayoutPreview, entity.getComic().getTag());//预览界面主要标签
            }
        }
        if (entity.getComic() != null && entity.getComic().getInfo() != null) {
            if (tvContent != null) {
                tvContent.setText(entity.getComic().getInfo());//预览界面主要简介
            }
        }
        if (entity.getChapter() != null && entity.getComic() != null && entity.getComic().getLastNumChapter() != null) {
            //预览界面header文本和顶部header
            String headerText = entity.getChapter() + "话";
            headerText += "/更新至" + entity.getComic().getLastNumChapter() + "话";
            if (tvHeader != null) {
                tvHeader.setText(headerText);
            }
            if (tvTopTitle != null) tvTopTitle.setText(headerText);
        }

        // An empty or null picture list leaves the previous pictures and the footer bar's
        // visibility unchanged.
        if (entity.getPiclist() != null && entity.getPiclist().size() > 0) {
            //漫画图片加载适配器
            readerAdapter.setNewData(entity.getPiclist());
            if (rlPreBottom != null) rlPreBottom.setVisibility(View.VISIBLE);
        }
        // A value of 1 means collected; any other non-null value shows the uncollected state. The
        // footer text is only updated when the footer icon exists.
        if (entity.getComic() != null && entity.getComic().getIf_fav() != null) {
            if (ivDialogCollect != null)
                ivDialogCollect.setSelected(entity.getComic().getIf_fav() == 1);
            if (ivPopCollect != null) {
                ivPopCollect.setSelected(entity.getComic().getIf_fav() == 1);
                if (tvPopCollect != null) {
                    tvPopCollect.setSelected(entity.getComic().getIf_fav() == 1);
                    if (entity.getComic().getIf_fav() == 1) {
                        tvPopCollect.setText(R.string.collect);
                    } else {
                        tvPopCollect.setText(R.string.pUnCollect);
                    }
                }
            }
        }
        entity.getId_next();

        // A null id stays null, so the next-chapter click treats it as empty and skips parsing.
        nextChapterId = entity.getId_next() == null ? null : entity.getId_next() + "";
    }

    /**
     * Presenter callback; all binding work happens in bindChapterInfo.
     */
    @Override
    public void showChapterInfo(PreviewComicChapterEntity entity) {
        bindChapterInfo(entity);
    }

    @Override
    public void openComicDetail() {
        ComicDetaiActivity.start(context, comicId);
        dismissAllowingStateLoss();
    }


    @Override
    public void onCollectSuccess(Object adtype) {
        try {
            ToastUtil.showToast(context, R.string.collectSucess);
        } catch (Exception ex) {
        }
    }

    /**
     * Injects the presenter, which initData calls without a null check.
     */
    @Override
    public void initDagger() {
        fragmentComponent.injectComicPreviewFragment(this);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        checkNetworkState();
        presenter.loadPreviewData(Tools.getDeviceId(context), chapterId, Tools.getUidorNull());
        // A null chapterId becomes the string "null" through the concatenation.
        presenter.loadChapterPics(chapterId + "", Tools.getDeviceId(context));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViewsAndListener() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            comicId = arguments.getString("id");
            chapterId = arguments.getString("chapterid");
        }
        setCancelable(true); //是否可以取消
        picList = new ArrayList<>();
        initBottomView();
        initTopView();

        readerAdapter = new ComicPreviewReaderRvAdapter(picList, context);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        preMyrecycleview.setLayoutManager(layoutManager);
        preMyrecycleview.setAdapter(readerAdapter);

        preMyrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //屏幕停止滑动才设置隐藏
                updateTopVisibilityOnScroll(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    scrollUp = true;
                } else if (dy > 0) {
                    scrollUp = false;
                }
            }
        });
        readerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                toggleTopVisibility();
            }
        });

        //布局完成后获取底部弹窗行为，设置回调和折叠高度
        final View contentView = getView();
        // Posted so it runs after the view is attached: the BottomSheetBehavior is read from the
        // CoordinatorLayout params of the content view's parent, and the cast fails if those
        // params are not CoordinatorLayout params.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = ((View) contentView.getParent()).getLayoutParams();
                CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) layoutParams;
                CoordinatorLayout.Behavior behavior = layoutParams1.getBehavior();
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);

                // The peek height is 90% of the screen height, multiplied before the integer
                // division; for example a 2000 px screen gives 18000 / 10 = 1800 px.
                int mPeekHeight = ScreenUtil.getScreenHeight(context) * 9 / 10;
                bottomSheetBehavior.setPeekHeight(mPeekHeight);
            }
        });

        readerAdapter.addHeaderView(headerView);
        readerAdapter.addFooterView(footerView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Handles the four bound top and overlay views listed in the annotation and the header and
     * footer views registered manually. Every navigating branch dismisses the sheet even when
     * context is null and nothing was started.
     */
    @Override
    @OnClick({
            R.id.iv_top_back,
            R.id.tv_top_catalogue,
            R.id.iv_nonet_close,
            R.id.iv_neterror_ag,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_catalogue:
                if (context != null) {
                    ComicDetaiActivity.start(context, comicId);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_catalogue:
                if (context != null) {
                    ComicDetaiActivity.start(context, comicId);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.rl_pop_collect:
                toggleCollect();
                break;
            case R.id.btn_pop_next:
                // Long.parseLong needs both ids to be decimal strings; an empty or null
                // next-chapter id skips navigation but still dismisses.
                if (context != null && !Tools.isEmptyString(nextChapterId)) {
                    ComicChapterActivity.start(context, Long.parseLong(comicId),
                            Long.parseLong(nextChapterId + ""), "", getPageName());
                }
                dismissAllowingStateLoss();
                break;
            case R.id.iv_top_back:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_dialog_close:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_dialog_collect:
                toggleCollect();
                break;
            case R.id.iv_nonet_close:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_neterror_ag:
                // Retry rechecks connectivity and sends both requests again.
                initData();
                break;
            case R.id.iv_more:
                if (context != null) {
                    ComicDetaiActivity.start(context, comicId);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Its ids are the ones the view binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.comic_preview_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialogStyle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showLoadingText(String text) {

    }


    @Override
    public void onRequestFailed(Object adtype) {

    }

    /**
     * Only toggles the no-network panel; it does not stop the requests that follow in initData.
     */
    void checkNetworkState() {
        if (Tools.isConnected(getActivity())) {
            if (rlPreviewRootNonet != null) {
                rlPreviewRootNonet.setVisibility(View.GONE);
            }
        } else {
            if (rlPreviewRootNonet != null) {
                rlPreviewRootNonet.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Frameless dialog using the MaterialFragment theme.
     */
    public void setupDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MaterialFragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (RxAppCompatActivity) activity;
    }
}
