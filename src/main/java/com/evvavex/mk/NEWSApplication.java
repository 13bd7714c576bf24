/*
 * Application subclass that, when the process starts, stores itself as a static singleton. It then
 * initializes preferences, app-status tracking, the API client and a Dagger component, injects
 * itself and schedules notices. It also holds a process-wide static key-value map that any code
 * can fill with putValue and read or take out with getOrRemove or getOrRemoveValue.
 */
package com.evvavex.mk;

import androidx.multidex.MultiDexApplication;

import com.solritec.common.client.data.sharedpreference.PrefsHelper;
import com.solritec.common.client.utils.stay.AppStatusTracker;
import com.app.di.component.AppComponent;
import com.app.di.component.DaggerAppComponent;
import com.evvavex.mk.http.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import module.AppModule;

public class NEWSApplication extends MultiDexApplication {

    private static final String TAG = "NEWSApplication";

    private static NEWSApplication instance;
    // Dagger Components
    private static AppComponent appComponent;
    public ArrayList<AppModule> pendingModules = new ArrayList<>();

    public static HashMap<String, Object> store = new HashMap<String, Object>();


    private static int startedCount = 0;

    private static String lastValue;

    /**
     * Returns the value for key, or null if absent. With remove true it also deletes the entry, so
     * a second call with remove true returns null. getOrRemoveValue below behaves the same way.
     */
    public static Object getOrRemove(boolean remove, String key) {
        if (remove) {
            return store.remove(key);
        } else {
            return store.get(key);
        }
    }

    public static Object getOrRemoveValue(boolean remove, String key) {
        if (remove) {
            return store.remove(key);
        } else {
            return store.get(key);
        }
    }

    /**
     * Returns the value previously stored under key, or null if there was none; an existing entry
     * is overwritten.
     */
    public static Object putValue(String key, Object value) {
        return store.put(key, value);
    }

    public HashMap<String, Object> getStore() {
        return store;
    }


    public static NEWSApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
        ApiClient.init(this);
    }

    private void initComponent() {
        // Built only on the first call; later calls keep the existing component.
        if (appComponent == null)
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    /**
     * True whenever startedCount is zero or below.
     */
    public static boolean isInBackground() {
        return startedCount <= 0;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initLibraries() {
        // Set first so that getInstance returns this application to anything the later
        // initialization steps call.
        instance = this;
        // Instantiate SharedPreferences
        try {
            // Failures here and in ApiClient.init below are caught and dropped, so startup
            // continues without them.
            PrefsHelper.init(this);
        } catch (Exception e) {
        }
        // Instantiate AppStatusTracker
        AppStatusTracker.init(this);
        // Instantiate Api Client
        try {
            ApiClient.init(getApplicationContext());
        } catch (Exception e) {
        }
        // Instantiate Dagger Component
        initComponent();
        // Must come after initComponent, which guarantees appComponent is non-null here.
        appComponent.injectApplication(this);
        com.evvavex.mk.notice.NoticeScheduler.scheduleNotices();
    }

}
