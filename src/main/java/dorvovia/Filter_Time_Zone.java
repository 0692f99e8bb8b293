/*
 * Lets the user pick up to ten time zones from every zone ID known to the device, and saves each
 * pick as soon as it is made. A task posted from onCreate builds one map per zone (id, zone name,
 * checked flag) and marks a zone checked when its id has a row in the time_zoness table. The
 * search box refills the adapter's list, which is shownZones itself, from allZones. Each checkbox
 * or row tap inserts or deletes that table row, updates selected, and swaps a new map into both
 * the visible list and allZones through replaceInAllZones.
 */
package dorvovia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.helpers.AppUtils;

import ixtadex.MainActivity;

public class Filter_Time_Zone extends AppCompatActivity
{
    /**
     * List of zone rows; its visibility swaps with no_datatxt depending on whether shownZones is
     * empty.
     */
    public ListView zoneListView;
    /**
     * All three lists receive the same map objects, in the same order, from the loading task:
     * shownZones is what the adapter shows, allZones is the source for search and takes updated
     * maps, and masterZones is only read for its ids, to find positions in allZones.
     */
    public ArrayList<HashMap<String, Object>> shownZones, allZones, masterZones;
    public TimeZoneAdapter gridadapter;
    public TextView no_datatxt;
    /**
     * Opened in onCreate and closed in onDestroy; the adapter's tap handlers write to it through
     * the time_zoness table.
     */
    public SQLiteDatabase mydatabase;
    /**
     * Ids of the checked zones. It is seeded from the table at load and kept in step with every
     * insert and delete; its size enforces the ten-zone limit.
     */
    public List<String> selected = new ArrayList<>();
    
