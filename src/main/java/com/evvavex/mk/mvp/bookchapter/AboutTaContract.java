/*
 * Declares the two sides of the AboutTa screen: the presenter side starts user, comic list, order
 * and follow requests, and the view side receives user info, a generic result object, and a first
 * or a further page of comic entries.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.content.Context;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.AutoComicListEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;

import java.util.List;

public interface AboutTaContract {

    interface Presenter extends Contract.MvpPresenter<View2> {
        void loadUserInfo(String id, Context context);
        void loadCurrentUser();
        void loadAutoComicList(String page, String type);
        void submitOrder(String userId, Context context, String diamond);
        void followUser(String userId, Context context);
        void unfollowUser(String userId, Context context);
    }
    interface View2 extends Contract.MvpView {
        void showUserInfo(UserInfoEntity result);
        void showResult(Object result);
        void showAutoComics(List<AutoComicListEntity> result);
        void showMoreAutoComics(List<AutoComicListEntity> result);
    }
}
