package com.evvavex.mk.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds root fragments to one container and switches between them with show/hide; each fragment
 * is tagged with its class name so that findFragment finds it again after a restart.
 */
public class SupportDelegate {

    private final FragmentManager fragmentManager;

    public SupportDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Tagged by class name, so with two fragments of one class, findFragment returns only
            // one of them.
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            // Every fragment except the one at showPosition starts hidden. An out-of-range
            // position hides them all.
            if (i != showPosition) transaction.hide(fragments[i]);
        }
        // A commit after onSaveInstanceState does not throw, but it may be missing after a
        // restore.
        transaction.commitAllowingStateLoss();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().show(showFragment);
        // With a null hideFragment, or one equal to showFragment, only the show is done.
        if (hideFragment != null && hideFragment != showFragment) transaction.hide(hideFragment);
        transaction.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        // Null when no fragment was added under that class's name.
        return (T) fragmentManager.findFragmentByTag(fragmentClass.getName());
    }
}
