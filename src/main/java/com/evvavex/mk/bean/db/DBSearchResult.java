/*
 * Holds one search entry, made of a Long id, the searched title and a Long search_time, with plain
 * accessors and no checks; it is Serializable through BaseBean.
 */
package com.evvavex.mk.bean.db;

public class DBSearchResult extends BaseBean {

    protected Long id;

    protected String title;

    protected Long search_time;


    public Long getId() {
        return id;
    }

    public Long getSearch_time() {
        return search_time;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSearch_time(Long search_time) {
        this.search_time = search_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
