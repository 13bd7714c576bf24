/*
 * A base for shelf lists that adds an edit-mode flag, an integer-to-integer map that subclasses
 * can use, and a bind path for partial refresh that lets payload updates skip reinstalling click
 * listeners.
 */
package com.evvavex.mk.adapter.base;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public abstract class  BookShelfAdapter<T> extends BaseRecyclerAdapter<T>{

    /**
     * 编辑模式
     */
    protected boolean editMode;

    /**
     * item 序号映射表
     */
    protected HashMap<Integer, Integer> indexMap = new HashMap<>();

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position, @NonNull List<Object> payloads) {
        // 无 payload 时完整绑定（含点击事件），否则只刷新内容
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The listeners set by the earlier full bind stay in place and read the position when
            // clicked, so only the content is rebound.
            convert(holder, data.get(position), position);
        }
    }


    public HashMap<Integer, Integer> getIndexMap() {
        return indexMap;
    }

    public void setIndexMap(HashMap<Integer, Integer> indexMap) {
        this.indexMap = indexMap;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Changing the flag does not redraw the rows, so callers must notify the adapter
        // afterwards.
        this.editMode = editMode;
    }

    public BookShelfAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
