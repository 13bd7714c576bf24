package com.evvavex.mk.base;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * A fragment that is told when it becomes visible to the user and when it stops being so:
 * resumed, not hidden (show/hide), its page selected in a pager, and its parent visible.
 */
public class SupportFragment extends RxFragment {

    /**
     * The last state reported, so each change fires one callback rather than one per lifecycle
     * event.
     */
    private boolean supportVisible;

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        // A parent that is missing or is not a SupportFragment counts as visible.
        boolean parentVisible = !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
        return isResumed() && !isHidden() && getUserVisibleHint() && parentVisible;
    }

    /** Calls onSupportVisible/onSupportInvisible on a change, then lets the child fragments check theirs. */
    void dispatchVisibility() {
        boolean visible = shouldBeVisible();
        // Unchanged: return early, with no callback and no walk over the children.
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) onSupportVisible(); else onSupportInvisible();
        // getChildFragmentManager throws while the fragment is not attached, so children are
        // visited only while it is added.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                // Children recheck after this flag is updated, because their parentVisible reads
                // it.
                if (child instanceof SupportFragment) ((SupportFragment) child).dispatchVisibility();
            }
        }
    }
}
