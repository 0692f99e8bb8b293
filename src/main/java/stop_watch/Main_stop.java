/*
 * A stopwatch screen. Start/Stop toggles running. While running, tickRunnable recomputes the
 * elapsed time from SystemClock.elapsedRealtime and rewrites four two-digit fields. The time is
 * kept as accumulatedTime, the finished runs, plus segmentElapsed, the current run, and each Stop
 * folds the current run into the total. The second button means Lap or Restart according to its
 * label text. Pausing the screen removes the tick and resuming reposts it while running. Back
 * behaves like the scanner screen: a confirm dialog while an interstitial is held.
 */
package stop_watch;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.stopwatch.DialogAdDismissListener;
import app.stopwatch.DialogDismissListener;
import app.stopwatch.InterstitialLoadCallback;

import ixtadex.MainActivity;

public class Main_stop extends AppCompatActivity {
    // Variables
    public TextView hoursView, minutesView, secondsView, millisView;
    public Button startButton, lapButton;
    public ListView lapListView;
    public Handler handler;
    /**
     * running is used as a 0/1 flag; it is 1 exactly while tickRunnable is posted, or would be if
     * the screen were not paused.
     */
    public int seconds, hours, minutes, centiseconds, running = 0, lapCount = 0;
    /**
     * Times are in milliseconds: segmentStart is the clock reading when the current run began,
     * segmentElapsed is that run's length as of the last tick, accumulatedTime is the sum of
     * earlier runs, and totalElapsed is the shown sum of both.
     */
    public long segmentStart, segmentElapsed, accumulatedTime, totalElapsed = 0;
    public String[] lapsArray = {};
    public List<String> lapItems;
    public ArrayAdapter<String> lapAdapter;
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed()
    {
        // While interstitialAd is set, back press goes through a two-button confirm dialog;
        // otherwise it is the default back.
        if(interstitialAd!=null) {
            Dialog dia_con_ex = new Dialog(Main_stop.this, android.R.style.Theme_Translucent_NoTitleBar);
            dia_con_ex.setContentView(R.layout.ads_conform_dia_lib);

            TextView button1 = (TextView) dia_con_ex.findViewById(R.id.button1);
            TextView button2 = (TextView) dia_con_ex.findViewById(R.id.button2);

            button1.setOnClickListener(new DialogAdDismissListener(Main_stop.this, dia_con_ex));


            button2.setOnClickListener(new DialogDismissListener(Main_stop.this, dia_con_ex));
            // Dialogue box shows here
            dia_con_ex.show();
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop);

        // Initialize Views
        hoursView = findViewById(R.id.textView);
        minutesView = findViewById(R.id.textView2);
        secondsView = findViewById(R.id.textView4);
        millisView = findViewById(R.id.textView6);
        startButton = findViewById(R.id.button);
        lapButton = findViewById(R.id.button3);
        lapListView = findViewById(R.id.listview1);
        // Lap stays disabled until the first Start, since before that there is nothing to record
        // or reset.
        lapButton.setEnabled(false);
        LinearLayout ads_lays=(LinearLayout)findViewById(R.id.ads_lay);


        // onCreate runs on the main thread, so this handler posts to the UI looper, and the tick
        // can update views directly.
        handler = new Handler(Objects.requireNonNull(Looper.myLooper()));


        // Arrays.asList returns a fixed-size list, so it is wrapped in an ArrayList to let the lap
        // listener add and clear entries.
        lapItems = new ArrayList<>(Arrays.asList(lapsArray));
        lapAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lapItems);
        lapListView.setBackgroundColor(Color.GRAY);
        lapListView.setAdapter(lapAdapter);

