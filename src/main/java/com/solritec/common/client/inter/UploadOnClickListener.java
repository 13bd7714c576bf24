package com.solritec.common.client.inter;

import android.view.View;

import com.evvavex.mk.bean.comic.VipItemListEntity;

/**
 * Click on a recharge item; the item itself is passed along.
 */
public interface UploadOnClickListener {

    /**
     * Passes the clicked entry itself, so no list lookup is needed.
     */
    void onClick(View view, String other, VipItemListEntity item);
}
