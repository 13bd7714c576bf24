/*
 * Launch screen that sets its layout, injects itself through activityComponent, and in initData
 * starts MainActivity right away.
 */
package com.evvavex.mk.mvp.welcome;

import android.content.Intent;

import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.mvp.main.MainActivity;

/**
 * The launcher: shows the app's name and goes on to MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initDagger() {
        activityComponent.injectWelcomeActivity(this);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
    }

    @Override
    public void initData() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so pressing back in MainActivity does
        // not show it again.
        finish();
    }
}
