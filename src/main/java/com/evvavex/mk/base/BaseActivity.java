/*
 * Gives every screen one fixed setup and teardown path around its presenter. Subclasses fill in
 * the abstract hooks, and onCreate builds the Dagger activity component before initDagger so the
 * presenter can be injected before the view is attached to it. onDestroy detaches the presenter
 * and releases the ButterKnife binding before the platform teardown. A SupportDelegate lets
 * screens add, switch and find root fragments by class. Window helpers for night mode and the
 * status bar, and the MvpView basics (lifecycle binding, loading text, toasts), are shared here.
 */
package com.evvavex.mk.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.app.di.component.ActivityComponent;
import com.app.di.component.DaggerActivityComponent;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.solritec.common.client.data.LocalDataManager;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import module.ActivityModule;

/**
 * Base of every activity. onCreate runs, in order: initFragmentation, initComponent (the layout),
 * ButterKnife binding, the activity component, initDagger, attaching the view to the presenter,
 * initToolbar, initViewsAndListener, initData.
 */
public abstract class BaseActivity<P extends Contract.MvpPresenter> extends RxAppCompatActivity
        implements Contract.MvpView {

    /**
     * Set during initDagger by injection; a subclass that injects nothing leaves it null, which is
     * why attach and detach are guarded.
     */
    @Inject
    protected P presenter;

    /**
     * Fragments build their own component from this one, so it must exist before any BaseFragment
     * reaches onViewCreated.
     */
    protected ActivityComponent activityComponent;

    /**
     * Null until initFragmentation runs; getSupportDelegate creates it on demand.
     */
    private SupportDelegate supportDelegate;

    private Unbinder unbinder;

    public abstract void initComponent();

    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragmentation();
        // initComponent must set the content view, because ButterKnife.bind on the next line looks
        // up the bound views in that layout.
        initComponent();
        unbinder = ButterKnife.bind(this);
        // Built from the application's app component, and it must come before initDagger, which
        // injects through it.
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(NEWSApplication.getAppComponent())
                .build();
        initDagger();
        // Attached only after injection, so the presenter exists and the view is ready to receive
        // calls.
        if (presenter != null) presenter.attach(this);
        initToolbar();
        initViewsAndListener();
        // Runs last, so loading can rely on the toolbar, views and listeners already being set up.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Detach comes before unbinding, so the presenter stops calling into the view before its
        // bound fields are released.
        if (presenter != null) presenter.detach();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /** Sets up the fragment delegate; an override calls super first. */
    public void initFragmentation() {
        supportDelegate = new SupportDelegate(getSupportFragmentManager());
    }

    public SupportDelegate getSupportDelegate() {
        // Covers calls made before onCreate has run initFragmentation.
        if (supportDelegate == null) initFragmentation();
        return supportDelegate;
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        // Returns null when no fragment carries the class name as its tag.
        return getSupportDelegate().findFragment(fragmentClass);
    }

    /** This base has no swipe-back; the answer is only read by subclasses that override it. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** The screen's name handed on to the pages it opens. */
    public String getPageName() {
        // Simple name without the package, e.g. "MainActivity" for a class named MainActivity.
        return getClass().getSimpleName();
    }

    /** Applies the night-mode choice saved in LocalDataManager. */
    public void updateNightMode() {
        // A saved true maps to MODE_NIGHT_YES and false to MODE_NIGHT_NO; the default night mode
        // applies to the whole app, not just this activity.
        AppCompatDelegate.setDefaultNightMode(LocalDataManager.getInstance().getNightModel()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Lays the content under a transparent status bar (true) or back below it (false). */
    public void setImmersiveStatusBar(boolean immersive) {
        View decor = getWindow().getDecorView();
        if (immersive) {
            // Replaces every other system UI flag rather than adding to them.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor exists only from API 21, so older devices keep their status bar
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Clears just these two flags and keeps any others that are set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        }
    }

    public void setStatusBarTranslucent(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // RxAppCompatActivity ends the stream at the lifecycle event that mirrors the one it was
        // subscribed in, e.g. onDestroy for onCreate.
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
        // Shows nothing unless the screen overrides showLoadingText.
        showLoadingText(getString(R.string.base_loading));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
