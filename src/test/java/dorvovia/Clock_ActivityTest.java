/*
 * Checks the world clock and its zone picker. Zones ticked in Filter_Time_Zone are written to the
 * "time_zoness" table at once. Save and cancel only decide whether the picker closes. On resume
 * the clock reloads that table into zoneList and hides the list when it is empty. Setup pins the
 * default zone to UTC and waits until the static zonesChanged counter is back at zero. The waits
 * after resume use the same counter and the list visibility.
 */
package dorvovia;

import static ixtadex.ToolScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolScreens;
import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class Clock_ActivityTest {
    private ActivityController<Clock_Activity> controller;
    private Clock_Activity clock;
    /**
     * The JVM default zone is captured so it can be restored, because setDefault leaks into every
     * later test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void openTheWorldClock() throws InterruptedException {
        // With UTC as the local zone, each row's difference is the zone's plain UTC offset.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        controller = ToolsHome.open("220", Clock_Activity.class);
        clock = controller.get();
        await(() -> Clock_Activity.zonesChanged == 0);
    }

    /**
     * The add button starts the picker by intent. The picker is built from that intent, and 20 ms
     * of looper time lets its delayed work fill the list.
     */
    private Filter_Time_Zone openFilter() {
        clock.findViewById(R.id.add_but).performClick();
        Intent intent = shadowOf(clock).getNextStartedActivity();
        assertEquals(Filter_Time_Zone.class.getName(), intent.getComponent().getClassName());
        Filter_Time_Zone filter = Robolectric.buildActivity(Filter_Time_Zone.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return filter;
    }

    /** Searches for a zone and taps its row, which ticks or unticks it. */
    private static void tap(Filter_Time_Zone filter, String zone) {
        ((TextView) filter.findViewById(R.id.txt_search)).setText(zone);
        // After a search, row 0 is the matching zone. Each click flips its tick.
        filter.gridadapter.getView(0, null, filter.zoneListView).performClick();
    }

    private void backToTheClock(int zones) throws InterruptedException {
        // A pause and resume makes the clock reload its zones from the database.
        controller.pause().resume();
        await(() -> clock.zoneList.size() == zones && Clock_Activity.zonesChanged == 0
                && clock.findViewById(R.id.zone_list).getVisibility() == (zones == 0 ? View.GONE : View.VISIBLE));
    }

    private long storedZones() {
        // Counts rows in the zone table directly, independent of what the list shows.
        return DatabaseUtils.queryNumEntries(clock.database, "time_zoness");
    }

    @Test
    public void aZoneIsAddedWithItsTimeAndDeletedByALongPress() throws InterruptedException {
        assertEquals("World Clock", ((TextView) clock.findViewById(R.id.title_bar)).getText().toString());
        assertEquals(View.GONE, clock.findViewById(R.id.zone_list).getVisibility());
        Filter_Time_Zone filter = openFilter();
        tap(filter, "Asia/Kolkata");
        filter.findViewById(R.id.save_but).performClick();
        assertTrue(filter.isFinishing());
        backToTheClock(1);

        ListView list = clock.findViewById(R.id.zone_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Asia/Kolkata", ((TextView) row.findViewById(R.id.zone_name)).getText().toString());
        // Kolkata is 5 h 30 min ahead of UTC, hence "+05:30".
        assertEquals("+05:30", ((TextView) row.findViewById(R.id.zone_diff)).getText().toString());
        // Times are shown on a 12-hour clock, such as "09:15 PM".
        assertTrue(((TextView) row.findViewById(R.id.zone_time)).getText().toString().matches("\\d\\d:\\d\\d [AP]M"));

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, storedZones());
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, storedZones());
        assertTrue(clock.zoneList.isEmpty());
        assertEquals(View.GONE, list.getVisibility());
        ToolScreens.leaveThroughAd(clock);
    }

    @Test
    public void unTickingEveryZoneEmptiesTheClock() throws InterruptedException {
        Filter_Time_Zone filter = openFilter();
        tap(filter, "Europe/Paris");
        filter.findViewById(R.id.save_but).performClick();
        backToTheClock(1);

        filter = openFilter();
        // Tapping the already ticked zone unticks it, and the table is updated at once.
        tap(filter, "Europe/Paris");
        filter.findViewById(R.id.save_but).performClick();
        // Save with nothing ticked only shows a toast and leaves the picker open.
        assertEquals("Select a time zone", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        filter.findViewById(R.id.cncl_but).performClick();
        // Cancel keeps the untick already stored, so the clock returns with no zones.
        backToTheClock(0);
    }

    @Test
    public void noMoreThanTenZones() {
        Filter_Time_Zone filter = openFilter();
        // Eleven rows are tapped in turn without saving. The eleventh is refused.
        for (int i = 0; i < 11; i++) filter.gridadapter.getView(i, null, filter.zoneListView).performClick();
        assertEquals("You can only select 10 time zones.", ShadowToast.getTextOfLatestToast());
        // Ten rows are already stored without Save, which confirms that ticking writes through.
        assertEquals(10, storedZones());
        // The refused row's "zoon_chk" flag stays "0", meaning unticked.
        assertEquals("0", filter.shownZones.get(10).get("zoon_chk"));
    }
}
