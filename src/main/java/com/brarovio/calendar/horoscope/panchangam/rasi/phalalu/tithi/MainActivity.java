/*
 * onCreate opens the regional database at once and runs onDatabaseReady if a preference keyed by
 * the version code marks it copied; otherwise it starts DatabaseCopyThread with a main-looper
 * handler. onDatabaseReady fills the header from today's row and puts HomeGridFragment in place.
 * When online, onCreate also creates both static banners and loads an interstitial, and it always
 * schedules two daily alarms. click_palan maps a tapped view's tag to a screen, and back opens
 * either a rating dialog or an exit dialog. moveAd moves the static banners between layouts rather
 * than copying them, so each banner has one parent at a time.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.ads.AppBarScrollListener;
import app.ads.CalendarUtils;
import app.ads.DatabaseCopyThread;
import app.ads.DismissOnClickListener;
import app.ads.FinishOnDismissListener;
import app.ads.MainActivityHandler;
import app.ads.MainAdLoadCallback;
import app.ads.MainBannerListener;
import app.ads.PrefsHelper;
import app.ads.RasiAdListener;
import app.ads.RateDateClickListener;
import app.ads.RateDateDismissListener;
import app.ads.RateUsClickListener;
import app.ads.RegionalDatabaseHelper;
import app.ads.UpdateCheckListener;
import app.calendar.panchangam.ui.HomeGridFragment;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram.AlarmManager_eve;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram.AlarmManager_morn;

import java.util.Calendar;

/**
 * The calendar home. It copies the calendar database on the first start, shows today's date and
 * tithi in a collapsing app bar, opens each screen from a tile, and owns the banners that the
 * other screens borrow.
 */
public class MainActivity extends AppCompatActivity {

    /** The home banner, also shown by the other screens through attachBannerAd. */
    public static AdView bannerAdView;
    /** The second shared banner, shown through showSecondaryBanner. */
    public static AdView secondaryBannerAdView;

    /**
     * Reads and writes the copy flag, the review time, the rating state and tile titles.
     */
    public PrefsHelper prefs = new PrefsHelper();
    /**
     * Only onCreate's already-copied path assigns this here, and onDatabaseReady reads it, so that
     * method must not run before it is set.
     */
    public RegionalDatabaseHelper regionalDatabase;
    /**
     * click_palan shows this only when it is not null.
     */
    public InterstitialAd interstitialAd;
    public AppUpdateManager appUpdateManager;
    public LinearLayout bannerAdsLayout;
    public View bannerAdFallback;
    public View bannerView;
    public View collapsedTitleView;
    /**
     * Header texts built from today's row; they stay empty when the query finds no row.
     */
    public CharSequence titleText = "";
    public CharSequence subtitleText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerAdsLayout = findViewById(R.id.ads_lay);
        bannerAdFallback = findViewById(R.id.ads_text);
        // bannerView and bannerAdsLayout refer to the same view.
        bannerView = bannerAdsLayout;
        collapsedTitleView = findViewById(R.id.collapsed_title);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        // Registered before the database is read, so the bar can scroll while titleText and
        // subtitleText are still empty.
        appBarLayout.addOnOffsetChangedListener(new AppBarScrollListener(this,
                (TextView) findViewById(R.id.collapsed_title_text), (TextView) findViewById(R.id.collapsed_subtitle_text)));

        // The key includes the version code, so each new version code starts without the flag and
        // copies the database again; for example, version 12 reads "db_move12".
        if (prefs.getInt2(this, "db_move" + CalendarUtils.getVersionCode(this)) == 1) {
            regionalDatabase = new RegionalDatabaseHelper(this);
            onDatabaseReady();
        } else {
            // The copy runs off the UI thread, and the handler on the main looper lets its result
            // be dealt with on the UI thread.
            new DatabaseCopyThread(this, new MainActivityHandler(this, Looper.getMainLooper())).start();
        }

        // Records the first launch time once; later starts find a value already there and keep it.
        if (prefs.getString2(this, "review_time").equals("")) {
            prefs.putString2(this, "review_time", String.valueOf(System.currentTimeMillis()));
        }
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update check is asynchronous, and the listener gets this activity when the result
        // arrives.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(this));

