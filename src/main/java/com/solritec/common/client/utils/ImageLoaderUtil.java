package com.solritec.common.client.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide.
 */
public class ImageLoaderUtil {

    public static void LoadImage(Context context, String url, ImageView view) {
        // Glide.with(context) ties the load to that context's lifecycle, so the load stops when it
        // is destroyed.
        Glide.with(context).load(url).into(view);
    }

    public static void LoadImage(Context context, String url, ImageView view, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(view);
    }

    /** Loads from the network every time: neither cache keeps it. */
    public static void LoadImageNoCache(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view);
    }

    public static void LoadImageWithPlaceHolder(Context context, String url, ImageView view, int placeholder) {
        // The same resource shows while loading and when the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** The address as a Glide model; null (Glide's "no image") for an empty address. */
    public static GlideUrl buildGlideUrl(String url) {
        return TextUtils.isEmpty(url) ? null : new GlideUrl(url);
    }
}
