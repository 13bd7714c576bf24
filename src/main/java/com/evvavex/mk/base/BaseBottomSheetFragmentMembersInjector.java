package com.evvavex.mk.base;

/**
 * Sets the presenter field that BaseBottomSheetFragment declares; the screens' injectors call it first.
 */
public final class BaseBottomSheetFragmentMembersInjector {

    private BaseBottomSheetFragmentMembersInjector() {
    }

    /**
     * Assigns the protected field directly, so this class has to stay in the same package.
     */
    public static <T extends Contract.MvpPresenter> void injectPresenter(BaseBottomSheetFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
