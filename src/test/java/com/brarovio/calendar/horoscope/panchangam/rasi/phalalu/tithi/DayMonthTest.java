/*
 * Exercises the day and month screens. open makes sure the regional database exists, builds the
 * activity through setup and drains the main looper; day and month wrap it with the date, type,
 * month and year extras the screens read. page finds a pager's fragment by the tag
 * FragmentStateAdapter gives it, and texts reads every date cell of a month grid. The tests follow
 * the home grid into a day, the day's month button into a month, the month's filler cells and
 * festival lists, and the back button through guide, confirm dialog and ad, both online and
 * offline.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.CalendarUtils;
import app.ads.RegionalDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DayMonthTest {

    static void idle() {
        // Runs everything already posted to the paused main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends FragmentActivity> T open(Class<T> cls, Intent intent) {
        // Runs before every launch, so each activity starts with the database created.
        new RegionalDatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
        // setup moves the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static DayActivity day(String date, String type) {
        return open(DayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DayActivity.class)
                .putExtra("date", date).putExtra("type", type));
    }

    static MonthActivity month(String month, String year) {
        return open(MonthActivity.class, new Intent(RuntimeEnvironment.getApplication(), MonthActivity.class)
                .putExtra("month", month).putExtra("year", year));
    }

    /** The page the pager shows: FragmentStateAdapter tags it "f" + its position. */
    static View page(FragmentActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.getView();
    }

    static List<String> texts(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only laid-out children are read, so the count is the number of cells the grid
            // actually drew.
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.date_txt)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeGridShowsThisMonthAndATappedDateOpensItsDay() throws Exception {
        MainActivity home = MainActivityTest.startHome();
        idle();
        Calendar now = Calendar.getInstance();
        View grid = home.findViewById(R.id.home_grid);
        assertEquals(CalendarUtils.monthNameAt(now.get(Calendar.MONTH)) + "-" + now.get(Calendar.YEAR),
                ((TextView) grid.findViewById(R.id.headtext)).getText().toString());
        GridView dates = grid.findViewById(R.id.gridView1);
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells start on Sunday, so the 1st sits at DAY_OF_WEEK − 1 and today at that plus day −
        // 1: a month starting on a Wednesday (4) puts the 10th at 4 − 2 + 10 = 12.
        int todayCell = first.get(Calendar.DAY_OF_WEEK) - 2 + now.get(Calendar.DAY_OF_MONTH);
        View cell = dates.getChildAt(todayCell);
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), ((TextView) cell.findViewById(R.id.date_txt)).getText().toString());
        dates.performItemClick(cell, todayCell, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DayActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped cell passes today's date in the form todayDate returns.
        assertEquals(CalendarUtils.todayDate(), opened.getStringExtra("date"));
    }

    @Test
    public void dayOpensOnTheGivenDateAndOnTodayFromTheHomeTile() throws Exception {
        DayActivity given = day("5/3/2024", null);
        // The date extra is used as given, unpadded, while the page header shows it zero-padded
        // with dashes.
        assertEquals("5/3/2024", given.titles.get(given.viewPager.getCurrentItem()));
        TextView header = page(given, given.viewPager.getCurrentItem()).findViewById(R.id.eng_date);
        assertEquals("05-03-2024", header.getText().toString());

        DayActivity today = MainActivityTest.open(MainActivityTest.startHome(), "day");
        // The home tile opens the day screen on today.
        assertEquals(CalendarUtils.todayDate(), today.titles.get(today.viewPager.getCurrentItem()));
    }

    @Test
    public void refreshReturnsToTodayAndSaysSoWhenAlreadyThere() {
        // An empty date opens on today, so refreshing there only shows the toast.
        DayActivity activity = day("", null);
        int today = activity.viewPager.getCurrentItem();
        page(activity, today).findViewById(R.id.refresh_but).performClick();
        assertEquals("You are in current date", ShadowToast.getTextOfLatestToast());
        activity.viewPager.setCurrentItem(3, false);
        idle();
        // From another page, refresh moves the pager back to today's position.
        page(activity, 3).findViewById(R.id.refresh_but).performClick();
        idle();
        assertEquals(today, activity.viewPager.getCurrentItem());
    }

    @Test
    public void monthButtonOpensThatMonthAndTheMonthTileTheCurrentOne() throws Exception {
        DayActivity activity = day("5/3/2024", null);
        page(activity, activity.viewPager.getCurrentItem()).findViewById(R.id.month_but).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The month button replaces the day screen rather than stacking on top of it.
        assertTrue(activity.isFinishing());
        // The started intent is replayed into a real MonthActivity to check where it lands.
        MonthActivity march = Robolectric.buildActivity(MonthActivity.class, intent).setup().get();
        idle();
        // The page argument joins month and year with a comma; the page header joins them with a
        // dash.
        assertEquals("మార్చి,2024", march.adapterViewPager.months.get(march.viewPager.getCurrentItem()).getArguments().getString("title"));
        assertEquals("మార్చి-2024", ((TextView) page(march, march.viewPager.getCurrentItem()).findViewById(R.id.month_head_text)).getText().toString());

        Calendar now = Calendar.getInstance();
        MonthActivity current = MainActivityTest.open(MainActivityTest.startHome(), "month");
        assertEquals(CalendarUtils.monthNameAt(now.get(Calendar.MONTH)) + "," + now.get(Calendar.YEAR),
                current.adapterViewPager.months.get(current.viewPager.getCurrentItem()).getArguments().getString("title"));
    }

    @Test
    public void fillerCellsShowTheNeighbourMonthsAndOpenNothing() {
        MonthActivity march = month("మార్చి", "2024");
        GridView grid = page(march, march.viewPager.getCurrentItem()).findViewById(R.id.gridView1);
        List<String> cells = texts(grid);
        // The grid fills whole weeks. March 2024 starts on a Friday, so five February filler days
        // lead; 5 + 31 = 36 cells end on the 31st at index 35, and six April days complete the 42.
        assertEquals(42, cells.size());
        assertEquals(List.of("25", "26", "27", "28", "29", "1"), cells.subList(0, 6));
        assertEquals(List.of("31", "1", "2", "3", "4", "5", "6"), cells.subList(35, 42));
        // Filler cells at either end start no activity, while the first real day opens the day
        // screen for 1/3/2024.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(41), 41, 0);
        assertNull(shadowOf(march).getNextStartedActivity());
        grid.performItemClick(grid.getChildAt(5), 5, 0);
        assertEquals("1/3/2024", shadowOf(march).getNextStartedActivity().getStringExtra("date"));
        // Reusing filler cell 0 as the convert view must still reset both the text and the date
        // tag for position 5.
        TextView recycled = grid.getAdapter().getView(5, grid.getChildAt(0), grid).findViewById(R.id.date_txt);
        assertEquals("1", recycled.getText().toString());
        assertEquals("1/3/2024", recycled.getTag());

        MonthActivity september = month("సెప్టెంబర్", "2024");
        grid = page(september, september.viewPager.getCurrentItem()).findViewById(R.id.gridView1);
        cells = texts(grid);
        // September 2024 starts on a Sunday, so there are no leading fillers: 30 days fill indices
        // 0 to 29 and five October days end the fifth week, 35 cells in all.
        assertEquals(35, cells.size());
        assertEquals(List.of("1", "30", "1", "2", "3", "4", "5"), List.of(cells.get(0), cells.get(29), cells.get(30), cells.get(31), cells.get(32), cells.get(33), cells.get(34)));
        grid.performItemClick(grid.getChildAt(34), 34, 0);
        assertNull(shadowOf(september).getNextStartedActivity());
    }

    @Test
    public void monthPageListsFestivalsHolidaysAndFastingDaysFromTheDatabase() {
        MonthActivity march = month("మార్చి", "2024");
        LinearLayout sections = page(march, march.viewPager.getCurrentItem()).findViewById(R.id.main_lay);
        // One summary row comes first, then three sections in the order of heads.
        assertEquals(4, sections.getChildCount());
        assertEquals("30 శనివారము", ((TextView) sections.getChildAt(0).findViewById(R.id.txt1)).getText().toString());
        String[] heads = {"పండుగలు", "ప్రభుత్వ సెలవుదినం", "ముఖ్యమైన రోజులు"};
        String[] columns = {"pandugalu", "Holidays", "mukhya_roju"};
        RegionalDatabaseHelper db = new RegionalDatabaseHelper(march);
        for (int s = 0; s < 3; s++) {
            View section = sections.getChildAt(s + 1);
            assertEquals(heads[s], ((TextView) section.findViewById(R.id.head_txt)).getText().toString());
            ViewGroup rows = section.findViewById(R.id.child_lay);
            // Rows whose trimmed column is '-' are left out, matching the rows the section shows.
            Cursor cursor = db.getReadableDatabase().rawQuery("select day, " + columns[s] + " from regional_main where trim(" + columns[s]
                    + ") != '-' and year = ? and eng_masam = ?", new String[]{"2024", "మార్చి"});
            // Row counts must match before rows are compared in order.
            assertEquals(cursor.getCount(), rows.getChildCount());
            for (int r = 0; cursor.moveToNext(); r++) {
                assertEquals(cursor.getString(0), ((TextView) rows.getChildAt(r).findViewById(R.id.chid_txt_date)).getText().toString());
                assertEquals(cursor.getString(1), ((TextView) rows.getChildAt(r).findViewById(R.id.chid_txt)).getText().toString());
            }
            cursor.close();
        }
    }

    @Test
    public void backHidesTheGuideThenAsksAndTheClosedAdEndsTheScreen() {
        MonthActivity month = month("", "");
        // The guide overlay shows on first open, and the first back press only hides it.
        assertEquals(View.VISIBLE, month.fakeTrack.getVisibility());
        month.onBackPressed();
        assertEquals(View.GONE, month.fakeTrack.getVisibility());
        month.onBackPressed();
        // button2 dismisses the dialog and keeps the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertFalse(month.isFinishing());
        month.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        // Finishing waits for work posted after the confirm, hence the idle before checking.
        idle();
        assertTrue(month.isFinishing());
        // A new month screen opens without the guide once it has been dismissed.
        assertEquals(View.GONE, month("", "").fakeTrack.getVisibility());

        DayActivity plain = day("", null);
        plain.onBackPressed();
        plain.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        idle();
        assertTrue(plain.isFinishing());
        // Opened normally, the day screen finishes without starting another screen.
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void fromTheDailyNotificationItShowsItsOwnBannerAndGoesHomeAfterTheAd() {
        DayActivity activity = day("", "daily_noti");
        // A daily_noti type puts an AdView as the first child of adsLayout.
        assertTrue(activity.adsLayout.getChildAt(0) instanceof AdView);
        activity.onBackPressed();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Leaving a screen opened from the notification starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineBackLeavesAtOnceAndFromTheNotificationGoesHome() {
        // With no active network, back skips the confirm dialog entirely.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MonthActivity month = month("", "");
        month.onBackPressed();
        month.onBackPressed();
        // The second press finishes the screen without a dialog.
        assertTrue(month.isFinishing());
        DayActivity plain = day("", null);
        plain.onBackPressed();
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());
        DayActivity notified = day("", "daily_noti");
        notified.onBackPressed();
        // From the notification, one press is enough, and it goes home.
        assertTrue(notified.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(notified).getNextStartedActivity().getComponent().getClassName());
    }
}
