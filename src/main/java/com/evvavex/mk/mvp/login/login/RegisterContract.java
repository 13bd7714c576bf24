/*
 * Declares the register screen's two-way contract: the presenter loads icons and requests an id,
 * and the view receives the icon list and the raw id response.
 */
package com.evvavex.mk.mvp.login.login;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.IconEntity;

import java.util.List;

public interface RegisterContract {

    interface View2 extends Contract.MvpView {

        void showIcons(List<IconEntity> data);

        void onIdResult(Object response);

    }

    interface Presenter extends Contract.MvpPresenter<View2> {

        void loadIcons();

        void requestId(String uid, String nick, String icon);
    }

}
