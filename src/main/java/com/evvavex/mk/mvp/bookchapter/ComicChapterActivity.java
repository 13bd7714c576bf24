/*
 * Runs a vertical comic reader: a RecyclerView of picture items built from chapters, a four-column
 * chapter catalogue, brightness and order panels, collect, like and comment actions, a floating
 * ad, and a binding to NoticeService. initViewsAndListener reads the intent extras, gives the
 * chapter id to the presenter and builds the lists, then initData starts the requests. The
 * presenter answers through showChapter, showNextChapter and showPrevChapter, which all feed
 * appendChapter; it keeps picList and chapterList index-aligned, prepends or appends according to
 * loadDirection and trims old chapters. onScrollIdle picks the chapter on screen and, after
 * repeated idles at an edge, asks for the neighbouring chapter. onResume binds the notice service
 * and onPause unbinds it and reports reading time.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventBus;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.DateUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CollectDialog;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.solritec.common.client.widget.CouponGetDialog;
import com.solritec.common.client.widget.CouponRuleDialog;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SpacesItemFourNoHeadDecoration;
import com.solritec.common.client.widget.UnCollectDialog;
import com.solritec.common.client.widget.custom.ReaderMenuLayout;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ChapterDetailRvAdapter;
import com.evvavex.mk.adapter.ComicReaderRvAdapter;
import com.evvavex.mk.adapter.CommentsMuliteStateDetailAdapter;
import com.evvavex.mk.adapter.base.ScrollLinearLayoutManager;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterAdEntity;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.bean.db.ComicPicModel;
import com.evvavex.mk.bean.db.DBChapters;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.comicRecomment.ComicRecommentDialog;
import com.evvavex.mk.mvp.comment.CommentDetailPageActivity;
import com.evvavex.mk.mvp.comment.CommentPageActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.signed.SignedActivity;
import com.evvavex.mk.notice.NoticeItem;
import com.evvavex.mk.notice.NoticeService;
import com.evvavex.mk.utils.AppInfoUtils;
import com.evvavex.mk.utils.EventTracker;
import com.evvavex.mk.utils.LocalCache;
import com.evvavex.mk.widget.GestureTouchListener;
import com.evvavex.mk.widget.ReportKeys;

import events.ChapterUpdateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * Acts as the presenter's View2 and as a View.OnClickListener; its onClick is empty, and button
 * handling goes through the ButterKnife onClickView method and the adapter listeners.
 */
public class ComicChapterActivity extends BaseActivity<ComicChapterPresenter> implements ComicChapterContract.View2, View.OnClickListener {

    private int pageIndex = 0;

    public static String NEXT_CHAPTER_TITLE_KEY = "next_chapter_title";
    public static int chapterCounter = 1;
    public static final String ICON_GOOD_NAME = "iv_good";
    /**
     * TYPE_SHARE and TYPE_CHAPTER are passed as the message argument of loadBookInfo; showBookInfo
     * only re-selects and scrolls the catalogue when the message equals TYPE_CHAPTER.
     */
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_CHAPTER = "chapter";
    public static final String TAG = "ComicChapterActivity";
    private static final int TYPE_SINGLE = 1;

    private static final int TYPE_NONE = 0;
    /**
     * Filled by initDagger; used only by reportChapterUpdate to post a ChapterUpdateEvent when the
     * reader was opened with the "gengxin" source.
     */
    @Inject
    EventBus mBus;


    ImageView ivTopCover;
    ImageView ivTopShadow;
    RelativeLayout rlTopBar;
    ImageView ivBottomCover;
    ConstraintLayout clBottomLeft;
    ConstraintLayout clBottomRight;
    ConstraintLayout clLightPanel;
    ConstraintLayout clOrderPanel;
    FrameLayout flLeft;
    FrameLayout flRight;
    TextView tvPageInfo;
    Button btnExtra;

    /**
     * Created empty in initViewsAndListener and handed out by the AdProvider for every ad type, so
     * the reader adapter gets this same list whatever type it asks for.
     */
    private LinkedList<View> footerViews;


    /**
     * Read from the long "captid" extra and narrowed to int, then handed to presenter.init before
     * any chapter request is made.
     */
    private int captureChapterId;//要进入的章节ID
    private Long bookId;//书籍ID
    /**
     * Replaced by appendChapter for each new chapter and by onScrollIdle from the visible item;
     * the neighbour loads, comment screen and collect calls all read their ids from it, so each of
     * them does nothing while it is null.
     */
    private DBChapters currentChapter; // 当前章节
    /**
     * Mirrors the chapter most recently accepted by appendChapter; unlike currentChapter it does
     * not follow scrolling, so reportChapterUpdate reports the last loaded chapter, not the one on
     * screen.
     */
    private DBChapters pendingChapter;

    /**
     * Remembers the last chapter passed to appendChapter so that a second delivery with the same
     * id is dropped before any list is touched.
     */
    private DBChapters lastChapter;

    /**
     * Backing list of readerAdapter, shared by reference and re-set with setNewData after each
     * change; entry i is drawn at adapter position i.
     */
    private LinkedList<ComicPicModel> picList;

    private ComicReaderRvAdapter readerAdapter;

    @BindView(R.id.swipe_target)
    RecyclerView chapterRecycleView;
    /**
     * Holds one chapter reference per entry of picList, footer included, so an adapter position
     * doubles as an index here; appendChapter adds and removes entries from both lists together to
     * keep that alignment.
     */
    private LinkedList<DBChapters> chapterList;

    private ChapterDetailRvAdapter chapterAdapter;
    private boolean isNewChapter = true;
    /**
     * Initial backing list of the catalogue adapter; showChapterList replaces the adapter data
     * with setNewData, and reverseChapterList reverses whatever list the adapter then holds.
     */
    private ArrayList<ChapterListModel> chapterListData;


    @BindView(R.id.fl_unlockchapter)
    FrameLayout frameLayout;

    /**
     * Created and placed into frameLayout by showUnlockChapter; showChapterWithId passes it the
     * chapter to unlock and makes the container visible.
     */
    UnlockChapterFragment unlockFragment;


    private View emptyView;

    /**
     * Holds the last ad that came with a picture; it is null when the ad had none, and
     * showAdDialog then does nothing.
     */
    private ChapterAdEntity chapterAd;

