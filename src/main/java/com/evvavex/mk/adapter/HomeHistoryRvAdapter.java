/*
 * Binds reading-history rows of item type 25 with the title, the cover from bigpic, and a
 * read/total chapter label; taps on the item and on its image are registered as child clicks.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class HomeHistoryRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    public HomeHistoryRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(25, R.layout.item_history_w);
    }


    @Override
    protected void convert(BaseViewHolder holder, final BookListModel item) {
        if (holder.getItemViewType() == 25) {
            holder.addOnClickListener(R.id.ll_item);
            holder.addOnClickListener(R.id.iv_image);
            ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
            ImageLoaderUtil.LoadImage(context, item.getBigpic(), (ImageView) holder.getView(R.id.iv_image));
            // The label is only written when both values exist. For example, a last read chapter
            // of 12 and a last chapter number of 30 give "12话/30话".
            if (item.getLastReadChapter() != null && item.getLastNumChapter() != null) {
                String chapter = item.getLastReadChapter().getChapter() + "话";
                chapter = chapter + "/" + item.getLastNumChapter() + "话";
                ((TextView) holder.getView(R.id.tv_index_reader)).setText(chapter);
            }
        }
    }

}
