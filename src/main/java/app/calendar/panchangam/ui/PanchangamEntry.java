/*
 * An immutable value holder: the constructor stores five strings in public final fields, which
 * callers read directly and can never reassign.
 */
package app.calendar.panchangam.ui;

/** One row of PanchangamListFragment: a time slot with its morning and night entries. */
public class PanchangamEntry {
    public final String time, day1, day2, value1, value2;

    public PanchangamEntry(String time, String day1, String day2, String value1, String value2) {
        this.time = time;
        this.day1 = day1;
        this.day2 = day2;
        this.value1 = value1;
        this.value2 = value2;
    }
}