        // Offline, no ad views are created here, so the statics keep whatever they held; if they
        // are null, moveAd hides the target layout.
        if (CalendarUtils.isOnline(this)) {
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();
            // The adaptive width is given in dp: 1080 pixels at density 2.75 gives 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            bannerAdView = new AdView(this);
            bannerAdView.setAdSize(adSize);
            bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            bannerAdView.setAdListener(new MainBannerListener(this));
            bannerAdView.loadAd(new AdRequest.Builder().build());
            // Both banners share one size, measured from this screen's width.
            secondaryBannerAdView = new AdView(this);
            secondaryBannerAdView.setAdSize(adSize);
            secondaryBannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            secondaryBannerAdView.setAdListener(new RasiAdListener(this));
            secondaryBannerAdView.loadAd(new AdRequest.Builder().build());
            // The interstitial is requested only when online.
            loadInterstitialAd();
        }
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Inexact repeating alarms let the system batch wakeups, so the 7:00 and 18:00 alarms can
        // fire somewhat late. Both alarms use request code 0, but their intents name different
        // receivers, so they remain separate PendingIntents.
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, nextAt(7), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0,
                new Intent(this, AlarmManager_morn.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // FLAG_UPDATE_CURRENT reuses the same PendingIntent on each start, so the alarm is
        // replaced rather than added again.
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, nextAt(18), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0,
                new Intent(this, AlarmManager_eve.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** The next time the clock shows hour:00, for the daily notification alarms. */
    private static long nextAt(int hour) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        // Example: at 19:30, nextAt(18) first gives today at 18:00, which has passed, so a day is
        // added and tomorrow at 18:00 is returned; at 6:00, nextAt(7) stays today at 7:00.
        if (at.getTimeInMillis() < System.currentTimeMillis()) {
            at.add(Calendar.DATE, 1);
        }
        return at.getTimeInMillis();
    }

    /** Runs on the UI thread once regionalDatabase can be read. */
    public void onDatabaseReady() {
        // The date column is matched against CalendarUtils.todayDate(), so the stored format must
        // equal that string exactly.
        Cursor cursor = regionalDatabase.getReadableDatabase().rawQuery(
                "select date, varamu, tidulu from regional_main where date = ?", new String[]{CalendarUtils.todayDate()});
        // With no row for today the header keeps its current text, and the grid is still shown.
        if (cursor.moveToFirst()) {
            titleText = cursor.getString(0) + "  " + cursor.getString(1);
            // Column 2 holds HTML, which is turned into plain text and trimmed before display.
            subtitleText = Html.fromHtml(cursor.getString(2)).toString().trim();
            ((TextView) findViewById(R.id.today_title)).setText(titleText);
            ((TextView) findViewById(R.id.today_subtitle)).setText(subtitleText);
        }
        // Closed before the fragment work so the cursor is not left open.
        cursor.close();
        Calendar today = Calendar.getInstance();
        Bundle args = new Bundle();
        // Calendar.MONTH is zero-based, so March passes 2; the title is the month name, a comma
        // and the year.
        args.putString("title", CalendarUtils.monthNameAt(today.get(Calendar.MONTH)) + "," + today.get(Calendar.YEAR));
        HomeGridFragment grid = new HomeGridFragment();
        grid.setArguments(args);
        // commitAllowingStateLoss lets the commit go through after onSaveInstanceState instead of
        // throwing, but the change can then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_grid, grid).commitAllowingStateLoss();
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new MainAdLoadCallback(this));
    }

