package com.solritec.common.client.inter;

import android.view.View;

/**
 * Clicks of a three-part dialog; `other` tells which option was chosen (for the pay dialog
 * "payway_zhifubao" or "payway_weixin").
 */
public interface CustomDialogOnClickListener {

    void onClickLeft(View view, String other);

    void onClickRight(View view, String other);

    /**
     * The pay dialog reports only onClickLeft and onClickRight, never onClickMid.
     */
    void onClickMid(View view, String other);
}
