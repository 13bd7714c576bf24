/*
 * Lists search history strings in item_fragment_history rows, each clickable through both its text
 * and its root view.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvavex.mk.R;

import java.util.List;

/**
 * 搜索历史记录的RecyclerViewAdapter
 */

public class ComicSerchHistoryRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public ComicSerchHistoryRvAdapter(List<String> data, Context context) {
        super(R.layout.item_fragment_history, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_item_history);
        helper.addOnClickListener(R.id.con_root);

        // A null entry leaves the row's previous text in place.
        if(item!=null){
            ((TextView) helper.getView(R.id.tv_item_history)).setText(item);
        }
    }


}
