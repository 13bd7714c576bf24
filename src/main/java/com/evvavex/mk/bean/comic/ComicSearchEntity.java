/*
 * Holds one group of search results: a name, a numeric type and a list of book models. Getters and
 * setters only copy references and never check for null or an empty list.
 */
package com.evvavex.mk.bean.comic;

import com.evvavex.mk.bean.db.BaseBean;

import java.util.List;

public class ComicSearchEntity extends BaseBean {


    private List<BookListModel> list;
    private String name;
    private Integer type;

    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
