package com.evvavex.mk.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * The view and presenter types every screen contract extends.
 */
public interface Contract {

    /**
     * What a presenter may ask of any screen; the base classes implement the rest of it.
     */
    interface MvpView {
        /** Ends a request when the screen (or the fragment's view) goes away. */
        <T> LifecycleTransformer<T> bindLifecycle();

        /** Ends a request at the given event of the hosting activity. */
        <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

        /**
         * The base classes route this through showLoadingText with the shared loading string.
         */
        void showLoading();

        /** Screens with a loading view hide it in their override and call super. */
        default void hideLoading() {
        }

        /** Screens with a loading view show the text in it. */
        default void showLoadingText(String text) {
        }

        /**
         * Shows the same toast as showToast unless a screen overrides it.
         */
        default void showErrorToast(String message) {
            showToast(message);
        }

        void showToast(String message);
    }

    /**
     * A presenter is attached to its view after injection and detached when the view goes.
     */
    interface MvpPresenter<V> {
        /**
         * Called after injection and before initToolbar, so the setup hooks can already use the
         * view.
         */
        void attach(V view);

        void detach();
    }
}
