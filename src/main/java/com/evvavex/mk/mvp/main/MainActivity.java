/*
 * Coordinates the main screen's startup and the state it keeps afterwards. initData asks
 * MainPresenter for the coupon activity status; the presenter saves it in the application store
 * under "act_key" and calls back showNewHandCoupon, which may reveal the new-user coupon panel on
 * first run. initViewsAndListener first acts on the extras of the current intent, then creates or
 * recovers the four tab fragments. onNewIntent repeats only the extra handling for a later intent.
 * Slot 2 of mFragments is the bookshelf, which the floating edit bar drives and which every tab
 * switch resets.
 */
package com.evvavex.mk.mvp.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.BottomBar;
import com.solritec.common.client.widget.BottomBarTab;
import com.solritec.common.client.widget.SwitchNightRelativeLayout;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.base.SupportFragment;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.AdsEntity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.app.mvp.bookshelf.BookShelfFragment;
import com.app.mvp.category.bless.BlessComicCategoryFragment;
import com.evvavex.mk.mvp.home.HomeIndexFragment;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.me.MeFragment;
import com.evvavex.mk.utils.AppInfoUtils;
import com.evvavex.mk.utils.PageStatsUtils;
import com.evvavex.mk.widget.FloatEditLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import event.EventBus;

/**
 * Hosts four root tabs (home, categories, bookshelf, me) in one container and routes launch intents for
 * chapters, shares, notifications and ads before the tabs are built.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View2{

    private static final String TAG = "MainActivity";

    public static final String NEWS_UPDATE = "news.update";

    public static final String MSG_KEY = "MSG";
    @BindView(R.id.contentContainer)
    FrameLayout mContentContainer;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @BindView(R.id.rl_switch_night)
    SwitchNightRelativeLayout mSwitchNight;

    /**
     * Floating edit bar whose two actions call into the bookshelf fragment in slot 2;
     * onTabSelected hides it whenever it is visible during a tab change.
     */
    @BindView(R.id.rl_edit_bottom)
    FloatEditLayout mEditBottom;

    @BindView(R.id.iv_getcoupon)
    ImageView ivGetcoupon;
    @BindView(R.id.iv_getcoupon_close)
    ImageView ivGetcouponClose;
    @BindView(R.id.iv_getcouponway_close)
    ImageView ivGetcouponwayClose;
    @BindView(R.id.rl_newhand_couponget)
    RelativeLayout rl_newhand_couponget;//新用户领取

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_way_couponget)
    RelativeLayout rlWayCouponget;//入口领取

    @BindView(R.id.ll_registercoupon)
    LinearLayout llRegistercoupon;//注册
    @BindView(R.id.ll_comment_coupon)
    LinearLayout llCommentCoupon;//评论
    @BindView(R.id.ll_share_coupon)
    LinearLayout llShareCoupon;//分享
    private ArrayList<Object> mItems;
    /**
     * One slot per tab; the tab listener indexes this array directly by
     * bottom-bar position, so tab order and slot order must match.
     */
    public SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * Replaced on every handleAdIntent call, so it is null whenever the latest intent carried no
     * "ad" extra.
     */
    private AdsEntity mAds;

    /**
     * Package-private so MainActivity_MembersInjector.injectMRxbus can assign it directly.
     */
    @Inject
    EventBus mRxbus;

    /**
     * Parallel to mFragments: onTabSelected reads and clears the red dot of the tab at the same
     * position it uses to pick the fragment.
     */
    private BottomBarTab[] mTabs = new BottomBarTab[4];

    /**
     * 用来退出程序时的计时,若两次点击的间隔大于2s,则不退出程序
     */
    private long mLastExitTime = 0;
    /**
     * 连续按下回退键的间隔时间,为2s
     */
    private long mExitInterval = 2000;

    private Disposable mDisposable;
    /**
     * Returns the same bar that hideEditBottom and tab switches hide.
     */
    public FloatEditLayout getEditMenu() {
        return mEditBottom;
    }

    /**
     * Casts slot 2 to BookShelfFragment, the tab initBottomTabs puts there.
     */
    public void hideEditBottom() {
        setEditMenuVisibility(View.GONE);
        ((BookShelfFragment) mFragments[2]).resetEditState();
    }

    @Override
    public void initFragmentation() {
        super.initFragmentation();
    }


    public void setEditMenuVisibility(int visibility) {
        mEditBottom.setVisibility(visibility);
    }

    public void setSwitchNightVisibility(int visibility, boolean animation) {
        // Forwards both the visibility and the animate flag to the night-mode layout's own
        // two-argument setter.
        mSwitchNight.setVisibility(visibility, animation);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initDagger() {
        // Fills presenter and mRxbus; presenter stays null until this has run, and initData calls
        // it.
        activityComponent.injectMainActivity(this);
    }

    @Override
    public void initData() {
         if (LocalDataManager.getInstance().isLogin()){
             LocalDataManager.getInstance().getLoginInfo().getUid();
             LocalDataManager.getInstance().getLoginInfo().getAccessToken();
        }
        // The channel string goes to loadActStatus; its result comes back later through
        // showNewHandCoupon, not through a return value.
        presenter.loadActStatus(AppInfoUtils.getChannel(this));
    }

    private void handleBookChapterIntent(){
        // Both extras are read as strings; the chapter screen opens only when both are non-empty,
        // and Long.valueOf then needs each to be a decimal number, e.g. "42" and "7" open chapter
        // 7 of book 42.
        String bookId = getIntent().getStringExtra("book_id");
        String captId = getIntent().getStringExtra("capt_id");
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(captId) ){
            ComicChapterActivity.start(this,Long.valueOf(bookId),Long.valueOf(captId),"",getPageName());
        }
    }

    private void handleShareIntent(){
        // The three extras go unchanged to handleWebShare, which decides from the type alone
        // whether anything opens.
        String id = getIntent().getStringExtra(Constant.WEB_SHARE_ID);
        String type = getIntent().getStringExtra(Constant.WEB_SHARE_TYPE);
        String chapterId = getIntent().getStringExtra(Constant.WEB_SHARE_CHAPTERID);
        handleWebShare(id,type,chapterId);
    }

    private void handleNotificationIntent(){
        Bundle bundle = getIntent().getBundleExtra(Constant.NOTIFI_EXTRA_BUNDLE);
        // With no bundle under NOTIFI_EXTRA_BUNDLE nothing happens; otherwise the bundle's type
        // picks the branch and param is used as the comic id for the comic type.
        if (bundle != null){
            String type = bundle.getString(Constant.NOTIFI_TYPE);
            String param = bundle.getString(Constant.NOTIFI_TYPE_PARAM);
            if (type.equals(Constant.NOTIFI_WEB_TYPE)){
            }else if (type.equals(Constant.NOTIFI_COMIC_TYPE)){
                ComicDetaiActivity.startWithTitle(this,param,"");
            }
        }
    }

    private void handleAdIntent(){
        mAds = (AdsEntity)getIntent().getSerializableExtra("ad");
        // getSerializableExtra yields null when the intent has no "ad" extra, so none of the
        // branches below run.
        if (mAds != null){
            // Type 1 with a did opens that comic: a chapter id of 0 opens its detail page, any
            // other non-null chapter id opens that chapter, and a null chapter id opens nothing;
            // e.g. did 42 with chapterId 0 shows detail "42", with chapterId 7 chapter 7 of comic
            // 42.
            if (mAds.getType() != null && mAds.getType() == 1 &&
                    mAds.getDid() != null  ){
                    if (mAds.getChapterId() != null && mAds.getChapterId() == 0){
                        // 跳转漫画详情
                        ComicDetaiActivity.startWithTitle(this,mAds.getDid()+"","");
                    }else  if (mAds.getChapterId() != null && mAds.getChapterId() != 0){
                        ComicChapterActivity.start(this,mAds.getDid(),mAds.getChapterId(),"",getPageName());
                    }
            }else if (mAds.getType() != null && mAds.getType() == 2 && !Tools.isEmptyString(mAds.getUrl())){
            }else if (mAds.getType() != null && mAds.getType() == 3 ){
                if (!Tools.isEmptyString(mAds.getUrl())){
                }
            }
        }
    }

    private void handleWebShare(String id,String type,String chapterId){
        // Only type "2" with a non-empty id opens a screen: with id "15", an empty chapterId or
        // "0" opens the detail of comic 15, while "3" opens chapter 3 of comic 15 and needs both
        // strings to parse as longs.
        if (!Tools.isEmptyString(type) && type.equals("2") && !Tools.isEmptyString(id)){
            if (Tools.isEmptyString(chapterId)){
                // 跳转漫画详情
                ComicDetaiActivity.startWithTitle(this,id,"");
            }else if (!Tools.isEmptyString(chapterId) && chapterId.equals("0")){
                ComicDetaiActivity.startWithTitle(this,id,"");
            }else if (!Tools.isEmptyString(chapterId)){
                ComicChapterActivity.start(this,Long.valueOf(id),Long.valueOf(chapterId),"",getPageName());
            }
        }else if (!Tools.isEmptyString(type) && type.equals("3")){
        }
    }

    @Override
    public void initViewsAndListener() {
        // Starting an activity does not interrupt this method, so the four handlers launch their
        // targets first and the tab setup below still runs in the same call.
        handleBookChapterIntent();
        handleShareIntent();
        handleNotificationIntent();
        handleAdIntent();
        initBottomTabs();
        // Both actions cast slot 2 to BookShelfFragment, so they depend on initBottomTabs having
        // filled that slot first, which it does just above.
        mEditBottom.setListener(new FloatEditLayout.OnEditListener() {
            @Override
            public void onPrimaryAction() {
                ((BookShelfFragment) mFragments[2]).loadData();
            }

            @Override
            public void onSecondaryAction() {
                ((BookShelfFragment) mFragments[2]).initLayout();
            }
        });
    }

    /**
     * 初始化底部栏
     */
    private void initBottomTabs() {
        mItems = new ArrayList<>(3);
        // A HomeIndexFragment already present means the fragment manager restored the tabs, so
        // they are looked up instead of added a second time; only home is checked, and the other
        // three are expected to have been restored with it.
        SupportFragment homeFragment = findFragment(HomeIndexFragment.class);
        if (homeFragment == null) {
            mFragments[0] = HomeIndexFragment.newInstance();
            mFragments[1] = BlessComicCategoryFragment.newInstance();
            mFragments[2] = BookShelfFragment.newInstance();
            mFragments[3] = MeFragment.newInstance();
            // The index 0 argument makes the home fragment the one shown first; the other three are
            // added hidden.
            getSupportDelegate().loadMultipleRootFragment(R.id.contentContainer, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
        } else {
            // Each findFragment looks up the restored instance by class, so the slots end up in
            // the same order as on a first launch.
            mFragments[0] = findFragment(HomeIndexFragment.class);
            mFragments[1] = findFragment(BlessComicCategoryFragment.class);
            mFragments[2] = findFragment(BookShelfFragment.class);
            mFragments[3] = findFragment(MeFragment.class);
        }

        // Tab order must match mFragments order, because the listener uses one position for both
        // arrays.
        mTabs[0] = new BottomBarTab(this, R.drawable.selector_navation_recomend, this.getString(R.string.main_page));
        mTabs[1] = new BottomBarTab(this, R.drawable.selector_navation_home, this.getString(R.string.categories));
        mTabs[2] = new BottomBarTab(this, R.drawable.selector_navation_bookshelf, this.getString(R.string.bookshelf));
        mTabs[3] = new BottomBarTab(this, R.drawable.selector_navation_me, this.getString(R.string.mine));
        mBottomBar.addItem(mTabs[0])
                .addItem(mTabs[1])
                .addItem(mTabs[2])
                .addItem(mTabs[3]);

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Only the newly chosen and the previous fragment are touched; the other two keep
                // their hidden state.
                getSupportDelegate().showHideFragment(mFragments[position], mFragments[prePosition]);
                // Only the home and me tabs clear their red dot when selected; the category and
                // bookshelf tabs keep theirs.
                if(position == 0 || position == 3){
                    if( mTabs[position].getPointVisiable() == View.VISIBLE){
                        mTabs[position].setPointGone();
                    }
                }
                // Leaving any tab while editing closes the bar and resets the shelf's edit mode,
                // so the bar never stays over another tab.
                if (null != mEditBottom && View.VISIBLE == mEditBottom.getVisibility()) {
                    hideEditBottom();
                }

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        mBottomBar.setCurrentItem(0);

    }
    @Override
    public void showLoadingText(String loadingText) {

    }
    @Override
    public void showNewHandCoupon(){
        // With no application store the panel is hidden; otherwise the status saved by
        // MainPresenter under "act_key" is read back.
        if (NEWSApplication.getInstance().getStore() != null){
            ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getStore().get("act_key");
            // The first-run flag is cleared before deciding, so the panel can show only on the
            // first call that finds it set; e.g. on first run with getReg() == 1 it shows, and
            // every later call leaves its visibility as it is.
            if (LocalDataManager.getInstance().getIsFirstRun()) {
                LocalDataManager.getInstance().setIsFirstRun(false);
                if (actStatus != null && actStatus.getReg() == 1){
                    rl_newhand_couponget.setVisibility(View.VISIBLE);
                }else {
                    rl_newhand_couponget.setVisibility(View.GONE);
                }
            }
        }else {
            rl_newhand_couponget.setVisibility(View.GONE);
        }
    }

    @Override
    public void initComponent() {
        // The layout must contain every id MainActivity_ViewBinding looks up, or binding fails on
        // the first missing one.
        setContentView(R.layout.activity_main);
    }


    @Override
    public void initToolbar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否是按下了键盘的"返回键"
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_BACK == keyCode)) {
            long currentTime = 0L;
            try {
                currentTime = System.currentTimeMillis();
            } catch (Exception e) {
            }

            if (currentTime == 0) {
                this.finish();
            } else {

                // E.g. with mLastExitTime 0 a press at 10000 ms gives 10000 >= 2000, so the toast
                // shows and 10000 is stored; a second press at 11500 ms gives 1500 < 2000 and
                // finishes the activity.
                if ((currentTime - mLastExitTime) >= mExitInterval) {
                    // 未用户手动退出程序时,在这里可以友好性的给出提示
                    Toast.makeText(MainActivity.this, "再按一次退出", (int) mExitInterval).show();
                    mLastExitTime = System.currentTimeMillis();
                    return true;
                } else {
                    this.finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the handlers below, which all read getIntent(), see the
        // new extras instead of rerunning on the launch intent.
        setIntent(intent);
        handleBookChapterIntent();
        handleShareIntent();
        handleNotificationIntent();
        // Only the extras are handled again; the tabs and the edit bar listener from
        // initViewsAndListener stay as they are.
        handleAdIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatsUtils.recordPageResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 100 from any started activity switches back to the home tab; the
        // request code is not checked.
        if (resultCode == 100) {
            mBottomBar.setCurrentItem(0);

        }
    }

    @OnClick({R.id.iv_getcoupon_close, R.id.iv_getcoupon, R.id.iv_getcouponway_close, R.id.rl_way_couponget})
    public void onViewClicked(View view) {
        // The new-user panel closes from its close button or after login is launched from the
        // coupon image; the entry panel closes from its close button or a tap on the panel itself.
        switch (view.getId()) {
            case R.id.iv_getcoupon_close:
                rl_newhand_couponget.setVisibility(View.GONE);
                break;
            case R.id.iv_getcoupon:  //领取新手券
                LoginByPasswordActivity.start(this);
                rl_newhand_couponget.setVisibility(View.GONE);
                break;
            case R.id.iv_getcouponway_close:  //关闭领券页面
            case R.id.rl_way_couponget:
                rlWayCouponget.setVisibility(View.GONE);
                break;
        }
    }
}
