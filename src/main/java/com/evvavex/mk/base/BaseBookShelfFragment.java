package com.evvavex.mk.base;

/**
 * A bookshelf page: a fragment with an edit mode, whose two edit-bar actions MainActivity calls.
 */
public abstract class BaseBookShelfFragment<P extends Contract.MvpPresenter> extends BaseFragment<P> {

    /** The edit bar's primary action. */
    public abstract void loadData();

    /** The edit bar's secondary action. */
    public abstract void initLayout();

    /** The edit mode (and with it the edit bar) turned on or off. */
    public abstract void onVisibilityChanged(boolean isVisible);
}
