/*
 * Shows one comic's detail page. The intent supplies the comic id, and initViewsAndListener builds
 * the two-page pager, the tabs, the float bar and the app-bar listener, then starts the loading
 * animation. Each onResume asks the presenter for the book list and book info. When the presenter
 * answers through showBookList, the loading overlay is hidden, the header, tags and collect button
 * are filled, and the model is kept in bookModel for later clicks. The collect button's selected
 * state mirrors inBookcase and decides whether a click adds the comic or opens the removal dialog.
 */
package com.evvavex.mk.mvp.bookDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solritec.common.client.utils.DensityUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.DetailFloatLinearLayout;
import com.solritec.common.client.widget.UnCollectDialog;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ChannelPagerAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.GuessLikeResponse;
import com.evvavex.mk.bean.comic.PreloadComicComment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.BookDetailFragment;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.comment.CommentPageActivity;

import event.EventBus;
import state.AppBarState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail screen for one comic, keyed by the id passed under COMIC_ID. The screen shows a loading
 * overlay until showBookList delivers a model. After that it shows the introduction and the
 * chapter list as two pages of a ViewPager.
 */
public class ComicDetaiActivity extends BaseActivity<BookDetailPresenter> implements BookDetailContract.View2 {


    public static final String TAG = "ComicDetaiActivity";
    /**
     * Intent extra keys: COMIC_ID carries the comic id read in initViewsAndListener, and RESOURCE
     * carries the value stored in resourceName.
     */
    public static final String COMIC_ID = "comicid";
    public static final String CAPT_TITLE = "capttitle";
    public static final String RESOURCE = "resource";

    private RxPermissions rxPermissions;
    private ArrayList<BaseFragment> fragments;
    private ChannelPagerAdapter pagerAdapter;
    private int pendingIndex;
    @Inject
    EventBus mRxBus;
    @Inject
    EventBus mBus;
    /**
     * Read from the intent in initViewsAndListener and passed to both fragments and the presenter.
     * It is null if the launcher put no COMIC_ID extra. The read button parses it with
     * Long.parseLong, so it must hold a decimal number there.
     */
    private String comicId;
    private String comicTitle;
    private String resourceName;

    /**
     * Null until showBookList runs. The click handlers check it before use and update its
     * inBookcase flag locally when the user collects or removes the comic.
     */
    BookListModel bookModel;
    