    @BindView(R.id.iv_ad_piao)
    ImageView ivAdPiao;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_color)
    ImageView ivBackColor;

    @BindView(R.id.iv_chapter_left)
    ImageView ivChapterLeft;
    @BindView(R.id.iv_chapter_right)
    ImageView ivChapterRight;
    @BindView(R.id.iv_topcollect)
    ImageView ivCollect;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;
    @BindView(R.id.iv_reward_comment)
    ImageView ivRewardComment;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    /**
     * Book details from showBookInfo; its title and pic, together with lastChapterId and
     * lastChapterName, must all be present before the reading record is saved or sent to the
     * notice service.
     */
    private BookListModel bookInfo;
    private CommentsMuliteStateDetailAdapter commentAdapter;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.tv_loading)
    TextView mLoadingText;
    @BindView(R.id.rl_loading)
    RelativeLayout mRLloading;
    @BindView(R.id.rv_chapters)
    RecyclerView mRecycleView;
    @BindView(R.id.sb_light_seekbar)
    SeekBar mSeekbar_Light;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_menu)
    ReaderMenuLayout menuLayout;
    @BindView(R.id.rl_ac_chapter)
    RelativeLayout rlAcChapter;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.rl_ad_piao)
    RelativeLayout rlAdPiao;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.rl_chapter_bottom)
    RelativeLayout rlChapterBottom;
    @BindView(R.id.rl_chapter_light_bottom)
    RelativeLayout rlChapterLightBottom;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rlChapterorder;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_root_piao)
    RelativeLayout rlRootPiao;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    @BindView(R.id.tv_chapterorder)
    TextView tvChapterorder;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_downloaded)
    TextView tvDownloaded;
    @BindView(R.id.tv_loading_title)
    TextView tvLoadingTitle;
    @BindView(R.id.tv_topgengxin)
    TextView tvTopgengxin;
    @BindView(R.id.tv_toptitle)
    TextView tvToptitle;


    /**
     * Each of these dialogs is kept in a field so that one already showing can be dismissed and
     * dropped before a fresh one is built; recommendDialog is instead built once and reused.
     */
    private CommentCouponDialog commentCouponDialog;
    private ComicRecommentDialog recommendDialog;
    private CouponRuleDialog couponRuleDialog;
    /**
     * 封面图url
     */
    private String bigPicUrl;
    private String adBackground;
    /**
     * Set from DateUtils.getTime in onResume and compared with the time in onPause to get the
     * reading span for the current foreground stretch.
     */
    private String readStartTime;

    /**
     * appendChapter compares loadDirection with the literals 1 and 2, which match these two
     * constants.
     */
    private final int DIRECTION_PREV = 1;
    private final int DIRECTION_NEXT = 2;
    /**
     * appendChapter resets this to the downward value after each accepted chapter, so only the
     * request made right after onScrollIdle sets DIRECTION_PREV prepends.
     */
    private int loadDirection = DIRECTION_NEXT; // 加载方向，1=向上, 2=向下
    private boolean reverseOrder = false; // 是否倒序章节
    /**
     * Each idle at an edge adds one; the counters are only reset when a catalogue item whose
     * chapter value is not "1" is picked, so once a counter passes 1, every later idle at that
     * edge asks for a load.
     */
    private int topPullCount = 0;     // 顶部下拉计数
    private int bottomPullCount = 0;  // 底部下拉计数
    /**
     * When false, catalogue picks and edge pulls show the unlock-by-video toast instead of calling
     * the presenter.
     */
    private boolean canLoadChapter = true;

    /**
     * Taken from the sign of the last non-zero dy in onScrolled; a zero dy keeps the previous
     * value.
     */
    private boolean isScrollingUp = false;
    private LinearLayoutManager linearLayoutManager;
    private ScrollLinearLayoutManager scrollLayoutManager;

    //是否滚到顶部
    private boolean scrollToTopNext = false;
    private boolean isFreeChapter = false;

    /**
     * Set true on every scroll idle and every permitted catalogue pick, false when a catalogue
     * pick is blocked by canLoadChapter.
     */
    private boolean allowLoad = true;
    /**
     * Only disableAutoLoad writes this flag, turning it off.
     */
    private boolean autoLoadEnabled = true;

    //加载时清除上次记录数据
    private boolean clearOnNextLoad = false;

    /**
     * 本次阅读章节数
     */
    private int readChapterCount = 0;

    /**
     * 列表中已加载章节数
     */
    private int loadedPageCount = 0;
    /**
     * 跳转来源
     */
    private String signName = "";

    /**
     * 是否收藏
     */
    private int favStatus = 0;
    /**
     * 章节Id
     */
    private Long lastChapterId = 0L;
    /**
     * 章节名字
     */
    private String lastChapterName = "";

    private View headerView = null;
    /**
     * 是否是VIP
     */
    private boolean isVip = false;

    private boolean isLoadingPending = false;

    private boolean isLoading = false;

    /**
     * Non-null between onServiceConnected and onServiceDisconnected; while set, showBookInfo and
     * appendChapter push the book and latest chapter to it.
     */
    private NoticeService.NoticeBinder serviceBinder;

    /**
     * Bound in onResume and unbound in onPause, so the binder is only live while the reader is in
     * the foreground.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Binders of any other type are ignored and serviceBinder keeps its previous value.
            if (binder instanceof NoticeService.NoticeBinder) {
                serviceBinder = (NoticeService.NoticeBinder) binder;
                // The first push waits until every part of the record is known: non-zero book and
                // chapter ids and non-empty title, picture and chapter name; if any is missing,
                // showBookInfo or appendChapter pushes it later.
                if (bookId != 0 && lastChapterId != 0 && bookInfo != null && !TextUtils.isEmpty(bookInfo.getTitle()) && !TextUtils.isEmpty(bookInfo.getPic()) && !TextUtils.isEmpty(lastChapterName)) {
                    serviceBinder.updateNotice(String.valueOf(bookId), String.valueOf(lastChapterId), bookInfo.getTitle(), lastChapterName, bookInfo.getPic());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder stops later updateNotice calls from reaching a dead connection.
            serviceBinder = null;
        }
    };

    /**
     * Builds the catalogue grid over chapterListData and wires its item clicks and the order
     * toggle; a click picks a chapter by id, marks it selected and asks the presenter for it in
     * "default" mode.
     */
    private void initChapterList() {
        chapterListData = new ArrayList<>();
        chapterAdapter = new ChapterDetailRvAdapter(chapterListData, this);

        //设置布局
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        chapterRecycleView.setLayoutManager(manager);
        chapterRecycleView.addItemDecoration(new SpacesItemFourNoHeadDecoration(14));
        chapterRecycleView.setLayoutManager(manager);
        //设置适配器
        chapterRecycleView.setAdapter(chapterAdapter);

        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's chapter id both selects the cell in the adapter and becomes the
                // presenter's chapter id for the request.
                final ChapterListModel chapterListModel = (ChapterListModel) chapterAdapter.getItem(position);

                // An item with no model or no id loads nothing, but the panel is still closed
                // below.
                if (null == chapterListModel || null == chapterListModel.getId()) {
                } else {
                    if (canLoadChapter) {

                        // These three flags make the next append clear both reader lists, restart
                        // loadedPageCount at 1 and jump to position 0, so the chosen chapter
                        // replaces what was on screen instead of joining it.
                        allowLoad = true;
                        clearOnNextLoad = true;
                        scrollToTopNext = true;

                        // Both branches select the item and request the chapter the same way; they
                        // differ in that this branch sets the direction before the request and
                        // leaves the pull counters alone, while the other sets it after and resets
                        // both counters.
                        if ("1".equals(chapterListModel.getChapter())) {
                            isFreeChapter = false;
                            loadDirection = DIRECTION_NEXT;
                            ((ChapterDetailRvAdapter) chapterAdapter).setSelectedChapterId(chapterListModel.getId().intValue());
                            chapterAdapter.notifyDataSetChanged();
                            // The id is set on the presenter first because loadChapterDetail
                            // itself only takes the device id and a mode string.
                            presenter.setChapterId(chapterListModel.getId().intValue());

                            presenter.loadChapterDetail(Tools.getDeviceId(ComicChapterActivity.this), "default");
                        } else {
                            isFreeChapter = true;
                            ((ChapterDetailRvAdapter) chapterAdapter).setSelectedChapterId(chapterListModel.getId().intValue());
                            chapterAdapter.notifyDataSetChanged();
                            presenter.setChapterId(chapterListModel.getId().intValue());

                            presenter.loadChapterDetail(Tools.getDeviceId(ComicChapterActivity.this), "default");

                            loadDirection = DIRECTION_NEXT;
                            topPullCount = 0;
                            bottomPullCount = 0;
                        }

                    } else {
                        // A blocked pick changes nothing in the reader and only shows the
                        // unlock-by-video toast.
                        allowLoad = false;
                        showErrorToast("看完视频解锁下一话~");
                    }
                }
                // The catalogue panel closes after any item click, whether it loaded, was blocked
                // or was skipped.
                if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the order row flips the catalogue between ascending and descending in place,
        // without a new request.
        rlChapterorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleChapterOrder();
            }
        });

    }

    private void initListeners() {
    }

    /**
     * 解锁章节
     */
    @Override
    public void showChapterWithId(String id, DBChapters chapters) {
        // Both loading overlays are hidden first so that the unlock fragment is not covered; a
        // null chapter or one without an id leaves the unlock container hidden.
        hideLoading();
        mRLloading.setVisibility(View.GONE);
        if (null == chapters || null == chapters.getId()) {

        } else {
            frameLayout.setVisibility(View.VISIBLE);
            unlockFragment.setChapter(id, chapters);
        }
    }

    /**
     * Clears Glide's memory cache only when called on the main looper; from another thread it does
     * nothing, and any exception is printed and swallowed.
     */
    public void clearGlideCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads level, scale and status from a battery broadcast, each defaulting to 0 when missing,
     * and forwards them; setListener must be called before a broadcast arrives, since onReceive
     * calls the listener without a null check.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        public BatteryListener listener;

        public void setListener(BatteryListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0); // 当前电量
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0); // 总电量
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0); // 状态

            // 通知观察者进行操作
            listener.onBatteryChanged(level, scale, status);
        }

        public interface BatteryListener {
            void onBatteryChanged(int level, int scale, int status);
        }
    }

    @Override
    public void initDagger() {
        // Injects the @Inject fields, mBus among them, through the activity component.
        activityComponent.injectComicChapterActivity(this);
    }

    @Override
    public void initComponent() {
        // Inflates activity_chapter; every @BindView field in this class refers to a view in that
        // layout.
        setContentView(R.layout.activity_chapter);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // The lists are created before initRecyclerView because the reader adapter is built on
        // picList and the AdProvider returns footerViews.
        footerViews = new LinkedList<>();

        // 阅读章节页数集合
        picList = new LinkedList<>();
        chapterList = new LinkedList<>();


        adBackground = getIntent().getStringExtra("ad_bg");
        bookId = getIntent().getLongExtra("bookid", 0L);
        // A missing extra gives 0, which reaches presenter.init unchanged.
        captureChapterId = (int) getIntent().getLongExtra("captid", 0L);
        // May be null when the extra is absent; reportChapterUpdate checks for that before
        // switching on it.
        signName = getIntent().getStringExtra("signname");

        // Must come before initData, whose first request reads the chapter id the presenter was
        // given here.
        presenter.init(this, captureChapterId);

        // 显示加载动画
        mRLloading.setVisibility(View.VISIBLE);
        mLoadingText.setText("正在加载,请稍后...");
        hideSystemUi();

        // The loading overlay plays the header_animator frames until appendChapter or
        // showChapterWithId hides it.
        mLoading.setImageResource(R.drawable.header_animator);
        AnimationDrawable animationDrawable = (AnimationDrawable) mLoading.getDrawable();
        animationDrawable.start();

        initRecyclerView();
        initBrightness();
        initStatusBar();
        // Clears any click listener on the overlay.
        mRLloading.setOnClickListener(null);
        initChapterList();

        //解锁章节
        showUnlockChapter();

        initListeners();

        updateCommentIcon();
    }

    /**
     * Sets the comment icon from the "act_key" value held by NEWSApplication: a comment flag of 1
     * picks icon_read_comment01 and any other value the plain icon; a missing value leaves the
     * icon as inflated, and any exception falls back to the plain icon.
     */
    private void updateCommentIcon() {
        try {
            ActStatus actStatus = (ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key");
            if (actStatus != null) {
                if (((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getComment() != null && (((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getComment() == 1)) {
                    if (null != ivComment) {
                        ivComment.setImageResource(R.mipmap.icon_read_comment01);
                    }
                } else {
                    if (null != ivComment) {
                        ivComment.setImageResource(R.mipmap.icon_read_comment);
                    }
                }
            }
        } catch (Exception e) {
            if (null != ivComment) {
                ivComment.setImageResource(R.mipmap.icon_read_comment);
            }
        }
    }

    /**
     * 初始化亮度调节
     */
    private void initBrightness() {
        // The brightness panel starts hidden; the seek bar starts at the current screen brightness
        // and each change is applied at once, with no wait for the drag to end.
        rlChapterLightBottom.setVisibility(View.GONE);
        mSeekbar_Light.setProgress(ScreenUtil.getScreenBrightness(this));
        mSeekbar_Light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                ScreenUtil.setScreenBrightness(ComicChapterActivity.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 沉浸式状态栏
     */
    private void initStatusBar() {
        // Immersive status bar handling is only turned on from Lollipop upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImmersiveStatusBar(true);
        }
    }

    /**
     * Collects the user id, device id and, when present, the current comic and chapter ids into a
     * map; any exception during this is swallowed.
     */
    private void buildReportParams(int direction) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put(ReportKeys.UID, Tools.getUidorNull());
            params.put(ReportKeys.DEVICE_ID, Tools.getDeviceId(this));
            if (currentChapter != null && currentChapter.getComicId() != null) {
                params.put(ReportKeys.COMIC_ID, currentChapter.getComicId() + "");
            }
            if (currentChapter != null && currentChapter.getId() != null) {
                params.put(ReportKeys.CHAPTER_ID, currentChapter.getId() + "");
            }
        } catch (Exception e) {
        }
    }

    private void showUnlockChapter() {
        // Replaces whatever sits in frameLayout with a fresh fragment and adds the change to the
        // back stack; commitAllowingStateLoss lets the commit go through even after state has been
        // saved, and the container is hidden until a chapter needs unlocking.
        unlockFragment = UnlockChapterFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(frameLayout.getId(), unlockFragment)
                .setTransitionStyle(4099)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        frameLayout.setVisibility(View.GONE);

    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    private void initRecyclerView() {
        Math.random();
        // The adapter gets the picList instance itself, so appendChapter edits that list and then
        // calls setNewData to redraw.
        readerAdapter = new ComicReaderRvAdapter(picList, this);


        // Vertical layout; onScrollIdle reads visible positions through this manager because it
        // extends LinearLayoutManager.
        scrollLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(scrollLayoutManager);

        mRecycleView.setAdapter(readerAdapter);
        // 设置手势监听
        mRecycleView.setOnTouchListener(new GestureTouchListener(this, new GestureTouchListener.GestureCallback() {
            @Override
            public void onSingleTap(int x, final int y) {
                // 先收起底部面板，否则切换菜单
                if (rlChapterBottom != null && rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                    return;
                } else if (rlChapterBottom != null && rlChapterLightBottom.getVisibility() == View.VISIBLE) {
                    rlChapterLightBottom.setVisibility(View.GONE);
                    return;
                }
                // The tap coordinates are not passed on; the presenter always receives the fixed
                // ratios 0.5 and 0.5.
                presenter.onPageScrolled(0.5f, 0.5f);
            }

            @Override
            public void onDoubleTap() {
            }
        }));


        // onScrolled records the direction and onScrollStateChanged acts on it once the list
        // settles.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScrollIdle(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    isScrollingUp = true; // 向上滚动
                } else if (dy > 0) {
                    isScrollingUp = false; // 向下滚动
                }
            }
        });

        // Supplies ad views to the reader adapter: footerViews for cached views and headerView for
        // a single view, whatever adType is asked for; recycling does nothing.
        ComicReaderRvAdapter.AdProvider adProvider = new ComicReaderRvAdapter.AdProvider() {
            @Override
            public LinkedList<View> getCachedAdViews(int adType) {
                return footerViews;
            }

            @Override
            public View obtainAdView(int adType) {
                return headerView;
            }

            @Override
            public void recycleAdView(int adType) {
            }

        };
        readerAdapter.setAdProvider(adProvider);
        // Only items of view type 2 are handled, which are the footer items appendChapter adds
        // after each chapter; clicks inside picture items do nothing.
        readerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ComicPicModel entity = (ComicPicModel) readerAdapter.getItem(position);
                readerAdapter.getItemViewType(position);
                if (readerAdapter.getItemViewType(position) == 2) {
                    switch (view.getId()) {
                        // The collect icon is looked up among the clicked view's siblings; when no
                        // parent is found, toggleCollect receives null and works on the top bar
                        // icon alone.
                        case R.id.ll_collect: {
                            ImageView mImageCollect = null;

                            if (view.getParent() != null) {
                                mImageCollect = ((ViewGroup) view.getParent()).findViewById(R.id.iv_topcollect);
                            }
                            toggleCollect(mImageCollect);
                            break;
                        }
                        // Liking requires login; an icon that is already selected only shows the
                        // already-liked toast.
                        case R.id.ll_like: {
                            ImageView imageView = null;
                            if (view.getParent() != null) {
                                imageView = ((ViewGroup) view.getParent()).findViewById(R.id.iv_good);
                            }

                            if (LocalDataManager.getInstance().isLogin()) {
                                if (imageView != null && !imageView.isSelected()) {
                                    imageView.setSelected(true);
                                    if (null != chapterList && chapterList.size() > position) {
                                        // Because chapterList is aligned with the adapter
                                        // positions, the footer's position finds the chapter that
                                        // footer closes, and its if_love is set to 1 for later
                                        // rebinds.
                                        chapterList.get(position).setIf_love(1);
                                    }

                                    if (null != presenter && null != currentChapter && null != currentChapter.getId()) {
                                        // The coupon request uses currentChapter, which follows
                                        // scrolling, rather than the chapter at the clicked
                                        // position.
                                        presenter.receiveCoupon(Tools.getDeviceId(ComicChapterActivity.this), Tools.getUidorNull(), Tools.getTokenorNull(), currentChapter.getId() + "");
                                    }
                                } else {
                                    showErrorToast("已经赞过了");
                                }
                            } else {
                                Intent intent = new Intent(ComicChapterActivity.this, LoginByPasswordActivity.class);
                                startActivity(intent);
                            }


                            break;
                        }
                        case R.id.ll_share:
                            shareComic();
                            break;

                        case R.id.look_video_btn: {
                            if (null != entity.getIsShowBtn()) {
                                entity.getIsShowBtn().intValue();
                            }

                            break;
                        }
                        // Both buttons open the comment page, and only when the current chapter
                        // has a chapter id and a comic id.
                        case R.id.tv_createtopic:
                        case R.id.tv_lookall: {
                            if (null != currentChapter && null != currentChapter.getId() && null != currentChapter.getComicId()) {
                                CommentPageActivity.start(ComicChapterActivity.this, currentChapter.getId() + "", currentChapter.getComicId() + "");
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
        // Called when a footer is bound: sets its like icon from the chapter's if_love and its
        // collect icon from favStatus, and mirrors favStatus onto the top bar icon so both stay in
        // step.
        readerAdapter.setOnChildActionListener(new ComicReaderRvAdapter.OnChildActionListener() {
            @Override
            public void onChildAction(View view2, View view, int position) {

                if (null != chapterList && chapterList.size() > position) {
                    DBChapters chapters = chapterList.get(position);
                    if (null != chapters) {
                        if (null != chapters.getIf_love()) {
                            view2.setSelected(chapters.getIf_love() == 1);
                        }
                        view.setSelected(favStatus == 1);
                        ivCollect.setSelected(favStatus == 1);

                    }
                }

            }
        });
    }

    /**
     * Sets isLoading so that a further code-0 error in onChapterError shows the please-wait toast
     * instead of marking a load again.
     */
    private void markChapterPending(String msg) {
        isLoading = true;
        isLoadingPending = false;

    }

    /**
     * Posts the id and name of the last appended chapter on the event bus, only when the reader
     * was opened with the "gengxin" source; called on the back button and on the back key before
     * finishing.
     */
    private void reportChapterUpdate() {
        final String scName = signName;
        // The null check comes first because a switch on a null string throws.
        if (signName != null && pendingChapter != null) {
            switch (scName) {
                case "gengxin":
                    mBus.post(new ChapterUpdateEvent(pendingChapter.getId(), pendingChapter.getName()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads id_next from the current chapter; 0 means there is no next chapter and opens the
     * recommendation dialog instead, otherwise the chapter is requested in "up" mode.
     */
    private void loadNextChapter() {
        if (null == currentChapter) {
            return;
        }
        int nextId = currentChapter.getId_next();
        if (nextId != 0) {
            if (canLoadChapter) {
                presenter.setChapterId(nextId);
                presenter.loadChapterDetail(Tools.getDeviceId(this), "up");
            }
        } else {
            //加载无章节弹窗
            showRecommendDialog();
        }
    }

    /**
     * Same as loadNextChapter but reads id_last and uses "down" mode; an id of 0 only shows the
     * no-previous-chapter toast.
     */
    private void loadPrevChapter() {
        if (null == currentChapter) {
            return;
        }
        int lastId = currentChapter.getId_last();
        if (lastId != 0) {

            if (canLoadChapter) {
                presenter.setChapterId(lastId);
                presenter.loadChapterDetail(Tools.getDeviceId(this), "down");
            }
        } else {
            showErrorToast("没有上一章了");
        }
    }

    /**
     * Same branching as loadNextChapter, but the request goes through loadChapterWithCoupon with
     * the app info as an extra argument.
     */
    private void loadNextChapterWithDevice() {
        if (null == currentChapter) {
            return;
        }
        int nextId = currentChapter.getId_next();
        if (nextId != 0) {
            if (canLoadChapter) {
                presenter.setChapterId(nextId);
                presenter.loadChapterWithCoupon("up", Tools.getDeviceId(this), AppInfoUtils.getAppInfo(this));
            }
        } else {
            //加载无章节弹窗
            showRecommendDialog();
        }
    }

    /**
     * Previous-chapter counterpart of loadNextChapterWithDevice, using "down" mode.
     */
    private void loadPrevChapterWithDevice() {
        if (null == currentChapter) {
            return;
        }
        int lastId = currentChapter.getId_last();
        if (lastId != 0) {

            if (canLoadChapter) {
                presenter.setChapterId(lastId);
                presenter.loadChapterWithCoupon("down", Tools.getDeviceId(this), AppInfoUtils.getAppInfo(this));
            }
        } else {
            showErrorToast("没有上一章了");
        }
    }

    /**
     * Runs only when scrolling settles: picks the chapter on screen, updates the title, then
     * counts idles at either end and loads a neighbour from the second idle onward; for example,
     * settling going down with items 10 to 14 visible makes chapterList[14] current.
     */
    private void onScrollIdle(RecyclerView mRecyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            try {
                // Any idle re-enables loading, whatever the earlier catalogue pick did.
                allowLoad = true;
                int firstItem;
                int lastItem;
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                // With a manager that is not a LinearLayoutManager both positions fall back to 0,
                // so the first entry is taken.
                firstItem = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : 0;
                lastItem = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition() : 0;

                // The chapter shown in the title is taken from the first visible item when
                // scrolling up and the last when scrolling down. An index outside chapterList
                // leaves the previous currentChapter in place.
                int currentItem = 0;
                if (isScrollingUp) {
                    currentItem = firstItem;
                } else {
                    currentItem = lastItem;
                }

                if (currentItem >= 0 && currentItem < chapterList.size()) {
                    currentChapter = chapterList.get(currentItem);
                }

                if (null != currentChapter && null != currentChapter.getName()) {
                    setChapterTitle(currentChapter.getName());
                    showChapterName(currentChapter.getName());
                }

                // The top is tested first, so a list short enough to fit on screen counts only as
                // being at the top; for example, the first idle at the top makes topPullCount 1
                // and loads nothing, and the second makes it 2 and calls loadPrevChapter.
                boolean canScrollUp = mRecycleView.canScrollVertically(-1);
                if (!canScrollUp) {
                    topPullCount++;
                    if (topPullCount > 1) {
                        if (canLoadChapter) {
                            loadDirection = DIRECTION_PREV;
                            loadPrevChapter();
                        } else {
                            showErrorToast("看完视频解锁下一话~");
                        }
                    }
                } else if (!mRecycleView.canScrollVertically(1)) {
                    bottomPullCount++;
                    if (bottomPullCount > 1) {
                        if (canLoadChapter) {
                            loadDirection = DIRECTION_NEXT;
                            loadNextChapter();
                        } else {
                            showErrorToast("看完视频解锁下一话~");
                        }
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * 隐藏导航栏并沉浸显示
     */
    private void hideSystemUi() {
        // Hides the navigation bar and lays content out behind the system bars; with IMMERSIVE the
        // hidden bars can be brought back by the user's edge swipe.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 在视图内随机位置模拟一次点击
     */
    private void simulateTouch(final View target, float xRatio, float yRatio) {
        // Sends a DOWN event at a random point inside the view's hit rect, with the random source
        // seeded by the time, then an UP at the same point 50 ms later if the view still has a
        // size; the view must have non-zero width and height, since nextInt rejects a bound of 0.
        final long downTime = System.currentTimeMillis();
        Random random = new Random(downTime);
        Rect rect = new Rect();
        target.getHitRect(rect);
        final int touchX = random.nextInt(rect.width()) + rect.left;
        final int touchY = random.nextInt(rect.height()) + rect.top;
        target.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, touchX, touchY, 0));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target != null && target.getHeight() > 0 && target.getWidth() > 0) {
                    MotionEvent event = MotionEvent.obtain(downTime, System.currentTimeMillis(), MotionEvent.ACTION_UP, touchX, touchY, 0);
                    target.dispatchTouchEvent(event);
                }
            }
        }, 50L);
    }

    /**
     * 滚动到顶部或底部时显示菜单，否则隐藏
     */
    private void updateMenuVisibility() {
        // Shows the menu when the list cannot scroll further up or down and hides it, together
        // with the brightness panel, anywhere in between; an exception also hides both.
        try {
            if (!mRecycleView.canScrollVertically(-1)) {
                if (menuLayout != null && !menuLayout.isShow()) {
                    menuLayout.setVisibility(View.VISIBLE);
                }
            } else if (!mRecycleView.canScrollVertically(1)) {
                if (menuLayout != null && !menuLayout.isShow()) {
                    menuLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (menuLayout != null && menuLayout.isShow()) {
                    menuLayout.setVisibility(View.GONE);
                    rlChapterLightBottom.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            if (menuLayout != null && menuLayout.isShow()) {
                menuLayout.setVisibility(View.GONE);
                rlChapterLightBottom.setVisibility(View.GONE);
            }
        }
    }

    private void showCollectDialog() {
        // Both buttons close the activity; confirm sends the collect request first, and only when
        // a current chapter exists.
        final CollectDialog dialog = new CollectDialog(this, "是否收藏该漫画", "收藏后才会收到更新提醒哦！");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new CollectDialog.onClickListener() {
            @Override
            public void OnClickCancel() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void OnClickConfirm() {
                if (null != currentChapter) {
                    presenter.addCollect(Tools.getDeviceId(ComicChapterActivity.this), currentChapter.getComicId() + "");
                }
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The context is cast to Activity, so the caller must pass an Activity context.
     */
    public static void start(Context context, long bookId, long chapterId, String chapterTitle, String signName) {
        Intent intent = new Intent(context, ComicChapterActivity.class);
        intent.putExtra("bookid", bookId);
        intent.putExtra("captid", chapterId);
        intent.putExtra("captitle", chapterTitle);
        intent.putExtra("signname", signName);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRequestFinished() {
    }



    @Override
    public void showLoadingText(String msg) {
    }


    /**
     * Without a connection the loading overlay is replaced by the no-network view; with one, the
     * no-network view is hidden.
     */
    void checkNetwork() {
        if (!Tools.isConnected(this)) {
            if (null != mRLloading) {
                mRLloading.setVisibility(View.GONE);
            }
            if (null != rlRootNonet) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }

        } else {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 漫画章节错误
     *
     * @param code
     */
    public void onChapterError(Integer code, String msg) {
        if (!Tools.isEmptyString(msg)) {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
            // An empty message means a network failure and shows the no-network view. Code 1 hands
            // the message to loadChapter. Code 0 marks a load as pending and refuses a second
            // one while isLoading is set.
            if (code == 1) {
                // The unlock container is hidden before the message is handed to the presenter's
                // loadChapter together with the device id and app info.
                if (null != frameLayout) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (presenter != null) {
                    presenter.loadChapter(msg, Tools.getDeviceId(this), AppInfoUtils.getAppInfo(this));
                }
            } else if (code == 0) {
                if (!isLoading) {
                    markChapterPending(msg);
                } else {
                    ToastUtil.showToast(this, "正在处理，请稍后");
                }
            }

        } else {
            // An empty message also hides the unlock container so that only the no-network view
            // remains.
            if (null != frameLayout) {
                frameLayout.setVisibility(View.GONE);
            }
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 跳转到上一话
     *
     * @param chapter 上一话内容
     */
    @Override
    public void showPrevChapter(DBChapters chapter) {
        // Only a chapter with at least one picture is appended; it lands above or below according
        // to loadDirection, which was set before the request was made.
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            appendChapter(chapter);
        } else {
            showErrorToast("没有上一话");
        }

    }

    /**
     * Returns the big cover URL from the last showBookInfo that carried one; it stays null until
     * then.
     */
    public String getBigPicUrl() {
        return bigPicUrl;
    }

    @Override
    public void showChapterName(String message) {

    }

    /**
     * 显示漫画书籍信息
     *
     * @param entity
     * @param message
     */
    @Override
    public void showBookInfo(BookListModel entity, String message) {
        // The message must not be null because equals is called on it; the TYPE_CHAPTER reply
        // selects the last-read chapter in the catalogue and scrolls the grid so that chapter sits
        // at the top.
        if (message.equals(TYPE_CHAPTER) && null != entity && null != entity.getLastReadChapter() && null != entity.getLastReadChapter().getId()) {
            if (null != chapterAdapter) {
                chapterAdapter.setSelectedChapterId(entity.getLastReadChapter().getId());
                // The position from findChapterPosition is kept through setDisplayMode and read
                // back with getDisplayMode for the scroll; an id not in the list gives position 0.
                chapterAdapter.setDisplayMode(findChapterPosition(entity.getLastReadChapter().getId()));
            }

            if (null != chapterRecycleView && chapterRecycleView.getLayoutManager() != null) {
                ((GridLayoutManager) chapterRecycleView.getLayoutManager())
                        .scrollToPositionWithOffset(chapterAdapter.getDisplayMode(), 0);
            }

        }


        // Stored even when null, which then blocks the notice push and the saving of the reading
        // record.
        bookInfo = entity;
        if (null != entity) {

            // An ifend of 1 shows the finished label with the total chapter count; any other value
            // shows the ongoing label with the latest chapter count.
            if (entity.getIfend() == 1) {
                if (null != tvToptitle) {
                    tvToptitle.setText(getString(R.string.finish));
                }

                if (null != tvTopgengxin && null != bookInfo.getLastchapter()) {
                    tvTopgengxin.setText("共" + bookInfo.getLastchapter() + "话");
                }
            } else {
                if (null != tvToptitle) {
                    tvToptitle.setText("连载中");
                }
                if (null != tvTopgengxin && null != bookInfo.getLastchapter()) {
                    tvTopgengxin.setText("更新至" + bookInfo.getLastchapter() + "话");
                }
            }

            // favStatus follows the server's flag so that footers bound later and toggleCollect
            // agree with the top bar icon.
            if (null != entity.getIf_fav()) {
                ivCollect.setSelected(entity.getIf_fav() == 1);
                favStatus = entity.getIf_fav();
            }


            if (!TextUtils.isEmpty(entity.getBigpic())) {
                bigPicUrl = entity.getBigpic();
            }
            // Book info can arrive after the binder connected, so the notice is pushed again here
            // once a chapter has been recorded.
            if (serviceBinder != null) {
                if (lastChapterId != 0 && !TextUtils.isEmpty(lastChapterName)) {
                    serviceBinder.updateNotice(String.valueOf(bookId), String.valueOf(lastChapterId), bookInfo.getTitle(), lastChapterName, bookInfo.getPic());
                }

            }
        }
    }

    @Override
    public void showVideoCoupon(Long coupons, Long allcoupons) {
        // Shows a reward dialog only when coupons is above 0; a showing dialog is dismissed first,
        // confirm does nothing, cancel dismisses, and any exception, including a null count, is
        // swallowed.
        try {
            if (coupons > 0) {
                String content = "恭喜看视频\n获得" + coupons + "张阅读券";
                String title = "我的阅读券" + allcoupons + "张";
                if (commentCouponDialog != null && commentCouponDialog.isShowing()) {
                    commentCouponDialog.dismiss();
                    commentCouponDialog = null;
                }
                commentCouponDialog = new CommentCouponDialog(this, content, title);
                commentCouponDialog.setCanceledOnTouchOutside(false);

                commentCouponDialog.setListener(new CommentCouponDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm() {

                    }

                    @Override
                    public void OnClickCancel() {
                        commentCouponDialog.dismiss();
                    }
                });
                // The dialog is not shown on a finishing activity.
                if (!isFinishing()) {
                    commentCouponDialog.show();
                }

            }

        } catch (Exception e) {

        }


    }

    /**
     * 展示章节广告
     */
    @Override
    public void showChapterAd(ChapterAdEntity entity) {
        // The container is shown first and hidden again when the ad is missing or has no picture,
        // which also clears chapterAd.
        if (rlRootPiao != null) {
            rlRootPiao.setVisibility(View.VISIBLE);
        }
        if (null != entity && null != entity.getPic()) {
            chapterAd = entity;
            if (ivAdPiao != null) {
                ImageLoaderUtil.LoadImage(this, entity.getPic(), ivAdPiao);
            }
        } else {
            chapterAd = null;
            if (rlRootPiao != null) {
                rlRootPiao.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 跳转到下一话
     *
     * @param chapter
     */
    @Override
    public void showNextChapter(DBChapters chapter) {
        // Same rule as showPrevChapter: a chapter without pictures only shows the no-next-chapter
        // toast.
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            appendChapter(chapter);
        } else {
            showErrorToast("没有下一话");
        }
    }

    /**
     * 设置章节列表
     *
     * @param chapterListModels
     */
    @Override
    public void showChapterList(List<ChapterListModel> chapterListModels) {
        // A null or empty list leaves the catalogue untouched; otherwise it replaces the data,
        // opens the catalogue panel and hides the menu.
        if (chapterListModels != null && chapterListModels.size() != 0) {
            if (chapterAdapter != null) {
                chapterAdapter.setNewData(chapterListModels);
            }
            rlChapterBottom.setVisibility(View.VISIBLE);
            if (menuLayout != null && menuLayout.isShow()) {
                menuLayout.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void toggleMenu() {
        // Opens the menu when hidden; when shown, closes the catalogue panel as well as the menu.
        if (menuLayout != null && !menuLayout.isShow()) {//显示菜单
            menuLayout.setVisibility(View.VISIBLE);


        } else if (null != menuLayout) {
            if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                rlChapterBottom.setVisibility(View.GONE);
            }
            menuLayout.setVisibility(View.GONE);

        }
    }

    /**
     * 显示章节内容
     */
    @Override
    public void showChapter(DBChapters chapter) {
        // The no-network view is hidden first and shown again when the chapter arrives without
        // pictures, so an empty chapter looks like a failed load.
        if (rlRootNonet != null) {
            rlRootNonet.setVisibility(View.GONE);
        }
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            appendChapter(chapter);
        } else {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * With pictures already in the reader, back only hides the unlock container; with none there
     * is nothing to return to, so the activity finishes.
     */
    public void handleBack() {
        if (readerAdapter != null && readerAdapter.getData() != null && readerAdapter.getData().size() > 0) {
            frameLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    public void toggleChapterOrder() {
        // The flag is flipped first; the label then offers the opposite of the new order, and the
        // catalogue data is reversed in place to match.
        setReverseOrder(!isReverseOrder());

        if (!isReverseOrder()) {
            ivOreder2.setSelected(true);
            tvChapterorder.setText("章节倒序");
        } else {
            tvChapterorder.setText("章节正序");
            ivOreder2.setSelected(false);
        }
        // 翻转章节排序
        reverseChapterList();
    }

    public void reverseChapterList() {
        // Reverses the adapter's list itself, so flipping twice restores the original order
        // without a new request.
        Collections.reverse(chapterAdapter.getData());//倒序排列
        chapterAdapter.notifyDataSetChanged();
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    /**
     * Without a connection it shows the no-network view and a toast and sends no request;
     * otherwise it asks for the entry chapter, the book info tagged TYPE_SHARE, the coupon details
     * and the chapter ad.
     */
    @Override
    public void initData() {
        checkNetwork();
        if (!Tools.isConnected(this)) {
            showErrorToast("网络加载失败");
            return;
        }

        //加载漫画默认页
        presenter.loadChapterDetail(Tools.getDeviceId(this), "default");

        // 加载漫画书籍信息
        presenter.loadBookInfo(bookId + "", TYPE_SHARE);
        presenter.fetchCouponDetail(bookId + "", Tools.getUidorNull(), Tools.getDeviceId(this));
        presenter.loadChapterAd(AppInfoUtils.getAppInfo(this));
    }

    @OnClick({R.id.rl_comment, R.id.iv_back, R.id.tv_detailpage, R.id.iv_sharetop, R.id.iv_back_color,
            R.id.rl_collect, R.id.rl_detail, R.id.rl_setting, R.id.rl_ac_chapter, R.id.iv_ad_piao, R.id.iv_lock_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_piao:
                showAdDialog();
                break;
            case R.id.iv_back_color:
            case R.id.iv_back:
                // 返回
                reportChapterUpdate();
                // The update event is posted before finish so that it carries the last appended
                // chapter.
                finish();
                break;
            case R.id.iv_lock_close:
                if (null != rlRootPiao) {
                    rlRootPiao.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_sharetop:
                shareComic();
                break;
            case R.id.rl_ac_chapter://弹出章节列表
                // The catalogue is filled by two replies: the chapter list opens the panel and the
                // TYPE_CHAPTER book info selects and scrolls to the last-read chapter.
                presenter.loadChapterList(Tools.getDeviceId(this), bookId + "", "1", "1000000000", "");
                presenter.loadBookInfo(bookId + "", TYPE_CHAPTER);
                break;
            case R.id.rl_collect:
                // The icon comes from the reader adapter and may be null, in which case
                // toggleCollect works on the top bar icon alone.
                ImageView ivCollect = readerAdapter.getCollectIcon();
                toggleCollect(ivCollect);
                break;
            case R.id.rl_comment:
                if (null != currentChapter && null != currentChapter.getId() && null != currentChapter.getComicId()) {
                    CommentPageActivity.start(ComicChapterActivity.this, currentChapter.getId() + "", currentChapter.getComicId() + "");
                }
                break;
            case R.id.tv_detailpage:
            case R.id.rl_detail:
                ComicDetaiActivity.start(ComicChapterActivity.this, bookId + "");
                break;
            case R.id.rl_setting:
                // Opening the brightness panel hides the menu so that the two don't overlap.
                rlChapterLightBottom.setVisibility(View.VISIBLE);
                if (menuLayout != null && menuLayout.isShow()) {
                    menuLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan of the catalogue for the given id, returning its index, or 0 when it is not
     * found; for example, ids 5, 7, 9 and id 7 give 1. Each item must have a non-null id.
     */
    private int findChapterPosition(Integer id) {
        for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
            if (id.intValue() == chapterAdapter.getItem(i).getId().intValue()) {
                return i;
            }
        }
        return 0;
    }

    //收藏
    private void toggleCollect(ImageView ivCollect2) {

        // A selected icon opens the uncollect dialog; an unselected one is marked collected at
        // once, in the icon, the top bar icon and favStatus, before the request goes out.
        if (ivCollect2 == null) {
            if (ivCollect.isSelected()) {
                showUncollectDialog(ivCollect2);

            } else {
                favStatus = 1;
                ivCollect.setSelected(true);
                if (null != currentChapter) {
                    presenter.addCollect(Tools.getDeviceId(this), currentChapter.getComicId() + "");
                }
            }
        } else {
            if (ivCollect2.isSelected()) {
                showUncollectDialog(ivCollect2);

            } else {
                favStatus = 1;
                ivCollect2.setSelected(true);
                ivCollect.setSelected(true);
                if (null != currentChapter) {
                    presenter.addCollect(Tools.getDeviceId(this), currentChapter.getComicId() + "");
                }
            }
        }
    }

    /**
     * In this dialog the cancel callback does the removal, clearing both icons and favStatus and
     * sending removeCollect, while the confirm callback only dismisses.
     */
    private void showUncollectDialog(final ImageView ivCollect2) {

        String uncollectContent = getString(R.string.uncollectContent);
        String uncollectCancle = getString(R.string.uncollectCancle);
        String uncollectConfirm = getString(R.string.uncollectConfirm);
        final UnCollectDialog dialog = new UnCollectDialog(this, uncollectCancle, uncollectConfirm, uncollectContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new UnCollectDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                dialog.dismiss();
            }

            @Override
            public void OnClickCancel() {
                if (null != ivCollect2) {
                    ivCollect2.setSelected(false);
                }

                favStatus = 0;
                ivCollect.setSelected(false);
                if (null != currentChapter) {
                    presenter.removeCollect(Tools.getDeviceId(ComicChapterActivity.this), currentChapter.getComicId() + "");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示广告说明弹窗
     */
    private void showAdDialog() {

        // Both strings depend on tantext being non-empty; when it is empty both stay "", and the
        // title goes in as the dialog title with tantext as its content.
        if (null != chapterAd) {
            String tiezi_title0 = "";
            if (!Tools.isEmptyString(chapterAd.getTantext())) {
                tiezi_title0 = chapterAd.getTantext();
            }
            String tiezi_title1 = "";
            if (!Tools.isEmptyString(chapterAd.getTantext())) {
                tiezi_title1 = chapterAd.getTitle();
            }

            showCouponRuleDialog(tiezi_title1, tiezi_title0);

        }
    }

    /**
     * 展示弹窗
     *
     * @param title
     * @param content
     */
    private void showCouponRuleDialog(String title, String content) {
        // A showing dialog is replaced; its cancel button opens the signed-in page for a logged-in
        // user and the login page otherwise, and any exception while building or showing it is
        // swallowed.
        try {
            if (couponRuleDialog != null && couponRuleDialog.isShowing()) {
                couponRuleDialog.dismiss();
                couponRuleDialog = null;
            }


            couponRuleDialog = new CouponRuleDialog(this, title, content);
            couponRuleDialog.setCanceledOnTouchOutside(false);

            couponRuleDialog.setListener(new CouponRuleDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {

                }

                @Override
                public void OnClickCancel() {
                    couponRuleDialog.dismiss();

                    if (LocalDataManager.getInstance().isLogin()) {
                        SignedActivity.start(ComicChapterActivity.this);
                    } else {
                        LoginByPasswordActivity.start(ComicChapterActivity.this);
                    }
                    couponRuleDialog.dismiss();

                }
            });
            if (!isFinishing()) {
                couponRuleDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 分享漫画
     */
    private void shareComic() {
        String shareTitle = "";
        String shareText;
        String shareThumbUrl;
        if (bookInfo != null) {
            if (!Tools.isEmptyString(bookInfo.getTitle())) {
                shareTitle = bookInfo.getTitle();
            }
            if (bookInfo.getPic() != null) {
                shareThumbUrl = bookInfo.getPic();
            }
            if (bookInfo.getInfo() != null) {
                shareText = bookInfo.getInfo();
            }
            String shareBookId = "0";
            if (bookInfo != null && bookInfo.getId() != null) {
                shareBookId = bookInfo.getId() + "";
            }

        }
    }

    //显示推荐弹窗
    private void showRecommendDialog() {
        // The dialog is created once and gets the book id in its arguments; it is only shown when
        // book info with an id is known and no fragment with this activity's class name is already
        // present.
        try {
            if (null == recommendDialog) {
                recommendDialog = new ComicRecommentDialog();
            }
            if (null != bookInfo && null != bookInfo.getId()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bookInfo.getId() + "");
                recommendDialog.setArguments(bundle);
                getSupportFragmentManager().beginTransaction();

                if (!recommendDialog.isAdded() && getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName()) == null) {
                    recommendDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCollectSuccess(Object obj) {
        // Only confirms success with a toast; the icons and favStatus were already set before the
        // request.
        ToastUtil.showToast(this, R.string.collectSucess);
    }

    /**
     * Adds a chapter's pictures to the reader: drops a repeat of the last id, sets the current
     * chapter, adds a footer, then prepends or appends and trims, saves the reading record and
     * pushes the notice; direction resets to downward afterwards.
     */
    private void appendChapter(DBChapters chapter) {
            if (chapter != null) {
                isNewChapter = true;
                if (null == lastChapter) {
                    lastChapter = chapter;
                } else {
                    // The last chapter's id must be non-null because equals is called on it.
                    boolean isSame = lastChapter.getId().equals(chapter.getId());
                    if (isSame) {
                        isNewChapter = false;
                    } else {
                        lastChapter = chapter;
                    }
                }

                if (!isNewChapter) {
                    return;
                }
                currentChapter = chapter;
                // pendingChapter follows each accepted chapter so that the exit event reports it.
                pendingChapter = currentChapter;
                if (null != currentChapter && null != currentChapter.getName()) {
                    setChapterTitle(currentChapter.getName());
                    showChapterName(currentChapter.getName());
                }
                if (null != currentChapter) {
                    if (null != currentChapter.getPiclist() && currentChapter.getPiclist().size() > 0) {
                        // loadedPageCount counts chapters now in the reader; a catalogue jump
                        // clears both lists and restarts it at 1, so only the chosen chapter
                        // remains.
                        readChapterCount++;
                        loadedPageCount++;
                        if (clearOnNextLoad) {
                            loadedPageCount = 1;
                            chapterList.clear();
                            picList.clear();
                            clearOnNextLoad = false;
                        }

                        List<ComicPicModel> piclist = currentChapter.getPiclist();
                        // The footer is marked VIP when the user flag ifvipuser is 1 or when
                        // ifshowad is 0.
                        if (currentChapter != null && ((currentChapter.getIfvipuser() != null && currentChapter.getIfvipuser().intValue() == 1)
                                || ((currentChapter.getIfshowad() != null) && (currentChapter.getIfshowad().intValue() == 0)))) {
                            isVip = true;

                        } else {
                            isVip = false;
                        }
                        //添加最后一个页脚
                        ComicPicModel emptyModel = new ComicPicModel();
                        // Item type 2 is the footer type the item click listener handles; the
                        // footer goes into the chapter's own picture list, so it is counted in
                        // every size used below.
                        emptyModel.setItemType(2);
                        emptyModel.setVip(isVip);
                        emptyModel.setAdType(-1);
                        piclist.add(emptyModel);
                        //保存阅读记录
                        if (bookId != 0 && lastChapterId != 0 && bookInfo != null && !TextUtils.isEmpty(bookInfo.getTitle()) && !TextUtils.isEmpty(bookInfo.getPic()) && !TextUtils.isEmpty(lastChapterName)) {
                            // lastChapterId and lastChapterName still hold the previously appended
                            // chapter here, since they are updated further down; on the first
                            // append they are 0 and "", so nothing is saved.
                            NoticeItem item = new NoticeItem(String.valueOf(bookId), String.valueOf(lastChapterId), bookInfo.getTitle(), lastChapterName, bookInfo.getPic());
                            String json = new Gson().toJson(item);
                            LocalCache.getInstance().putString("SP_LAST_COMIC_DATA", json);
                        }

                        // Prepending puts the new chapter at positions 0 to n-1 and scrolls to
                        // n-1, its footer, so the reader lands at the boundary; for example, 20
                        // pictures plus a footer scroll to position 20, and chapterList gets the
                        // same 21 entries at the front.
                        if (loadDirection == 1) {
                            picList.addAll(0, piclist);
                            readerAdapter.setNewData(picList);
                            mRecycleView.scrollToPosition(piclist.size() - 1);
                            for (ComicPicModel comicPicModel : piclist) {
                                chapterList.add(0, currentChapter);
                            }

                        } else if (loadDirection == 2) {
                            if (null != chapterList && chapterList.size() > 0 && null != picList && picList.size() > 0
                                    ) {
                                DBChapters changeChapter = chapterList.getFirst();
                                // Trimming only runs when the two lists are still aligned and more
                                // than five chapters are loaded; it removes from the front as many
                                // entries as share the first chapter's id_next, then counts one
                                // chapter fewer.
                                if (picList.size() == (chapterList.size())) {
                                    int id = changeChapter.getId_next();
                                    // 超过5章时移除最早加载的一章
                                    if (loadedPageCount > 5) {
                                        // Example: with chapters A to F loaded and A filling 21
                                        // entries, appending G makes the count 6, so 21 entries
                                        // are removed from the front of both lists and the count
                                        // returns to 5.
                                        int i = 0;
                                        for (DBChapters item : chapterList) {
                                            if (item.getId_next() == id) {
                                                i++;
                                            }
                                        }
                                        for (int j = 0; j < i; j++) {
                                            chapterList.remove();
                                            picList.remove();
                                        }
                                        loadedPageCount--;
                                    }
                                }
                            }
                            picList.addAll(piclist);
                            readerAdapter.setNewData(picList);
                                            // After a catalogue jump the reader goes to the top;
                                            // otherwise, with five or more chapters loaded, it
                                            // scrolls to the last item before the new chapter, for
                                            // example position 87 when 22 items were added to make
                                            // 110.
                                            if (scrollToTopNext) {
                                                mRecycleView.scrollToPosition(0);
                                                scrollToTopNext = false;
                                            } else if (loadedPageCount >= 5 && (picList.size() - piclist.size()) > 0) {
                                                mRecycleView.scrollToPosition(picList.size() - piclist.size() - 1);
                                            }
                            for (ComicPicModel comicPicModel : piclist) {
                                // One reference per picture, footer included, keeps chapterList
                                // aligned with picList.
                                chapterList.add(currentChapter);
                            }
                        }
                        //指向最新加载一篇
                        lastChapterId = currentChapter.getId();
                        lastChapterName = currentChapter.getName();

                        // The notice now carries the chapter just appended, because lastChapterId
                        // and lastChapterName were updated on the lines above.
                        if (serviceBinder != null && bookInfo != null && !TextUtils.isEmpty(bookInfo.getPic()) && !TextUtils.isEmpty(bookInfo.getTitle())) {
                            serviceBinder.updateNotice(String.valueOf(bookId), String.valueOf(lastChapterId), bookInfo.getTitle(), lastChapterName, bookInfo.getPic());
                        }

                        // Glide's memory cache is cleared after each chapter with pictures is
                        // added.
                        releaseImages();

                    }
                }
                // Resetting to downward means only the request made right after onScrollIdle chose
                // DIRECTION_PREV prepends.
                loadDirection = 2;
                mRLloading.setVisibility(View.GONE);
                // The last-read chapter is reported for every chapter that passes the duplicate
                // check, even one with no pages.
                presenter.preloadChapter(currentChapter.getId() + "", this);
            }

    }

    /**
     * 清除图片内存缓存
     */
    private void releaseImages() {
        clearGlideCache(this);
    }

    @Override
    public void setChapterTitle(String msg) {
        // Nothing happens until the title view has been bound.
        if (mTitle != null) {
            mTitle.setText(msg);
        }
    }

    @OnClick(2131231068)
    public void onViewClicked() {
        // Reruns the network check and the first round of requests.
        initData();
    }


    /**
     * Sets up the given comment list with an adapter built on an empty list; a like on a comment
     * needs login, raises the shown count and sets has_like locally, then sends the request.
     */
    public void initCommentList(MyRecycleview comment_rcv) {
        comment_rcv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentsMuliteStateDetailAdapter(new ArrayList<>(), this);
        comment_rcv.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListEntity commentListEntity = (CommentListEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_good: {
                        ImageView imageView = null;
                        if (view.getParent() != null) {
                            imageView = ((ViewGroup) view.getParent()).findViewById(R.id.iv_good);
                        }
                        TextView textView = null;
                        if (view.getParent() != null) {
                            textView = ((ViewGroup) view.getParent()).findViewById(R.id.tv_zan_num);
                        }

                        if (LocalDataManager.getInstance().isLogin()) {
                            if (imageView != null && !imageView.isSelected()) {
                                imageView.setSelected(true);
                                if (null != commentListEntity && null != commentListEntity.getLike_count()) {
                                    // The count shown goes up before the server answers; an entity
                                    // without a like count skips the local update but still sends
                                    // the request when it has an id.
                                    commentListEntity.setLike_count(commentListEntity.getLike_count() + 1);
                                    ((CommentListEntity) adapter.getItem(position)).setHas_like(1);

                                    if (null != textView) {
                                        textView.setText(commentListEntity.getLike_count() + "");
                                    }
                                }


                                if (null != commentListEntity && null != commentListEntity.getId()) {
                                    presenter.likeComment(Tools.getUidorNull(), Tools.getTokenorNull(), commentListEntity.getId() + "");
                                }

                            } else {
                                ToastUtil.showToast(ComicChapterActivity.this, "已经赞过了");
                            }
                        } else {
                            Intent intent = new Intent(ComicChapterActivity.this, LoginByPasswordActivity.class);
                            startActivity(intent);
                        }


                        break;
                    }
                    // Tapping the row, the nickname or the text opens the comment detail page with
                    // this entity.
                    case R.id.ll_root:
                    case R.id.tv_nick:
                    case R.id.tv_commentinfo: {
                        if (commentListEntity != null) {
                            CommentDetailPageActivity.startWithEntity(ComicChapterActivity.this, null, commentListEntity);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onLikeSuccess(Object o) {

        // The reward dialog only appears for a CouponRewardEntity whose coupon count is not 0.
        if (o instanceof CouponRewardEntity) {
            CouponRewardEntity reward = (CouponRewardEntity) o;
            if (null != reward && reward.getCoupon().intValue() != 0) {

                CouponGetDialog dialog = new CouponGetDialog.Builder(this)
                        .setTitle("点赞成功")
                        .setCouponNum(reward.getCoupon() + "")
                        .build();
                dialog.showDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The reading record is saved here with the latest chapter, since appendChapter only saves
        // the chapter before it; after that the three lists are cleared and dropped before
        // super.onDestroy.
        if (bookId != 0 && lastChapterId != 0 && bookInfo != null && !TextUtils.isEmpty(bookInfo.getTitle()) && !TextUtils.isEmpty(bookInfo.getPic()) && !TextUtils.isEmpty(lastChapterName)) {
            NoticeItem item = new NoticeItem(String.valueOf(bookId), String.valueOf(lastChapterId), bookInfo.getTitle(), lastChapterName, bookInfo.getPic());
            String json = new Gson().toJson(item);
            LocalCache.getInstance().putString("SP_LAST_COMIC_DATA", json);
        }


        if (null != chapterList) {
            chapterList.clear();
            chapterList = null;
        }
        if (null != picList) {
            picList.clear();
            picList = null;
        }
        if (null != chapterListData) {
            chapterListData.clear();
            chapterListData = null;
        }
        super.onDestroy();
    }


    public void disableAutoLoad() {
        autoLoadEnabled = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the menu open, back only closes the menu and returns false without calling
        // super.onKeyDown, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && menuLayout != null && menuLayout.isShow()) {
            if (menuLayout != null && menuLayout.isShow()) {
                menuLayout.setVisibility(View.GONE);
            }
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Posts the update event before the default back handling runs.
            reportChapterUpdate();
            if (favStatus == 0) {
                return super.onKeyDown(keyCode, event);
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tracks chapters read and the span from onResume to now, which the event text labels as
        // seconds; nothing is sent until a chapter with pictures has been appended.
        String time = DateUtils.getTime();
        if (!TextUtils.isEmpty(readStartTime) && readChapterCount != 0) {
            long timeSpan = DateUtils.getTimeSpan(time, readStartTime, 1000);
            EventTracker.track(this, "read_time", "阅读" + readChapterCount + "章，阅读时长" + timeSpan + "秒", "", "action_comice_read_time");
        }
        // Unbinding here pairs with the bind in onResume, so the service is bound only while the
        // reader is in the foreground.
        NoticeService.unbind(this, serviceConnection);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the timing used by onPause and binds the notice service, whose connection then
        // pushes the current record if one is complete.
        readStartTime = DateUtils.getTime();
        EventTracker.track(this, "jump_read_detail", "", signName, "action_comice_chapter");
        NoticeService.bind(this, serviceConnection);
    }

    @Override
    public void onClick(View view) {

    }
}
