/*
 * Holds a named list of book models as one group. Both fields are package-visible and null until
 * set.
 */
package com.evvavex.mk.bean.comic;

import java.util.List;

public class GuessLikeResponse {
    List<BookListModel> list;

    String name;
    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
