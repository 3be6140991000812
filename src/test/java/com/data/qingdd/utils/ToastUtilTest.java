/*
 * Robolectric tests for the two notify-toast helpers in ToastUtil. They check each toast's view,
 * text, gravity and offsets, and check that the helper's repeating timer stops once the duration
 * ends, or at once when the duration is negative. The helpers run timer threads, so the tests
 * sleep in real time and then idle the main looper to run what those threads posted. To prove a
 * timer has stopped, a test records ShadowToast's shown count, waits again and checks that the
 * count has not grown.
 */
package com.data.qingdd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.data.qingdd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A fresh, fully set-up Activity for each test gives every toast a live context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits for the timer threads, then runs what they posted to the main looper. */
    private static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notifyToastWithViewIsPlacedShownAndCancelledAfterDuration() throws Exception {
        View view = new TextView(activity);
        Toast toast = ToastUtil.showNofifyToastXY(activity, "hello", 1000, 30, 40, view);

        assertSame(view, toast.getView());
        assertEquals(Gravity.TOP | Gravity.LEFT, toast.getGravity());
        assertEquals(30, toast.getXOffset());
        assertEquals(40, toast.getYOffset());

        // 1500 ms is past the 1000 ms duration, so the helper must have cancelled the toast by
        // now.
        Thread.sleep(1500);
        assertSame(toast, ShadowToast.getLatestToast());
        assertTrue(shadowOf(toast).isCancelled());
        int shown = ShadowToast.shownToastCount();
        // The repeating timer would tick again at 3000 ms had it not been cancelled.
        Thread.sleep(2000);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void notifyToastWithoutViewShowsText() throws Exception {
        ToastUtil.showNofifyToastXY(activity, "plain text", 500, 0, 0, null);
        Thread.sleep(300);
        assertEquals("plain text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notifyToastWithNegativeDurationIsCancelled() {
        Toast toast = ToastUtil.showNofifyToastXY(activity, "bad", -1, 0, 0, null);
        // This checks with no sleep, so the helper must already have cancelled the toast before it
        // returns.
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    public void permissionToastShowsMessageRepeatedlyUntilDuration() throws Exception {
        ToastUtil.showNofifyToastXY_for_permission_request(activity, "allow notifications", 3000);

        // 300 ms gives the first tick time to post its toast, and idle() then shows it, so its
        // inflated layout can be inspected.
        waitAndIdle(300);
        Toast first = ShadowToast.getLatestToast();
        TextView message = first.getView().findViewById(R.id.tv_notify_msg);
        assertEquals("allow notifications", message.getText().toString());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, first.getGravity());
        assertEquals(180, first.getYOffset());

        // At about 2600 ms in, a later tick must have shown a new toast and cancelled the first
        // one.
        waitAndIdle(2300);
        assertNotSame(first, ShadowToast.getLatestToast());
        assertTrue(shadowOf(first).isCancelled());

        // At about 3500 ms in, the 3000 ms duration has passed, so the count taken next serves as
        // the baseline.
        waitAndIdle(900);
        int shown = ShadowToast.shownToastCount();
        waitAndIdle(2200);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void permissionToastWithNegativeDurationStopsTheTimer() throws Exception {
        ToastUtil.showNofifyToastXY_for_permission_request(activity, "bad", -1);
        // The tick at 0 may race the cancel; no later tick may come.
        waitAndIdle(300);
        // The baseline is taken after any racing first tick, so only later ticks would change the
        // count.
        int shown = ShadowToast.shownToastCount();
        waitAndIdle(2200);
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
