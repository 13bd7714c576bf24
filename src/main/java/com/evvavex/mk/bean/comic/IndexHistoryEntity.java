/*
 * Holds a named history list of book models. The list is typed as LinkedList, so the setter
 * accepts only that class, and callers get its deque operations as well as list access.
 */
package com.evvavex.mk.bean.comic;

import java.util.LinkedList;

public class IndexHistoryEntity {
    private LinkedList<BookListModel> list;

    public LinkedList<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(LinkedList<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
}