    // Replaces the entry of allZones at the position where masterZones holds the given zone id
    public void replaceInAllZones(String key, HashMap<String,Object> map)
    {
        // The index found in masterZones is valid for allZones because both were filled in the
        // same loop and entries are only ever replaced in place, never moved.
        for(int i = 0; i<masterZones.size(); i++)
        {
            if(masterZones.get(i).get("zoon_id").toString().equals(key))
            {
                // Removing and then inserting at i keeps the list's size and order, so later
                // lookups by index still line up.
                allZones.remove(i);
                allZones.add(i, map);
                break;
            }
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_lay);

        mydatabase = openOrCreateDatabase("myDB", MODE_PRIVATE, null);

        shownZones = new ArrayList<HashMap<String, Object>>();

        allZones = new ArrayList<HashMap<String, Object>>();
        
        masterZones = new ArrayList<HashMap<String, Object>>();

        zoneListView = (ListView) findViewById(R.id.listt);
        no_datatxt = (TextView) findViewById(R.id.empty_txt);

        // The adapter keeps the shownZones reference itself, so clearing or refilling
        // gridadapter.items changes shownZones directly.
        gridadapter = new TimeZoneAdapter(shownZones);
        zoneListView.setAdapter(gridadapter);

        final AppCompatEditText srch = (AppCompatEditText)findViewById(R.id.txt_search);
        LinearLayout lay = (LinearLayout)findViewById(R.id.search_lay);

        lay.setVisibility(LinearLayout.VISIBLE);
        srch.requestFocus();

        srch.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Reads the whole field, not just the changed span, and lowercases it so the match
                // ignores case.
                String charText = srch.getText()
                        .toString()
                        .toLowerCase(Locale.getDefault());
                // The visible list is rebuilt from allZones on every keystroke. An empty query is
                // contained in every id, so clearing the box restores the full list.
                gridadapter.items.clear();
                for (HashMap<String, Object> wp : allZones)
                {
                    // Matches anywhere in the id. For example "kol" keeps "Asia/Kolkata" because
                    // the lowercased id contains it.
                    if (((String) wp.get("zoon_id"))
                            .toLowerCase(Locale.getDefault())
                            .contains(charText))
                    {
                        gridadapter.items.add(wp);
                    }
                }
                gridadapter.notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s)
            {

            }
        });

        Button cnclbut = (Button) findViewById(R.id.cncl_but);
        Button savebut = (Button) findViewById(R.id.save_but);
        findViewById(R.id.view).setVisibility(View.GONE);

        savebut.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // Choices are already saved one by one as they are tapped, so Save only checks the
                // count. Zero shows a prompt, more than ten (possible if the table already held
                // more rows) shows the limit message, and otherwise the clock flag is set and the
                // screen closes.
                if (selected.size() == 0)
                {
                    AppUtils.showToast(Filter_Time_Zone.this, "Select a time zone");
                }
                else if(selected.size() > 10)
                {
                    AppUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                }
                else
                {
                    // Sets the static flag on Clock_Activity before the screen closes.
                    Clock_Activity.zonesChanged = 1;
                    finish();
                }
            }
        });

        cnclbut.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Closes without undoing anything, since inserts and deletes have already gone to
                // the table.
                finish();

            }
        });
        // The lists are still empty at this point because loading runs in the posted task, so the
        // empty-state text shows until that task fills them.
        if (shownZones.size() == 0)
        {
            zoneListView.setVisibility(View.GONE);
            no_datatxt.setVisibility(View.VISIBLE);
        }
        else
        {
            zoneListView.setVisibility(View.VISIBLE);
            no_datatxt.setVisibility(View.GONE);
            gridadapter.notifyDataSetChanged();
        }

        // Posts to the main looper with a 10 ms delay, so onCreate returns and the screen is drawn
        // before the zone list is built.
        Handler mHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                String[] ids = TimeZone.getAvailableIDs();

                for (int i = 0; i < ids.length; i++)
                {
                    HashMap<String, Object> hm = new HashMap<String, Object>();
                    String tz = ids[i];
                    TimeZone timeZone = TimeZone.getTimeZone(tz);
                    hm.put("zoon_id", "" + ids[i]);

                    // Taken fresh for each zone, so the displayed name reflects the current
                    // moment, including daylight saving.
                    Date date = Calendar.getInstance().getTime();

                    // Pattern "z" formats the short zone name in the default locale; the formatter
                    // is set to this zone instead of the device's own.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("z");
                    dateFormat.setTimeZone(timeZone);

                    String timez = dateFormat.format(date);

                    hm.put("zoon_gmt", "" + timez);
                    hm.put("zoon_chk", "0");

                    Cursor cursor = null;
                    try
                    {
                        // A bound parameter matches the id exactly; any row at all counts as
                        // selected.
                        cursor = mydatabase.rawQuery("select * from time_zoness where zoon_id = ?", new String[]{ids[i]});
                        if(cursor.getCount() == 0)
                        {
                            hm.put("zoon_chk", "0");
                        }
                        else
                        {
                            hm.put("zoon_chk", "1");
                            // Seeds selected from saved rows, so the ten-zone limit counts choices
                            // made on earlier visits.
                            selected.add(ids[i]);
                        }
                    }
                    finally
                    {
                        if (cursor != null)
                            cursor.close();
                    }


                    // The same map goes into all three lists, so until a tap replaces it, each
                    // list shares this one object.
                    shownZones.add(hm);
                    allZones.add(hm);
                    masterZones.add(hm);
                }

                // Repeats the empty-state check now that the lists are filled, and notifies the
                // adapter so the rows appear.
                if (shownZones.size() == 0)
                {
                    zoneListView.setVisibility(View.GONE);
                    no_datatxt.setVisibility(View.VISIBLE);
                }
                else
                {
                    zoneListView.setVisibility(View.VISIBLE);
                    no_datatxt.setVisibility(View.GONE);
                    gridadapter.notifyDataSetChanged();
                }
            }
        }, 10);

    }

    public class TimeZoneAdapter extends BaseAdapter
    {

        public ArrayList<HashMap<String, Object>> items;

        @SuppressWarnings("unchecked")
        public TimeZoneAdapter(ArrayList<HashMap<String, Object>> shownZones)
        {
            // Keeps the caller's list rather than a copy, so the search handler can refill it
            // through items.
            this.items = shownZones;
        }

        public int getCount()
        {
            return items.size();

        }

        public Object getItem(int arg0)
        {

            // Returns the position, not the map; rows are read through items directly.
            return arg0;
        }

        public long getItemId(int position)
        {
            return position;
        }

        @SuppressWarnings("static-access")
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
            // Inflates a new row on every call, so each row's listeners are bound to this exact
            // position in the current items.
            convertView = inflater.inflate(R.layout.filter_item1, null);

            final  CheckBox check_box = (CheckBox) convertView.findViewById(R.id.checkk);
            TextView name = (TextView) convertView.findViewById(R.id.name_txt);
            TextView zone = (TextView) convertView.findViewById(R.id.zone_txt);

            name.setText("" + items.get(position).get("zoon_id").toString());
            zone.setText("" + items.get(position).get("zoon_gmt").toString());

            // A checked flag of "0" leaves the box clear, and any other value ticks it.
            if (items.get(position).get("zoon_chk")
                    .toString()
                    .equals("0"))
            {
                check_box.setChecked(false);
            }
            else
            {
                check_box.setChecked(true);
            }

            check_box.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {

                    AppUtils.hideKeyboard(Filter_Time_Zone.this, v);

                    Clock_Activity.zonesChanged = 1;
                    CheckBox cb = (CheckBox) v;
                    // A CheckBox has already toggled itself when onClick runs, so isChecked()
                    // being true means the user just ticked it.
                    if (cb.isChecked())
                    {
                        // Counts selections made before this tap. With ten already chosen, the
                        // tick is undone and nothing is saved.
                        if(selected.size() >= 10)
                        {
                            AppUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                            check_box.setChecked(false);
                        }
                        else
                        {
                            // A new map is built instead of editing the old one, so the map still
                            // held in masterZones keeps its original contents; only its id is read
                            // there.
                            HashMap<String, Object> hmm = new HashMap<String, Object>();

                            hmm.put("zoon_id", "" + items.get(position).get("zoon_id").toString());
                            hmm.put("zoon_gmt", "" + items.get(position).get("zoon_gmt").toString());
                            hmm.put("zoon_chk", "1");

                            // Saving happens on the tap itself, so the choice persists even if the
                            // user later presses Cancel.
                            mydatabase.execSQL("INSERT INTO time_zoness(zoon_id) values (?);", new Object[]{items.get(position).get("zoon_id").toString()});
                            selected.add(items.get(position).get("zoon_id").toString());

                            // After this swap, items.get(position) is the new map, so the id
                            // passed to replaceInAllZones below is the same id.
                            items.remove(position);
                            items.add(position, hmm);

                            // Makes the change survive a search. For example, if the filter shows
                            // only Asia/Kolkata at position 0, ticking it replaces items[0], and
                            // allZones gets the new map at Kolkata's index in masterZones, so the
                            // next refill shows it ticked.
                            replaceInAllZones(items.get(position).get("zoon_id").toString(), hmm);
                        }
                    }
                    else
                    {
                        // Unticking needs no limit check: it deletes the row, removes the id from
                        // selected, and swaps in a map whose flag is "0".
                        HashMap<String, Object> hmm = new HashMap<String, Object>();

                        hmm.put("zoon_id", "" + items.get(position).get("zoon_id").toString());
                        hmm.put("zoon_gmt", "" + items.get(position).get("zoon_gmt").toString());
                        hmm.put("zoon_chk", "0");

                        mydatabase.execSQL("delete from time_zoness where zoon_id = ?", new Object[]{items.get(position).get("zoon_id").toString()});

                        // Removes the id string from the list by value, not by index.
                        selected.remove(items.get(position).get("zoon_id").toString());

                        items.remove(position);
                        items.add(position, hmm);

                        replaceInAllZones(items.get(position).get("zoon_id").toString(), hmm);
                    }
                }
            });

            // Tapping the row body does not toggle the box by itself, so this handler reads the
            // box's current state and sets it explicitly.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    AppUtils.hideKeyboard(Filter_Time_Zone.this, v);

                    Clock_Activity.zonesChanged = 1;
                    CheckBox cb = (CheckBox) v.findViewById(R.id.checkk);
                    // Here isChecked() is the state before the tap, so false means this tap should
                    // select the zone.
                    if (!cb.isChecked())
                    {
                        if(selected.size() >= 10)
                        {
                            AppUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                            check_box.setChecked(false);
                        }
                        else
                        {
                            // The box is ticked by code here, before the same save steps that the
                            // checkbox handler runs.
                            cb.setChecked(true);
                            HashMap<String, Object> hmm = new HashMap<String, Object>();

                            hmm.put("zoon_id", "" + items.get(position).get("zoon_id").toString());
                            hmm.put("zoon_gmt", "" + items.get(position).get("zoon_gmt").toString());
                            hmm.put("zoon_chk", "1");

                            mydatabase.execSQL("INSERT INTO time_zoness(zoon_id) values (?);", new Object[]{items.get(position).get("zoon_id").toString()});
                            selected.add(items.get(position).get("zoon_id").toString());

                            items.remove(position);
                            items.add(position, hmm);

                            replaceInAllZones(items.get(position).get("zoon_id").toString(), hmm);
                        }
                    }
                    else
                    {
                        // Clears the box, then runs the same delete steps as an untick on the
                        // checkbox.
                        cb.setChecked(false);
                        HashMap<String, Object> hmm = new HashMap<String, Object>();

                        hmm.put("zoon_id", "" + items.get(position).get("zoon_id").toString());
                        hmm.put("zoon_gmt", "" + items.get(position).get("zoon_gmt").toString());
                        hmm.put("zoon_chk", "0");

                        mydatabase.execSQL("delete from time_zoness where zoon_id = ?", new Object[]{items.get(position).get("zoon_id").toString()});
                        selected.remove(items.get(position).get("zoon_id").toString());

                        items.remove(position);
                        items.add(position, hmm);

                        replaceInAllZones(items.get(position).get("zoon_id").toString(), hmm);
                    }
                }
            });

            return convertView;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Shows the banner in ads_lay again on every resume.
        MainActivity.showAd(findViewById(R.id.ads_lay));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each open of this screen opens its own handle, so each close releases it.
        mydatabase.close();
    }
}