    /** Opens the screen of the tile tapped, then shows a loaded interstitial over it. */
    public void click_palan(View view) {
        Intent intent = null;
        // Tags are compared as strings. A view without a tag gives "null", which, like any unknown
        // tag, reaches default and leaves intent null.
        switch (String.valueOf(view.getTag())) {
            case "rasi_phalalu":
                // Stored under the same key the calculator screens read for their title bar.
                prefs.putString2(this, "fess_title", "రాశి ఫలాలు");
                intent = new Intent(this, RasiPalallu.class);
                break;
            case "webpage":
                intent = new Intent(this, WebviewActivity.class).putExtra("title", "మా వెబ్ సైట్").putExtra("message", "https://appsite.example/");
                break;
            case "stories":
                intent = new Intent(this, WebviewAnmegamActivity.class).putExtra("title", "ఆధ్యాత్మికత / కథలు").putExtra("message", "https://appsite.example/stories/");
                break;
            case "day":
                intent = new Intent(this, DayActivity.class).putExtra("date", "");
                break;
            case "month":
                intent = new Intent(this, MonthActivity.class);
                break;
            case "festivals":
            case "holidays":
                // These cases cast the view to TextView for its label, so their tiles must be
                // TextViews.
                intent = new Intent(this, FestivalActivity.class).putExtra("title", ((TextView) view).getText().toString());
                break;
            case "fasting":
            case "astami":
                intent = new Intent(this, UpavasamActivity.class).putExtra("title", ((TextView) view).getText().toString());
                break;
            case "gowri":
            case "hora":
                intent = new Intent(this, PanjaHoraActivity.class).putExtra("title", ((TextView) view).getText().toString());
                break;
            case "muhurtham":
                intent = new Intent(this, MuhurthActivity.class).putExtra("title", ((TextView) view).getText().toString());
                break;
            case "proverbs":
            case "vastu":
            case "riddles":
                intent = new Intent(this, VasthuluActivity.class).putExtra("title", ((TextView) view).getText().toString());
                break;
            case "sisu":
                intent = new Intent(this, SisuNameActivity.class);
                break;
            case "notifications":
                intent = new Intent(this, NotificationList.class);
                break;
            case "tools":
                intent = new Intent(this, ixtadex.MainActivity.class);
                break;
            default:
                break;
        }
        // An unmatched tag starts nothing and shows no ad.
        if (intent == null) {
            return;
        }
        startActivity(intent);
        // The ad is shown after the new screen is started, so it appears over that screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        // The rating dialog appears only while rate_yes is not 1, and a rate_date equal to today's
        // date skips it for the rest of the day.
        if (prefs.getInt2(this, "rate_yes") != 1 && !prefs.getString2(this, "rate_date").equals(CalendarUtils.todayDate())) {
            // A one-element array lets the click and dismiss listeners share and change the same
            // flag.
            int[] flag = {0};
            dialog.setContentView(R.layout.alert_dia);
            dialog.findViewById(R.id.btnSend).setOnClickListener(new RateUsClickListener(this, dialog));
            dialog.findViewById(R.id.btncancel).setOnClickListener(new RateDateClickListener(this, flag, dialog));
            dialog.setOnDismissListener(new RateDateDismissListener(this, flag));
        } else {
            dialog.setContentView(R.layout.ads_conform_dia);
            dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, ExitActivity.class));
                    // The finishing listener is attached only in this click, so closing the dialog
                    // through button2 or by tapping outside keeps the activity open.
                    dialog.setOnDismissListener(new FinishOnDismissListener(MainActivity.this));
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.button2).setOnClickListener(new DismissOnClickListener(dialog));
        }
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner comes back here after another screen has borrowed
        // it.
        attachBannerAd(bannerAdsLayout);
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        // Pausing comes before super.onPause, mirroring resume, which comes after super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    /** Moves the home banner into layout, as ixtadex.MainActivity.showAd does. */
    public static void attachBannerAd(LinearLayout layout) {
        moveAd(bannerAdView, layout);
    }

    public static void showSecondaryBanner(LinearLayout layout) {
        moveAd(secondaryBannerAdView, layout);
    }

    private static void moveAd(AdView adView, LinearLayout layout) {
        try {
            if (adView != null) {
                // A view can have only one parent, so the banner is detached from wherever it is
                // shown before it is added here.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    // This clears every child of the old parent, not just the banner.
                    parent.removeAllViews();
                }
                // Emptying the target first leaves the banner as its only child.
                layout.removeAllViews();
                // measure(0, 0) is UNSPECIFIED on both sides, so the banner takes its own size.
                adView.measure(0, 0);
                layout.addView(adView);
                layout.setVisibility(View.VISIBLE);
            } else {
                // Without a banner the slot is hidden and takes no space.
                layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure during the move hides the layout instead of crashing the screen.
            layout.setVisibility(View.GONE);
        }
    }
}
