/*
 * Day-by-day pager over every date in the regional_main table after 2019, opened on the date
 * passed in the intent or on today. onCreate reads the rows once and builds one DayFragment per
 * row with the date as its title. It keeps fragments and titles as parallel lists that the pager
 * adapter and scrollToToday index. When online it shows a banner, either a new adaptive one when
 * the type extra is daily_noti or the shared MainActivity banner. It also loads an interstitial,
 * which back navigation offers through a confirmation dialog, and on first launch a one-time swipe
 * guide covers the pager.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.CalendarUtils;
import app.ads.DayAdLoadCallback;
import app.ads.DayBannerAdListener;
import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;
import app.calendar.panchangam.ui.DayFragment;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.interfaces.TodayScrollable;

import java.util.ArrayList;
import java.util.List;

public class DayActivity extends AppCompatActivity implements TodayScrollable {
    public RegionalDatabaseHelper database;
    public ViewPager2 viewPager;
    public int currentPosition = 0;
    /**
     * date holds the intent's date extra; an empty string means open on today.
     */
    public String date,notiType="";
    public LinearLayout adsLayout,fakeTrack;
    public TextView fallbackView,okButton;
    public ImageView guideImage;
   public InterstitialAd interstitialAd;
    public DayPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public AdView adView = null;
   public PrefsHelper prefs = new PrefsHelper();
    
    @Override
    public void onPause() {
        // The shared banner is paused and resumed here too, since it can be attached to this
        // screen's ads layout.
        if (MainActivity.bannerAdView != null) MainActivity.bannerAdView.pause();
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.bannerAdView != null) MainActivity.bannerAdView.resume();
        if (adView != null) adView.resume();

    }
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
            super.onDestroy();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super discards the saved fragment and pager state, so a
        // recreated activity rebuilds its pages from the database in onCreate instead of restoring
        // them.
        outState.clear();
    }

  @Override
  public void scrollToToday() {
        // indexOf gives -1 when today is not among the titles, which never equals the current
        // item, so the else branch then runs with -1.
        if(titles.indexOf(CalendarUtils.todayDate())==viewPager.getCurrentItem()){
            Toast.makeText(DayActivity.this, "You are in current date", Toast.LENGTH_SHORT).show();
        }else{
            viewPager.setCurrentItem(titles.indexOf(CalendarUtils.todayDate()));
        }

    }

    @Override
    public void onBackPressed() {
       // Back first dismisses the swipe guide if it is showing, and does nothing else.
       if (fakeTrack.getVisibility() == View.VISIBLE){
           fakeTrack.setVisibility(View.GONE);
       }
      else if (notiType != null && notiType.equals("daily_noti")){
           if (interstitialAd != null) {
               showExitDialog();
           } else {
               // With a daily_noti type and no interstitial, back opens MainActivity and finishes
               // this screen instead of the default back.
               Intent i = new Intent(this, MainActivity.class);
               startActivity(i);
               finish();
           }
       }
       else{
           if (interstitialAd != null) {
               showExitDialog();
           } else {
               super.onBackPressed();
           }
       }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day);

            this.database = new RegionalDatabaseHelper(this);
        // year is compared as text, which for four-digit years gives the same result as a numeric
        // comparison. Column 0 is the date used for titles and matching.
        Cursor cursor = database.runQuery("select date,day,eng_masam,varamu from regional_main where year > '2019' ");
        this.viewPager = findViewById(R.id.viewpager);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        date = extras.getString("date");

        try {
           extras.getString("monthvia");
           // getString returns null when "type" is absent, which is why every later check tests
           // notiType for null.
           notiType = extras.getString("type");


        }catch (Exception e){


        }

        adsLayout = findViewById(R.id.ads_lay);
        fallbackView =  findViewById(R.id.ads_text);

        // No ads of either kind are requested while offline.
        if (CalendarUtils.isOnline(DayActivity.this)) {
            if (notiType != null && notiType.equals("daily_noti")){

                adView = new AdView(this);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Adaptive banners take their width in dp: 1080 px at density 2.75 gives 392.7,
                // truncated to 392.
                int adWidth = (int) (widthPixels / density);

                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.setAdListener(new DayBannerAdListener(this));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }else{
                // Other launches reuse the banner owned by MainActivity, resumed and moved into
                // this screen's ads layout; without it the ads area is hidden.
                if (MainActivity.bannerAdView != null) {
                    MainActivity.bannerAdView.resume();
                    MainActivity.attachBannerAd(adsLayout);
                }else{
                    adsLayout.setVisibility(View.GONE);
                }
            }

            AdRequest adRequest = new AdRequest.Builder().build();
            // The interstitial is requested in both branches, with DayAdLoadCallback receiving
            // this activity.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new DayAdLoadCallback(this));


        }

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // With an empty date the pager opens on the row matching today. If no row matches,
            // currentPosition stays 0, and with duplicate dates the last match wins.
            if (date.equals("")){
                if (cursor.getString(0).equals(CalendarUtils.dateAtOffset(0))){
                    currentPosition = i;
                }
            }else {
                if (cursor.getString(0).equals(date)) {
                    currentPosition = i;
                }
            }

            Fragment dayFragment = new DayFragment();

            // Prefixing with an empty string turns a null date into the text null rather than
            // failing.
            String title = "" + cursor.getString(0);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            dayFragment.setArguments(bundle);
            

            fragments.add(dayFragment);
            // Added in the same step as the fragment, so titles.get(i) is always the date of
            // fragments.get(i).
            titles.add(title);
        }

        pagerAdapter = new DayPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        System.out.println("ready viewpager 1");
        // false jumps straight to the page without a smooth scroll through the earlier ones.
        viewPager.setCurrentItem(currentPosition,false);
        cursor.close();
        System.out.println("ready viewpager 3");


         // one-time swipe guide
        fakeTrack = findViewById(R.id.fake_track);
        guideImage = findViewById(R.id.imageview);
        okButton = findViewById(R.id.ok_button);

        // The guide shows only while the stored day_guid value is 0; it is set to 1 first, so
        // later launches skip it.
        if (prefs.getInt2(DayActivity.this, "day_guid") == 0) {
            prefs.putInt2(DayActivity.this, "day_guid", 1);
            fakeTrack.setVisibility(View.VISIBLE);
            Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.move);
            guideImage.startAnimation(myFadeInAnimation);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fakeTrack.setVisibility(View.GONE);
                }
            });
        } else {
            fakeTrack.setVisibility(View.GONE);
        }

    }

    /**
     * Serves the fragments list built in onCreate, so the item count and positions follow the
     * cursor's row order.
     */
    public class DayPagerAdapter extends FragmentStateAdapter {
        public DayPagerAdapter(FragmentActivity fa) {
            super(fa);
        }
        @Override
        public int getItemCount() {
            return fragments.size();
        }
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }


    /**
     * The interstitial is shown only after the user confirms. Declining just dismisses the dialog
     * and stays on this screen. Callers check that interstitialAd is non-null first; should it be
     * gone by the confirmation, back leaves as it does with no ad.
     */
    public   void showExitDialog(){


        // The translucent no-title theme lets the confirmation layout appear over the current
        // page.
        Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.ads_conform_dia);
        TextView positive = dialog.findViewById(R.id.button1);
        TextView negative = dialog.findViewById(R.id.button2);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (interstitialAd != null) {
                        interstitialAd.show(DayActivity.this);
                } else {
                    onBackPressed();
                }


            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();



    }

}
