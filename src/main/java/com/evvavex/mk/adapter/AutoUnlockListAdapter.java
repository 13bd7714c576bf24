/*
 * Renders auto-unlock comic entries as rows of one view type, 14, inflated from
 * item_comicleftautounlock. For each row, convert loads the cover and fills in the title, author
 * and chapter text. It also registers child clicks on the cover, the read area and the
 * cancel-unlock button, so the library's item-child-click listener receives those taps.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.AutoComicListEntity;

import java.util.List;

public class AutoUnlockListAdapter extends BaseMultiItemQuickAdapter<AutoComicListEntity, BaseViewHolder> {
    private Context context;

    public AutoUnlockListAdapter(List<AutoComicListEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(14, R.layout.item_comicleftautounlock);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoComicListEntity item) {
        if (helper.getItemViewType() == 14) {
            ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));
            helper.addOnClickListener(R.id.iv_image);
            helper.addOnClickListener(R.id.rl_read);
            helper.addOnClickListener(R.id.btn_cancel_unlock);
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
            ((TextView) helper.getView(R.id.tv_history)).setText(item.getAuthor());
            // A finished title (ifend 1) puts 共 before the last chapter, and any other value puts
            // 更新至 before it; for example, ifend 0 with lastchapter 30 gives 更新至30. The author text
            // goes into tv_history and this chapter text into tv_author.
            if (item.getIfend() == 1) {
                ((TextView) helper.getView(R.id.tv_author)).setText("共" + (item.getLastchapter()));
            } else {
                ((TextView) helper.getView(R.id.tv_author)).setText("更新至" + (item.getLastchapter()));
            }
        }
    }
}
