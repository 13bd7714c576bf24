package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * Shared paging part of request bodies. p and n arrive through the constructor, but the last_id
 * cursor has no constructor slot and must be set afterwards, as BlessCategoryRequest does.
 */
public class PageRequestBase extends RequestBase {
    @SerializedName("last_id")
    private String lastId;
    private Integer p;
    private Integer n;

    public PageRequestBase(Integer page, Integer pageSize) {
        this.p = page;
        this.n = pageSize;
    }

    public String getLastId() {
        return lastId;
    }

    public Integer getN() {
        return n;
    }

    public Integer getP() {
        return p;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public void setP(Integer p) {
        this.p = p;
    }
}
