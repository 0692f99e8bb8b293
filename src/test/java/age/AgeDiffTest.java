/*
 * Robolectric tests that open the age_diff screen through ToolsHome.open, with "201" for the age
 * calculator or "202" for the difference between two dates. They type into its day, month and year
 * fields and press nextbutt1. The checks cover a birthday exactly 28 years back, the split of the
 * wait for the next birthday, the next five 29 Februaries, differences in both orders, and the
 * toasts for empty or impossible dates. Expected values come from LocalDate and Calendar at run
 * time, so the tests hold on any day.
 */
package age;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class AgeDiffTest {
    private static void type(age_diff screen, String... idsAndTexts) {
        int[] ids = {R.id.from_day, R.id.from_month, R.id.from_year, R.id.to_day, R.id.to_month, R.id.to_year};
        // Texts go to the fields in order starting at from_day; with three texts only the from
        // date is set, and the to fields keep whatever they held.
        for (int i = 0; i < idsAndTexts.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(idsAndTexts[i]);
        }
        screen.findViewById(R.id.nextbutt1).performClick();
    }

    private static String text(age_diff screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Each of these views is shown, with room for its text, inside the window. */
    private static void assertInWindow(age_diff screen, int... ids) {
        // Runs the main looper's pending work, including layout, so the sizes and positions read
        // below are current.
        shadowOf(Looper.getMainLooper()).idle();
        int width = screen.getWindow().getDecorView().getWidth();
        for (int id : ids) {
            View view = screen.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.isShown() && view.getWidth() > 0 && at[0] + view.getWidth() <= width);
        }
    }

    @Test
    public void ageOfSomeoneBornOnThisDay28YearsAgo() {
        age_diff screen = ToolsHome.open("201", age_diff.class).get();
        assertEquals("Age calculator", text(screen, R.id.title_bar));
        assertEquals(View.GONE, screen.findViewById(R.id.to_layy).getVisibility());
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR) - 28;
        type(screen, "" + today.get(Calendar.DATE), "" + (today.get(Calendar.MONTH) + 1), "" + year);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_lay1).getVisibility());
        // Born on today's day and month, so the result is exactly 28 years with zero months and
        // days.
        assertEquals("28 00 00", text(screen, R.id.year_txt1) + " " + text(screen, R.id.month_txt1) + " " + text(screen, R.id.day_txt1));
        // 336 is 28 × 12 months; the day total comes from LocalDate, so it counts however many
        // leap days fell in those years.
        assertEquals("336 " + ChronoUnit.DAYS.between(LocalDate.now().minusYears(28), LocalDate.now()), text(screen, R.id.month_res) + " " + text(screen, R.id.day_res));
        // The next birthday is a full year away, so it reads as 12 months and 00 days.
        assertEquals("12 00", text(screen, R.id.months_nxt) + " " + text(screen, R.id.days_nxt));
        assertTrue(text(screen, R.id.birthdate).endsWith("-" + year));
        assertInWindow(screen, R.id.currentdate, R.id.currentday, R.id.birthdate, R.id.birthday, R.id.year_txt1, R.id.month_txt1,
                R.id.day_txt1, R.id.months_nxt, R.id.days_nxt, R.id.year_res, R.id.month_res, R.id.week_res, R.id.day_res, R.id.hour_res,
                R.id.min_res, R.id.sec_res, R.id.mill_res, R.id.upcmg1_txt, R.id.upcmg1, R.id.upcmg5_txt, R.id.upcmg5);
    }

    @Test
    public void nextBirthdayCountsDaysThroughTodaysMonthThenMonths() {
        age_diff screen = ToolsHome.open("201", age_diff.class).get();
        // The first day of the month two months ahead, so the wait spans part of this month and at
        // least one whole month.
        LocalDate next = LocalDate.now().withDayOfMonth(1).plusMonths(2);
        type(screen, "01", "" + next.getMonthValue(), "1990");
        long days = Long.parseLong(text(screen, R.id.days_nxt));
        // Adding the days first and then the months must land on the birthday: on the 15th of a
        // 31-day month, 17 days reach the next month's 1st and 1 month more reaches the birthday.
        assertEquals(next, LocalDate.now().plusDays(days).plusMonths(Long.parseLong(text(screen, R.id.months_nxt))));
    }

    @Test
    public void aLeapDayBirthdayListsTheNextFiveLeapDays() {
        age_diff screen = ToolsHome.open("201", age_diff.class).get();
        type(screen, "29", "02", "2000");
        // The first 29 February after today: up to 28 February (day 59), this year's if it has one.
        int from = LocalDate.now().minusDays(59).getYear();
        // The next multiple of 4 strictly above from: 2023 gives 2024, and 2024 gives 2028.
        int leap = from + 4 - from % 4;
        int[] rows = {R.id.upcmg1_txt, R.id.upcmg2_txt, R.id.upcmg3_txt, R.id.upcmg4_txt, R.id.upcmg5_txt};
        for (int i = 0; i < 5; i++) {
            assertEquals("29-02-" + (leap + 4 * i), text(screen, rows[i]));
        }
        // DayOfWeek.name() is in upper case, so the screen must show the weekday that way, e.g.
        // "MONDAY".
        assertEquals(LocalDate.of(leap + 16, 2, 29).getDayOfWeek().name(), text(screen, R.id.upcmg5));
    }

    @Test
    public void ageChecksItsDate() {
        age_diff screen = ToolsHome.open("201", age_diff.class).get();
        type(screen, "12", "", "1990");
        assertEquals("Please enter a date", ShadowToast.getTextOfLatestToast());
        type(screen, "31", "02", "1990");
        assertEquals("Enter Valid Date", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result_lay1).getVisibility());
    }

    @Test
    public void differenceBetweenTwoDatesCountsTheirRealMonths() {
        age_diff screen = ToolsHome.open("202", age_diff.class).get();
        assertEquals("Age difference", text(screen, R.id.title_bar));
        // 31 January to 28 February is not a whole month, since the start day never recurs in
        // February, so the result is 28 days.
        type(screen, "31", "01", "2001", "28", "02", "2001");
        assertEquals("00 00 28", text(screen, R.id.year_txt) + " " + text(screen, R.id.month_txt) + " " + text(screen, R.id.day_txt));
        assertInWindow(screen, R.id.year_txt, R.id.month_txt, R.id.day_txt);
        type(screen, "01", "01", "2001", "01", "01", "2000");
        assertEquals("01 00 00", text(screen, R.id.year_txt) + " " + text(screen, R.id.month_txt) + " " + text(screen, R.id.day_txt));
        // 20 May 1990 to 16 December 2026: 36 years reach 20 May 2026, 6 months reach 20 November,
        // and 10 + 16 days reach 16 December.
        type(screen, "20", "05", "1990", "16", "12", "2026");
        assertEquals("36 06 26", text(screen, R.id.year_txt) + " " + text(screen, R.id.month_txt) + " " + text(screen, R.id.day_txt));
        type(screen, "15", "08", "1990", "15", "08", "1990");
        assertEquals("Both are born on the same day", text(screen, R.id.diff));
        // With equal dates only the message is shown, and the layyyy layout is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.layyyy).getVisibility());
        type(screen, "15", "08", "1990", "15", "13", "1990");
        assertEquals("Enter Valid Date", ShadowToast.getTextOfLatestToast());
        type(screen, "15", "08", "1990", "15", "", "1990");
        assertEquals("Please enter a date", ShadowToast.getTextOfLatestToast());
    }
}
