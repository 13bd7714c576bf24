/*
 * Turns a View's detach-from-window event into an Observable signal. Subscribing on the main
 * thread registers an attach-state listener that emits the shared detachSignal each time the view
 * detaches. Disposing removes the listener again.
 */
package com.trello.rxlifecycle2.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

final class ViewDetachOnSubscribe implements ObservableOnSubscribe<Object> {
    /**
     * One shared object is emitted for every detach, so subscribers only learn that a detach
     * happened.
     */
    static final Object detachSignal = new Object();

    final View view;

    public ViewDetachOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        MainThreadDisposable.verifyMainThread();

        ViewDetachDisposable listener = new ViewDetachDisposable(emitter);
        // The disposable is set before the listener is added, so disposal from any point onward
        // removes it.
        emitter.setDisposable(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    class ViewDetachDisposable extends MainThreadDisposable implements View.OnAttachStateChangeListener {
        final ObservableEmitter<Object> emitter;

        public ViewDetachDisposable(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        /**
         * MainThreadDisposable runs onDispose on the main thread, where View listener changes must
         * happen.
         */
        @Override protected void onDispose() {
            view.removeOnAttachStateChangeListener(this);
        }

        @Override public void onViewAttachedToWindow(View v) { }
        @Override public void onViewDetachedFromWindow(View v) {
            // No onComplete is sent, so the stream stays open and emits again on every later
            // detach until disposed.
            emitter.onNext(detachSignal);
        }
    }
}
