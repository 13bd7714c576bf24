package com.evvavex.mk.bean.comic;

import com.evvavex.mk.bean.db.ComicPicModel;

import java.util.List;

/**
 * A chapter preview: its comic, the chapter number, the pages and the next chapter's id.
 */
public class PreviewComicChapterEntity {
    private BookListModel comic;
    private String chapter;
    private List<ComicPicModel> piclist;
    /**
     * Boxed: null when no next chapter id was sent, so check before unboxing.
     */
    private Long id_next;

    public String getChapter() {
        return chapter;
    }

    public BookListModel getComic() {
        return comic;
    }

    public Long getId_next() {
        return id_next;
    }

    public List<ComicPicModel> getPiclist() {
        return piclist;
    }
}
