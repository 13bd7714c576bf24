/*
 * A comic reader adapter that draws only view type 1. For each page it sizes the image view to
 * screen width, derives the height from the model's own width and height, and loads the picture
 * with a placeholder and full disk caching. When a row is recycled, any pending or finished load
 * on its image is cleared.
 */
package com.evvavex.mk.adapter.child;

import android.content.Context;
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

import java.lang.ref.SoftReference;
import java.util.List;

public class ChildReaderRvAdapter extends BaseMultiItemQuickAdapter<ComicPicModel, BaseViewHolder> {
    private Context context;
    private List<ComicPicModel> picList;

    public ChildReaderRvAdapter(List<ComicPicModel> picList, Context context) {
        super(picList);
        this.picList = picList;
        this.context = context;
        // Items whose type is 1 use this layout. convert handles no other type, so rows of other
        // types are left unbound.
        addItemType(1, R.layout.item_comic_reader);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView imageView = helper.getView(R.id.pv_comic);
                SoftReference<ImageView> softReference = new SoftReference<>(imageView);
                int itemWidth = item.getWidth();
                int itemHeight = item.getHeight();
                // Height divided by width, for example 720x1080 gives 1.5, so on a 1080-pixel-wide
                // screen the row is 1620 tall. A zero width makes the ratio infinite, or NaN when
                // the height is also zero, and the int cast then gives Integer.MAX_VALUE or 0.
                float whRatio = (itemHeight / (float) itemWidth);
                if (softReference.get() != null) {
                    softReference.get().setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(context),
                            (int) ((DensityUtils.getScreenWidth(context) * whRatio))));
                    softReference.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // centerCrop matches the scale type set above. The placeholder shows until the
                    // picture arrives, dontAnimate skips the fade, and DiskCacheStrategy.ALL keeps
                    // both the source and the transformed image on disk.
                    ImageLoaderUtil.LoadImage(context, item.getUrl(), softReference.get(), new RequestOptions().centerCrop().placeholder(R.mipmap.bg_loading)
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL));
                }
                break;

        }

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null){
            if (holder.getItemViewType() == 1) {
                // Glide's clear cancels the pending request and releases the bitmap, so a reused
                // view does not receive the previous page's picture.
                ImageView imageView = holder.getView(R.id.pv_comic);
                if (imageView != null)
                    Glide.with(context).clear(imageView);
            }
        }
    }

}
