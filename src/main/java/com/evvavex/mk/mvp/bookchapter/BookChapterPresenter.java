/*
 * A presenter with no behaviour of its own; everything comes from BasePresenter, and the empty
 * injectable constructor lets Dagger build it.
 */
package com.evvavex.mk.mvp.bookchapter;

import com.evvavex.mk.base.BasePresenter;

import javax.inject.Inject;

public class BookChapterPresenter extends BasePresenter<BookChapterContract.View2> implements BookChapterContract.Presenter {

    @Inject
    public BookChapterPresenter() {
    }
}
