/*
 * Shows comic pages for preview with a single item type, 1. Each page view is sized to the screen
 * width, with a height that keeps the page's aspect ratio, and then loaded through ImageLoaderUtil
 * with Glide request options. When a holder is recycled, its Glide request is cleared.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.DensityUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.db.ComicPicModel;

import java.util.List;

/**
 * 漫画图片预览的RecyclerView适配器
 */
public class ComicPreviewReaderRvAdapter extends BaseMultiItemQuickAdapter<ComicPicModel, BaseViewHolder> {

    private Context mContext;
    private List<ComicPicModel> pictureList;
    private ComicPicModel lastModel;
    private ImageView imageView;


    public ComicPreviewReaderRvAdapter(List<ComicPicModel> data, Context context){
        super(data);
        // Keeps a reference to the same list passed to the base adapter, not a copy.
        pictureList = data;
        mContext = context;
        addItemType(1, R.layout.item_comic_reader);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
                helper.addOnClickListener(R.id.rl_comic_reader);
                ImageView pvComic =helper.getView(R.id.pv_comic);
                int width = item.getWidth();
                int height = item.getHeight();
                // The ratio is height over width in float; for example, a 800x1200 page on a 1080
                // px screen gives 1.5 and a height of 1620. A width of 0 makes the ratio Infinity
                // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                float mScaleRatio=(float) height/width;
                // These are RelativeLayout params, so they take effect only if pv_comic's parent
                // is a RelativeLayout.
                pvComic.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(mContext), (int)(mScaleRatio*DensityUtils.getScreenWidth(mContext))));
                // FIT_XY fills the computed box, which already matches the page's proportions.
                pvComic.setScaleType(ImageView.ScaleType.FIT_XY);

                // The placeholder covers the image until it loads; dontAnimate skips the
                // transition and DiskCacheStrategy.ALL caches both source and transformed images.
                ImageLoaderUtil.LoadImage(mContext, item.getUrl(), pvComic, new RequestOptions().centerCrop().placeholder(R.mipmap.bg_loading).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL));
                break;
        }
    }


    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (null==holder) {
            return;
        }
        int type = holder.getItemViewType();
        switch (type) {
            case 1:
                ImageView pv =holder.getView(R.id.pv_comic);
                if (null != pv) {
                    Glide.with(mContext).clear(pv);
                }
                break;
        }
    }

    // /////////////////已知列表设置点击接口//////////////////////////
    public interface OnChildClickListener {
        void onChildClick(View parent, View child, int position);
    }

    public interface  OnPairSelectedListener{
        /**
         * Receives two strings, before and after, through the stored pairListener.
         */
        void onPairSelected(String before,String after);
    }
    private OnPairSelectedListener pairListener;

    public void setOnPairSelectedListener(OnPairSelectedListener listener){
        pairListener=listener;
    }

}
