/*
 * Lists dated entries from the app's SQLite tables for one year, grouped under month headers, with
 * the year picked in a spinner and, from 2023 on, a category picked by one of four tabs. Years
 * before 2023 read a single table and hide the tab row. Later years go through showMuhurth, which
 * maps the tab position to an event value and also looks up each date's weekday. Each build
 * records which header every calendar month maps to and then scrolls to the current month after a
 * short delay. The spinner writes the shared year field that the tab clicks read, and the banner
 * borrowed from MainActivity is paused and resumed with this screen.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.CalendarUtils;
import app.ads.MuhurthAdLoadCallback;
import app.ads.MuhurthDialogClickListener;
import app.ads.MuhurthDismissListener;
import app.ads.RegionalDatabaseHelper;
import app.ads.ScrollToMonthRunnable;

import java.util.ArrayList;
import java.util.Calendar;

public class MuhurthActivity extends AppCompatActivity {
    /**
     * The four category tabs; the selected one gets the square drawable and the others the
     * colorshad colour.
     */
    public RelativeLayout re1Image, re2Image, re3Image, re4Image;
    public AppCompatSpinner tabs;
    public LinearLayout listContainer, newLayout, ads_lay;
    public RegionalDatabaseHelper database;
    public ScrollView scrollView;
    /**
     * Nothing in this class assigns it; onBackPressed only checks it for null.
     */
    public InterstitialAd interstitialAd;
    public TextView app_bar;
    public String title;
    /**
     * Holds the year until the spinner overwrites it; tab clicks rebuild the list for whatever
     * year is stored here.
     */
    public String year = "2020";

    /**
     * Rebuilds the list for one category in the given year, clearing old rows and showing the tab
     * row; positions 0 to 3 pick the event value matched in suba_muhurth.
     */
    public void showMuhurth(String year, int position) {
        newLayout.setVisibility(View.VISIBLE);
        listContainer.removeAllViews();
        String event = "";
        if (position == 0) {
            event = "vehicle";
        } else if (position == 1) {
            event = "Property";
        } else if (position == 2) {
            event = "Graha";
        } else if (position == 3) {
            event = "Marriage";
        }

        // temp counts months without entries, so each month index maps to a header position
        int temp = 0;
        // x is the index in listContainer of the next header to be added.
        int x = 0;
        ArrayList monthList = new ArrayList();
        for (int i = 0; i < CalendarUtils.monthLabels.length; i++) {
            // The underscore in LIKE matches exactly one character, so for March 2024 the pattern
            // is '%/3_2024', which takes a date ending in "/3", one separator and "2024", but not
            // one ending in "/13/2024".
            Cursor cursor = database.runQuery("select * from suba_muhurth where event ='" + event + "' and date like '%/" + (i + 1) + "_" + year + "'");
            // A month with no rows gets no header and only raises temp, so empty months leave no
            // gap in listContainer.
            if (cursor.getCount() != 0) {
                if (temp == 0) {
                    System.out.println("month : " + x);
                    monthList.add(x);
                } else {
                    // Adds temp + 1 entries: one for each skipped month and one for this month.
                    // For example, if January is empty and February has rows, monthList becomes
                    // [0, 0], so both months scroll to the February header.
                    for (int k = 0; k <= temp; k++) {
                        monthList.add(x);
                        System.out.println("month : " + x);
                    }
                }

                // x moves on only after this month's index is recorded, so it equals the header's
                // position once the header is added below.
                x++;
                View headView = ((LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.head_layout_1, null);
                TextView head_txt = (TextView) headView
                        .findViewById(R.id.head_txt);
                head_txt.setText(CalendarUtils.monthLabels[i]);
                LinearLayout child_lay = (LinearLayout) headView
                        .findViewById(R.id.child_lay);

                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    View childView = ((LayoutInflater) getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.child_layout_3, null);
                    TextView chid_txt = (TextView) childView
                            .findViewById(R.id.chid_txt);
                    TextView chid_txt_date = (TextView) childView
                            .findViewById(R.id.chid_txt_date);
                    LinearLayout child_lay_linear = (LinearLayout) childView
                            .findViewById(R.id.child_lay_linear);

                    // Keeps the last two digits of the year, so "2024" becomes "24".
                    String yearDup = year.substring(2);
                    // Drops the four-digit year from the stored date and appends the short form,
                    // so a value such as "15/3/2024" shows as "15/3/24".
                    chid_txt_date.setText("" + cursor.getString(0).replace("" + year, "") + "" + yearDup);
                    // Reads the weekday (varamu) for the same date from regional_main and shows
                    // the first row's value beside the date.
                    Cursor rcursor = database.runQuery("select varamu from regional_main where date = '" + cursor.getString(0) + "'");
                    rcursor.moveToFirst();
                    chid_txt.setText("" + rcursor.getString(0));
                    rcursor.close();
                    // Odd rows get the divider colour, giving alternating stripes within each
                    // month.
                    if (j % 2 != 0) {
                        child_lay_linear
                                .setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                    }

                    child_lay.addView(childView);
                }

                // The header is added only after all its rows are filled, so its index in
                // listContainer matches x - 1.
                listContainer.addView(headView);
                temp = 0;
            } else {
                temp++;
            }
            cursor.close();
        }

        final ArrayList finalMonthList = monthList;
        final Calendar now = Calendar.getInstance();
        // Waits 200 ms so the newly added views can be laid out before getTop is read.
        scrollView.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Only the current year scrolls to the current month; any other year returns
                    // to the top.
                    if (year.equals("" + now.get(Calendar.YEAR))) {
                        // If the current month comes after the last month with rows, monthList has
                        // no element at that index, the exception is swallowed, and the view does
                        // not scroll.
                        scrollView.smoothScrollTo(0, listContainer.getChildAt((int) finalMonthList.get(now.get(Calendar.MONTH))).getTop());
                    } else {
                        scrollView.smoothScrollTo(0, 0);
                    }
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {

        // A loaded interstitial means the exit goes through the confirmation dialog; otherwise the
        // screen closes at once.
        if (interstitialAd != null) {
            // Opens a full-screen translucent dialog without a title bar; each button's listener
            // receives both this activity and the dialog.
            final Dialog dialog = new Dialog(
                    MuhurthActivity.this,
                    android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia);
            TextView button1 = (TextView) dialog.findViewById(R.id.button1);
            TextView button2 = (TextView) dialog.findViewById(R.id.button2);

            button1.setOnClickListener(new MuhurthDialogClickListener(this, dialog));
            button2.setOnClickListener(new MuhurthDismissListener(this, dialog));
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
        // The activity must be started with extras carrying a "title" string, which is shown in
        // the app bar.
        title = getIntent().getExtras().getString("title");
        scrollView = findViewById(R.id.scroll);
        tabs = findViewById(R.id.tabs);
        app_bar = findViewById(R.id.app_bar);
        app_bar.setText("" + title);
        listContainer = findViewById(R.id.listt);
        ads_lay = findViewById(R.id.ads_lay);
        TextView ads_text = (TextView) findViewById(R.id.ads_text);
        newLayout = findViewById(R.id.new_lay);
        re1Image = findViewById(R.id.re1_image);
        re2Image = findViewById(R.id.re2_image);
        re3Image = findViewById(R.id.re3_image);
        re4Image = findViewById(R.id.re4_image);

        // Each tab click marks its own tab, resets the other three, and rebuilds the list for the
        // stored year with its own position.
        re1Image.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re1Image.setBackgroundColor(Color.TRANSPARENT);
                        re1Image.setBackground(getResources().getDrawable(R.drawable.square));
                        re2Image.setBackground(null);
                        re2Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re3Image.setBackground(null);
                        re3Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re4Image.setBackground(null);
                        re4Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        showMuhurth(year, 0);
                    }
                }
        );

        re2Image.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re2Image.setBackgroundColor(Color.TRANSPARENT);
                        re2Image.setBackground(getResources().getDrawable(R.drawable.square));
                        re1Image.setBackground(null);
                        re1Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re3Image.setBackground(null);
                        re3Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re4Image.setBackground(null);
                        re4Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        showMuhurth(year, 1);
                    }
                }
        );

        re3Image.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re3Image.setBackgroundColor(Color.TRANSPARENT);
                        re3Image.setBackground(getResources().getDrawable(R.drawable.square));

                        re1Image.setBackground(null);
                        re1Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re2Image.setBackground(null);
                        re2Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re4Image.setBackground(null);
                        re4Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        showMuhurth(year, 2);
                    }
                }
        );

        re4Image.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re4Image.setBackgroundColor(Color.TRANSPARENT);
                        re4Image.setBackground(getResources().getDrawable(R.drawable.square));

                        re1Image.setBackground(null);
                        re1Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re2Image.setBackground(null);
                        re2Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        re3Image.setBackground(null);
                        re3Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                        showMuhurth(year, 3);
                    }
                }
        );

        // The interstitial is only requested when a connection is available; otherwise
        // interstitialAd stays null.
        if (CalendarUtils.isOnline(this)) {
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new MuhurthAdLoadCallback(this));
        }
        // The spinner lists the years that CalendarUtils.getYears reads from the database; the
        // array is read again below to find the current year.
        ArrayAdapter monthsAdapter = new ArrayAdapter(this, R.layout.spinner1, CalendarUtils.getYears(database));
        tabs.setAdapter(monthsAdapter);
        Calendar now = Calendar.getInstance();
        String[] years = CalendarUtils.getYears(database);
        for (int i = 0; i < years.length; i++) {
            if (years[i].equals(now.get(Calendar.YEAR) + "")) {
                // Preselects the current year when it is listed; otherwise the spinner keeps its
                // first entry.
                tabs.setSelection(i);
                break;
            }
        }
        // No list is built directly in onCreate; content appears once the spinner reports a
        // selection to this listener or a tab is clicked.
        tabs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Stores the chosen year in the shared field so later tab clicks rebuild for it.
                year = tabs.getSelectedItem().toString();
                // Years before 2023 come from subhamuhurtalu, which is filtered by month label
                // rather than by category, so the tab row is hidden.
                if (Integer.parseInt(year) < 2023) {
                    String yearf = year;
                    newLayout.setVisibility(View.GONE);
                    listContainer.removeAllViews();
                    int temp = 0;
                    int x = 0;
                    ArrayList monthList = new ArrayList();
                    for (int i = 0; i < CalendarUtils.monthLabels.length; i++) {
                        // Matches rows whose date ends in "/" plus the year and whose eng_month
                        // equals this month's label.
                        Cursor cursor = database.runQuery("select * from subhamuhurtalu  where  date like '%/" + yearf + "' and eng_month = '" + CalendarUtils.monthLabels[i] + "'");
                        if (cursor.getCount() != 0) {
                            // Builds monthList in the same way as showMuhurth, so each month index
                            // maps to its own header or to the next one with rows.
                            if (temp == 0) {
                                System.out.println("month : " + x);
                                monthList.add(x);
                            } else {
                                for (int k = 0; k <= temp; k++) {
                                    monthList.add(x);
                                    System.out.println("month : " + x);
                                }

                            }

                            x++;
                            View headView = ((LayoutInflater) getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                                    R.layout.head_layout_1, null);
                            TextView head_txt = (TextView) headView
                                    .findViewById(R.id.head_txt);
                            head_txt.setText(CalendarUtils.monthLabels[i]);
                            LinearLayout child_lay = (LinearLayout) headView
                                    .findViewById(R.id.child_lay);

                            for (int j = 0; j < cursor.getCount(); j++) {
                                cursor.moveToPosition(j);
                                View childView = ((LayoutInflater) getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE)).inflate(
                                        R.layout.child_layout_3, null);
                                TextView chid_txt = (TextView) childView
                                        .findViewById(R.id.chid_txt);
                                TextView chid_txt_date = (TextView) childView
                                        .findViewById(R.id.chid_txt_date);
                                LinearLayout child_lay_linear = (LinearLayout) childView
                                        .findViewById(R.id.child_lay_linear);
                                String yearDup = yearf.substring(2);

                                chid_txt_date.setText("" + cursor.getString(0).replace("" + yearf, "") + "" + yearDup);
                                // For this table the text comes from column 2 of the row itself,
                                // with no weekday lookup.
                                chid_txt.setText("" + cursor.getString(2));
                                if (j % 2 != 0) {
                                    child_lay_linear
                                            .setBackgroundColor(getResources().getColor(R.color.txtchilddivider));
                                }

                                child_lay.addView(childView);
                            }

                            listContainer.addView(headView);
                            temp = 0;
                        } else {
                            temp++;
                        }
                        cursor.close();
                    }
                    Calendar now = Calendar.getInstance();
                    // Hands the year, the current time and the month-to-header list to
                    // ScrollToMonthRunnable after the same 200 ms delay that showMuhurth uses.
                    scrollView.postDelayed(new ScrollToMonthRunnable(MuhurthActivity.this, yearf, now, monthList), 200);
                } else {
                    // For 2023 and later, switching years resets the selection to the first tab
                    // and shows its category.
                    re1Image.setBackgroundColor(Color.TRANSPARENT);
                    re1Image.setBackground(getResources().getDrawable(R.drawable.square));
                    re2Image.setBackground(null);
                    re2Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                    re3Image.setBackground(null);
                    re3Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                    re4Image.setBackground(null);
                    re4Image.setBackgroundColor(getResources().getColor(R.color.colorshad));
                    showMuhurth(year, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // The banner is a single static view owned by MainActivity and shared across screens, so
        // it may be null here.
        AdView adController = MainActivity.bannerAdView;
        if (adController != null) {
            // Runs before super.onPause(); its counterpart resume() runs after super.onResume().
            adController.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adController = MainActivity.bannerAdView;
        if (adController != null) {
            adController.resume();
            // Moves the shared banner into this screen's ads_lay container; without a banner, the
            // ad area is hidden.
            MainActivity.attachBannerAd(ads_lay);
        } else {
            ads_lay.setVisibility(View.GONE);
        }
    }

}
