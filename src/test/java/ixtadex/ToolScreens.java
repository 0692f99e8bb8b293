/*
 * Shared steps for the Robolectric tests of tool screens. leaveThroughAd drives the back-press
 * dialog twice, first declining and then accepting, and checks that only accepting finishes the
 * screen. await polls a condition while worker threads run. Both idle the main looper, because ad
 * loads, ad dismissals and work posted by other threads run only when it is drained.
 */
package ixtadex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** More of what a person does on any screen (see ToolsHome). */
public final class ToolScreens {
    private ToolScreens() {}

    /** Back with the interstitial loaded: "no" stays, "yes" shows it and its close ends the screen. */
    public static void leaveThroughAd(Activity screen) {
        // Runs the load callbacks that the ad classes post to the main looper, so the interstitial
        // is in place before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        // Showing the interstitial posts "shown" and "dismissed" in one task; idling runs it so
        // the dismissal can finish the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Lets worker threads run and the main looper handle what they post, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds, before the final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
