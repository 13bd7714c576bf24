// Stand-in for youth banner 1.x (not served): listener.OnBannerListener, written from its callers.
package com.youth.banner.listener;

/** Told which picture of the banner was tapped (its index in the list given to setImages). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
