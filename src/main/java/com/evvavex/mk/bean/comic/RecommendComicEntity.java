package com.evvavex.mk.bean.comic;

import java.util.List;

/**
 * Recommendations shown after a comic's last chapter: the comic read, a section title and books.
 */
public class RecommendComicEntity {
    /**
     * The comic just read; name is the section title and list holds the recommended books.
     */
    private BookListModel comic;
    private String name;
    private List<BookListModel> list;

    public BookListModel getComic() {
        return comic;
    }

    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
