/*
 * Gives bottom sheets the same view setup path as BaseFragment. onCreateView inflates and binds
 * the layout; onViewCreated builds the fragment component from the host's component, injects,
 * attaches the presenter and runs the hooks. onDestroyView undoes the attach and the binding. The
 * host must be a BaseActivity, because both the component and bindUntilEvent cast getActivity() to
 * it.
 */
package com.evvavex.mk.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.di.component.DaggerFragmentComponent;
import com.app.di.component.FragmentComponent;
import com.evvavex.mk.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A sheet shown from the bottom: as a dialog its view sits in a BottomSheetDialog (whose sheet
 * carries a BottomSheetBehavior); added into a container it is a plain fragment. Same hook order
 * as BaseFragment.
 */
public abstract class BaseBottomSheetFragment<P extends Contract.MvpPresenter> extends RxDialogFragment
        implements Contract.MvpView {

    @Inject
    protected P presenter;

    protected FragmentComponent fragmentComponent;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme() lets a subclass choose the sheet style through setStyle.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the dialog or the container adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentComponent = DaggerFragmentComponent.builder()
                .activityComponent(((BaseActivity) getActivity()).activityComponent).build();
        initDagger();
        // Attached only after initDagger, so an injected presenter is present.
        if (presenter != null) presenter.attach(this);
        initToolbar();
        initViewsAndListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Done in onDestroyView, so a fragment that outlives its view holds no stale view
        // references.
        if (presenter != null) presenter.detach();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // Bound to the host activity's lifecycle, so a request can outlive this sheet's view until
        // the given event.
        return RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), event);
    }

    @Override
    public void showLoading() {
        showLoadingText(getString(R.string.base_loading));
    }

    @Override
    public void showToast(String message) {
        // getContext() is null once the fragment is detached, and the toast is then dropped.
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
