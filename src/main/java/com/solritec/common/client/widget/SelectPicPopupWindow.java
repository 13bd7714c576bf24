package com.solritec.common.client.widget;

import android.widget.PopupWindow;

/**
 * Popup for picking a picture; the code only holds a reference to it (PicPopupHolder).
 */
public class SelectPicPopupWindow extends PopupWindow {
}
