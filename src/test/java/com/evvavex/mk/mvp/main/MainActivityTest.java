package com.evvavex.mk.mvp.main;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.mvp.home.HomeIndexFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("home shown", () -> main.mFragments[0] instanceof HomeIndexFragment && main.mFragments[0].isVisible());
    }
}
