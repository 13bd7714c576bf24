/*
 * Request body for paging through replies, with id, rid and the p and n paging values. It has no
 * constructor, so each field stays null until its setter runs, and by default Gson leaves null
 * fields out of the output.
 */
package com.evvavex.mk.bean.api;

public class CommentReplyPageRequest extends RequestBase {
    private String id;
    private Integer n;
    private Integer p;
    private String rid;

    public String getId() {
        return id;
    }

    public Integer getN() {
        return n;
    }

    public Integer getP() {
        return p;
    }

    public String getRid() {
        return rid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
