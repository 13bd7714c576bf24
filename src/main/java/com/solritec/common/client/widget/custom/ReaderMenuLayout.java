/*
 * Reader menu container whose setVisibility override animates its third child, the top menu bar,
 * instead of hiding the whole layout. GONE and VISIBLE fade the bar out upward or slide it back
 * down from above over 200 ms, and update the isShow flag. Only INVISIBLE is passed on to the
 * superclass. isShow can also be set directly with setShow, which starts no animation.
 */
package com.solritec.common.client.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.solritec.common.client.utils.Tools;

/*
 * 阅读器菜单的控制逻辑
 * */
public class ReaderMenuLayout extends RelativeLayout {

    private RelativeLayout mTop;

    private boolean isShow;
    /**
     * Duration in milliseconds used for every menu animation.
     */
    private static final int ANIMATION_TIME = 200;

    public ReaderMenuLayout(Context context) {
        this(context, null);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the child at index 2. The inflated layout needs at least three children with a
        // RelativeLayout third; otherwise this cast throws, or mTop stays null and setVisibility
        // fails.
        mTop = (RelativeLayout) getChildAt(2);
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public void setVisibility(int visibility) {
        // 顶部菜单移动距离
        int topDistance = Tools.dip2px(getContext(), 110);
        // 底部菜单移动距离
        int bottomDistance = Tools.dip2px(getContext(), 60);
        // Any value other than the three View visibility constants does nothing.
        switch (visibility) {

            case GONE:
                // 隐藏菜单
                mTop.setVisibility(GONE);
                AnimationSet topOutAnim = new AnimationSet(true);
                // Moves from the bar's laid-out place to topDistance pixels above it, so the bar
                // slides upward while it fades from full to zero opacity.
                TranslateAnimation topTranOut = new TranslateAnimation(0, 0, 0, -topDistance);

                AlphaAnimation topAlphaOut = new AlphaAnimation(1, 0);

                topOutAnim.addAnimation(topTranOut);
                topOutAnim.addAnimation(topAlphaOut);
                // Applies the 200 ms duration to both child animations; AnimationSet(true) makes
                // them share one interpolator.
                topOutAnim.setDuration(ANIMATION_TIME);
                mTop.startAnimation(topOutAnim);

                AnimationSet bottomOutAnim = new AnimationSet(true);
                TranslateAnimation bottomTranOut = new TranslateAnimation(0, 0, 0, bottomDistance);

                bottomOutAnim.addAnimation(bottomTranOut);
                bottomOutAnim.addAnimation(topAlphaOut);
                bottomOutAnim.setDuration(ANIMATION_TIME);
                isShow = false;
                break;
            case VISIBLE:
                // 显示菜单
                mTop.setVisibility(VISIBLE);
                AnimationSet topInAnim = new AnimationSet(true);
                // Mirror of the hide case: starts topDistance pixels above the bar's place and
                // ends there, while alpha goes from 0 to 1.
                TranslateAnimation topTranIn = new TranslateAnimation(0, 0, -topDistance, 0);

                AlphaAnimation topAlphaIn = new AlphaAnimation(0, 1);

                topInAnim.addAnimation(topTranIn);
                topInAnim.addAnimation(topAlphaIn);
                topInAnim.setDuration(ANIMATION_TIME);
                mTop.startAnimation(topInAnim);

                AnimationSet bottomInAnim = new AnimationSet(true);
                TranslateAnimation bottomTranIn = new TranslateAnimation(0, 0, bottomDistance, 0);

                bottomInAnim.addAnimation(bottomTranIn);
                bottomInAnim.addAnimation(topAlphaIn);
                bottomInAnim.setDuration(ANIMATION_TIME);
                isShow = true;
                break;
            case INVISIBLE:
                // Only case where the layout itself changes visibility; mTop and isShow keep their
                // current values.
                super.setVisibility(INVISIBLE);
                break;
        }

    }
}
