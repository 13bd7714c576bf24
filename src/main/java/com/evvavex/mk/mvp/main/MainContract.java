/*
 * Pairs a main-screen view that can bind a stream to an activity lifecycle event and show the
 * new-user coupon with a presenter that loads activity status from a string argument.
 */
package com.evvavex.mk.mvp.main;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.evvavex.mk.base.Contract;

public interface MainContract {

    interface View2 extends Contract.MvpView {
        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);

       void showNewHandCoupon();
    }

    interface Presenter extends Contract.MvpPresenter<MainContract.View2> {
        void loadActStatus(String packName);
    }
}
