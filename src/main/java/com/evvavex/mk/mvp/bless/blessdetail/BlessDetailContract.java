package com.evvavex.mk.mvp.bless.blessdetail;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BlessUnitEntity;

/**
 * Contract between the bless detail screen and its presenter.
 */
public interface BlessDetailContract {

    /**
     * Gets only a loaded unit; an answer without data reaches the view as an error toast.
     */
    interface View2 extends Contract.MvpView {
        void showBlessDetail(BlessUnitEntity bless);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {
        void loadBlessDetail(String blessId);
    }
}
