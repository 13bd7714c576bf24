package com.evvavex.mk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvavex.mk.R;

/**
 * Edit bar floating under a list in edit mode: rl_select (全选, with iv_select) on the left and
 * rl_delete (删除, with iv_delete and tv_delete) on the right. A layout may give these children
 * itself; left empty, the bar inflates its own. Clicks go to an OnEditClickListener (onSelectAll,
 * onDelete) or an OnEditListener (onPrimaryAction = delete, onSecondaryAction = select, as
 * MainActivity uses them), whichever was set.
 */
public class FloatEditLayout extends RelativeLayout {

    private OnEditListener mEditListener;
    private OnEditClickListener mEditClickListener;
    private View mSelect;
    private View mSelectIcon;
    private View mDelete;
    private View mDeleteIcon;
    private View mDeleteText;

    public FloatEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children given in XML take precedence, and only an empty layout inflates the default
        // bar. Either way all five ids must exist, or the lookups below return null.
        if (getChildCount() == 0) {
            inflate(getContext(), R.layout.widgets_float_edit, this);
        }
        mSelect = findViewById(R.id.rl_select);
        mSelectIcon = findViewById(R.id.iv_select);
        mDelete = findViewById(R.id.rl_delete);
        mDeleteIcon = findViewById(R.id.iv_delete);
        mDeleteText = findViewById(R.id.tv_delete);
        // When both listener kinds are set, OnEditClickListener wins; with neither set, the click
        // does nothing.
        mSelect.setOnClickListener(v -> {
            if (mEditClickListener != null) {
                mEditClickListener.onSelectAll();
            } else if (mEditListener != null) {
                mEditListener.onSecondaryAction();
            }
        });
        // For OnEditListener, delete maps to onPrimaryAction and select to onSecondaryAction.
        mDelete.setOnClickListener(v -> {
            if (mEditClickListener != null) {
                mEditClickListener.onDelete();
            } else if (mEditListener != null) {
                mEditListener.onPrimaryAction();
            }
        });
    }

    /**
     * The two overloads keep separate fields; setting one does not clear the other.
     */
    public void setListener(OnEditListener listener) {
        mEditListener = listener;
    }

    public void setListener(OnEditClickListener listener) {
        mEditClickListener = listener;
    }

    public void checkSelectAll() {
        // Only the icon's selected state changes; no list items are selected here.
        mSelectIcon.setSelected(true);
    }

    public void uncheckSelectAll() {
        mSelectIcon.setSelected(false);
    }

    /**
     * A disabled delete button takes no clicks and is drawn greyed out.
     */
    public void enableDelete() {
        setDeleteEnabled(true);
    }

    public void disableDelete() {
        setDeleteEnabled(false);
    }

    /**
     * The container, icon and text each get the state, so a state list on any of them can follow
     * it.
     */
    private void setDeleteEnabled(boolean enabled) {
        mDelete.setEnabled(enabled);
        mDeleteIcon.setEnabled(enabled);
        mDeleteText.setEnabled(enabled);
    }

    public interface OnEditListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public interface OnEditClickListener {
        void onDelete();

        void onSelectAll();
    }
}
