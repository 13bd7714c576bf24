/*
 * Pairs the feedback view, which receives the server answer or null after a failed request, with
 * the presenter that sends the text and the contact.
 */
package com.evvavex.mk.mvp.feedback;

import com.evvavex.mk.base.Contract;
import com.solritec.common.client.bean.ResponseDateT;

/**
 * Contract between the feedback screen and its presenter.
 */
public interface FeedBackContract {

    interface View2 extends Contract.MvpView {
        void showFeedbackResult(ResponseDateT result);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {
        void sendFeedback(String content, String contact);
    }
}
