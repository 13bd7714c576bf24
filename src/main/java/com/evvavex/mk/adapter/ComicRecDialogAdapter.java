/*
 * Binds book recommendation cards, item type 23, using the home card layout. Each card hides the
 * user icon and name, sizes the cover through ScreenUtil, loads it with a center-crop placeholder,
 * and shows the title plus chapter info that depends on the book's end flag.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class ComicRecDialogAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context mContext;

    public ComicRecDialogAdapter(List<BookListModel> data, Context context) {
        super(data);
        mContext=context;
        addItemType(23, R.layout.item_home_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        // Cover, title and shop area clicks are registered for every row, before the type switch.
        helper.addOnClickListener(R.id.iv_cover);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.rl_shop);

        int type = helper.getItemViewType();
        switch (type) {
            case 23:
                // The cover view is adjusted through ScreenUtil.setThreeHeightPhoto before its
                // image is loaded.
                ScreenUtil.setThreeHeightPhoto(mContext, (ImageView) helper.getView(R.id.iv_cover));
                ((IdentityImageView)helper.getView(R.id.iv_usericon)).setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.tv_username)).setVisibility(View.GONE);

                ImageLoaderUtil.LoadImage(mContext, item.getPic(), (ImageView) helper.getView(R.id.iv_cover), new RequestOptions().centerCrop().placeholder(R.mipmap.ic_loading));
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
                // An ifend value of 1 shows an "updated to" prefix before the last chapter; any
                // other value shows a "total" prefix.
                if(item.getIfend()==1){
                    ((TextView) helper.getView(R.id.tv_info)).setText("更新至"+item.getLastchapter());
                }else {
                    ((TextView) helper.getView(R.id.tv_info)).setText("共"+item.getLastchapter());
                }
                break;
        }
    }


}
