package com.evvavex.mk.bean.comic;

import com.google.gson.annotations.SerializedName;

/**
 * Home banner (carousel, strip, float and pop-up). item_type tells what a click opens and id the
 * item it opens; tantype 1 marks a pop-up to show.
 */
public class BannerEntity {
    private String id;
    private String pic;
    /**
     * Boxed: compare with 1 through equals or a null check, since unboxing a missing value throws.
     */
    private Integer tantype;
    /**
     * Boxed, so a banner without item_type (e.g. one copied from the pop-up) reads as null.
     */
    @SerializedName("item_type")
    private Integer itemType;

    public String getId() {
        return id;
    }

    public Integer getItemType() {
        return itemType;
    }

    public String getPic() {
        return pic;
    }

    public Integer getTantype() {
        return tantype;
    }
}
