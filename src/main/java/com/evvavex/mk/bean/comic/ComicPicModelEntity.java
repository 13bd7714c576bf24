/*
 * Wraps a single ComicPicModel reference behind a getter and setter with no checks.
 */
package com.evvavex.mk.bean.comic;

import com.evvavex.mk.bean.db.ComicPicModel;

public class ComicPicModelEntity {
    private ComicPicModel comicPicModel;

    public ComicPicModel getComicPicModel() {
        return comicPicModel;
    }

    public void setComicPicModel(ComicPicModel comicPicModel) {
        this.comicPicModel = comicPicModel;
    }
}
