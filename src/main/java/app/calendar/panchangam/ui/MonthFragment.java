/*
 * Shows one month of the regional calendar: it reads a month name and a year from the "title"
 * argument and loads that month's rows from regional_main. Each row becomes a set of parallel
 * per-day arrays that feed a DateGridAdapter, placed under a weekday header. Blank cells before
 * the first day shift it under its weekday column, and blank cells after the last day fill the
 * grid to 35 or 42 cells. Below the grid it clears main_lay and stacks a fasting-day summary and
 * up to three listing sections built by addSection. Tapping a dated cell opens DayActivity for
 * that date.
 */
package app.calendar.panchangam.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.CustomGridView;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.fragment.app.Fragment;

import app.ads.CalendarUtils;
import app.ads.RegionalDatabaseHelper;
import calendar.grid.DateGridAdapter;
import calendar.grid.TitleGridAdapter;

import java.util.Calendar;

/**
 * onCreateView fills the fields before it calls addSection, which reads database and main_lay, so
 * addSection must not run before onCreateView.
 */
public class MonthFragment extends Fragment {

    /**
     * Holds the raw "day" column of each row, in cursor order. After padding it becomes the
     * visible text of the grid cells.
     */
    public String[] num_of_days;

    public CustomGridView weekdayGrid;
    public  String weekday="Sunday", masam="";     public LinearLayout main_lay;
    /**
     * Parallel arrays with one entry per database row, all sized to the row count. They must stay
     * the same length and order, because they are padded and concatenated position by position
     * into the adapter.
     */
    public String[] weekdays, htags,  fastingstatus, days, tags, view_status, vartags, fastingnames;
    /**
     * Labels for the weekday header grid, in this column order. The leading blank count from
     * dayIndexOf must follow the same order, or dates fall under the wrong column.
     */
    public String[] varams = {"ఆది", "సోమ", "మంగ", "బుధ", "గురు", "శుక్ర", "శని"};
    public RegionalDatabaseHelper database;
    public TextView masamtxt, monthheadtxt, loadtxt;
    public CustomGridView dategrid;
    /**
     * Starts at 0 and is replaced by the year parsed from the title in onCreateView.
     */
    public int year = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_month, container, false);


        Bundle bundle = getArguments();
        // One helper serves every query in this fragment, including the three addSection calls
        // made later.
        database = new RegionalDatabaseHelper(getActivity());
        Calendar c = Calendar.getInstance();
         masamtxt = (TextView) view.findViewById(R.id.tam_txt);
        main_lay = (LinearLayout) view.findViewById(R.id.main_lay);
        loadtxt = (TextView) view.findViewById(R.id.load_txt);
         monthheadtxt = (TextView) view.findViewById(R.id.month_head_text);
        weekdayGrid = (CustomGridView) view.findViewById(R.id.gridView_day);
        dategrid = (CustomGridView) view.findViewById(R.id.gridView1);

        // Expanded mode is set before any adapter is attached.
        dategrid.setExpanded(true);
        // The title must look like "masam,year". If there is no comma, temp[1] throws
        // ArrayIndexOutOfBoundsException. A non-numeric year throws NumberFormatException, and
        // missing arguments give a NullPointerException.
        String title = bundle.getString("title");
        String[] temp = title.split("\\,");
        masam = temp[0];
        year = Integer.parseInt(temp[1]);

        // Each grid cell carries a date string as the tag on its date_txt view. Cells tagged "no"
        // do nothing when tapped.
        dategrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

                TextView tv = (TextView) view.findViewById(R.id.date_txt);
                if (!tv.getTag().toString().equals("no")) {
                    Activity activity = getActivity();
                    CalendarUtils.indexOfDate(tv.getTag().toString(), database);
                    Intent i = new Intent(activity, DayActivity.class);
                    // The tag string goes to DayActivity as "date", and "monthvia" = "yes" marks
                    // that the request came from this month view.
                    i.putExtra("date", "" + tv.getTag());
                    i.putExtra("monthvia", "yes");
                    startActivity(i);
                }
            }
        });

        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);
        final TextView masamtxt2 = (TextView) view.findViewById(R.id.tam_txt_below);


        // shows the masam text below the toolbar once it is fully collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // -1 is a sentinel meaning the range is not known yet. The range is read once on the
            // first callback and cached.
            int scrollRange = -1;
            // Tracks whether the lower text is showing, so the hide branch runs once per collapse
            // rather than on every scroll event.
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    System.out.println("scroll range = " + scrollRange);
                }
                // verticalOffset runs from 0 when expanded down to minus the total scroll range
                // when fully collapsed. For example, with a range of 300, an offset of -300 sums
                // to 0 and shows the text. A later offset of -120 hides it once and clears isShow.
                if (scrollRange + verticalOffset == 0) {
                    masamtxt2.setVisibility(View.VISIBLE);
                    masamtxt2.setText(masamtxt.getText().toString());
                    isShow = true;
                } else if (isShow) {
                    masamtxt2.setVisibility(View.GONE);
                    masamtxt2.setText("");
                    isShow = false;
                }
            }
        });


        // The weekday header gets the seven labels and "white", which is passed to
        // TitleGridAdapter.
        TitleGridAdapter adapter = new TitleGridAdapter(getActivity(), varams, "white");
        weekdayGrid.setAdapter(adapter);


        // Doubling single quotes keeps a month name that contains an apostrophe inside the SQL
        // string literal. The query has no ORDER BY, so the grid relies on rows coming back in day
        // order.
        Cursor temp_cursor = database.runQuery("select * from regional_main  where year = '" + year + "' AND eng_masam = '" + masam.replace("'", "''") + "' ");
        int count = temp_cursor.getCount();

        // With zero rows, none of the arrays are created and no date adapter is set. The grid
        // stays empty, but the fasting block and the sections below are still built.
        if (count != 0) {
            vartags = new String[count];
            num_of_days = new String[count];
            days = new String[count];
            weekdays = new String[count];
            view_status = new String[count];
            htags = new String[count];
            fastingstatus = new String[count];
            fastingnames = new String[count];
            tags = new String[count];
            temp_cursor.moveToFirst();
            // The weekday of the first returned row decides how many blank cells come before day
            // one.
            weekday = temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("varamu"));

            // The month number comes from the first row and is later used by buildDateStrings for
            // the leading cells.
            int monthid = CalendarUtils.monthNumberOf(temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("eng_masam")));
            String masamtamfull = "";


            for (int i = 0; i < count; i++) {
                temp_cursor.moveToPosition(i);


                num_of_days[i] = temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("day"));

                weekdays[i] = temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("varamu"));
                // Builds the cell's date as day/monthNumber/year. For example, day 5 of a month
                // numbered 3 in 2024 gives "5/3/2024".
                days[i] = temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("day")) + "/" + CalendarUtils.monthNumberOf(temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("eng_masam"))) + "/" + temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("year"));
                view_status[i] = "0";
                vartags[i] = "";
                htags[i] = "0";
                fastingnames[i] = "";
                fastingstatus[i] = "0";

                // Each keyword check stands alone. A row whose fasting_date matches several
                // keywords keeps the name of the last match, checked in this code order.
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("అమావాస్య"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "అమావాస్య";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("పూర్ణిమ"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "పూర్ణిమ";
                }
                // This keyword is stored under the same name as the previous check, so both
                // spellings show the same fasting label.
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("పౌర్ణమి"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "పూర్ణిమ";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("ఏకాదశి"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "ఏకాదశి";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("షష్ఠి"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "షష్ఠి";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("చవితి"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "చవితి";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("ప్రదోష"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "ప్రదోష";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("శివరాత్రి"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "శివరాత్రి";
                }
                if (temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("fasting_date")).contains("సంకటహర చతుర్థి"))
                {
                    htags[i] = "1";
                    fastingnames[i] = "సంకటహర చతుర్థి";
                }


                //holidays setting tag
                String t1 = temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("Holidays")).trim();
                // The Holidays value is trimmed first. "-" means no holiday, and any other text
                // marks the day with tag "1".
                if (!t1.equals("-")) {
                    tags[i] = "1";
                } else {
                    tags[i] = "0";
                }


                // Builds the month heading from the distinct telugu_masam values. The first value
                // is stored, a different later value is appended after " - ", and once the dash is
                // present no more are added. For example, rows A, A, B, C give "A - B".
                if (!masamtamfull.contains("-")) {
                    if (masamtamfull.equals(""))
                        masamtamfull = temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("telugu_masam"));
                    else if (!masamtamfull.equals(temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("telugu_masam"))))
                        masamtamfull += " - " + temp_cursor.getString(temp_cursor.getColumnIndexOrThrow("telugu_masam"));
                }


            }

            masamtxt.setText(masamtamfull);


            monthheadtxt.setText(masam + "-" + year);

            // A nonzero index means the first day does not fall in the first column, so blank
            // cells are placed before it.
            if (CalendarUtils.dayIndexOf(weekday) != 0) {

                // For example, an index of 3 gives three leading blanks. A 30-day month then spans
                // 33 cells before trailing padding is added.
                String[] frontblank = CalendarUtils.emptyStrings(CalendarUtils.dayIndexOf(weekday));


                String[] total_days = CalendarUtils.concatArrays(frontblank, num_of_days);

                System.out.println("monthhhhhh" + total_days.length);


                // pads the grid to 5 or 6 full weeks
                String[] bottomblank;


                // Trailing padding completes the last week. For example, 33 cells get 2 blanks to
                // reach 35, 37 cells get 5 blanks to reach 42, and exactly 35 cells get none.
                if (total_days.length < 35) {
                    bottomblank = CalendarUtils.emptyStrings(35 - total_days.length);
                    total_days = CalendarUtils.concatArrays(total_days, bottomblank);
                } else if (total_days.length > 35) {
                    bottomblank = CalendarUtils.emptyStrings(42 - total_days.length);
                    total_days = CalendarUtils.concatArrays(total_days, bottomblank);
                } else {
                    bottomblank = CalendarUtils.emptyStrings(0);
                }


                System.out.println("monthhhhhh" + total_days.length + "     " + bottomblank.length);

                // Every array passed here is front-padded with frontblank and back-padded with
                // bottomblank, so each has total_days.length entries. The exception is the last
                // array, whose leading cells come from buildDateStrings instead of frontblank.
                DateGridAdapter adapter2 = new DateGridAdapter(getActivity(), total_days, CalendarUtils.concatArrays(CalendarUtils.concatArrays(frontblank, days), bottomblank), CalendarUtils.concatArrays(CalendarUtils.concatArrays(frontblank, tags), bottomblank), CalendarUtils.concatArrays(CalendarUtils.concatArrays(frontblank, htags), bottomblank), CalendarUtils.concatArrays(CalendarUtils.concatArrays(frontblank, fastingnames), bottomblank), CalendarUtils.concatArrays(CalendarUtils.concatArrays(frontblank, weekdays), bottomblank), CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.buildDateStrings(CalendarUtils.dayIndexOf(weekday), monthid, year), vartags), bottomblank));
                dategrid.setAdapter(adapter2);
            } else {
                String[] bottomblank;
                // With no leading blanks, the per-day arrays line up directly with the cells and
                // only need trailing padding.
                String[] total_days = num_of_days;

                if (total_days.length < 35) {
                    bottomblank = CalendarUtils.emptyStrings(35 - total_days.length);
                    total_days = CalendarUtils.concatArrays(total_days, bottomblank);

                } else if (total_days.length > 35) {

                    bottomblank = CalendarUtils.emptyStrings(42 - total_days.length);
                    total_days = CalendarUtils.concatArrays(total_days, bottomblank);
                } else {
                    bottomblank = CalendarUtils.emptyStrings(0);
                }

                // Each array is padded with a fresh blank array of bottomblank.length, so it
                // matches total_days position for position. vartags gets no buildDateStrings
                // prefix in this branch.
                DateGridAdapter adapter2 = new DateGridAdapter(getActivity(), total_days, CalendarUtils.concatArrays(days, CalendarUtils.emptyStrings(bottomblank.length)), CalendarUtils.concatArrays(tags, CalendarUtils.emptyStrings(bottomblank.length)), CalendarUtils.concatArrays(htags, CalendarUtils.emptyStrings(bottomblank.length)), CalendarUtils.concatArrays(fastingnames, CalendarUtils.emptyStrings(bottomblank.length)), CalendarUtils.concatArrays(weekdays, CalendarUtils.emptyStrings(bottomblank.length)), CalendarUtils.concatArrays(vartags, CalendarUtils.emptyStrings(bottomblank.length)));

                dategrid.setAdapter(adapter2);
            }
        }
        // The cursor is closed whether or not it had rows.
        temp_cursor.close();

        // The loading text is hidden, and main_lay is cleared so that rebuilding the view does not
        // stack duplicate sections.
        loadtxt.setVisibility(View.GONE);
        main_lay.removeAllViews();


        //month data
        String masam = this.masam;
        // The year is turned into a string once for the fasting query, which repeats the same
        // filters as the month query.
        String year1 = year + "";


        //virathalu layout inflate

        Activity activity = getActivity();
        LayoutInflater inflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewHead = inflater1.inflate(R.layout.virathalu_layout, null);
        TextView head = (TextView) viewHead.findViewById(R.id.head_txt);
        TextView txt1 = (TextView) viewHead.findViewById(R.id.txt1);
        TextView txt2 = (TextView) viewHead.findViewById(R.id.txt2);
        // The locals txt3 to txt8 bind to layout ids whose numbers do not follow the local names.
        // The id decides where each list appears.
        TextView txt3 = (TextView) viewHead.findViewById(R.id.txt5);
        TextView txt4 = (TextView) viewHead.findViewById(R.id.txt9);
        TextView txt5 = (TextView) viewHead.findViewById(R.id.txt7);
        TextView txt6 = (TextView) viewHead.findViewById(R.id.txt02);
        TextView txt7 = (TextView) viewHead.findViewById(R.id.txt01);
        TextView txt8 = (TextView) viewHead.findViewById(R.id.txt00);


        head.setText("ఉపవాసం రోజులు");

        // This query uses the same month and year filters as the grid query, but here it gathers
        // day lists per fasting type.
        Cursor virathalu_cursor = database.runQuery("select  * from regional_main  where  eng_masam= '" + masam.replace("'", "''") + "' AND year= '" + year1 + "' ");
        if (virathalu_cursor.getCount() != 0) {


            // Each string collects "day varamu" entries for one fasting type and stays empty when
            // no row matches.
            String shasti = "", purnima = "", amavasya = "", pradosha = "", ekati = "", sankataharakathurthi = "", shivaratri = "", chavithi = "";
            for (int j = 0; j < virathalu_cursor.getCount(); j++) {
                virathalu_cursor.moveToPosition(j);

                //amavasya virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("అమావాస్య")) {
                    // The first match sets the text. Later matches are appended after ",\n", so
                    // each date appears on its own line, for example "3 X,\n18 Y".
                    if (amavasya.equals(""))
                        amavasya = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        amavasya = amavasya + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }

                //purnima virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("పూర్ణిమ") || virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("పౌర్ణమి")) {
                    if (purnima.equals(""))
                        purnima = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        purnima = purnima + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }


                //ekati virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("ఏకాదశి")) {
                    if (ekati.equals(""))
                        ekati = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        ekati = ekati + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }
                //pradosha virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("ప్రదోష")) {
                    if (pradosha.equals(""))
                        pradosha = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        pradosha = pradosha + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }


                //shasti virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("షష్ఠి")) {
                    if (shasti.equals(""))
                        shasti = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        shasti = shasti + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }


                //chavathi virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("చవితి")) {
                    if (chavithi.equals(""))
                        chavithi = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        chavithi = chavithi + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }


                //shivaratri virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("శివరాత్రి")) {
                    if (shivaratri.equals(""))
                        shivaratri = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        shivaratri = shivaratri + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }


                //sankata chathurthi virath
                if (virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("fasting_date")).contains("సంకటహర చతుర్థి")) {
                    if (sankataharakathurthi.equals(""))
                        sankataharakathurthi = virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                    else
                        sankataharakathurthi = sankataharakathurthi + ",\n" + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("day")) + " " + virathalu_cursor.getString(virathalu_cursor.getColumnIndexOrThrow("varamu"));
                }


            }


            // These texts are set only when rows exist. The block itself is added either way and
            // keeps its layout defaults when the month has no rows.
            txt1.setText(amavasya);
            txt2.setText(purnima);
            txt3.setText(ekati);
            txt4.setText(pradosha);
            txt5.setText(shasti);
            txt6.setText(chavithi);
            txt7.setText(shivaratri);
            txt8.setText(sankataharakathurthi);


        }
        virathalu_cursor.close();
        // The fasting block is added first, so it appears above the sections that follow.
        main_lay.addView(viewHead);


        //pandugalu
        addSection("pandugalu", masam, year + "");

        //holidays

        addSection("Holidays", masam, year + "");

        //mukhya roju
        addSection("mukhya_roju", masam, year + "");


        // The returned view already holds the grid, header and sections. Nothing is built later in
        // the lifecycle.
        return view;
    }
    @Override
    public void onStart() {
        // Only the superclass behaviour runs here.
        super.onStart();
    }


    // adds a section listing the days of the month whose given column is set

    public void addSection(String column_sec, String masam_sec, String year_sec) {

        // The column name goes into the SQL as-is, while the year and month are quote-escaped as
        // literals. It is called here only with the three fixed names pandugalu, Holidays and
        // mukhya_roju. Rows whose trimmed value equals "-" are excluded, and "-" marks an empty
        // entry in the grid code as well.
        Cursor sectioncursor = database.runQuery("select * from regional_main  where trim(" + column_sec + ") != '-' AND year = '" + String.valueOf(year_sec).replace("'", "''") + "' AND eng_masam = '" + String.valueOf(masam_sec).replace("'", "''") + "' ");
        // A month with no matching rows adds no header at all for that section.
        if (sectioncursor.getCount() != 0) {
            Activity activity = getActivity();
            LayoutInflater inflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater1.inflate(R.layout.head_layout, null);
            TextView head = (TextView) view.findViewById(R.id.head_txt);


            // The heading is chosen by exact column name. Any other name keeps the default text
            // from head_layout.
            if (column_sec.equals("Holidays"))
                head.setText("ప్రభుత్వ సెలవుదినం");
            else if (column_sec.equals("mukhya_roju"))
                head.setText("ముఖ్యమైన రోజులు");
            else if (column_sec.equals("pandugalu"))
                head.setText("పండుగలు");

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.child_lay);
            // Each matching row becomes one child row showing its day number and the column's
            // text.
            for (int k = 0; k < sectioncursor.getCount(); k++) {
                sectioncursor.moveToPosition(k);

                Activity activity1 = getActivity();
                LayoutInflater inflater2 = (LayoutInflater) activity1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view2 = inflater2.inflate(R.layout.child_layout, null);
                TextView txt = (TextView) view2.findViewById(R.id.chid_txt);
                TextView txtdate = (TextView) view2.findViewById(R.id.chid_txt_date);
                LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.child_lay_linear);
                txtdate.setText("" + sectioncursor.getString(sectioncursor.getColumnIndexOrThrow("day")));
                // Appending "" turns a null column value into the text "null" rather than passing
                // null to setText.
                txt.setText(sectioncursor.getString(sectioncursor.getColumnIndexOrThrow(column_sec)) + "");
                // Odd positions get the divider colour, giving alternating stripes: rows 1, 3, 5
                // are tinted and rows 0, 2, 4 keep the layout background.
                if (k % 2 != 0) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                }
                layout.addView(view2);
            }
            // Sections are appended in call order, so they appear as pandugalu, Holidays,
            // mukhya_roju after the fasting block.
            main_lay.addView(view);
        }
        // The section cursor is closed whether or not the section was added.
        sectioncursor.close();
    }
}
