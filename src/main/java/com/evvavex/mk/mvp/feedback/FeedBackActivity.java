/*
 * Collects a feedback text and a contact, refuses a blank text, and passes both to the presenter.
 * The presenter answers through showFeedbackResult with the server's response, or with null when
 * the request failed. A toast is shown in each case, and the screen closes only when the server
 * reports success.
 */
package com.evvavex.mk.mvp.feedback;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

/**
 * 意见反馈: a text and a contact sent to the server; an empty text is refused.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View2 {
    private EditText edtFeedback;
    private EditText edtPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initDagger() {
        activityComponent.injectFeedBackActivity(this);
    }

    @Override
    public void initToolbar() {
        findViewById(R.id.back_title).setOnClickListener(v -> finish());
    }

    @Override
    public void initViewsAndListener() {
        edtFeedback = findViewById(R.id.edt_feedback);
        edtPhone = findViewById(R.id.edt_phone);
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            String content = edtFeedback.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces is refused before any
            // request is sent.
            if (Tools.isEmptyString(content)) {
                showErrorToast(getString(R.string.feedback_empty));
                return;
            }
            // Only the text is checked; the contact is sent trimmed and may be empty.
            presenter.sendFeedback(content, edtPhone.getText().toString().trim());
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void showFeedbackResult(ResponseDateT result) {
        // A null result comes from FeedBackPresenter.onFailure, meaning the request itself failed,
        // so the network error text is shown.
        if (result == null) {
            showErrorToast(getString(R.string.feedback_neterror));
        } else if (Tools.isNetSuccess(result)) {
            showErrorToast(getString(R.string.feedback_sent));
            finish();
        } else {
            showErrorToast(result.getMsg());
        }
    }
}
