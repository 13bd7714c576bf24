/*
 * Binds message rows of item type 15 with a cover resized by setOneHeightPhoto and loaded from
 * pic, the message content in the title view, and the creation time formatted by
 * Tools.getDateFromMillisecond.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.MessagesinfoListModel;

import java.util.List;

public class MessagesRvAdapter extends BaseMultiItemQuickAdapter<MessagesinfoListModel, BaseViewHolder> {
    private Context context;

    public MessagesRvAdapter(List<MessagesinfoListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(15, R.layout.item_text_image_news);
    }


    @Override
    protected void convert(BaseViewHolder holder, final MessagesinfoListModel item) {
        // Title and cover clicks are registered for every row, before the type check.
        holder.addOnClickListener(R.id.iv_cover);
        holder.addOnClickListener(R.id.tv_title);
        if (holder.getItemViewType() == 15) {
            ScreenUtil.setOneHeightPhoto(context,(ImageView)holder.getView(R.id.iv_cover));
            ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) holder.getView(R.id.iv_cover));
            ((TextView) holder.getView(R.id.tv_title)).setText(item.getContent());
            ((TextView) holder.getView(R.id.tv_uploadtime)).setText(Tools.getDateFromMillisecond(item.getCreateTime()));
        }
    }

}
