/*
 * Gson response wrapper that maps the JSON "data" array to NoticeItem entries.
 */
package com.evvavex.mk.notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeListResponse{

    @SerializedName("data")
    List<NoticeItem> items;

    public List<NoticeItem> getItems() {
        return items;
    }
}
