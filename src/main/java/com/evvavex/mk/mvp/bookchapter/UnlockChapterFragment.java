/*
 * Bottom sheet that shows a chapter's name and first picture and offers recharge, coupon and
 * sign-in actions. The host calls setChapter with the book id and chapter. When the act_key status
 * has coupon set to 1, the sheet asks the presenter for the current user, and showUserInfo caches
 * the coupon count and toggles the sign row. Taps are not handled here: they go back to the host
 * ComicChapterActivity as onChapterError codes 0 or 1 with the book id, or to its handleBack, or
 * open the sign-in or login screens.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseBottomSheetFragment;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.AutoComicListEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.bean.db.ComicPicModel;
import com.evvavex.mk.bean.db.DBChapters;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.signed.SignedActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Uses the AboutTa presenter and view contract. Here only loadCurrentUser is called and only
 * showUserInfo has a body; the other callbacks are empty.
 */
public class UnlockChapterFragment extends BaseBottomSheetFragment<AboutTaPresenter> implements AboutTaContract.View2 {
    /**
     * Chapter last passed to setChapter; it is stored even when the fragment is not yet attached.
     */
    private DBChapters chapters;
    @BindView(R.id.tv_numhua)
    TextView tvNumhua;
    @BindView(R.id.rl_unlocklayout)
    RelativeLayout rlUnlocklayout;
    @BindView(R.id.rl_chapter_unlockbottom)
    RelativeLayout rlChapterUnlockbottom;
    @BindView(R.id.rl_selectcoupon)
    RelativeLayout rlSelectcoupon;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rl_unlock_sign)
    RelativeLayout rlUnlockSign;
    @BindView(R.id.tv_un_sign)
    TextView tvUnSign;
    /**
     * Stays null until showUserInfo runs. A null or zero count makes the coupon tap show a
     * shortage toast instead of unlocking.
     */
    private Long couponNum;//当前优惠券数量
    /**
     * Book id sent with every onChapterError call; null until setChapter runs.
     */
    private String comicId = null;
    private Context context;

    @Override
    public void initToolbar() {
    }

    @Override
    public int getLayoutId() {
        return  R.layout.dialog_unlock_layout;
    }



    /**
     * The arguments bundle is empty, so all data arrives later through setChapter.
     */
    public static UnlockChapterFragment newInstance() {
        Bundle args = new Bundle();
        UnlockChapterFragment fragment = new UnlockChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by fragmentComponent in initDagger.
     */
    @Inject
    EventBus mBus;

    @Override
    public void showResult(Object response) {

    }

    @Override
    public void showLoadingText(String message) {

    }

    @Override
    public void showAutoComics(List<AutoComicListEntity> result) {

    }

    /**
     * Caches the coupon count for the coupon tap and displays it; for example, a count of 3 reads
     * 剩余3张 between asterisks.
     */
    @Override
    public void showUserInfo(UserInfoEntity result) {
        if (tvCoupon != null && result != null) {
            couponNum=result.getCoupon_num();
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("*"+"剩余" + result.getCoupon_num() + "张*");
        }

        // The sign row appears only when ifsign is 0. Any other value, or a null result, hides it.
        if (rlUnlockSign != null && result != null && result.getIfsign()==0){
            rlUnlockSign.setVisibility(View.VISIBLE);
        }else if (rlUnlockSign != null) {
            rlUnlockSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoreAutoComics(List<AutoComicListEntity> result) {

    }

    /**
     * The ids are stored first, so later taps still carry them even when the sheet is detached and
     * the view work below is skipped.
     */
    public void setChapter(String comicId,DBChapters chapters){
        this.comicId = comicId;
        this.chapters=chapters;
        if (getActivity()==null){
            return;
        }
        // Uses the chapter's first picture as the bottom background. The target checks the view
        // again because the image can arrive after unbinding has nulled it.
        if (chapters!=null&&chapters.getPiclist()!=null&&chapters.getPiclist().size()>0){
            Glide.with(getActivity())
                    .load(ImageLoaderUtil.buildGlideUrl(((ComicPicModel) chapters.getPiclist().get(0)).getUrl()))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (rlChapterUnlockbottom!=null&&resource!=null){
                                rlChapterUnlockbottom.setBackground(resource);
                            }
                        }
                    });
        }
        if (tvNumhua!=null){
            tvNumhua.setText("当前为"+chapters.getName());
        }

        // User info, and with it the coupon count, is fetched only while the act_key status has
        // coupon equal to 1.
        if (NEWSApplication.getOrRemoveValue(false, "act_key")!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()==1){
            presenter.loadCurrentUser();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDagger() {
        fragmentComponent.injectUnlockChapterFragment(this);
    }

    @Override
    public void initViewsAndListener() {
        // The coupon row is shown only when the act_key coupon flag is 1; otherwise its visibility
        // stays as the layout sets it.
        if (NEWSApplication.getOrRemoveValue(false, "act_key")!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()==1&&rlCoupon!=null){
            rlCoupon.setVisibility(((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon() == 1 ? View.VISIBLE : View.GONE);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the coupon count and sign row are refreshed after returning
        // from the login or sign-in screens opened by the tap handler.
        if (NEWSApplication.getOrRemoveValue(false, "act_key")!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()==1&&rlCoupon!=null){
            rlCoupon.setVisibility(((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon() == 1 ? View.VISIBLE : View.GONE);
        }

        // The finishing check avoids requesting user info for an activity that is closing.
        if (NEWSApplication.getOrRemoveValue(false, "act_key")!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()!=null&&((ActStatus) NEWSApplication.getOrRemoveValue(false, "act_key")).getCoupon()==1&&getActivity()!=null&&!getActivity().isFinishing()){
            presenter.loadCurrentUser();
        }
    }
    /**
     * All four views reach here through debounced listeners. Several cases cast the host to
     * ComicChapterActivity, so the sheet must be shown from that activity.
     */
    @OnClick({ R.id.btn_gotrecharge,R.id.rl_chapter_unlockbottom, R.id.rl_selectcoupon,R.id.tv_un_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Code 0 passes the recharge choice to the host along with the book id.
            case R.id.btn_gotrecharge:
                ((ComicChapterActivity)getActivity()).onChapterError(0,comicId);
                break;
            case R.id.rl_chapter_unlockbottom:
                ((ComicChapterActivity)getActivity()).handleBack();
                break;
            case R.id.rl_selectcoupon:
                // isFastClick filters repeated taps on top of the binding's debouncing, and
                // logged-out users are sent to login first.
                if (!Tools.isFastClick()){
                    if (LocalDataManager.getInstance().isLogin()) {
                        // Code 1 asks the host to unlock with a coupon, but only when the cached
                        // count is above zero. A count of 0, or one not loaded yet, gives the
                        // toast instead.
                        if (couponNum!=null&&couponNum>0){
                            ((ComicChapterActivity)getActivity()).onChapterError(1,comicId);
                        }else {
                            showErrorToast("阅读劵不足");
                        }
                    } else {
                        LoginByPasswordActivity.start(getActivity());
                    }
                }
                break;
            // Sign-in also requires login, and unlike the coupon case there is no fast-click
            // check.
            case R.id.tv_un_sign:
                if (LocalDataManager.getInstance().isLogin()) {
                    SignedActivity.start(getActivity());
                } else {
                    LoginByPasswordActivity.start(getActivity());
                }
                break;

        }
    }


}
