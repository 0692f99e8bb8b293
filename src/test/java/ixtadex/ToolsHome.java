package ixtadex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Test helper: a person on the tools home taps a tile. */
public class ToolsHome {
    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tile with this tag on the given tools home and returns what it started. */
    public static Intent tap(MainActivity home, String tag) {
        home.getWindow().getDecorView().findViewWithTag(tag).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens a tool from a new tools home, as a person does, with its interstitial loaded. */
    public static <T extends Activity> T open(String tag, Class<T> screen) {
        Intent intent = tap(start(), tag);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
