/*
 * Describes one home tab: a string id, a display name, a pictype string and the books it lists.
 */
package com.evvavex.mk.bean.comic;

import java.util.List;

public class HomeTabEntity {

    /**
     * id is a String here, while most other models in this package hold Integer ids.
     */
    private String id;
    private List<BookListModel> list;
    private String name;
    /**
     * Kept as raw text; this class neither parses nor checks it.
     */
    private String pictype;

    public String getId() {
        return id;
    }

    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPictype() {
        return pictype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }



}
