/*
 * Checks the coin toss. Each tap disables the button while the coin spins. After two seconds of
 * main-looper time, the button is enabled again and the coin shows the face picked by tossValue.
 */
package dorvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixtadex.ToolScreens;
import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class Toss_ActivityTest {
    @Test
    public void theCoinSpinsThenLandsOnTheFaceItDrew() {
        Toss_Activity toss = ToolsHome.open("222", Toss_Activity.class).get();
        Button button = toss.findViewById(R.id.btn);
        ImageView coin = toss.findViewById(R.id.iv_new1);
        // Six tosses repeat the click, spin and land cycle. Each round checks against whatever
        // value that toss drew.
        for (int i = 0; i < 6; i++) {
            button.performClick();
            assertFalse(button.isClickable());
            // Two seconds of looper time covers the spin, after which the button accepts taps
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(button.isClickable());
            // An even tossValue lands on heads and an odd one on tails.
            int face = toss.tossValue % 2 == 0 ? R.drawable.head : R.drawable.tail;
            assertEquals(face, shadowOf(coin.getDrawable()).getCreatedFromResId());
        }
        ToolScreens.leaveThroughAd(toss);
    }
}
