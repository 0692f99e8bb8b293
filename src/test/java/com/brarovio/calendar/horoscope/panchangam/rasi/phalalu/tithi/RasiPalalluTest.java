package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RasiPalalluTest {

    /** Taps the view tagged tag in from and starts the screen it asked for, which must be cls. */
    static <T extends Activity> T open(Activity from, String tag, Class<T> cls) {
        from.getWindow().getDecorView().findViewWithTag(tag).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String url(RasiphalaluMain page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    static RasiPalallu fromHome() throws InterruptedException {
        RasiPalallu rasi = open(MainActivityTest.startHome(), "rasi_phalalu", RasiPalallu.class);
        assertEquals("రాశి ఫలాలు", rasi.titleView.getText().toString());
        assertEquals(View.VISIBLE, rasi.findViewById(R.id.rasi_lay).getVisibility());
        assertEquals(View.GONE, rasi.findViewById(R.id.rasi_grid).getVisibility());
        assertEquals(rasi.adsLayout, MainActivity.bannerAdView.getParent());
        return rasi;
    }

    static RasiPalallu category(String tag) throws InterruptedException {
        return open(fromHome(), tag, RasiPalallu.class);
    }

    @Test
    public void aCategoryThenARasiOpensThePredictionPage() throws Exception {
        String[][] periods = {{"13", "today"}, {"14", "weekly"}, {"15", "monthly"}, {"16", "yearly"}};
        RasiPalallu categories = fromHome();
        for (String[] period : periods) {
            RasiPalallu grid = open(categories, period[0], RasiPalallu.class);
            assertEquals(View.GONE, grid.findViewById(R.id.rasi_lay).getVisibility());
            assertEquals(View.VISIBLE, grid.findViewById(R.id.rasi_grid).getVisibility());
            RasiphalaluMain page = open(grid, "103", RasiphalaluMain.class);
            assertEquals("https://www.rasi-content.example/telugucalendar/rasiphalalalu/" + period[1] + "/rasulu3.html", url(page));
            assertEquals("మిథునం", page.titleView.getText().toString());
        }
    }

    @Test
    public void naturesOpenBundledPagesOfflineWhilePredictionsNeedAConnection() throws Exception {
        RasiPalallu grid = category("17");
        ConnectivityManager cm = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RasiphalaluMain page = open(grid, "112", RasiphalaluMain.class);
        assertEquals("file:///android_asset/r12.html", url(page));
        assertEquals("మీనం", page.titleView.getText().toString());
        assertNull(page.interstitialAd);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        RasiPalallu daily = open(grid, "13", RasiPalallu.class);
        daily.getWindow().getDecorView().findViewWithTag("101").performClick();
        assertNull(shadowOf(daily).getNextStartedActivity());
        assertEquals("మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి", ShadowToast.getTextOfLatestToast());
        daily.onBackPressed();
        assertTrue(daily.isFinishing());
        for (int i = 1; i <= 12; i++) {
            grid.getAssets().open("r" + i + ".html").close();
        }
    }

    @Test
    public void aStarOpensItsNaturePage() throws Exception {
        StarListActivity stars = open(category("17"), "18", StarListActivity.class);
        assertEquals(stars.adsLayout, MainActivity.secondaryBannerAdView.getParent());
        for (String name : stars.englishStarNames) {
            assertNotEquals(name, 0, stars.getResources().getIdentifier(name, "drawable", stars.getPackageName()));
        }
        RecyclerView list = stars.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(27, list.getAdapter().getItemCount());
        View star = list.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("మఖ", ((TextView) star.findViewById(R.id.title)).getText().toString());
        star.performClick();
        RasiphalaluMain page = Robolectric.buildActivity(RasiphalaluMain.class, shadowOf(stars).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/10n.html", url(page));
        assertEquals("మఖ", page.titleView.getText().toString());
        for (int i = 1; i <= 27; i++) {
            stars.getAssets().open(i + "n.html").close();
        }
        stars.onBackPressed();
        assertTrue(stars.isFinishing());
    }

    @Test
    public void backWithALoadedAdAsksThenShowsItAndLeaves() throws Exception {
        RasiphalaluMain page = open(category("14"), "101", RasiphalaluMain.class);
        assertBackShowsTheAd(page, () -> page.interstitialAd != null);
    }

    /** Back with an ad: "no" stays; "yes" shows the ad, whose closing finishes the screen. */
    static void assertBackShowsTheAd(Activity screen, java.util.function.BooleanSupplier adLoaded) {
        assertTrue(adLoaded.getAsBoolean());
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adLoaded.getAsBoolean());
        assertTrue(screen.isFinishing());
    }
}
