/*
 * Checks the application start: NEWSApplication builds its Dagger component and shared
 * subcomponent, the API answers, preferences keep a written value, and the welcome screen moves on
 * to MainActivity.
 */
package com.evvavex.mk;

import android.content.Intent;

import com.evvavex.mk.mvp.main.MainActivity;
import com.evvavex.mk.mvp.welcome.WelcomeActivity;
import com.evvavex.mk.http.ApiClient;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void applicationStartsWithComponentApiAndPreferences() throws Exception {
        NEWSApplication app = (NEWSApplication) RuntimeEnvironment.getApplication();
        assertNotNull(NEWSApplication.getAppComponent());
        assertNotNull(NEWSApplication.getAppComponent().getSharedSubcomponent());
        // A "200" from checkUpdate shows the client reaches the server the base class started.
        assertEquals("200", ApiClient.create(ComicApiService.class).checkUpdate().blockingFirst().getCode());
        // The first-run flag is written and read back through LocalDataManager.
        LocalDataManager.getInstance().setIsFirstRun(false);
        assertEquals(false, LocalDataManager.getInstance().getIsFirstRun());
    }

    @Test
    public void launcherGoesOnToTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen starts MainActivity during its own setup, with no user step between.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
