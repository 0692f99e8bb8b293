/*
 * Checks that each tool screen asks before closing and shows an interstitial on the way out. It
 * also checks that the bell keeps playing when the user stays and stops when they leave. Each tool
 * is opened through ToolsHome by its tile tag, as from the home screen.
 */
package ixtadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import age.age_diff;
import bmi.BMI;
import bmi.Bmirange;
import calculator.CompoundInterest;
import cybetec.audio_play;
import eltazo.Main_cash;

@RunWith(RobolectricTestRunner.class)
public class ToolsBackTest {
    @Test
    public void everyToolAsksBeforeLeavingWithAnAd() {
        ToolScreens.leaveThroughAd(ToolsHome.open("201", age_diff.class).get());
        ToolScreens.leaveThroughAd(ToolsHome.open("204", Main_cash.class).get());
        ToolScreens.leaveThroughAd(ToolsHome.open("217", CompoundInterest.class).get());
        // BMI's result screen is reached only after age, height and weight are entered and next is
        // pressed.
        BMI bmi = ToolsHome.open("203", BMI.class).get();
        ((EditText) bmi.findViewById(R.id.age_txt)).setText("30");
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("175");
        ((EditText) bmi.findViewById(R.id.weight_txt)).setText("70");
        bmi.findViewById(R.id.nextbutt1).performClick();
        // Robolectric only records the started intent, so the Bmirange activity is built from it
        // by hand.
        Bmirange result = Robolectric.buildActivity(Bmirange.class, shadowOf(bmi).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The shared banner MainActivity.ad_view must have moved into this screen's ads_lay, the
        // same check open() makes for the other tools.
        assertEquals(MainActivity.ad_view, ((LinearLayout) result.findViewById(R.id.ads_lay)).getChildAt(0));
        ToolScreens.leaveThroughAd(result);
        // Once the ad has been shown and dismissed, the screen must have dropped its interstitial.
        assertNull(result.interstitialAd);
    }

    @Test
    public void theSoundPlaysOnWhenStayingAndStopsWhenLeaving() {
        // Registers the bell resource with ShadowMediaPlayer as 250 ms long with no preparation
        // delay, so the player can prepare it; Robolectric's player rejects a source it has no
        // media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bell),
                new ShadowMediaPlayer.MediaInfo(250, 0));
        audio_play screen = ToolsHome.open("205", audio_play.class).get();
        screen.onBackPressed();
        // Declines leaving with button2, after which the sound must still be playing.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(screen.player.isPlaying());
        ToolScreens.leaveThroughAd(screen);
        assertFalse(screen.player.isPlaying());
    }
}
