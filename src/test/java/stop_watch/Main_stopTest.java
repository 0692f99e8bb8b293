/*
 * Drives the stopwatch screen through start, lap, stop, resume and restart, and through pausing
 * and resuming the activity. It checks the four time fields and the lap list. Time moves only
 * through ShadowSystemClock. The screen's tickRunnable is run by hand, so each refresh reads the
 * advanced clock.
 */
package stop_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import ixtadex.ToolScreens;
import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class Main_stopTest {
    /**
     * Joins the four fields with colons as hours, minutes, seconds and hundredths: after 1250 ms
     * this gives 00:00:01:25.
     */
    private static String shown(Main_stop watch) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.textView, R.id.textView2, R.id.textView4, R.id.textView6}) {
            s.append(s.length() == 0 ? "" : ":").append(((TextView) watch.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** Time passes and the posted refresh runs once (idle() would never end: the tick reposts itself). */
    private static void runFor(Main_stop watch, long millis) {
        // Fails unless a tick is pending, so this also proves the watch is running.
        assertTrue(watch.handler.hasCallbacks(watch.tickRunnable));
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        watch.tickRunnable.run();
    }

    @Test
    public void startLapStopResumeAndRestart() {
        Main_stop watch = ToolsHome.open("207", Main_stop.class).get();
        Button start = watch.findViewById(R.id.button);
        Button lap = watch.findViewById(R.id.button3);
        assertFalse(lap.isEnabled());

        start.performClick();
        assertEquals("STOP", start.getText().toString());
        runFor(watch, 1250);
        assertEquals("00:00:01:25", shown(watch));
        lap.performClick();
        // Brings the total to 3,723,040 ms: 1 h, 2 min, 3 s and 40 ms, shown as 01:02:03:04
        // because the last field is hundredths.
        runFor(watch, 3_723_040 - 1250);
        assertEquals("01:02:03:04", shown(watch));
        lap.performClick();
        assertEquals(Arrays.asList("Lap1 00:00:01:25", "Lap2 01:02:03:04"), watch.lapItems);

        start.performClick();
        assertEquals("Restart", lap.getText().toString());
        // The five stopped minutes must not count: after resuming and 990 ms more, 3,723,040 + 990
        // = 3,724,030 ms shows 01:02:04:03.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        start.performClick();
        runFor(watch, 990);
        assertEquals("01:02:04:03", shown(watch));

        // Stopping turns the lap button into Restart. Pressing it zeroes the display, empties the
        // laps and disables the button again.
        start.performClick();
        lap.performClick();
        assertEquals("00:00:00:00", shown(watch));
        assertTrue(watch.lapItems.isEmpty());
        assertEquals("Lap", lap.getText().toString());
        assertFalse(lap.isEnabled());
        ToolScreens.leaveThroughAd(watch);
    }

    @Test
    public void keepsTimeWhileAway() {
        ActivityController<Main_stop> controller = ToolsHome.open("207", Main_stop.class);
        Main_stop watch = controller.get();
        watch.findViewById(R.id.button).performClick();
        runFor(watch, 1250);
        assertEquals("00:00:01:25", shown(watch));
        controller.pause();
        // Pausing must remove the pending tick. After resume a new tick is posted, and the 2000 ms
        // that pass are added: 1250 + 2000 = 3250 ms shows 00:00:03:25.
        assertFalse(watch.handler.hasCallbacks(watch.tickRunnable));
        controller.resume();
        runFor(watch, 2000);
        assertEquals("00:00:03:25", shown(watch));
    }
}
