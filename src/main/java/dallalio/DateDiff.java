package dallalio;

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

            // Borrows the length of currentMonth. For example, the 5th of March against a birth
            // day of 20 gives 5 - 20 + 31 = 16.
            if (currentMonth == 1 ||
                    currentMonth == 3 || currentMonth == 5 ||
                    currentMonth == 7 || currentMonth == 8 ||
                    currentMonth == 10 || currentMonth == 12)
                days += 31;
            else
                days += 30;
            // February is counted as 30 days here.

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
