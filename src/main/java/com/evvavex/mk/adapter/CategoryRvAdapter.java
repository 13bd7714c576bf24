/*
 * Shows bless entries as home-list rows of view type 2 from item_bless_home_adapter and sets each
 * row's title text.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BlessListModel;

import java.util.List;

public class CategoryRvAdapter extends BaseMultiItemQuickAdapter<BlessListModel, BaseViewHolder> {
    private Context context;

    public CategoryRvAdapter(List<BlessListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.item_bless_home_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlessListModel item) {
        // Both child clicks are registered before the type check, so a row of any type forwards
        // title and copy-button taps to the item-child-click listener.
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.bt_copy);
        if (helper.getItemViewType() == 2) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        }
    }

}
