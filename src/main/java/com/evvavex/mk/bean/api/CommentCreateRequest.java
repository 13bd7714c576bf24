/*
 * Request body for posting a comment. The constructor sets four strings once, and they are sent
 * together with the inherited RequestBase fields.
 */
package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;

public class CommentCreateRequest extends RequestBase {
    private String id;
    /**
     * Gson writes this field under the key chapter_id so it stays apart from the plain id key. id,
     * rid and content keep their Java names as keys.
     */
    @SerializedName("chapter_id")
    private String chapterId;
    private String rid;
    private String content;

    public CommentCreateRequest(String id, String chapterId, String rid, String content) {
        this.id = id;
        this.chapterId = chapterId;
        this.rid = rid;
        this.content = content;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
