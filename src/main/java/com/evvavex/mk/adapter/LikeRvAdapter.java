/*
 * Binds recommendation rows of item type 16 with a cover sized by setThreeHeightPhoto and loaded
 * from pic, the title, and an info line whose visibility depends on whether the book has a last
 * chapter. Taps on the root and the cover are registered as child clicks.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class LikeRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    public LikeRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        // Item type 16 is the only registered type and maps to item_like_adapter.
        addItemType(16, R.layout.item_like_adapter);
    }


    @Override
    protected void convert(BaseViewHolder holder, final BookListModel item) {
        if (holder.getItemViewType() == 16) {
            // The cover is resized before its image is loaded, so the image is laid out at the
            // final size.
            ScreenUtil.setThreeHeightPhoto(context,(ImageView)holder.getView(R.id.iv_cover));
            holder.addOnClickListener(R.id.ll_root);
            holder.addOnClickListener(R.id.iv_cover);
            ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
            ImageLoaderUtil.LoadImage(context, item.getPic(), ((ImageView) holder.getView(R.id.iv_cover)));
            // The info line is hidden when a last chapter exists and shown otherwise,
            // so recycled rows always get the right state.
            if (item.getLastchapter() != null) {
                ((TextView) holder.getView(R.id.tv_info)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.getView(R.id.tv_info)).setVisibility(View.VISIBLE);
            }
        }
    }

}
