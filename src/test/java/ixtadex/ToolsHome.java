/*
 * Starts the tools home (MainActivity) and opens tool screens the way a tap would. The tile found
 * by its view tag is clicked, and the intent it recorded is checked against the expected class.
 * That intent is then built into a fresh activity. Every call to open starts a new home, so tests
 * share no home screen.
 */
package ixtadex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: a person on the tools home taps a tile. */
public class ToolsHome {
    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tile with this tag on the given tools home and returns what it started. */
    public static Intent tap(MainActivity home, String tag) {
        // Searches the whole window by tag, so the tile may sit anywhere in the layout; an unknown
        // tag gives null here and so a NullPointerException.
        home.getWindow().getDecorView().findViewWithTag(tag).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Opens a tool from a new tools home, as a person does, with its interstitial loaded and the shared banner shown;
     * the controller pauses and resumes it.
     */
    public static <T extends Activity> ActivityController<T> open(String tag, Class<T> screen) {
        Intent intent = tap(start(), tag);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Runs the posted ad loads before the banner check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.ad_view, ((LinearLayout) controller.get().findViewById(R.id.ads_lay)).getChildAt(0));
        return controller;
    }
}
