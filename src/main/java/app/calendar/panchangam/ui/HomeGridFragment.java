/*
 * Shows one month as a calendar grid. The "title" argument names a month and year, and those rows
 * are read from the regional_main table into parallel per-day arrays: day number, full date,
 * weekday, holiday flag, fasting flag, fasting name and events. Every array gets the same leading
 * blank cells so that the first day falls under its weekday column. Every array also gets the same
 * trailing padding, so each array ends with the same length. The arrays are handed together to a
 * DateGridAdapter. Tapping a grid cell opens DayActivity for that cell's date.
 */
package app.calendar.panchangam.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.CustomGridView;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;

import androidx.fragment.app.Fragment;

import app.ads.CalendarUtils;
import app.ads.RegionalDatabaseHelper;
import calendar.grid.DateGridAdapter;
import calendar.grid.TitleGridAdapter;
import app.util.Helpers;

import java.util.Calendar;

public class HomeGridFragment extends Fragment {
    public CustomGridView gridView;
    public RegionalDatabaseHelper dbHelper;
    public CustomGridView dayGridView;
    public TextView loadText;
    public TextView headText;
    /**
     * Header labels for the seven weekday columns, fed to the title grid above the date grid.
     */
    public String[] teluguWeekdays = {"ఆది", "సోమ", "మంగ", "బుధ", "గురు", "శుక్ర", "శని"};

    public String[] festivalFlags;
    public String[] holidayFlags;
    public String[] fastingFlags;
    /**
     * Replaced by the first returned row's varamu value before it is used to compute the leading
     * offset.
     */
    public String weekday = "Sunday";

    public String[] dayEvents;
    public String[] dayNumbers;
    public String[] fullDates;
    public String[] dayOfWeeks;
    public String[] extraFlags;
    /**
     * Month and year come from the "title" argument and are used both in the query and in the
     * header text.
     */
    public String month = "";
    public int year = 0;
    public String[] fastingNames;

    // Builds the month grid for the "month,year" pair passed in the "title" argument.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // passing true would add it to the container a second time.
        View rootView = inflater.inflate(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R.layout.fragment_home_grid,
                container, false);
        // The arguments must contain "title", or the split further down fails with a
        // NullPointerException.
        Bundle bundle = getArguments();

        this.dbHelper = new RegionalDatabaseHelper(getActivity());

        Calendar.getInstance();

        loadText = rootView.findViewById(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R.id.load_txt);

        headText = rootView.findViewById(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R.id.headtext);


        this.dayGridView = rootView.findViewById(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R.id.gridView_day);



        this.gridView = rootView.findViewById(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R.id.gridView1);


        this.gridView.setExpanded(true);

        // Expects "<month>,<year>": the part before the comma is compared against eng_masam, and
        // the part after it must parse as an int. Text without a comma leaves one element, so
        // reading index 1 throws.
        String[] monthParts = bundle.getString("title").split("\\,");

