/*
 * A row holder that caches child views by id and offers chainable setters: each one finds a view,
 * changes it and returns the same holder. getView is shared by all of them. The first lookup for
 * an id runs findViewById and stores the result, and later lookups come from the SparseArray.
 * Images load through Glide or ImageLoaderUtil using the context given to create. setAutoSizeImage
 * first fetches the bitmap to learn its aspect ratio, resizes the ImageView to screen width, then
 * loads the image into it.
 */
package com.evvavex.mk.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solritec.common.client.utils.DensityUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;

/**
 * ViewHolder 通用辅助类
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder{

    private Context context;
    /**
     * Child views keyed by resource id, with an initial capacity of 8.
     */
    private SparseArray<View> views;

    /**
     * The constructor is private, so instances come from create.
     */
    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>(8);
    }

    public static BaseRecyclerHolder create(Context context, View itemView){
        BaseRecyclerHolder helper = new BaseRecyclerHolder(context, itemView);
        return helper;
    }

    public SparseArray<View> getViews(){
        return views;
    }

    /**
     * 设置文本
     */
    public  BaseRecyclerHolder setText (int viewId, String text){

        TextView textView = getView(viewId);
            // Null text hides the view. Non-null text makes it visible again, which matters
            // because a reused holder may still be hidden from an earlier row.
            if (text == null){
                textView.setVisibility(View.GONE);
            }else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
        }
        return this;

    }

    /**
     * 设置HTML文本
     */
    public  BaseRecyclerHolder setHtmlText (int viewId, String text){

        TextView textView = getView(viewId);
        if (text == null){
            textView.setVisibility(View.GONE);
        }else {
                textView.setVisibility(View.VISIBLE);
                // Tags in the text are parsed into styled spans instead of being shown literally.
                textView.setText(Html.fromHtml(text));
        }
        return this;

    }



    /**
     * 加载网络图片
     */
    public BaseRecyclerHolder loadImage(int viewId, String url){
        ImageView imageView = getView(viewId);
        ImageLoaderUtil.LoadImage(context,url,imageView);
        return this;
    }

    /**
     * The return type is an unchecked cast, so asking for the wrong view type fails with
     * ClassCastException at the caller's assignment. An id that is not found stores null, which
     * counts as absent, so findViewById runs again on every call.
     */
    public <T extends View> T getView(int viewId){
        View view = views.get(viewId);
        if (view == null){
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T)view;
    }

    public BaseRecyclerHolder loadImageWithGlide(int viewId, String url){
        ImageView imageView = getView(viewId);
        Glide.with(context).load(url).into(imageView);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int resId){
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap){
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public BaseRecyclerHolder setAutoSizeImage(int viewId, String url){
        ImageView imageView = getView(viewId);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A new token is tagged on the view under viewId each time this is called. The callback
        // compares against it, so if the holder has been rebound since, the stale bitmap is
        // ignored.
        final Object token = new Object();
        imageView.setTag(viewId, token);
        Glide.with(context)
                .asBitmap()
                .load(ImageLoaderUtil.buildGlideUrl(url))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (imageView.getTag(viewId) != token) {
                            return;
                        }
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        // Height divided by width, for example 800x1200 gives 1.5. On a
                        // 1080-pixel-wide screen the view becomes 1080x1620.
                        float whRatio = intrinsicHeight / (float) intrinsicWidth;

                        // 按屏幕宽度和图片宽高比缩放
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // This explicit width replaces the MATCH_PARENT passed to the constructor.
                        layoutParams.width = DensityUtils.getScreenWidth(context);
                        layoutParams.height = (int) (DensityUtils.getScreenWidth(context) * whRatio);
                        imageView.setLayoutParams(layoutParams);
                        // A second load into the view, now that it has been resized. The first
                        // request only served to read the bitmap's size.
                        Glide.with(context).load(ImageLoaderUtil.buildGlideUrl(url)).into(imageView);
                    }

                });

        return this;
    }

    public BaseRecyclerHolder setTextColor(int viewId, @ColorInt int colorId){
        TextView textView = getView(viewId);
        textView.setTextColor(colorId);
        return this;
    }

    public BaseRecyclerHolder setTextAppearance(int viewId, @StyleRes int style){
        TextView textView = getView(viewId);
        // Uses the two-argument form that takes a Context.
        textView.setTextAppearance(context,style);
        return this;
    }

    public BaseRecyclerHolder setVisibility(int viewId, int visibility){
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseRecyclerHolder setBackgroundResource(int viewId, int bgId){
        // The view with this id must be a FrameLayout, or the cast fails.
        FrameLayout frameLayout = getView(viewId);
        frameLayout.setBackgroundResource(bgId);
        return this;
    }

}
