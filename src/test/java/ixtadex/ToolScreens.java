package ixtadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a person does in the tools section: tap a tile on the tools home, leave a tool through its ad. */
public final class ToolScreens {
    private ToolScreens() {}

    public static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void tap(MainActivity home, String tag) {
        home.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    /** Taps the tile and starts the screen the tools home asked for. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, String tag) {
        MainActivity home = home();
        tap(home, tag);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Back with the interstitial loaded: "no" stays, "yes" shows the ad and its close ends the screen. */
    public static void leaveThroughAd(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Lets worker threads run and the main looper handle what they post, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
