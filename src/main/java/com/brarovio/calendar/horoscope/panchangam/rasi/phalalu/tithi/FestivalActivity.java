/*
 * Lists festivals or holidays for one year, grouped by month, then scrolls to a month once the
 * list is built. The title extra sets the heading and also picks which column is read. The spinner
 * holds the years from the database and starts on the current year, and each selection it reports
 * rebuilds the list through populate. populate queries each month separately and inflates a header
 * with one row per match. It records in monthOffsets which header each month index maps to, then
 * posts a FestivalScrollRunnable with that list. Back offers a loaded interstitial through a
 * confirmation dialog and otherwise leaves at once.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.CalendarUtils;
import app.ads.FestivalAdLoadCallback;
import app.ads.FestivalDialogDismissListener;
import app.ads.FestivalDialogShowAdListener;
import app.ads.FestivalScrollRunnable;
import app.ads.RegionalDatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class FestivalActivity extends AppCompatActivity {
    public  RegionalDatabaseHelper database;
    public AppCompatSpinner yearSpinner;
    /**
     * Replaced by the selected spinner item before any populate call.
     */
    public  String year = "2020";
    public TextView titleView;
    public LinearLayout listLayout ;
    public ScrollView scrollView;
    public String title;
    public InterstitialAd interstitialAd;
    public LinearLayout adsLayout;

    public FestivalActivity() {
        new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so adsLayout is already set; the shared MainActivity
        // banner is moved into it, or the ads area is hidden when there is no banner.
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.resume();
            MainActivity.attachBannerAd(adsLayout);
        }else{
            adsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        if (MainActivity.bannerAdView != null)MainActivity.bannerAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {

       // With no loaded interstitial, for example when offline, back leaves the screen at once.
       if (interstitialAd != null) {
           Dialog dialog = new Dialog(FestivalActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
           dialog.setContentView(R.layout.ads_conform_dia);
           TextView positive = dialog.findViewById(R.id.button1);
           TextView negative = dialog.findViewById(R.id.button2);
           positive.setOnClickListener(new FestivalDialogShowAdListener(this, dialog));
           negative.setOnClickListener(new FestivalDialogDismissListener(this, dialog));
           dialog.show();
        } else {
               super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);

            database = new RegionalDatabaseHelper(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // title is shown in the app bar and also compared in populate to choose between festivals
        // and holidays.
        title = extras.getString("title");
        scrollView = findViewById(R.id.scroll);

        yearSpinner = findViewById(R.id.tabs);
        titleView  = findViewById(R.id.app_bar);
        titleView .setText("" + title);
        listLayout = findViewById(R.id.listt);

        adsLayout = findViewById(R.id.ads_lay);
        TextView adsText =  findViewById(R.id.ads_text);
        if (CalendarUtils.isOnline(FestivalActivity.this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The interstitial is requested only when online, with FestivalAdLoadCallback
            // receiving this activity.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new FestivalAdLoadCallback(this));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.spinner1, CalendarUtils.getYears(database));
        yearSpinner.setAdapter(adapter);


        // The index found here selects into the adapter built from an earlier getYears call, so
        // both calls must return the years in the same order. If the current year is absent, the
        // spinner keeps position 0.
        String[] years = CalendarUtils.getYears(database);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < years.length; i++) {
            if (years[i].equals("" + calendar.get(Calendar.YEAR))) {
                yearSpinner.setSelection(i);
                break;
            }
        }

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This year string goes straight into populate's queries.
                year = yearSpinner.getSelectedItem().toString();
                populate(year);



            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }
    private void populate(String year){

        // Views from a previously selected year are removed before rebuilding.
        listLayout.removeAllViews();
        // headerIndex starts at -1 so the first header added gets 0, its child index in
        // listLayout. emptyMonth counts consecutive months with no rows since the last listed one.
        int headerIndex = -1;
        int emptyMonth = 0;
        ArrayList<Integer> monthOffsets = new ArrayList<>();
        for (int i = 0; i < CalendarUtils.monthLabels.length; i++) {

            Cursor cursor = null;

            // Only a title equal to this exact string reads the pandugalu column. Any other title
            // reads Holidays, trimmed so that values of a dash padded with spaces are excluded as
            // well.
            if (title.equals("పండుగలు")){
                 cursor = database
                        .runQuery("select * from regional_main  where pandugalu != '-' AND year = '" + year
                                + "' AND eng_masam = '" + CalendarUtils.monthLabels[i] + "' ");
            }else {
                cursor = database
                        .runQuery("SELECT *  FROM regional_main  WHERE trim(Holidays)  != '-' AND eng_masam= '" + CalendarUtils.monthLabels[i] + "' AND year= '" + year + "'");
            }


            // monthOffsets maps every month index up to this one to the index of its header.
            // E.g. months 0 and 1 empty, month 2 has rows: emptyMonth is 2, so three entries of 0
            // are added. Empty months after the last listed month get no entry.
            if (cursor.getCount() != 0) {

                // one entry per month since the last shown month, all pointing at this month's view
                if (emptyMonth == 0) {
                    monthOffsets.add(headerIndex + 1);
                    System.out.println("month : " + (headerIndex + 1));
                } else {
                    // The loop adds emptyMonth + 1 entries, so after any listed month i,
                    // monthOffsets holds exactly i + 1 entries.
                    for (int j = 0; j <= emptyMonth; j++) {
                        monthOffsets.add(headerIndex + 1);
                        System.out.println("month : " + (headerIndex + 1));
                    }
                }

                // headerIndex is now this header's index among listLayout's children.
                headerIndex = headerIndex + 1;
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflating with a null parent means the layout params on the header's XML root
                // are not applied.
                View autoCompleteLayout = inflater.inflate(R.layout.head_layout_1, null);
                TextView textView = autoCompleteLayout.findViewById(R.id.head_txt);
                textView.setText(CalendarUtils.monthLabels[i]);

                LinearLayout linearLayout = autoCompleteLayout.findViewById(R.id.child_lay);




                // Rows appear in the order the query returns them, since it has no ORDER BY.
                for (int row = 0; row < cursor.getCount(); row++) {
                    cursor.moveToPosition(row);

                    String date = "";
                    String vara = "";
                    String name = "";


                    if (title.equals("పండుగలు")){
                         date =cursor.getString(cursor.getColumnIndexOrThrow("day"));
                         // Prefixing with an empty string turns a null weekday into the text null
                         // before its index is looked up.
                         vara = "" + cursor.getString(cursor.getColumnIndexOrThrow("varamu"));
                         name = cursor.getString(cursor.getColumnIndexOrThrow("pandugalu"));
                    }else {
                        date = cursor.getString(cursor.getColumnIndexOrThrow("day"));
                         vara = "" + cursor.getString(cursor.getColumnIndexOrThrow("varamu"));
                         name = cursor.getString(cursor.getColumnIndexOrThrow("Holidays"));
                    }

                    LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View autoCompleteLayout1 = inflater1.inflate(R.layout.child_layout_2, null);
                    TextView textView1 = autoCompleteLayout1.findViewById(R.id.chid_txt);
                    TextView dateView = autoCompleteLayout1.findViewById(R.id.chid_txt_date);
                    TextView weekView = autoCompleteLayout1.findViewById(R.id.week_txt);
                    LinearLayout linearLayout1 = autoCompleteLayout1.findViewById(R.id.child_lay_linear);
                    dateView.setText(date+"");
                    textView1.setText(name+"");
                    // The short weekday label is chosen by the index dayIndexOf returns for the
                    // varamu value.
                    weekView.setText(CalendarUtils.shortDayLabels[CalendarUtils.dayIndexOf(vara)]+"");
                    // Odd rows 1, 3, 5 get the divider colour, which shades alternate rows within
                    // each month.
                    if (row % 2 != 0) {
                        linearLayout1.setBackgroundColor(FestivalActivity.this.getResources().getColor(R.color.txtchilddivider));
                    }

                    linearLayout.addView(autoCompleteLayout1);


                }

                // The header is added only after all its rows, so its child index matches
                // headerIndex.
                listLayout.addView(autoCompleteLayout);
                emptyMonth = 0;
            } else {

                emptyMonth = emptyMonth + 1;


            }
            // Each month's cursor is closed before the next query, whether or not it had rows.
            cursor.close();
        }
        Calendar cal = Calendar.getInstance();
        // Posted 200 ms after the views above are added. The runnable gets monthOffsets, the year and
        // the current calendar.
        scrollView.postDelayed(new FestivalScrollRunnable(this, year, cal, monthOffsets), 200);

    }

}
