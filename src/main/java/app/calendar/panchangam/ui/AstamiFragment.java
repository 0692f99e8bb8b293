/*
 * Builds a screen of two sections from the regional_main rows whose eng_masam equals the "title"
 * argument and whose year equals the year string stored in preferences. One section holds the rows
 * whose fasting_date contains "అష్టమి", the other the rows whose fasting_date contains "నవమి".
 * Each section is filled by its own full pass over the same cursor. Alternate entries in a section
 * get the divider colour. Nothing is added when the query returns no rows, and the cursor is
 * closed only after both passes.
 */
package app.calendar.panchangam.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

public class AstamiFragment extends Fragment {

    public RegionalDatabaseHelper database;
    public PrefsHelper prefs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_astami, container, false);


        prefs = new PrefsHelper();
        database = new RegionalDatabaseHelper(getActivity());

        // The "title" argument is matched against eng_masam, so it has to be spelled exactly as
        // stored. getArguments() must be non-null here.
        String details = getArguments().getString("title");
        int year = getArguments().getInt("year");

        // The rows are filtered by this stored year string, not by the int read from the arguments above.
        String year1 = prefs.getString2(getActivity(), "year");
        System.out.println("year :" + year1);



        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.main_lay);


        Cursor c = database.runQuery("select * from regional_main  where eng_masam='" + details + "' AND year = '" + year1 + "'");

        // With zero rows, neither header is added and the fragment shows only the empty main_lay.
        if (c.getCount() != 0) {

            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View infalView = inflater1.inflate(R.layout.head_layout_1, null);
            TextView head_txt = (TextView) infalView.findViewById(R.id.head_txt);
            LinearLayout infalLayout = (LinearLayout) infalView.findViewById(R.id.child_lay);

            head_txt.setText("అష్టమి");

            View infalView2 = inflater1.inflate(R.layout.head_layout_1, null);
            TextView head_txt2 = (TextView) infalView2.findViewById(R.id.head_txt);
            LinearLayout infalLayout2 = (LinearLayout) infalView2.findViewById(R.id.child_lay);

            head_txt2.setText("నవమి");




            // count advances only for rows that match, so shading alternates among the shown
            // entries rather than by cursor position. For example, matches at cursor positions 0,
            // 3 and 5 get counts 0, 1 and 2, so only the entry from position 3 is shaded.
            int count = 0;
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                String fastingDate = c.getString(c.getColumnIndexOrThrow("fasting_date"));


                // The match uses contains rather than equals, so a fasting_date that mentions both
                // labels appears in both sections.
                if (fastingDate.contains("అష్టమి")) {

                    LayoutInflater inflater3 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View infalView3 = inflater3.inflate(R.layout.child_layout_1, null);
                    TextView chid_txt = (TextView) infalView3.findViewById(R.id.chid_txt);
                    TextView chid_txt_date = (TextView) infalView3.findViewById(R.id.chid_txt_date);
                    LinearLayout child_lay = (LinearLayout) infalView3.findViewById(R.id.child_lay_linear);

                    chid_txt_date.setText("" + c.getString(c.getColumnIndexOrThrow("day")));
                    chid_txt.setText(""+c.getString(c.getColumnIndexOrThrow("varamu")));

                    if (count % 2 != 0) {
                        child_lay.setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                    }
                    count++;

                    infalLayout.addView(infalView3);
                }
            }


            int count2 = 0;
            // The second pass starts again at position 0 because the first pass left the cursor on
            // the last row.
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                String fastingDate = c.getString(c.getColumnIndexOrThrow("fasting_date"));

                // The rows are picked with the same contains test as the first pass, using the
                // second header's label.
                if (fastingDate.contains("నవమి")) {

                    LayoutInflater inflater3 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View infalView3 = inflater3.inflate(R.layout.child_layout_1, null);
                    TextView chid_txt = (TextView) infalView3.findViewById(R.id.chid_txt);
                    TextView chid_txt_date = (TextView) infalView3.findViewById(R.id.chid_txt_date);
                    LinearLayout child_lay = (LinearLayout) infalView3.findViewById(R.id.child_lay_linear);

                    chid_txt_date.setText("" + c.getString(c.getColumnIndexOrThrow("day")));
                    chid_txt.setText(""+c.getString(c.getColumnIndexOrThrow("varamu")));

                    if (count2 % 2 != 0) {
                        child_lay.setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                    }
                    count2++;

                    infalLayout2.addView(infalView3);
                }
            }




            // The order of these addView calls decides which section is shown on top.
            layout.addView(infalView);
            layout.addView(infalView2);


        }
        // The cursor is closed after both passes because both read from it.
        c.close();

        return rootView;
    }


}
