/*
 * Holds one private static SelectPicPopupWindow field, which starts as null.
 */
package com.evvavex.mk.utils;

import com.solritec.common.client.widget.SelectPicPopupWindow;

public class PicPopupHolder {
    private static SelectPicPopupWindow picPopupWindow;
}
