/*
 * Shows bless list entries as view type 16 using item_detail_bless. Each row gets its title, and
 * the copy button is registered as a child click so the library's item-child-click callback
 * receives it.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BlessListModel;

import java.util.List;

/**
 * 供奉列表
 */

public class BlessListAdapter extends BaseMultiItemQuickAdapter<BlessListModel, BaseViewHolder> {
    private OnItemChildClickListener listener;
    private Context context;

    public BlessListAdapter(List<BlessListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(16, R.layout.item_detail_bless);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlessListModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.addOnClickListener(R.id.bt_copy);
    }

    /**
     * Callback shape carrying the parent view, the clicked child view and the row position;
     * setListener stores one instance of it in the listener field.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, View childView, int position);
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }
}
