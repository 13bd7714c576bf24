/*
 * Checks the SMS-code login screen's resend countdown and its input refusals. The countdown runs
 * on RxJava's computation scheduler, which the before and after methods replace with a
 * TestScheduler and then restore. The test therefore moves time by hand through tick instead of
 * waiting. open builds the activity as a caller would, with a phone number and the login type.
 */
package com.evvavex.mk.mvp.login.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

public class LoginByCodeActivityTest extends AppTestBase {

    /**
     * Virtual clock shared by every computation-scheduled task for one test; nothing on it runs
     * until advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void countdownClock() {
        // Every request for the computation scheduler now returns the same clock, so intervals the
        // screen starts fire only on tick.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // Passing null restores RxJava's default handler; without this, later tests would keep
        // scheduling onto a clock nobody advances.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    static LoginByCodeActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginByCodeActivity.class)
                .putExtra(LoginByCodeActivity.EXTRA_PHONE_NUM, phone)
                .putExtra(LoginByCodeActivity.EXTRA_TYPE, LoginByCodeActivity.TYPE_LOGIN);
        return Robolectric.buildActivity(LoginByCodeActivity.class, intent).setup().get();
    }

    void tick(long seconds) {
        // TestScheduler runs every action due up to the new virtual time synchronously on this
        // thread before returning.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        waitUntil("ticks shown", () -> true);
    }

    static String text(LoginByCodeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePhoneAndCountsDownSixtySecondsBeforeResend() {
        LoginByCodeActivity a = open("13812345678");
        assertEquals("短信验证码已发送至+86138****5678", text(a, R.id.tv_phonecodehassend));
        tick(0);
        // tick(0) fires the first emission at time zero. Traced through the asserts: 61 s shows at
        // 0, 2 s after 59 more seconds, and after one further second the resend link replaces the
        // countdown text.
        assertEquals("没收到验证码？61s以后可重新发送", text(a, R.id.notreceive));
        tick(59);
        assertEquals("没收到验证码？2s以后可重新发送", text(a, R.id.notreceive));
        assertEquals(View.GONE, a.findViewById(R.id.receiveagain).getVisibility());
        tick(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.receiveagain).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.notreceive).getVisibility());
        // Tapping resend restarts the countdown from the same starting value, as the next two
        // asserts show.
        click(a.findViewById(R.id.receiveagain));
        tick(0);
        assertEquals(View.GONE, a.findViewById(R.id.receiveagain).getVisibility());
        assertEquals("没收到验证码？61s以后可重新发送", text(a, R.id.notreceive));
    }

    @Test
    public void refusesAWrongPhoneAndAShortCode() {
        // This 11-digit number is refused as soon as the screen opens, so the toast is read right
        // after setup with no tick.
        LoginByCodeActivity a = open("12345678901");
        assertEquals("请输入正确账号", ShadowToast.getTextOfLatestToast());
        tick(0);
        // Even after the clock is run, no countdown starts for a refused number.
        assertEquals(View.GONE, a.findViewById(R.id.notreceive).getVisibility()); // no countdown
        ((EditText) a.findViewById(R.id.edt_phone)).setText("123");
        // The three-character value typed into edt_phone is refused by btn_getcode with the
        // code-format toast.
        click(a.findViewById(R.id.btn_getcode));
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
    }
}
