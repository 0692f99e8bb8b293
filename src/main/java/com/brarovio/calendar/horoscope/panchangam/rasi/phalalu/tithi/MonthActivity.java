/*
 * Builds a swipeable pager of month pages from the distinct month/year rows of the regional_main
 * table, and opens it on a requested month or on the current one. onCreate reads optional "month"
 * and "year" extras. It walks the cursor once, creating one MonthFragment per row and recording
 * the index of the row that matches, then hands the list to MonthAdapter and jumps to that index.
 * A one-time swipe guide overlay is driven by a preference flag. Back presses pass through that
 * overlay and an optional ad confirmation dialog. A banner held statically by MainActivity is
 * paused and resumed with this screen.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.CalendarUtils;
import app.ads.DialogDismissClickListener;
import app.ads.MonthAdLoadCallback;
import app.ads.MonthSaveClickListener;
import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;
import app.calendar.panchangam.ui.MonthFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthActivity extends AppCompatActivity {
    /**
     * Empty strings mean no month was requested; an absent extra makes getString yield null, which
     * takes the explicit-match branch and matches no row.
     */
    public String month = "", year = "";
    public RegionalDatabaseHelper dbHelper;
    public ViewPager2 viewPager;
    public MonthAdapter adapterViewPager;
    public LinearLayout fakeTrack;
    public ImageView guideImage;
    public TextView okButton;
    public PrefsHelper prefs = new PrefsHelper();
    /**
     * Index of the page to open; it stays -1 when no cursor row matches.
     */
    public int selectedIndex = -1;
    public LinearLayout adsLayout;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Back first hides the swipe guide when it is showing, then offers the ad dialog if an ad
        // loaded, and only otherwise leaves the screen.
        if (fakeTrack.getVisibility() == View.VISIBLE) {
            fakeTrack.setVisibility(View.GONE);
        } else if (interstitialAd != null) {
            // Translucent full-screen dialog whose two buttons get listeners that are handed both
            // the activity and the dialog.
            final android.app.Dialog dialog_post = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog_post.setContentView(R.layout.ads_conform_dia);
            TextView buttona = (TextView) dialog_post.findViewById(R.id.button1);
            TextView buttonb = (TextView) dialog_post.findViewById(R.id.button2);
            buttona.setOnClickListener(new MonthSaveClickListener(MonthActivity.this, dialog_post));
            buttonb.setOnClickListener(new DialogDismissClickListener(MonthActivity.this, dialog_post));
            dialog_post.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month);
        dbHelper = new RegionalDatabaseHelper(this);
        adapterViewPager = new MonthAdapter(this);
        viewPager = findViewById(R.id.viewpager);
        adsLayout = findViewById(R.id.ads_lay);
        TextView tv_ad = (TextView) findViewById(R.id.ads_text);

        if (CalendarUtils.isOnline(MonthActivity.this)) {
            // An interstitial is requested only when the device is online.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new MonthAdLoadCallback(this));
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the bundle is null, the call throws and is swallowed, and both fields
        // stay empty, so the current month gets selected.
        try {
            month = bundle.getString("month");
            year = bundle.getString("year");
        } catch (Exception e) {

        }
        // The year is compared as text against '2019', and with no ORDER BY the page order follows
        // the order in which rows come back.
        Cursor cursor = dbHelper.runQuery("select DISTINCT  eng_masam,year from regional_main where year > '2019' ");
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);

            Calendar c = Calendar.getInstance();

            // With no month/year given, select the current month
            if (month != null && month.equals("") && year != null && year.equals("")) {
                // Calendar.MONTH is zero-based, so the first month passes 0 to monthNameAt; the
                // year becomes its decimal string to compare with the text column.
                int monthId = c.get(Calendar.MONTH);
                String monthName = CalendarUtils.monthNameAt(monthId);
                String yearNew = new StringBuilder("").append(c.get(Calendar.YEAR)).toString();
                if (cursor.getString(cursor.getColumnIndexOrThrow("eng_masam")).equals(monthName) && cursor.getString(cursor.getColumnIndexOrThrow("year")).equals(yearNew)) {
                    // There is no break, because the loop must build every page; a later matching
                    // row would overwrite the index. For example, three rows where the second
                    // matches give selectedIndex 1.
                    selectedIndex = i;
                }
            } else {
                if (cursor.getString(cursor.getColumnIndexOrThrow("eng_masam")).equals(month) && cursor.getString(cursor.getColumnIndexOrThrow("year")).equals(year)) {
                    selectedIndex = i;
                }
            }

            MonthFragment monthFragment = new MonthFragment();

            // Page title in the form "month,year"
            String message = new StringBuilder("")
                    .append(cursor.getString(cursor.getColumnIndex("eng_masam")))
                    .append(",")
                    .append(cursor.getString(cursor.getColumnIndex("year")))
                    .toString();
            Bundle args = new Bundle();
            args.putString("title", message);
            monthFragment.setArguments(args);
            // Pages are created up front and kept in cursor order, so page i is row i.
            adapterViewPager.months.add(monthFragment);
        }
        cursor.close();
        viewPager.setAdapter(adapterViewPager);
        // Must follow setAdapter so the pager knows its item count; false jumps without a scroll
        // animation.
        viewPager.setCurrentItem(selectedIndex, false);
        fakeTrack = findViewById(R.id.fake_track);
        guideImage = findViewById(R.id.imageview);
        okButton = findViewById(R.id.ok_button);
        // Show the swipe guide only on the first visit
        if (prefs.getInt2(this, "month_guid") == 0) {
            // The flag is written before the overlay shows, so the guide appears once even if the
            // user leaves without tapping OK.
            prefs.putInt2(this, "month_guid", 1);
            fakeTrack.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.move);
            guideImage.startAnimation(anim);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fakeTrack.setVisibility(View.GONE);
                }
            });
        } else {
            fakeTrack.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything the superclass saved, so a recreated activity
        // rebuilds its pages from extras and the database rather than from saved fragment state.
        outState.clear();
    }

    @Override
    public void onPause() {

        // The banner is a static shared with MainActivity; pausing it here stops it while this
        // screen is hidden.
        if (MainActivity.bannerAdView != null) MainActivity.bannerAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.resume();
            // Reattaches the shared banner to this screen's container on every resume; with no
            // banner, the container is hidden instead.
            MainActivity.attachBannerAd(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }

    }


    public static class MonthAdapter extends FragmentStateAdapter {
        /**
         * Filled by MonthActivity.onCreate before setAdapter; the pager's item count is its size.
         */
        public final List<Fragment> months = new ArrayList<>();

        public MonthAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance, so each page keeps the title arguments set in
            // onCreate.
            return months.get(position);
        }
    }
}
