package dallalio;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.util.Helpers;

public class DateDiff {
    public int currentYear;
    public int currentDay;
    public int currentMonth;

    public int birthYear;
    public int birthMonth;
    public int birthDay;

    public int years;
    public int months;
    public int days;

    /**
     * The month arrives zero-based and is stored one-based, so 0 becomes 1 for January. The
     * current* fields are assigned directly, without this shift.
     */
    public void setBirthDate(int year, int month, int day) {
        birthYear = year;
        birthMonth = month;
        birthMonth++;
        birthDay = day;
    }

    public void computeYears() {
        // A borrowed year is subtracted in computeMonths.
        years = currentYear - birthYear;
    }

    public void computeDays() {
        if (currentDay >= birthDay) {
            // It's easy if days now is at least the days of birth
            days = currentDay - birthDay;
        } else {
            // Now for the tricky part, the number of days of in a month is not fix
            days = currentDay - birthDay;

            // Borrows the real length of the month before currentMonth. For example, the 5th of
            // March against a birth day of 20 gives 5 - 20 + 28 = 13 in a common year. A birth
            // day that month lacks counts from its last day: the 1st of March against 31 gives 1.
            days += Math.max(new GregorianCalendar(currentYear, currentMonth - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH), birthDay);

            if (currentMonth != birthMonth)
                months--;
        }
    }

    /**
     * This method changes years, so it must run after computeYears.
     */
    public void computeMonths() {
        if (currentMonth > birthMonth) {
            months = currentMonth - birthMonth;
        } else {
            months = currentMonth - birthMonth;
            if (currentMonth == birthMonth && currentDay < birthDay) {
                months = 11;
                years--;
            }

            if (currentYear != birthYear &&
                    currentMonth != birthMonth) {
                months += 12;
                years--;
            }
        }
    }

    public String formatAge() {
        // Produces years/months/days, for example "30/4/12".
        return years + "/" + months + "/" + days;
    }

    public String padTwoDigits(int value) {
        // Pads single digits, so 7 becomes "07" and 12 stays "12".
        return value < 10 ? Helpers.concatIntSuffix("0", value) : Helpers.concatIntSuffix("", value);
    }
}
