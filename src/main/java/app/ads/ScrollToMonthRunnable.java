/*
 * Scrolls the activity's scroll view to a month's row when year equals the calendar's year, and
 * back to the top otherwise. monthOffsets maps the calendar's 0-based month to a child index in
 * listContainer, and that child's top becomes the scroll target. Any failure, such as a missing
 * child or index, is swallowed, and no scroll happens.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MuhurthActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class ScrollToMonthRunnable implements Runnable {
    public final String year;
    public final Calendar calendar;
    public final MuhurthActivity activity;
    public final ArrayList monthOffsets;

    public ScrollToMonthRunnable(final MuhurthActivity activity, String year, Calendar calendar, ArrayList monthOffsets) {
        this.activity = activity;
        this.year = year;
        this.calendar = calendar;
        this.monthOffsets = monthOffsets;
    }

    @Override
    public void run() {
        try {
            if (this.year.equals("" + this.calendar.get(Calendar.YEAR))) {
                this.activity.scrollView.smoothScrollTo(0, this.activity.listContainer.getChildAt((Integer) this.monthOffsets.get(this.calendar.get(Calendar.MONTH))).getTop());
            } else {
                this.activity.scrollView.smoothScrollTo(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
