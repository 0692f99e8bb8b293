/*
 * For the fasting label passed as "title", runs one regional_main query per entry of
 * CalendarUtils.monthLabels for the stored year. It appends a headed section for each month that
 * has rows. While building, it fills month so that each month position maps to the index of a
 * section. onStart reads that mapping after a 200 ms delay to scroll to the current month's
 * section, but only when the stored year is the current year. listLayout, scrollView, year and
 * month are set in onCreateView and read in onStart, so onStart depends on onCreateView having run
 * first.
 */
package app.calendar.panchangam.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;
import app.ads.CalendarUtils;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds one section per entry of monthLabels that has rows whose fasting_date contains "title"
 * for the stored year. onStart then scrolls to the section for the current month.
 */
public class UpavasamFragment extends Fragment {

    public RegionalDatabaseHelper database;
    public PrefsHelper prefs;

    public LinearLayout listLayout;
    public ScrollView scrollView;
    /**
     * Stays "" until onCreateView reads the stored year. onStart compares it as a string.
     */
    public String year = "";

    // For each calendar month, the index of the header row to scroll to
    public ArrayList<Integer> month = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.upavasam_fragment, container, false);

        prefs = new PrefsHelper();
        database = new RegionalDatabaseHelper(getActivity());

        String details = getArguments().getString("title");

        year = prefs.getString2(getActivity(), "year");
        System.out.println("year :" + year);


        listLayout = (LinearLayout) rootView.findViewById(R.id.listt);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);

        String[] mName = CalendarUtils.monthLabels;

        // p counts the months without rows since the last section that was added.
        int p = 0;
        int month_count = 0;
        for (int l = 0; l < mName.length; l++) {


            String quer1 = "select * from regional_main where fasting_date like '%" + details + "%' and eng_masam ='" + mName[l] + "' and year='" + year + "'";
            Cursor c = database.runQuery(quer1);

            if (c.getCount() != 0) {

                // month_count becomes this section's index plus one, since only months with rows
                // add a child to listLayout.
                month_count++;
                if (p == 0) {

                    month.add(month_count - 1);
                    System.out.println("month : " + (month_count - 1));

                } else {

                    // Each skipped month, plus this one, maps to this section. For example, if
                    // month 0 has rows, months 1 and 2 have none and month 3 has rows, month ends
                    // up as [0, 1, 1, 1]. Months with no rows after the last section add no
                    // entries.
                    for (int d = 0; d <= p; d++) {

                        month.add(month_count - 1);
                        System.out.println("month : " + (month_count - 1));

                    }
                }


                p = 0;


                LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View infalView = inflater1.inflate(R.layout.head_layout_1, null);
                TextView head_txt = (TextView) infalView.findViewById(R.id.head_txt);
                LinearLayout infalLayout = (LinearLayout) infalView.findViewById(R.id.child_lay);

                String month_val = mName[l];

                head_txt.setText(month_val);
                // fastingTime is reset once per month. A row whose fasting_time is "-" shows the
                // previous row's time, or "" if no earlier row had one.
                String fastingTime = "";

                for (int t = 0; t < c.getCount(); t++) {

                    c.moveToPosition(t);
                    String day = c.getString(c.getColumnIndexOrThrow("day"));
                    // Appending "" turns a null varamu into the text "null" rather than leaving it
                    // null.
                    String varamu = c.getString(c.getColumnIndexOrThrow("varamu")) + "";
                    // A "-" keeps the previous value of fastingTime. A null fasting_time would
                    // throw here.
                    if (!c.getString(c.getColumnIndexOrThrow("fasting_time")).equals("-")) {
                        fastingTime = "" + c.getString(c.getColumnIndexOrThrow("fasting_time")) + "";

                    }

                  
                    // These five labels get child_layout_2, which shows the weekday and fasting
                    // time. Every other label falls through to child_layout_1, which shows varamu.
                    if (details.equals("అమావాస్య") || details.equals("పౌర్ణమి") || details.equals("ఏకాదశి") || details.equals("షష్ఠి") || details.equals("చవితి")) {
                        LayoutInflater inflater3 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        View infalView3 = inflater3.inflate(R.layout.child_layout_2, null);
                        TextView chid_txt = (TextView) infalView3.findViewById(R.id.chid_txt);
                        TextView chid_txt_date = (TextView) infalView3.findViewById(R.id.chid_txt_date);
                        TextView week_txt = (TextView) infalView3.findViewById(R.id.week_txt);
                        LinearLayout child_lay = (LinearLayout) infalView3.findViewById(R.id.child_lay_linear);

                        chid_txt_date.setText("" + day);


                         week_txt.setText("" + CalendarUtils.shortDayLabels[CalendarUtils.dayIndexOf(varamu)]);
                        chid_txt.setText(Html.fromHtml(fastingTime));


                        // Shading follows cursor position t, and every row of the month is shown,
                        // so rows alternate from the month's first row.
                        if (t % 2 != 0) {
                            child_lay.setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                        }


                        infalLayout.addView(infalView3);
                        // The continue skips the child_layout_1 row built below.
                        continue;

                    }


                    LayoutInflater inflater3 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View infalView3 = inflater3.inflate(R.layout.child_layout_1, null);
                    TextView chid_txt = (TextView) infalView3.findViewById(R.id.chid_txt);
                    TextView chid_txt_date = (TextView) infalView3.findViewById(R.id.chid_txt_date);
                    LinearLayout child_lay = (LinearLayout) infalView3.findViewById(R.id.child_lay_linear);

                    chid_txt_date.setText("" + day);


                    chid_txt.setText(Html.fromHtml(varamu));
                    if (t % 2 != 0) {
                        child_lay.setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                    }


                    infalLayout.addView(infalView3);

                }


                listLayout.addView(infalView);


            } else {
                // The month still gets a month entry later, but only when some following month has
                // rows.
                p++;
            }
            c.close();

        }

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Calendar now = Calendar.getInstance();
        int ref = now.get(Calendar.YEAR);

        // listLayout children and their getTop values are read only when the runnable runs, 200 ms
        // after onStart.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Scrolls only when the stored year string equals the current year written in
                    // decimal; otherwise it goes back to the top.
                    if (year.equals("" + ref)) {

                        // Position l in monthLabels is treated as Calendar.MONTH value l. If the
                        // current month has no month entry, the lookup throws, the catch swallows
                        // it, and the view does not scroll.
                        scrollView.smoothScrollTo(0, listLayout.getChildAt(month.get(now.get(Calendar.MONTH))).getTop());

                    } else {
                        scrollView.smoothScrollTo(0, 0);
                    }
                } catch (Exception ex) {
                }
            }
        }, 200);

    }
}
