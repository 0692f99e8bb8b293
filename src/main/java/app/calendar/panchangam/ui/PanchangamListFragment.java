/*
 * Shows a table of time slots for the weekday given in the "title" argument, taken from panchangam
 * when the "type" argument equals "గౌరీ పంచాంగము" and from ora_table otherwise. Each query joins
 * its table to itself on samayam. This pairs the row with kalamu 'ఉదయం' and the row with kalamu
 * 'రాత్రి' for the same slot into one result row. Each result row becomes a PanchangamEntry.
 * PanchangamAdapter then renders each entry as one list_panchangam row in the ListView.
 */
package app.calendar.panchangam.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.RegionalDatabaseHelper;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.ArrayList;
import java.util.List;

public class PanchangamListFragment extends Fragment {
    public RegionalDatabaseHelper database;

    public TextView bottom_txt;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.list_layy, container, false);

        database = new RegionalDatabaseHelper(getActivity());


        String details = getArguments().getString("title");
        // A null "type" argument makes the equals calls below throw a NullPointerException.
        String control = getArguments().getString("type");
        String year = getArguments().getString("year");
        ListView listView = (ListView) rootView.findViewById(R.id.listt);
        bottom_txt = (TextView) rootView.findViewById(R.id.bottom_txtx);


        List<PanchangamEntry> entries = new ArrayList<PanchangamEntry>();

        Cursor c;

        // The footnote text is set, but bottom_txt is hidden in both branches, so it never shows.
        if (control.equals("గౌరీ పంచాంగము"))
        {
             // The self-join produces one row for each pairing of matching rows. A samayam with
             // two 'ఉదయం' rows and two 'రాత్రి' rows for the weekday yields four rows. A slot that
             // lacks either kalamu is dropped.
             c = database.runQuery("SELECT p.samayam , p.kalamu,p.content,p1.kalamu as kalamu1 ,p1.content as content1 FROM panchangam p, panchangam p1 " +
            "WHERE p.samayam = p1.samayam AND p.varamu='" + details + "' AND p1.varamu='" + details + "' AND  p.kalamu = 'ఉదయం' AND p1.kalamu = 'రాత్రి'");
            bottom_txt.setText("గమనిక : ప్రతి 1 గంట 30 నిమిషముల కొక్కొక్క ముహూర్తం చొప్పున చూడాలి . ప్రతి రోజు పగటి పూట 8 ముహూర్తములు , రాత్రి పూట 8 ముహూర్తములు ఉంటాయి . రోజు వారీ ముహూర్తముల సూర్యోదయము, సూర్యా స్తమముయ ప్రకారము చూసుకోవాలి.");
            bottom_txt.setVisibility(View.GONE);
        } else {
              // Same pairing as above, but the columns read are yoham and yoham1 instead of
              // content and content1.
              c = database.runQuery("SELECT p.samayam , p.kalamu,p.yoham,p1.kalamu as kalamu1 ,p1.yoham as yoham1 FROM ora_table p, ora_table p1 " +
            "WHERE p.samayam = p1.samayam AND p.varamu='" + details + "' AND p1.varamu='" + details + "' " +
            " AND  p.kalamu = 'ఉదయం' AND p1.kalamu = 'రాత్రి'");
            bottom_txt.setVisibility(View.GONE);
        }

        // If no rows match, entries stays empty and the list shows nothing.
        if (c.getCount() != 0) {
            System.out.println("" + c.getCount());
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                // This test must match the query chosen above. getColumnIndexOrThrow throws
                // IllegalArgumentException when it asks for content in an ora_table result or
                // yoham in a panchangam result.
                if (control.equals("గౌరీ పంచాంగము")) {
                    // The arguments are passed in this order: samayam, the morning kalamu, the
                    // night kalamu, then the morning and night content.
                    entries.add(new PanchangamEntry(c.getString((c.getColumnIndexOrThrow("samayam"))), c.getString((c.getColumnIndexOrThrow("kalamu"))), c.getString((c.getColumnIndexOrThrow("kalamu1"))),
                            c.getString((c.getColumnIndexOrThrow("content"))), c.getString((c.getColumnIndexOrThrow("content1")))));
                } else {
                    entries.add(new PanchangamEntry(c.getString((c.getColumnIndexOrThrow("samayam"))), c.getString((c.getColumnIndexOrThrow("kalamu"))), c.getString((c.getColumnIndexOrThrow("kalamu1"))),
                            c.getString((c.getColumnIndexOrThrow("yoham"))), c.getString((c.getColumnIndexOrThrow("yoham1")))));
                }
            }
        }
        c.close();

        PanchangamAdapter adapter = new PanchangamAdapter(getActivity(), entries);
        listView.setAdapter(adapter);


        return rootView;
    }






    /**
     * Backs the list directly with the given list, so getCount reflects any later change to that
     * list.
     */
    public class PanchangamAdapter extends BaseAdapter {
        public final Activity activity;
        public final List<PanchangamEntry> items;

        public PanchangamAdapter(Activity activity, List<PanchangamEntry> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the PanchangamEntry, so callers of getItem
            // cannot get the entry this way.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

          @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view passed in is ignored.
            View listrow = activity.getLayoutInflater().inflate(R.layout.list_panchangam, null, true);


              TextView txt_time = (TextView) listrow.findViewById(R.id.txt_time);
              TextView txt_day1=(TextView) listrow.findViewById(R.id.txt_day1);
              TextView txt_day2=(TextView) listrow.findViewById(R.id.txt_day2);
              TextView txt_val1=(TextView) listrow.findViewById(R.id.txt_val1);
              TextView txt_val2=(TextView) listrow.findViewById(R.id.txt_val2);

              PanchangamEntry entry=items.get(position);

              // The entry's fields are copied into the row's five TextViews.
              txt_time.setText(entry.time);
              txt_day1.setText(entry.day1);
              txt_day2.setText(entry.day2);
              txt_val1.setText(entry.value1);
              txt_val2.setText(entry.value2);


            return listrow;
        }
    }
}