        this.month = monthParts[0];
        this.year=Integer.parseInt(monthParts[1]);

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView dateTextView = view.findViewById(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R.id.date_txt);
                // Cells whose date_txt tag is "no" are ignored, so only cells tagged with a date
                // open the day view.
                if (!dateTextView.getTag().toString().equals("no")) {
                    getActivity();
                    CalendarUtils.indexOfDate(dateTextView.getTag().toString(), dbHelper);
                    Intent intent = new Intent(getActivity(), DayActivity.class);
                    // The tag text is passed as the "date" extra, and "monthvia" is set to "yes"
                    // for DayActivity.
                    intent.putExtra("date", "" + dateTextView.getTag());
                    intent.putExtra("monthvia", "yes");
                    startActivity(intent);
                }
            }
        });



        TitleGridAdapter titleAdapter = new TitleGridAdapter(getActivity(), teluguWeekdays, "");
        dayGridView.setAdapter(titleAdapter);
        // Rows are placed into grid cells in the order the cursor returns them, so the query's row
        // order decides which day lands in which cell.
        Cursor monthCursor = dbHelper.runQuery("select * from regional_main  where year = '" + year + "' AND eng_masam = '" + month + "' ");
        int count = monthCursor.getCount();

        // With no rows, no date adapter is set and the grid stays empty. The cursor is still
        // closed and the loading text is still hidden below.
        if (count != 0) {

            dayEvents = new String[count];
            this.dayNumbers = new String[count];
            this.fullDates = new String[count];
            this.dayOfWeeks = new String[count];
            this.festivalFlags = new String[count];
            this.holidayFlags = new String[count];
            this.extraFlags = new String[count];
            this.fastingFlags = new String[count];
            this.fastingNames = new String[count];
            String[] dayNames = new String[count];

            monthCursor.moveToFirst();
            // The first row's weekday alone sets the leading blank count for the whole month.
            this.weekday = monthCursor.getString(monthCursor.getColumnIndexOrThrow("varamu"));
            // Computed once from the first row, because the query limits all rows to the same
            // eng_masam.
            int monthNumber = CalendarUtils.monthNumberOf(monthCursor.getString(monthCursor.getColumnIndexOrThrow("eng_masam")));
            for (int i = 0; i < count; i++) {
                monthCursor.moveToPosition(i);
                this.dayNumbers[i] = monthCursor.getString(monthCursor.getColumnIndexOrThrow("day"));
                this.dayOfWeeks[i] = monthCursor.getString(monthCursor.getColumnIndexOrThrow("varamu"));
                // Built as day/monthNumber/year and passed to the adapter as the full-date array.
                this.fullDates[i] = monthCursor.getString(monthCursor.getColumnIndexOrThrow("day")) + "/" + CalendarUtils.monthNumberOf(monthCursor.getString(monthCursor.getColumnIndexOrThrow("eng_masam"))) + "/" + monthCursor.getString(monthCursor.getColumnIndexOrThrow("year"));
                // Defaults for every day before the checks below. festivalFlags, dayEvents and
                // extraFlags are never changed after this.
                this.festivalFlags[i] = "0";
                dayEvents[i] = "";
                this.fastingFlags[i] = "0";
                this.fastingNames[i] = "";
                this.extraFlags[i] = "0";

                // Each check below tests fasting_date on its own and overwrites fastingNames, so
                // the last matching check wins. For example, a value containing both the first and
                // the fourth search strings ends with the fourth as its name.
                if (Helpers.columnContains(monthCursor, "fasting_date", "అమావాస్య")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "అమావాస్య";
                }
                if (Helpers.columnContains(monthCursor, "fasting_date", "పూర్ణిమ")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "పూర్ణిమ";
                }
                // A match here stores the same name as the check above it.
                if (Helpers.columnContains(monthCursor, "fasting_date", "పౌర్ణమి")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "పూర్ణిమ";
                }
                if (Helpers.columnContains(monthCursor, "fasting_date", "ఏకాదశి")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "ఏకాదశి";
                }
                if (Helpers.columnContains(monthCursor, "fasting_date", "షష్ఠి")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "షష్ఠి";
                }
                if (Helpers.columnContains(monthCursor, "fasting_date", "చవితి")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "చవితి";
                }
                if (Helpers.columnContains(monthCursor, "fasting_date", "ప్రదోష")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "ప్రదోష";
                }
                if (Helpers.columnContains(monthCursor, "fasting_date", "శివరాత్రి")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "శివరాత్రి";
                }

                if (Helpers.columnContains(monthCursor, "fasting_date", "సంకటహర చతుర్థి")) {
                    this.fastingFlags[i] = "1";
                    this.fastingNames[i] = "సంకటహర చతుర్థి";
                }

                // A trimmed Holidays value of exactly "-" means no holiday. Any other text sets
                // the flag to "1".
                if (!monthCursor.getString(monthCursor.getColumnIndexOrThrow("Holidays")).trim().equals("-")) {
                    this.holidayFlags[i] = "1";
                } else {
                    this.holidayFlags[i] = "0";
                }
            }

            headText.setText(month+"-"+year);

            // A non-zero weekday index means the first day does not sit in column zero. That many
            // blank cells are placed before each array so the arrays stay aligned index by index.
            if (CalendarUtils.dayIndexOf(this.weekday) !=0) {

                String[] dayNumbersWithPadding = CalendarUtils.concatArrays(CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(this.weekday)), this.dayNumbers);



                System.out.println("monthhhhhh" + (dayNumbersWithPadding.length));

                int paddingDays = 0;

                // Pads to 35 cells (five rows) when the content is shorter, and to 42 cells (six
                // rows) when it is longer. At exactly 35, no padding is added. Example: a 31-day
                // month with 5 leading blanks gives 36 cells, so 42 − 36 = 6 blanks are added. A
                // 30-day month with 2 leading blanks gives 32 cells, so 3 are added.
                if (dayNumbersWithPadding.length < 35) {

                    paddingDays = 35 - dayNumbersWithPadding.length;

                    dayNumbersWithPadding = CalendarUtils.concatArrays(dayNumbersWithPadding, CalendarUtils.emptyStrings(paddingDays));
                }

                else if (dayNumbersWithPadding.length > 35) {

                    paddingDays = 42 - dayNumbersWithPadding.length;

                    dayNumbersWithPadding = CalendarUtils.concatArrays(dayNumbersWithPadding, CalendarUtils.emptyStrings(paddingDays));
                }

                System.out.println("monthhhhhh" + (dayNumbersWithPadding.length) + "     " + (paddingDays));
                // Every array passed here must have the same length as dayNumbersWithPadding. Each
                // one gets the same leading count and the same trailing paddingDays, so that
                // holds.
                DateGridAdapter dateAdapter = new DateGridAdapter(getActivity(),
                        dayNumbersWithPadding,


                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(this.weekday)), this.fullDates), CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(this.weekday)), this.holidayFlags), CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(this.weekday)), this.fastingFlags), CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(this.weekday)), this.fastingNames), CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(this.weekday)), this.dayOfWeeks), CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.buildDateStrings(CalendarUtils.dayIndexOf(this.weekday), monthNumber, year), dayEvents), CalendarUtils.emptyStrings(paddingDays))
                );

                this.gridView.setAdapter(dateAdapter);

            }
            else {

                // The month starts in column zero, so the arrays get no leading cells, only the
                // trailing padding.
                String[] dayNumbersWithPadding = this.dayNumbers;

                int paddingDays=0;

                // Same 35/42 rule as above. Example: 28 days gives 7 trailing blanks and 35 cells;
                // 36 days would give 6 and reach 42.
                if (dayNumbersWithPadding.length < 35) {

                    paddingDays = 35 - dayNumbersWithPadding.length;

                    dayNumbersWithPadding = CalendarUtils.concatArrays(dayNumbersWithPadding, CalendarUtils.emptyStrings(paddingDays));
                }


                else if (dayNumbersWithPadding.length > 35) {

                    paddingDays = 42 - dayNumbersWithPadding.length;

                    dayNumbersWithPadding = CalendarUtils.concatArrays(dayNumbersWithPadding, CalendarUtils.emptyStrings(paddingDays));
                }
                DateGridAdapter dateAdapter = new DateGridAdapter(getActivity(),
                        dayNumbersWithPadding,



                        CalendarUtils.concatArrays(this.fullDates, CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(this.holidayFlags, CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(this.fastingFlags, CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(this.fastingNames, CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(this.dayOfWeeks, CalendarUtils.emptyStrings(paddingDays)),

                        CalendarUtils.concatArrays(this.dayEvents, CalendarUtils.emptyStrings(paddingDays))
                );

                this.gridView.setAdapter(dateAdapter);
            }
        }
        // Closed only after the loop has copied every needed value into the arrays, which are what
        // the adapter reads.
        monthCursor.close();
        // Hidden whether or not rows were found, once the grid setup above is done.
        this.loadText.setVisibility(View.GONE);
        return rootView;
    }

    // View-created callback; nothing to do here.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
    }

    // Start callback; only marks the lifecycle call as handled.
    @Override
    public void onStart() {
        // Fragment requires the superclass call; leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onStart();
    }
}
