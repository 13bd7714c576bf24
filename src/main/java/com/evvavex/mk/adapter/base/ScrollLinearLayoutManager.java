/*
 * Extends LinearLayoutManager without overriding anything, so the page list lays out exactly as
 * the parent does, vertically and not reversed.
 */
package com.evvavex.mk.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager of the reader's page list.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
