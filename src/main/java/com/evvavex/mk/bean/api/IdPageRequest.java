/*
 * Request body naming one id plus the p (page) and n (page size) values, built from either Integer
 * or String arguments.
 */
package com.evvavex.mk.bean.api;

public class IdPageRequest extends RequestBase {
    private String id;
    private Integer p;
    private Integer n;

    public IdPageRequest(String id, Integer page, Integer pageSize) {
        this.id = id;
        this.p = page;
        this.n = pageSize;
    }

    public String getId() {
        return id;
    }

    public Integer getN() {
        return n;
    }

    public Integer getP() {
        return p;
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

    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric page or pageSize, so
     * callers must pass digit strings; for example "1" and "20" give p = 1 and n = 20.
     */
    public IdPageRequest(String id, String page,  String pageSize) {
        this.id = id;
        this.p = Integer.parseInt(page);
        this.n = Integer.parseInt(pageSize);
    }
}