    @BindView(R.id.fragment_partition_tablayout)
    TabLayout tablayout;
    @BindView(R.id.fragment_po_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_author_tag)
    TextView tvAuthorTag;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.tv_username_ontop)
    TextView tvUsernameOntop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ct_toolbar)
    CollapsingToolbarLayout ctToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.iv_back_color)
    ImageView ivBackColor;
    @BindView(R.id.tv_loading_title)
    TextView tvLoadingTitle;
    @BindView(R.id.tv_downloaded)
    TextView tvDownloaded;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.v_night)
    View vNight;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.btn_collect)
    Button btnCollect;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.iv_scroll)
    ImageView ivScroll;
    @BindView(R.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R.id.ll_floatbottom)
    DetailFloatLinearLayout llFloatbottom;
    @BindView(R.id.iv_topgetsharecoupon)
    ImageView iv_topgetsharecoupon;


    /**
     * Taken from ivLoading in initViewsAndListener; hideLoading and showBookList stop it, so
     * neither may run before that setup.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * Starts null, so the first offset callback always assigns a state.
     */
    private AppBarState appBarState;

    /**
     * Recomputed on every offset callback and exposed through isAppBarCollapsed.
     */
    private boolean appBarCollapsed = false;

    /**
     * Classifies each app-bar offset: 0 is fully expanded, an offset whose magnitude reaches
     * getTotalScrollRange is collapsed, and anything between is INTERNEDIATE. For example, with a
     * scroll range of 500, an offset of -500 gives COLLAPSED and -200 gives INTERNEDIATE.
     */
    private void setupAppBarListener() {
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    if (i == 0) {
                        // 完全展开
                        appBarCollapsed = false;
                        if (appBarState != AppBarState.EXPANDED) {
                            appBarState = AppBarState.EXPANDED;
                        }
                    } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                        // 折叠了
                        appBarCollapsed = true;
                        if (appBarState != AppBarState.COLLAPSED) {
                            appBarState = AppBarState.COLLAPSED;
                        }
                    } else {
                        // 中间状态
                        appBarCollapsed = false;
                        // Because of this comparison, the top user-name text is cleared once on
                        // entering the middle band, not on every pixel of scrolling inside it.
                        if (appBarState != AppBarState.INTERNEDIATE) {
                            if (tvUsernameOntop != null) {
                                tvUsernameOntop.setText("");
                            }
                            appBarState = AppBarState.INTERNEDIATE;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showBookList(BookListModel model) {
        // A null model leaves the loading overlay and animation running.
        if (model == null) return;

        this.bookModel = model;
        this.comicTitle = model.getTitle();
        ctToolbar.setTitle(comicTitle);
        tvLoadingTitle.setText(model.getTitle());
        // Stopping the animation and removing the overlay reveals the content underneath.
        loadingAnimation.stop();
        rlLoading.setVisibility(View.GONE);
        int width = DensityUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, width * 388 / 660);
        ivImage.setLayoutParams(params);
        ImageLoaderUtil.LoadImage(this, model.getBigpic(), ivImage);
        tvActionbarTitle.setText(model.getTitle());
        // toString is called on tag and author directly, so the model must carry both as non-null.
        tvTag.setText(model.getTag().toString());
        tvAuthorTag.setText(model.getAuthor().toString());
        // inBookcase 1 means the comic is in the bookcase. The selected state set below is what
        // onViewClicked reads to choose between adding and removing.
        if(bookModel.getInBookcase() == 1){
            btnCollect.setText(R.string.collect);
        }else {
            btnCollect.setText(R.string.unCollect);
        }
        btnCollect.setSelected(bookModel.getInBookcase() == 1);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the header animation, so loadingAnimation must already be set.
        loadingAnimation.stop();
    }

    @Override
    public void showBookInfo(Object model) {

    }

    @Override
    public void showComments(List<PreloadComicComment> comments) {

    }

    @Override
    public void showGuessLike(GuessLikeResponse response) {

    }
    /**
     * Reflects the last app-bar offset callback; false until the first callback arrives.
     */
    public boolean isAppBarCollapsed() {
        return appBarCollapsed;
    }
    @Override
    public void showLoadingText(String loadingText) {

    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_comic_detail);
    }

    @Override
    public void initDagger() {
        // Fills the @Inject fields, including both EventBus fields.
        activityComponent.injectComicDetailActivity(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewsAndListener() {
        // Intent extras are read before the fragments are created, because both fragments receive
        // comicId in their factory methods.
        comicId = getIntent().getStringExtra(COMIC_ID);
        resourceName = getIntent().getStringExtra(RESOURCE);
        ivLoading.setImageResource(R.drawable.header_animator);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImmersiveStatusBar(false);
        }
        // The cast needs header_animator to be an animation-list drawable; any other drawable
        // throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
        setupAppBarListener();
        rxPermissions = new RxPermissions(this);
        ArrayList<GengXinChannelModel> channels = new ArrayList<>();
        // Page 0 is the introduction, page 1 the chapter list.
        channels.add(new GengXinChannelModel(1, getString(R.string.comic_intro)));
        channels.add(new GengXinChannelModel(2, getString(R.string.chapter_list)));

        // Fragment order must match the channel order above. Page index 1 is cast to
        // ChapterDetailFragment throughout this class, so reordering these lists breaks those
        // casts.
        fragments = new ArrayList<>();
        fragments.add(BookDetailFragment.newInstance(comicId));
        fragments.add(ChapterDetailFragment.newInstance(comicId));
        pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), fragments, channels);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The float bar shows only on the chapter list, page 1.
                if (position == 1) {
                    if (pagerAdapter != null) {
                        ChapterDetailFragment bookChapter = (ChapterDetailFragment) pagerAdapter.getItem(1);
                        // Reloads the chapter list's first page every time the user switches to
                        // it, not just the first time.
                        bookChapter.reloadFirstPage();
                    }
                    llFloatbottom.setVisibility(View.VISIBLE);
                } else {
                    llFloatbottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only two pages, a limit of 1 keeps both fragments alive while the other is shown,
        // so switching tabs doesn't recreate them.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0, false);
        tablayout.setupWithViewPager(mViewpager);
        // MODE_FIXED shows both tabs at once and divides the available width between them.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Both float-bar actions act on the chapter-list fragment at index 1; the bar is visible
        // only on that page, through onPageSelected.
        llFloatbottom.setOnFloatBottomClickListener(new DetailFloatLinearLayout.FloatButtomOnclickListener() {
            @Override
            public void onClickLocation(View v) {
                ChapterDetailFragment bookChapter = (ChapterDetailFragment) pagerAdapter.getItem(1);
                bookChapter.scrollToCurrentChapter();
            }

            @Override
            public void onClickScroll(View v) {
                ChapterDetailFragment bookChapter = (ChapterDetailFragment) pagerAdapter.getItem(1);
                bookChapter.scrollToBottom();
            }
        });
        ctToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on the key-down event and consumed, so super never sees it. Finishing
        // without setResult gives a startForResult caller RESULT_CANCELED.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                &&
                (KeyEvent.KEYCODE_BACK == keyCode)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so book data is fetched again each time the
        // screen comes back. comicId must already be set by initViewsAndListener.
        presenter.loadBookList(comicId,this);
        presenter.loadBookInfo(comicId,this);
        // Covers returning to this screen while the chapter page is already showing, since
        // onPageSelected only fires on a switch.
        if (mViewpager != null && mViewpager.getCurrentItem() == 1){
            ChapterDetailFragment bookChapter = (ChapterDetailFragment) pagerAdapter.getItem(1);
            bookChapter.reloadFirstPage();
        }
    }

    /**
     * Precondition for all three starters: context must be an Activity, otherwise the cast throws
     * ClassCastException.
     */
    static public void start(Context context, String comicId) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra(COMIC_ID, comicId);
        ((Activity) context).startActivity(intent);
    }

    static public void startWithTitle(Context context, String comicId, String comicTitle) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra(COMIC_ID, comicId);
        intent.putExtra(CAPT_TITLE, comicTitle);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Only this starter sets RESOURCE, and the result comes back to the caller under code.
     */
    static public void startForResult(Context context, String id, String title, String name, int code) {
        Intent mIntent = new Intent(context, ComicDetaiActivity.class);
        mIntent.putExtra(COMIC_ID, id);
        mIntent.putExtra(CAPT_TITLE, title);
        mIntent.putExtra(RESOURCE, name);
        ((Activity) context).startActivityForResult(mIntent, code);
    }

    @OnClick({R.id.btn_read, R.id.iv_back, R.id.iv_more, R.id.btn_comment, R.id.iv_download, R.id.btn_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_read:
                // Prefers the last-read chapter id and falls back to the first chapter. If neither
                // is known, or bookModel is still null, the click does nothing.
                if (bookModel != null && bookModel.getLastReadChapter() != null && bookModel.getLastReadChapter().getId() != null){
                    ComicChapterActivity.start(ComicDetaiActivity.this, Long.parseLong(comicId), bookModel.getLastReadChapter().getId(), "", getPageName());
                }else if (bookModel != null && bookModel.getFirstchapterid() != null) {
                    // The first chapter id is turned into a string and parsed back to a long, e.g.
                    // 12 becomes "12" and then 12L.
                    ComicChapterActivity.start(ComicDetaiActivity.this, Long.parseLong(comicId), Long.parseLong(bookModel.getFirstchapterid() +""), "", getPageName());
                }
                break;
            case R.id.btn_comment:
                CommentPageActivity.start(this, comicId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                validateBookModel(bookModel);
                break;
            case R.id.iv_download:
                break;
            case R.id.btn_collect:
                // A selected button means the comic is already in the bookcase, so the click only
                // opens the confirmation dialog; the unselected path below adds the comic.
                if (view.isSelected()) {
                    showUnCollectDialog(view);
                    break;
                }
                btnCollect.setText(R.string.collect);
                // The device id and comic id go to the presenter. The button text, selection and
                // model flag change right away without waiting for an answer, and the success
                // toast comes through showRewardInfo.
                presenter.loadRewardInfo(Tools.getDeviceId(ComicDetaiActivity.this), comicId);
                if(bookModel != null){
                    bookModel.setInBookcase(1);
                }
                view.setSelected(true);
                break;
        }
    }

    private void showUnCollectDialog(View view) {
        String content = getString(R.string.uncollectContent);
        String cancle = getString(R.string.uncollectCancle);
        String confirm = getString(R.string.uncollectConfirm);
        UnCollectDialog unCollectDialog = new UnCollectDialog(this, cancle, confirm, content);
        // Outside touches don't close the dialog; both button callbacks dismiss it themselves.
        unCollectDialog.setCanceledOnTouchOutside(false);
        unCollectDialog.setListener(new UnCollectDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                unCollectDialog.dismiss();
            }

            // In this dialog the cancel callback performs the removal: it clears the selection,
            // calls removeFromFavorite and marks the model with inBookcase 0. The confirm callback
            // only dismisses the dialog.
            @Override
            public void OnClickCancel() {
                view.setSelected(false);
                presenter.removeFromFavorite(Tools.getDeviceId(ComicDetaiActivity.this), comicId);
                btnCollect.setText(R.string.unCollect);
                if (bookModel != null){
                    bookModel.setInBookcase(0);
                }
                unCollectDialog.dismiss();
            }
        });
        unCollectDialog.show();
    }

    private void validateBookModel(BookListModel bookListModel) {
        if (bookListModel != null) {
            if (!Tools.isEmptyString(bookListModel.getTitle())) {
                bookListModel.getTitle();
            }
            if (bookListModel.getPic() != null) {
                bookListModel.getPic();
            }
            if (bookListModel.getInfo() != null) {
                bookListModel.getInfo();
            }
            if (bookListModel.getId() != null) {
                bookListModel.getId();
            }
        }
    }

    @Override
    public void showRewardInfo(Object data) {
        // Shows the collect-success toast whatever data holds.
        ToastUtil.showToast(ComicDetaiActivity.this,  R.string.collectSucess);
    }
}
