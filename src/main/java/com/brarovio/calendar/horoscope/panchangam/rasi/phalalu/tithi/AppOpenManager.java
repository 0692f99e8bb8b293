/*
 * Shows an app open ad when the process as a whole returns to the foreground. The constructor
 * registers for both activity callbacks and process lifecycle events. The activity callbacks keep
 * currentActivity pointing at the last activity started or resumed, and the process ON_START
 * handler uses that activity as the ad's host. A loaded ad is kept with its load time and counts
 * as usable for four hours. When none is usable, coming to the foreground requests a new one for
 * the next return.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads App Open Ads and shows them when the app comes to the foreground. */
  public class    AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Null until the load callback delivers an ad; isAdAvailable tests it before onStart shows
     * anything.
     */
    public  AppOpenAd appOpenAd = null;
   public  AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    public static boolean isShowingAd;

    /**
     * Milliseconds since the epoch at which appOpenAd arrived, the start of its four-hour window.
     */
    public long loadTime = 0;

    /** Constructor. */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Process-level ON_START fires when the app as a whole comes to the foreground, not on
        // each switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public    void loadAd() {
        // Don't load an ad if a fresh one is already loaded.
        if (isAdAvailable()) {
            return;
        }

        // A new callback replaces the previous one on each request that gets past the freshness
        // check; a failed load leaves appOpenAd as it was.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded( AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad( LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Check if ad exists and was loaded less than four hours ago. */
    public boolean isAdAvailable() {
        // 14400000 ms is four hours: an ad loaded at 1000 ms is usable until 14400999 ms and stale
        // from 14401000 ms.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback callback = new AppOpenAdCallback(this);

            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Also reached while isShowingAd is set; loadAd then returns early if the current ad
            // is still fresh.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, not only the tracked one.
        currentActivity = null;
    }
}