        // Start/Stop button click listener
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (running == 0) {
                    startButton.setText("STOP");
                    running = 1;
                    // A new run measures from this clock reading; the first tick is posted with no
                    // delay, so the display updates at once.
                    segmentStart = (int) SystemClock.elapsedRealtime();
                    System.out.println("segmentStart :"+segmentStart);
                    handler.postDelayed(tickRunnable, 0);
                    lapButton.setEnabled(true);
                    lapButton.setText("Lap");
                } else {
                    startButton.setText("Start");
                    running = 0;
                    // The finished run is folded into the total, so the next Start continues from
                    // it: e.g. runs of 5000 ms and then 3000 ms show 8000 ms.
                    accumulatedTime += segmentElapsed;
                    handler.removeCallbacks(tickRunnable);
                    lapButton.setEnabled(true);
                    // After a Stop the second button turns into Restart, which is the only way its
                    // label changes from Lap.
                    lapButton.setText("Restart");
                }
            }
        });

        // Lap button click listener
        lapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text alone picks the branch, so it must match exactly the "Lap" text
                // set by the start listener.
                if (lapButton.getText().toString().equals("Lap")) {
                    lapCount++;
                    // Each entry copies the fields as they are displayed, e.g. "Lap1 00:01:05:42".
                    lapItems.add("Lap" + lapCount + " "
                            + hoursView.getText().toString() + ":"
                            + minutesView.getText().toString() + ":"
                            + secondsView.getText().toString() + ":"
                            + millisView.getText().toString());
                    lapAdapter.notifyDataSetChanged();
                } else {
                    // Reset all values when Restart is clicked
                    lapCount=0;
                    segmentElapsed = 0;
                    segmentStart = 0;
                    accumulatedTime = 0;
                    totalElapsed = 0;
                    seconds = 0;
                    minutes = 0;
                    centiseconds = 0;
                    hoursView.setText("00");
                    minutesView.setText("00");
                    secondsView.setText("00");
                    millisView.setText("00");
                    lapItems.clear();
                    lapAdapter.notifyDataSetChanged();
                    lapButton.setText("Lap");
                    lapButton.setEnabled(false);
                }
            }
        });



        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialLoadCallback(Main_stop.this));

    }
    /**
     * Reposts itself with zero delay, so the display refreshes as often as the looper allows,
     * until Stop or onPause removes it.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Worked example: totalElapsed 3725430 gives 3725 s, then 62 min and 5 s, then 1 h and
            // 2 min, and 430 ms shown as 43 centiseconds, so the display reads 01:02:05:43.
            segmentElapsed = (int) (SystemClock.elapsedRealtime() - segmentStart);
            totalElapsed = accumulatedTime + segmentElapsed;

            // Calculate time
            seconds = (int) (totalElapsed / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;
            hours = minutes / 60;
            minutes = minutes % 60;
            centiseconds = (int) (totalElapsed % 1000 / 10);

            // Update views
            if(hours>9)
                hoursView.setText(new StringBuilder().append("").append(hours).toString());
            else
                hoursView.setText(new StringBuilder().append("0").append(hours).toString());

            if(minutes>9)
                minutesView.setText(new StringBuilder().append("").append(minutes).toString());
            else
                minutesView.setText(new StringBuilder().append("0").append(minutes).toString());


            if(seconds>9)
                secondsView.setText(new StringBuilder().append("").append(seconds).toString());
            else
                secondsView.setText(new StringBuilder().append("0").append(seconds).toString());


            if(centiseconds>9)
                millisView.setText(new StringBuilder().append("").append(centiseconds).toString());
            else
                millisView.setText(new StringBuilder().append("0").append(centiseconds).toString());


            handler.postDelayed(this, 0);
        }
    };
    @Override
    public void onResume() {
        super.onResume();

        LinearLayout ads_lays=(LinearLayout)findViewById(R.id.ads_lay);
        MainActivity.showAd(ads_lays);
        // A running stopwatch's display refreshes again; its time went on counting meanwhile.
        if (running == 1) handler.postDelayed(tickRunnable, 0);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The display stops refreshing while the screen is away or gone; segmentStart keeps the
        // time running.
        handler.removeCallbacks(tickRunnable);
    }
}
