/*
 * Keeps a list of maps, one per stored zone, behind a SimpleAdapter. onCreate opens or creates the
 * table, wires long-click deletion and the add button, and starts loading an interstitial ad. Rows
 * load on ZoneUpdateThread, whose ClockUpdateHandler on the main looper receives the result, and
 * only on a resume that finds zonesChanged set to 1. While an interstitial is held, a back press
 * asks for confirmation in a dialog first.
 */
package dorvovia;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.helpers.PrefsHelper;
import ixtadex.MainActivity;
import ui.listeners.CancelDialogListener;
import ui.listeners.ClockAdConfirmListener;
import ui.listeners.ClockAdLoadCallback;
import ui.listeners.ClockDismissListener;
import ui.listeners.ClockUpdateHandler;
import ui.listeners.DeleteZoneListener;
import ui.listeners.ZoneUpdateThread;

/**
 * World clock: the zones stored in myDB's time_zoness, each with its date, time and difference from
 * this device's zone. Filter_Time_Zone edits the table and raises zonesChanged; the next resume reloads.
 */
public class Clock_Activity extends AppCompatActivity {
    /**
     * Static, so another activity can set it while this one is paused: 1 means reload on the next
     * resume, and 0 means the list is current.
     */
    public static int zonesChanged = 0;
    public SQLiteDatabase database;
    /**
     * Rows for the adapter, each holding the keys bound below; positions in this list are the
     * positions the long-click handler receives.
     */
    public List<HashMap<String, String>> zoneList = new ArrayList<>();
    /** The list itself: ClockUpdateHandler and DeleteZoneListener hide it when no zone is stored. */
    public View zoneListView;
    public BaseAdapter adapter;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Without a loaded ad, the back press closes the screen as usual.
        if (interstitialAd != null) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia_lib);
            dialog.findViewById(R.id.button1).setOnClickListener(new ClockAdConfirmListener(this, dialog));
            dialog.findViewById(R.id.button2).setOnClickListener(new ClockDismissListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        ((TextView) findViewById(R.id.title_bar)).setText(new PrefsHelper().getStringPref(this, "fess_title"));

        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Runs on every creation; "if not exists" leaves an existing table and its rows untouched.
        database.execSQL("create table if not exists time_zoness (uid integer primary key autoincrement, zoon_id text)");

        ListView list = findViewById(R.id.zone_list);
        zoneListView = list;
        // Each key's value fills the view at the same index, e.g. "zoon_time_diff" fills
        // R.id.zone_diff; a map without a key shows that view empty.
        adapter = new SimpleAdapter(this, zoneList, R.layout.clock_item,
                new String[]{"zoon_id", "zoon_date", "zoon_time", "zoon_time_diff", "zoon_gmt"},
                new int[]{R.id.zone_name, R.id.zone_date, R.id.zone_time, R.id.zone_diff, R.id.zone_gmt});
        list.setAdapter(adapter);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The message names the zone at this position in zoneList, and DeleteZoneListener
                // receives the same position.
                new AlertDialog.Builder(Clock_Activity.this)
                        .setMessage("Delete " + zoneList.get(position).get("zoon_id") + "?")
                        .setPositiveButton("Delete", new DeleteZoneListener(Clock_Activity.this, position))
                        .setNegativeButton("Cancel", new CancelDialogListener(Clock_Activity.this))
                        .show();
                // Returning true consumes the long click, so no ordinary item click follows.
                return true;
            }
        });
        findViewById(R.id.add_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Clock_Activity.this, Filter_Time_Zone.class));
            }
        });

        // the first resume loads the list
        zonesChanged = 1;
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new ClockAdLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zonesChanged == 1) {
            // The flag is cleared before the thread starts, so later resumes skip the reload until
            // it is set again.
            zonesChanged = 0;
            new ZoneUpdateThread(this, new ClockUpdateHandler(this, Looper.getMainLooper())).start();
        }
        MainActivity.showAd(findViewById(R.id.ads_lay));
    }

    /** The zone's offset from this device's zone at this moment, e.g. "+05:30" or "-03:00". */
    public String timeDifference(String zoneId) {
        long now = System.currentTimeMillis();
        // Both offsets are taken at the same instant, so daylight saving on either side counts as
        // of now; dividing the milliseconds by 60000 gives minutes. Example: a zone at +5:30 and a
        // device at +0 differ by 19800000 ms, which is 330 minutes.
        int minutes = (TimeZone.getTimeZone(zoneId).getOffset(now) - TimeZone.getDefault().getOffset(now)) / 60000;
        // The sign is written separately and the absolute value is split into hours and minutes,
        // so -150 minutes prints "-02:30" rather than a negative minute part.
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
