/*
 * Shows a year-selectable set of weekday tabs, each a PanchangamListFragment given the weekday
 * label, the "title" extra as type, and the chosen year. The spinner lists years from
 * CalendarUtils.getYears over a RegionalDatabaseHelper; each selection rebuilds the fragment and
 * title lists, installs a fresh pager adapter, jumps to today's weekday when the current year is
 * chosen, and re-attaches a TabLayoutMediator. An interstitial is loaded only when online and
 * offered on back through a confirmation dialog, while MainActivity's shared banner is paused and
 * resumed with this activity.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import app.ads.CalendarUtils;
import app.ads.PanjaHoraAdLoadCallback;
import app.ads.PanjaHoraDialogDismissListener;
import app.ads.PanjaHoraDialogShowAdListener;
import app.ads.PanjaHoraTabConfigurator;
import app.ads.RegionalDatabaseHelper;
import app.calendar.panchangam.ui.PanchangamListFragment;
import app.util.Helpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PanjaHoraActivity extends AppCompatActivity {

    public TextView appBarTitle;
    /**
     * fragments and tabTitles are parallel lists indexed by tab position; they are cleared and
     * refilled on every year selection, and the pager adapter reads fragments directly.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> tabTitles = new ArrayList<>();

    public ViewPager2 viewPager;

    /**
     * Set from Calendar.DAY_OF_WEEK minus 1, giving 0 to 6: a Wednesday (4) selects tab 3. Any
     * year other than the current one uses tab 0.
     */
    public int dayOfWeekIndex = 0;
    public TabLayout tabs;
    public TabLayoutMediator mediator;
    /**
     * year is overwritten by the spinner's selection before any fragment receives it.
     */
    public String type = "", year = "2020";

    public RegionalDatabaseHelper yearProvider;
    public AppCompatSpinner yearSpinner;


    public LinearLayout adsLayout;
    public InterstitialAd interstitialAd;



    @Override
    public void onBackPressed() {

        // The dialog's button handlers come from the two listener classes; without a loaded
        // interstitial the back press goes straight to the default behaviour.
        if (interstitialAd != null) {
            final Dialog dialog = new Dialog(PanjaHoraActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia);
            TextView yes, no;
            yes = (TextView) dialog.findViewById(R.id.button1);
            no = (TextView) dialog.findViewById(R.id.button2);
            yes.setOnClickListener(new PanjaHoraDialogShowAdListener(PanjaHoraActivity.this, dialog));
            no.setOnClickListener(new PanjaHoraDialogDismissListener(PanjaHoraActivity.this, dialog));
            dialog.show();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_upavasam);
        yearProvider = new RegionalDatabaseHelper(this);

        // Precondition: the activity must be started with an extras bundle, because getExtras() is
        // dereferenced without a null check.
        type = getIntent().getExtras().getString("title");
        appBarTitle = (TextView) findViewById(R.id.app_bar);
        AppBarLayout abl = (AppBarLayout) findViewById(R.id.app_bar_lay);


        yearSpinner = (AppCompatSpinner) findViewById(R.id.year_tab);

        appBarTitle.setText(Helpers.newBuilderOf("").append(type).toString());
        viewPager = findViewById(R.id.viewpager);
        adsLayout = findViewById(R.id.ads_lay);
        TextView adsText = findViewById(R.id.ads_text);





        if (CalendarUtils.isOnline(this)) {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "YOUR_PANJA_HORA_INTERSTITIAL_AD_UNIT_ID", adRequest, new PanjaHoraAdLoadCallback(this));

        }


        // getYears is called again for the search below, so both calls must return the same list
        // for the found index to match the adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(PanjaHoraActivity.this, R.layout.spinner1, CalendarUtils.getYears(yearProvider));

        yearSpinner.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        String[] years = CalendarUtils.getYears(yearProvider);
        // Preselects the current year if it is listed; otherwise the spinner stays on position 0.
        // The listener is attached afterwards but still fires once when the spinner first lays
        // out, which builds the initial tabs.
        for (int i = 0; i < years.length; i++) {
            if (years[i].equals(Helpers.newBuilderOf("").append(calendar.get(Calendar.YEAR)).toString())) {
                yearSpinner.setSelection(i);
                break;
            }
        }
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                year = yearSpinner.getSelectedItem().toString();
                Calendar cal = Calendar.getInstance();
                if (year.equals(Helpers.newBuilderOf("").append(cal.get(Calendar.YEAR)).toString())) {
                    dayOfWeekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
                } else {
                    dayOfWeekIndex = 0;
                }


                ViewPager2 viewPager2 = PanjaHoraActivity.this.viewPager;
                fragments.clear();
                tabTitles.clear();
                int NumbOfTabs = CalendarUtils.weekdayLabels.length;
                for (int i = 0; i < NumbOfTabs; i++) {
                    Fragment frag = new PanchangamListFragment();
                    Bundle b = new Bundle();
                    b.putString("title", CalendarUtils.weekdayLabels[i]);
                    b.putString("type", type);
                    b.putString("year", year);
                    frag.setArguments(b);

                    fragments.add(frag);
                    tabTitles.add(CalendarUtils.weekdayLabels[i]);
                }
                // A new adapter each time makes ViewPager2 take the freshly built fragment
                // instances instead of the previous year's ones.
                PanjaHoraPagerAdapter adapter = new PanjaHoraPagerAdapter(PanjaHoraActivity.this);
                viewPager2.setAdapter(adapter);
                viewPager2.setCurrentItem(dayOfWeekIndex, false);
                // The old mediator is detached first so the TabLayout is not driven by two
                // mediators at once.
                if (mediator != null) mediator.detach();
                mediator = new TabLayoutMediator(tabs, viewPager, new PanjaHoraTabConfigurator(PanjaHoraActivity.this));
                mediator.attach();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // tabs is assigned only here, after the listener is set; this works because the first
        // selection callback arrives after onCreate returns.
        tabs = (TabLayout) findViewById(R.id.tabs);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {

        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.pause();
        }
        super.onPause();

    }

    /**
     * The shared banner is resumed and attached to this screen's ad area; without it the area is
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.resume();
            MainActivity.attachBannerAd(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Serves the prebuilt fragments list, so the item count always equals the number of weekday
     * labels used to build it.
     */
    public class PanjaHoraPagerAdapter extends FragmentStateAdapter {
        public PanjaHoraPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance rather than creating one, so each fragment keeps the
            // arguments set when the year was chosen.
            return fragments.get(position);
        }
    }


}
