/*
 * Checks the list screens reached from the home tiles against direct SQL on the same regional
 * database. open starts MainActivity once, keeps its readable database in db, and reuses both for
 * every screen it opens; settle then runs a second of main-looper time so posted loads and scrolls
 * finish. listed turns a shown list into text and expected builds the identical text from a query,
 * so one assertEquals compares every header and row. The tests also change the year spinner and
 * check scroll positions, restored positions and the back-button ad dialog.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ads.CalendarUtils;
import app.ads.RegionalDatabaseHelper;
import app.calendar.panchangam.ui.AstamiFragment;
import app.calendar.panchangam.ui.UpavasamFragment;
import ixtadex.ToolScreens;

@RunWith(RobolectricTestRunner.class)
public class CalendarListsTest {
    /**
     * Weekday as the list rows show it: removes 'వారము' from varamu and shortens 'మంగళ' to 'మంగ',
     * so the query text matches week_txt.
     */
    private static final String WEEK = "replace(replace(varamu, 'వారము', ''), 'మంగళ', 'మంగ')";
    /**
     * Both values are taken from the clock when the test instance is built; monthLabels is indexed
     * by the 0-based Calendar.MONTH.
     */
    private final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    private final String month = CalendarUtils.monthLabels[Calendar.getInstance().get(Calendar.MONTH)];
    private MainActivity home;
    private SQLiteDatabase db;

    /** Taps the home tile with this tag and lets the screen it opens settle. */
    private <T extends Activity> T open(String tag) throws Exception {
        // Only the first call starts the home screen; later screens are opened from the same
        // instance and queried through the same database handle.
        if (home == null) {
            home = MainActivityTest.startHome();
            db = home.regionalDatabase.getReadableDatabase();
        }
        T screen = MainActivityTest.open(home, tag);
        settle();
        return screen;
    }

    private static void settle() {
        // Advances the paused main looper by one virtual second, running delayed tasks as well as
        // those already posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list as shown: each month header, then its rows' texts. */
    private static String listed(ViewGroup list, int... ids) {
        // Each header's text is followed by a colon, then each row's view texts, each followed by
        // a space, with the row closed by a semicolon, one line per header; a header X with a row
        // showing 5 and Y gives X:5 Y ; followed by a newline.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup rows = list.getChildAt(i).findViewById(R.id.child_lay);
            sb.append(text(list.getChildAt(i), R.id.head_txt)).append(':');
            for (int j = 0; j < rows.getChildCount(); j++) {
                for (int id : ids) {
                    sb.append(text(rows.getChildAt(j), id)).append(' ');
                }
                sb.append(';');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The same from the database: column 0 is the header, the others the row's texts. */
    private String expected(String sql, String... args) {
        StringBuilder sb = new StringBuilder();
        String head = null;
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // A new group starts only when column 0 differs from the previous row, so the
                // query must return rows grouped by header; a header that comes back later starts
                // a second group.
                if (!c.getString(0).equals(head)) {
                    sb.append(head == null ? "" : "\n").append(head = c.getString(0)).append(':');
                }
                for (int k = 1; k < c.getColumnCount(); k++) {
                    sb.append(c.getString(k)).append(' ');
                }
                sb.append(';');
            }
        }
        // No rows gives an empty string; otherwise the final newline matches the one listed
        // appends after its last header.
        return head == null ? "" : sb.append('\n').toString();
    }

    /** The list is scrolled to the header with this text, as far as the list reaches. */
    private static void assertScrolledTo(ScrollView scroll, ViewGroup list, String head) {
        int top = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            // If several headers match, the last one's top wins.
            if (text(list.getChildAt(i), R.id.head_txt).equals(head)) top = list.getChildAt(i).getTop();
        }
        assertTrue(top >= 0);
        // Applies any pending scroller position before scrollY is read.
        scroll.computeScroll();
        // A ScrollView cannot scroll past its content, so a header lower than list height minus
        // viewport height is expected at that limit: top 1200, list 1500 and viewport 600 expect
        // 900.
        assertEquals(Math.min(top, list.getHeight() - scroll.getHeight()), scroll.getScrollY());
    }

    @Test
    public void festivalsAndHolidaysListTheChosenYearByMonth() throws Exception {
        for (String[] kind : new String[][]{{"festivals", "pandugalu"}, {"holidays", "Holidays"}}) {
            FestivalActivity screen = open(kind[0]);
            // The same screen class serves both kinds and only the column differs; rows whose
            // trimmed value is '-' are left out.
            String sql = "select eng_masam, day, " + WEEK + ", " + kind[1] + " from regional_main where trim(" + kind[1] + ") != '-' and year = ?";
            String shown = listed(screen.listLayout, R.id.chid_txt_date, R.id.week_txt, R.id.chid_txt);
            assertEquals(expected(sql, year), shown);
            assertScrolledTo(screen.scrollView, screen.listLayout, month);

            // Assumes the spinner lists years in the order getYears returns them.
            screen.yearSpinner.setSelection(Arrays.asList(CalendarUtils.getYears(screen.database)).indexOf("2022"));
            settle();
            // Checks that the list really changed before checking that it equals the 2022 rows.
            assertNotEquals(shown, listed(screen.listLayout, R.id.chid_txt_date, R.id.week_txt, R.id.chid_txt));
            assertEquals(expected(sql, "2022"), listed(screen.listLayout, R.id.chid_txt_date, R.id.week_txt, R.id.chid_txt));
            // A year other than the current one is shown from the top.
            assertEquals(0, screen.scrollView.getScrollY());
        }
    }

    @Test
    public void astamiNavamiTabsListEachMonthsDays() throws Exception {
        UpavasamActivity screen = open("astami");
        int m = Calendar.getInstance().get(Calendar.MONTH);
        // The pager starts on the current month's page, and tab m carries that month's label.
        assertEquals(m, screen.viewPager.getCurrentItem());
        assertEquals(CalendarUtils.monthLabels[m], screen.tabLayout.getTabAt(m).getText());
        String sql = "select ?, day, varamu from regional_main where eng_masam = ? and year = ? and fasting_date like ?";
        // The '?' in the select list makes the kind itself the header, so the page's two sections
        // are expected in this order.
        String both = expected(sql, "అష్టమి", CalendarUtils.monthLabels[m], year, "%అష్టమి%")
                + expected(sql, "నవమి", CalendarUtils.monthLabels[m], year, "%నవమి%");
        AstamiFragment page = (AstamiFragment) screen.fragments.get(m);
        assertEquals(both, listed(page.getView().findViewById(R.id.main_lay), R.id.chid_txt_date, R.id.chid_txt));
    }

    @Test
    public void specialDayTabsListTheirDaysByMonth() throws Exception {
        UpavasamActivity screen = open("fasting");
        assertNull(screen.tabLayout.getTabIconTint());
        for (int k : new int[]{0, 3}) {
            screen.viewPager.setCurrentItem(k, false);
            settle();
            String kind = CalendarUtils.specialDayLabels[k];
            assertEquals(kind, screen.tabLayout.getTabAt(k).getText());
            // Tabs 0, 1, 2, 4 and 5 show a weekday and fasting_time per row; the others show
            // varamu unchanged in two columns.
            boolean timed = Arrays.asList(0, 1, 2, 4, 5).contains(k);
            UpavasamFragment page = (UpavasamFragment) screen.fragments.get(k);
            String sql = "select eng_masam, day, " + (timed ? WEEK + ", fasting_time" : "varamu") + " from regional_main where fasting_date like ? and year = ?";
            // The kind is the failure message, so a mismatch names its tab.
            assertEquals(kind, expected(sql, "%" + kind + "%", year),
                    timed ? listed(page.listLayout, R.id.chid_txt_date, R.id.week_txt, R.id.chid_txt) : listed(page.listLayout, R.id.chid_txt_date, R.id.chid_txt));
            // Only the first tab's scroll to the current month is checked.
            if (k == 0) assertScrolledTo(page.scrollView, page.listLayout, month);
        }
        screen.yearSpinner.setSelection(Arrays.asList(CalendarUtils.getYears(screen.dbHelper)).indexOf("2022"));
        settle();
        // Changing the year sends the pager back to tab 0 and reloads it with 2022 rows.
        assertEquals(0, screen.viewPager.getCurrentItem());
        UpavasamFragment page = (UpavasamFragment) screen.fragments.get(0);
        String sql = "select eng_masam, day, " + WEEK + ", fasting_time from regional_main where fasting_date like ? and year = ?";
        assertEquals(expected(sql, "%అమావాస్య%", "2022"), listed(page.listLayout, R.id.chid_txt_date, R.id.week_txt, R.id.chid_txt));
    }

    @Test
    public void gowriAndHoraTabsListMorningAndNightSlotsOfTheirWeekday() throws Exception {
        String[] weekdays = {"ఆదివారము", "సోమవారము", "మంగళవారము", "బుధవారము", "గురువారము", "శుక్రవారము", "శనివారము"};
        int[] ids = {R.id.txt_time, R.id.txt_day1, R.id.txt_val1, R.id.txt_day2, R.id.txt_val2};
        for (String[] kind : new String[][]{{"gowri", "panchangam", "content"}, {"hora", "ora_table", "yoham"}}) {
            PanjaHoraActivity screen = open(kind[0]);
            // Sunday is 1 in Calendar.DAY_OF_WEEK, so subtracting 1 gives the Sunday-first tab
            // index.
            assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, screen.viewPager.getCurrentItem());
            // Only the first and last tabs are checked.
            for (int d : new int[]{0, 6}) {
                screen.viewPager.setCurrentItem(d, false);
                settle();
                assertEquals(weekdays[d], screen.tabs.getTabAt(d).getText());
                ListView list = screen.fragments.get(d).getView().findViewById(R.id.listt);
                // The self-join on samayam pairs each slot's row with kalamu 'ఉదయం' with its row
                // with kalamu 'రాత్రి' for the same varamu, giving the five texts of one list row.
                try (Cursor c = db.rawQuery("select p.samayam, p.kalamu, p." + kind[2] + ", n.kalamu, n." + kind[2] + " from " + kind[1] + " p join "
                        + kind[1] + " n on n.samayam = p.samayam where p.varamu = ? and n.varamu = ? and p.kalamu = 'ఉదయం' and n.kalamu = 'రాత్రి'",
                        new String[]{weekdays[d], weekdays[d]})) {
                    // A non-empty result keeps the row loop from passing trivially.
                    assertTrue(c.getCount() > 0);
                    assertEquals(c.getCount(), list.getAdapter().getCount());
                    while (c.moveToNext()) {
                        // Rows are built straight from the adapter, so rows off screen are checked
                        // too.
                        View row = list.getAdapter().getView(c.getPosition(), null, list);
                        for (int k = 0; k < 5; k++) assertEquals(c.getString(k), text(row, ids[k]));
                    }
                }
            }
        }
    }

    @Test
    public void muhurthamsShowEventTabsFrom2023AndTheOlderListBefore() throws Exception {
        MuhurthActivity screen = open("muhurtham");
        // Strips the four-digit year from the date and appends its last two digits, so a date
        // ending in the full year is shown ending in the short one.
        String sql = "select r.eng_masam, replace(s.date, ?, '') || ?, r.varamu from suba_muhurth s join regional_main r on r.date = s.date"
                + " where s.event = ? and r.year = ? order by s.rowid";
        // For the current year, the event tabs layout is shown and opens on the vehicle list.
        assertEquals(View.VISIBLE, screen.newLayout.getVisibility());
        assertEquals(expected(sql, year, year.substring(2), "vehicle", year), listed(screen.listContainer, R.id.chid_txt_date, R.id.chid_txt));
        assertScrolledTo(screen.scrollView, screen.listContainer, month);
        List<Cursor> opened = new ArrayList<>();
        // Wraps the screen's helper so every cursor runQuery hands out is recorded and can be
        // checked as closed after the tab change.
        screen.database = new RegionalDatabaseHelper(screen) {
            @Override
            public Cursor runQuery(String string) {
                opened.add(super.runQuery(string));
                return opened.get(opened.size() - 1);
            }
        };
        screen.re4Image.performClick();
        settle();
        assertEquals(expected(sql, year, year.substring(2), "Marriage", year), listed(screen.listContainer, R.id.chid_txt_date, R.id.chid_txt));
        for (Cursor c : opened) assertTrue(c.isClosed());

        // Here tabs is the year spinner; choosing 2022 switches to the older subhamuhurtalu table
        // and hides the event tabs.
        screen.tabs.setSelection(Arrays.asList(CalendarUtils.getYears(screen.database)).indexOf("2022"));
        settle();
        assertEquals(View.GONE, screen.newLayout.getVisibility());
        // The same two-digit year rewrite as above, applied to the fixed year.
        assertEquals(expected("select eng_month, replace(date, '2022', '') || '22', muhurtham from subhamuhurtalu where date like '%/2022'"),
                listed(screen.listContainer, R.id.chid_txt_date, R.id.chid_txt));
        assertEquals(0, screen.scrollView.getScrollY());
    }

    @Test
    public void proverbsVastuAndRiddlesListTheirTable() throws Exception {
        // Proverbs and vastu select a null second column because their rows have no answer.
        for (String[] kind : new String[][]{{"proverbs", "select proverb, null from Proverb"}, {"vastu", "select tip, null from vastu_tip"},
                {"riddles", "select question, answer from riddles"}}) {
            VasthuluActivity screen = open(kind[0]);
            RecyclerView.Adapter adapter = screen.recyclerView.getAdapter();
            try (Cursor c = db.rawQuery(kind[1], null)) {
                assertEquals(c.getCount(), adapter.getItemCount());
                while (c.moveToNext()) {
                    RecyclerView.ViewHolder row = adapter.createViewHolder(screen.recyclerView, 0);
                    adapter.bindViewHolder(row, c.getPosition());
                    // Numbers are 1-based: cursor position 0 shows as 1.
                    assertEquals("సంఖ్య - " + (c.getPosition() + 1), text(row.itemView, R.id.sno));
                    assertEquals(c.getString(0), text(row.itemView, R.id.content));
                    // The answer view is hidden for a null answer and otherwise shows the answer
                    // after '- '.
                    assertEquals(c.isNull(1) ? View.GONE : View.VISIBLE, row.itemView.findViewById(R.id.answer).getVisibility());
                    if (!c.isNull(1)) assertEquals("- " + c.getString(1), text(row.itemView, R.id.answer));
                }
            }
        }
    }

    /**
     * A small 320×240 dp screen keeps position 3 off the first screen, so seeing it after
     * reopening proves the position was restored.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void vasthuluComesBackToTheRememberedPosition() throws Exception {
        VasthuluActivity screen = open("proverbs");
        ((LinearLayoutManager) screen.recyclerView.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        settle();
        screen.onBackPressed();
        LinearLayoutManager layout = (LinearLayoutManager) ((VasthuluActivity) open("proverbs")).recyclerView.getLayoutManager();
        // Reopening proverbs brings row 3 back into view.
        assertTrue(layout.findFirstVisibleItemPosition() <= 3 && 3 <= layout.findLastVisibleItemPosition());
        layout = (LinearLayoutManager) ((VasthuluActivity) open("riddles")).recyclerView.getLayoutManager();
        // Riddles still opens at the top, so the remembered position does not carry over to
        // another list.
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertTrue(layout.findLastVisibleItemPosition() < 3);
    }

    @Test
    public void choosingAStarShowsItsLettersAndThePromptClearsThem() throws Exception {
        SisuNameActivity screen = open("sisu");
        int[] ids = {R.id.viewfirst, R.id.viewfirst1, R.id.viewfirst2, R.id.viewfirst3, R.id.viewfirst_eng, R.id.viewfirst1_eng, R.id.viewfirst2_eng, R.id.viewfirst3_eng};
        try (Cursor c = db.rawQuery("select star, telugu_letter || ',' || english_letter from sisu_perlu", null)) {
            // The spinner holds one entry more than the table, at index 0, which acts as a prompt,
            // so index getCount() selects the last star.
            assertEquals(c.getCount() + 1, screen.starSpinner.getCount());
            c.moveToLast();
            screen.starSpinner.setSelection(c.getCount());
            settle();
            String[] shown = new String[8];
            for (int i = 0; i < 8; i++) shown[i] = text(screen.getWindow().getDecorView(), ids[i]);
            assertEquals(c.getString(0), screen.starSpinner.getSelectedItem());
            // The eight views, Telugu letters first, joined by commas must equal the two columns
            // joined by a comma.
            assertEquals(c.getString(1), String.join(",", shown));
        }
        screen.starSpinner.setSelection(0);
        settle();
        // Choosing the prompt again empties all eight views.
        for (int id : ids) assertEquals("", text(screen.getWindow().getDecorView(), id));
    }

    @Test
    public void backOffersTheLoadedAdWhichClosesTheScreenOnceSeen() throws Exception {
        for (String tag : new String[]{"festivals", "fasting", "gowri", "muhurtham", "vastu", "sisu"}) {
            Activity screen = open(tag);
            ToolScreens.leaveThroughAd(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The field is read by reflection, so each listed screen class needs a public
            // interstitialAd field; it is null after leaveThroughAd returns.
            assertNull(tag, screen.getClass().getField("interstitialAd").get(screen));
            screen.onBackPressed();
            // No new dialog appears: the latest dialog is still the one from before back was
            // pressed.
            assertSame(tag, dialog, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void yesLeavesAtOnceWhenTheAdIsGone() throws Exception {
        for (String tag : new String[]{"month", "day", "festivals", "fasting", "gowri", "muhurtham", "vastu", "sisu"}) {
            Activity screen = open(tag);
            Dialog before = ShadowDialog.getLatestDialog();
            screen.onBackPressed();
            if (ShadowDialog.getLatestDialog() == before) screen.onBackPressed(); // the first back closed the swipe guide
            // With no ad left, the confirming button must finish the screen at once.
            screen.getClass().getField("interstitialAd").set(screen, null);
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
            assertTrue(tag, screen.isFinishing());
        }
    }
}
