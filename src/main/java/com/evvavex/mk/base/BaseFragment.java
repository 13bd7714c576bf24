/*
 * Ties a fragment's view lifetime to its presenter. Attach happens only after the view exists and
 * injection has run; detach and unbinding happen in onDestroyView, so a fragment kept alive
 * without its view drops its references to it. Its Dagger component comes from the host
 * activity's, so the host must be a BaseActivity. Visibility callbacks come from SupportFragment.
 */
package com.evvavex.mk.base;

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
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments. The view is inflated from getLayoutId() and bound; then, in
 * order: the fragment component (from the activity's), initDagger, attaching the view to the
 * presenter, initToolbar, initViewsAndListener, initData.
 */
public abstract class BaseFragment<P extends Contract.MvpPresenter> extends SupportFragment
        implements Contract.MvpView {

    /**
     * Null if initDagger injects nothing; every presenter call here is guarded.
     */
    @Inject
    protected P presenter;

    /**
     * Rebuilt each time the view is created, from the host activity's component.
     */
    protected FragmentComponent fragmentComponent;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentComponent = DaggerFragmentComponent.builder()
                .activityComponent(getBaseActivity().activityComponent).build();
        initDagger();
        // Attached only after initDagger, so an injected presenter is present.
        if (presenter != null) presenter.attach(this);
        initToolbar();
        initViewsAndListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Detached with the view rather than the fragment, matching the attach in onViewCreated.
        if (presenter != null) presenter.detach();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public BaseActivity getBaseActivity() {
        // Null once the fragment is detached, and a ClassCastException if the host is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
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
        // Uses the host activity's events, so the stream ends at that activity event and not with
        // this fragment's view.
        return RxLifecycle.bindUntilEvent(getBaseActivity().lifecycle(), event);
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
