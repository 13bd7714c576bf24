package com.evvavex.mk.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * The view and presenter types every screen contract extends.
 */
public interface Contract {

    /**
     * What a presenter may ask of any screen; the base classes implement all of it but
     * showLoadingText, which each screen writes.
     */
    interface MvpView {
        /** Ends a request when the screen (or the fragment's view) goes away. */
        <T> LifecycleTransformer<T> bindLifecycle();

        /** Ends a request at the given event of the hosting activity. */
        <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

        void showLoading();

        void hideLoading();

        void showLoadingText(String text);

        void showErrorToast(String message);

        void showToast(String message);
    }

    /**
     * A presenter is attached to its view after injection and detached when the view goes.
     */
    interface MvpPresenter<V> {
        void attach(V view);

        void detach();
    }
}
