package com.solritec.common.client.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solritec.common.client.R;

/**
 * Input sheet at the bottom of the screen: a title, a text field and 发送. Sending shows a
 * progress mark and hands the text to SendBackListener.sendBack; hideProgressdialog() takes the
 * mark away again. The caller dismisses the sheet.
 */
public class KeyMapDailog extends DialogFragment {

    private String title;
    private SendBackListener sendBackListener;
    private ProgressBar progressBar;
    private TextView tvSend;

    public KeyMapDailog() {
    }

    public KeyMapDailog(String title, SendBackListener sendBackListener) {
        this.title = title;
        this.sendBackListener = sendBackListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system through the empty constructor, the sheet has no title and no
        // listener to take the text, so it closes; its screen opens a new one on the next tap.
        if (sendBackListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_widgets_keymap, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        final EditText input = (EditText) view.findViewById(R.id.et_dialog_input);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_dialog_progress);
        tvSend = (TextView) view.findViewById(R.id.tv_dialog_send);
        tvSend.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            tvSend.setEnabled(false);
            if (sendBackListener != null) {
                sendBackListener.sendBack(input.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void hideProgressdialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            tvSend.setEnabled(true);
        }
    }

    public interface SendBackListener {
        void sendBack(String str);
    }
}
