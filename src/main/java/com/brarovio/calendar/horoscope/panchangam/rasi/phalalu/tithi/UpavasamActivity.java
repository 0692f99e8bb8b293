/*
 * Shows a year spinner above a tabbed ViewPager2 of fragments, and the heading comes from the
 * launching intent's "title" extra. Each year selection saves the year through PrefsHelper and
 * refills the shared fragments and titles lists. It then sets a new TabPagerAdapter over them and
 * replaces the TabLayoutMediator. One specific title builds one AstamiFragment per month label,
 * and any other title builds one UpavasamFragment per special-day label. Back press offers a
 * confirm dialog once interstitialAd is set, and the shared banner follows the lifecycle.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ads.PrefsHelper;
import app.ads.UpavasamIconTabConfigurator;
import app.ads.UpavasamTabConfigurator;
import app.ads.UpavasamAdCallback;
import app.ads.UpavasamDismissListener;
import app.ads.DialogDismissListener;
import app.ads.RegionalDatabaseHelper;
import app.ads.CalendarUtils;
import app.calendar.panchangam.ui.AstamiFragment;
import app.calendar.panchangam.ui.UpavasamFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpavasamActivity extends AppCompatActivity {

    /**
     * fragments and titles are filled together, so index i in each refers to the same tab.
     * TabPagerAdapter reads fragments by position.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public AppCompatSpinner yearSpinner;
    public RegionalDatabaseHelper dbHelper;
    public TabLayout tabLayout;
    public TabLayoutMediator mediator;
    public PrefsHelper prefs;
    public InterstitialAd interstitialAd;
    public ViewPager2 viewPager;
    /**
     * This is the zero-based month index the pager opens at. It is only applied in the month-tab
     * branch.
     */
    public int selectedMonth = 0;
    public String title = "";
    public LinearLayout adsLayout;
    public TextView titleText;

    @Override
    public void onBackPressed() {
        // With an interstitial held, the two buttons get UpavasamDismissListener and
        // DialogDismissListener, each with this activity and the dialog. Without one, back goes to
        // the default.
        if (interstitialAd != null) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia);
            TextView positive = dialog.findViewById(R.id.button1);
            TextView dismiss = dialog.findViewById(R.id.button2);
            positive.setOnClickListener(new UpavasamDismissListener(this, dialog));
            dismiss.setOnClickListener(new DialogDismissListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upavasam);
        prefs = new PrefsHelper();

        dbHelper = new RegionalDatabaseHelper(this);
        // The launching intent must carry extras with a "title" string, because title.equals is
        // called on every year change.
        title = this.getIntent().getExtras().getString("title");

        titleText = findViewById(R.id.app_bar);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_lay);
        titleText.setText(new StringBuilder("").append(title).toString());

        yearSpinner = findViewById(R.id.year_tab);
        viewPager = findViewById(R.id.viewpager);

        adsLayout = findViewById(R.id.ads_lay);
        TextView adsText = findViewById(R.id.ads_text);
        if (CalendarUtils.isOnline(this)) {
            // Request new ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous, and its callback receives this activity.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new UpavasamAdCallback(this));
        }
        // Each year string must parse as an integer, because the selection listener calls
        // Integer.parseInt on it.
        String[] items = CalendarUtils.getYears(dbHelper);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner1, items);
        yearSpinner.setAdapter(aa);
        Calendar cal = Calendar.getInstance();
        // Select Current Year
        for (int i = 0; i < items.length; i++) {
            // The first entry equal to the current year's digits is selected. If none matches, the
            // spinner stays at its default position.
            if (items[i].equals(new StringBuilder("").append(cal.get(Calendar.YEAR)).toString())) {
                yearSpinner.setSelection(i);
                break;
            }
        }
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The year is read from the spinner's selected item, not from position i. It is
                // unboxed in the comparison, so the check is by value.
                Integer item = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                prefs.putString2(UpavasamActivity.this, "year", item + "");
                Calendar cal = Calendar.getInstance();
                // The current year opens at the current month. Calendar.MONTH is zero-based, so
                // March gives 2. Any other year opens at the first tab.
                if (item == cal.get(Calendar.YEAR)) {
                    selectedMonth = cal.get(Calendar.MONTH);
                } else {
                    selectedMonth = 0;
                }
                // This literal title selects month tabs with an int year argument. Every other
                // title gets special-day tabs with the year passed as a string.
                if (title.equals("అష్టమి, నవమి")) {
                    ViewPager2 viewPager = UpavasamActivity.this.viewPager;
                    // The shared lists are emptied before refilling so that a year change does not
                    // append a second set of tabs.
                    fragments.clear();
                    titles.clear();
                    for (int ix = 0; ix < CalendarUtils.monthLabels.length; ix++) {
                        AstamiFragment fragment = new AstamiFragment();
                        Bundle args = new Bundle();
                        args.putString("title", CalendarUtils.monthLabels[ix]);
                        args.putInt("year", item);
                        fragment.setArguments(args);
                        fragments.add(fragment);
                        titles.add(CalendarUtils.monthLabels[ix]);
                    }
                    // A fresh adapter is set so the pager builds its pages from the refilled list.
                    viewPager.setAdapter(new TabPagerAdapter(UpavasamActivity.this));
                    // Passing false jumps to the month without a scroll animation.
                    viewPager.setCurrentItem(selectedMonth, false);
                } else {
                    ViewPager2 viewPager = UpavasamActivity.this.viewPager;
                    fragments.clear();
                    titles.clear();
                    for (int ix = 0; ix < CalendarUtils.specialDayLabels.length; ix++) {
                        UpavasamFragment fragment = new UpavasamFragment();
                        Bundle args = new Bundle();
                        args.putString("title", CalendarUtils.specialDayLabels[ix]);
                        args.putString("year", item + "");
                        fragment.setArguments(args);
                        fragments.add(fragment);
                        titles.add(CalendarUtils.specialDayLabels[ix]);
                    }
                    // No setCurrentItem call follows here, so special-day tabs show whichever page
                    // the pager shows after the new adapter is set.
                    viewPager.setAdapter(new TabPagerAdapter(UpavasamActivity.this));
                }
                // Initialize TabLayoutMediator
                if (mediator != null) mediator.detach();
                if (!title.equals("అష్టమి, నవమి")) {
                    // A new mediator replaces the previous one on every year change. Special days
                    // use the icon configurator, and months use the text one.
                    mediator = new TabLayoutMediator(tabLayout, viewPager, new UpavasamIconTabConfigurator(UpavasamActivity.this));
                    mediator.attach();
                } else {
                    mediator = new TabLayoutMediator(tabLayout, viewPager, new UpavasamTabConfigurator(UpavasamActivity.this));
                    mediator.attach();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The selection listener reads tabLayout when it builds the mediator, so this must be
        // assigned before the first selection callback runs.
        tabLayout = findViewById(R.id.tabs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // bannerAdView is static in MainActivity and shared across screens, so it is paused before
        // this activity pauses.
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared banner is resumed and placed in this screen's ad area, or the area is hidden
        // when there is none.
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.resume();
            MainActivity.attachBannerAd(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pages come from the activity's fragments list, and the count follows its current size, so
     * this adapter must be replaced after the list changes.
     */
    public class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(@NonNull FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // This returns the prebuilt instance whose arguments were set in the selection
            // listener, rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
