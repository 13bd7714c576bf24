package com.evvavex.mk;

import android.os.Looper;

import com.evvavex.mk.bean.api.AccountRegRequest;
import com.evvavex.mk.http.ApiClient;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import app.api.ComicApiService;
import server.ComicServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once, points the app's one setting at it, and waits for the app's
 * real network calls (Rx io threads) to come back to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected static ComicServer server;

    /** Runs before the application starts, so that the notice job at its start reaches the stand-in too. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Static, so one server serves every test class in this JVM; port 0 takes any free port.
        if (server == null) {
            server = new ComicServer().start(0);
        }
        // Set again on each class, since a test may have pointed it elsewhere.
        System.setProperty(ApiClient.URL_PROPERTY, server.baseUrl());
    }

    /** A test that points the setting elsewhere leaves it on the stand-in for the next application start. */
    @After
    public void pointAtServer() throws Exception {
        startServer();
    }

    /**
     * A test ending right after a ButterKnife tap leaves its debounce off (the re-enabling post is dropped): turn it on.
     * Windows start out of touch mode (as with a D-pad), so a clickable picture takes focus and a list keeps scrolling
     * back to it: use the touch mode of a phone user.
     */
    @Before
    public void enableTaps() throws Exception {
        // Private static field read by reflection; a renamed field in ButterKnife makes this throw
        // before every test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    private static int accounts;

    /**
     * Registers a new account on the stand-in, hashing the password as LoginPresenter does, and
     * keeps the login as the app keeps it, so screens started after this see the user.
     */
    protected static LoginEntity loginNewUser() {
        // A counter after the clock digits keeps accounts distinct within one JVM: nanoTime ending
        // 4821 and count 0 give "138000048210".
        String account = "1380000" + System.nanoTime() % 10000 + (accounts++);
        LoginEntity login = ApiClient.create(ComicApiService.class)
                .registerAccount(new AccountRegRequest(account, Tools.StringMD5("secret1")))
                .blockingFirst().getData();
        LocalDataManager.getInstance().saveLoginInfo(login);
        return login;
    }

    /** Drags a finger down (pull to refresh) or up (pull to load more) across the view, as a user does. */
    protected static void pull(android.view.View layout, boolean down) {
        // Five pixels from each edge, so every point falls inside the view.
        float from = down ? 5 : layout.getHeight() - 5, to = down ? layout.getHeight() - 5 : 5;
        // First move a tenth of the way, then to the end, released there: height 1000 pulling down
        // gives 5, 104, 995, 995.
        float[] ys = {from, from + (to - from) / 10, to, to};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Event times 0, 50, 100 and 150 ms.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 50, actions[i], layout.getWidth() / 2f, ys[i], 0));
        }
    }

    /** Taps the view, then runs what the tap posted (ButterKnife re-enables clicks by a post). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is paused, so network answers from io threads arrive only through these
            // repeated passes and sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds on the last pass still
            // passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
