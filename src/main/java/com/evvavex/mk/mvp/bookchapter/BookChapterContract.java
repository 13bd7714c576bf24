/*
 * Pairs an empty view interface with a presenter bound to it, adding nothing to the base MVP
 * contracts.
 */
package com.evvavex.mk.mvp.bookchapter;

import com.evvavex.mk.base.Contract.MvpPresenter;
import com.evvavex.mk.base.Contract.MvpView;

public interface BookChapterContract {

    interface View2 extends MvpView {

    }

    interface Presenter extends MvpPresenter<View2> {

    }
}
