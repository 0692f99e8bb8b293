/*
 * Scrolls the festival list to the row for the calendar's current month when year matches the
 * calendar's year, and otherwise to the top. Any exception, such as a missing row, is swallowed
 * and no scroll happens.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.FestivalActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class FestivalScrollRunnable implements Runnable {
    public final FestivalActivity activity;
    public final Calendar calendar;
    public final String year;
    public final ArrayList monthOffsets;

    public FestivalScrollRunnable(FestivalActivity activity, String year, Calendar calendar, ArrayList monthOffsets) {
        this.activity = activity;
        this.year = year;
        this.calendar = calendar;
        this.monthOffsets = monthOffsets;
    }

    public void run() {
        try {
            if (this.year.equals(calendar.get(Calendar.YEAR) + "")) {
                // Calendar.MONTH is zero-based, so March is 2; if monthOffsets holds 5 at index 2,
                // the list scrolls to the sixth child's top.
                this.activity.scrollView.smoothScrollTo(0, this.activity.listLayout.getChildAt((Integer) this.monthOffsets.get(calendar.get(Calendar.MONTH))).getTop());
            } else {
                this.activity.scrollView.smoothScrollTo(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
