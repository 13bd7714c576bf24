package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * Paged request keyed by an id and a chapter id; chapterId goes out as chapter_id.
 */
public class ChapterIdPageRequest extends PageRequestBase {
    private String id;
    @SerializedName("chapter_id")
    private String chapterId;

    /**
     * page and pageSize are boxed and handed to PageRequestBase, so either may be null.
     */
    public ChapterIdPageRequest(String id, String chapterId, Integer page, Integer pageSize) {
        super(page, pageSize);
        this.id = id;
        this.chapterId = chapterId;
    }
}
