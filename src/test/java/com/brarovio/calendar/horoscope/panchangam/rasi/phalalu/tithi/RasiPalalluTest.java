/*
 * Tests the path from the home tile through a category grid to a rasi or star, ending at
 * RasiphalaluMain, whose WebView URL and title show which page was chosen. fromHome and category
 * chain MainActivityTest.open calls and assert each screen's layout and ad placement on the way,
 * so every test starts from a checked state. The tests also cover offline behaviour: bundled asset
 * pages still open, while online predictions show a toast and start nothing.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolScreens;

@RunWith(RobolectricTestRunner.class)
public class RasiPalalluTest {

    static String url(RasiphalaluMain page) {
        // The shadow records the last loadUrl argument, and it is null if the page has not loaded
        // any URL.
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    static RasiPalallu fromHome() throws Exception {
        RasiPalallu rasi = open(MainActivityTest.startHome(), "rasi_phalalu");
        // At first the category panel is shown and the rasi grid hidden, and the shared static
        // banner is moved into this screen's adsLayout.
        assertEquals("రాశి ఫలాలు", rasi.titleView.getText().toString());
        assertEquals(View.VISIBLE, rasi.findViewById(R.id.rasi_lay).getVisibility());
        assertEquals(View.GONE, rasi.findViewById(R.id.rasi_grid).getVisibility());
        assertEquals(rasi.adsLayout, MainActivity.bannerAdView.getParent());
        return rasi;
    }

    static RasiPalallu category(String tag) throws Exception {
        // The tag picks a category tile on the first screen; the screen it opens is another
        // RasiPalallu showing the grid.
        return open(fromHome(), tag);
    }

    @Test
    public void aCategoryThenARasiOpensThePredictionPage() throws Exception {
        RasiPalallu grid = category("14");
        assertEquals(View.GONE, grid.findViewById(R.id.rasi_lay).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.rasi_grid).getVisibility());
        RasiphalaluMain page = open(grid, "103");
        assertEquals("https://www.rasi-content.example/telugucalendar/rasiphalalalu/weekly/rasulu3.html", url(page));
        assertEquals("మిథునం", page.titleView.getText().toString());
    }

    @Test
    public void naturesOpenBundledPagesOfflineWhilePredictionsNeedAConnection() throws Exception {
        RasiPalallu grid = category("17");
        ConnectivityManager cm = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline for the checks that follow.
        shadowOf(cm).setActiveNetworkInfo(null);
        RasiphalaluMain page = open(grid, "112");
        assertEquals("file:///android_asset/r12.html", url(page));
        assertEquals("మీనం", page.titleView.getText().toString());
        // Bundled pages load no interstitial, so back finishes at once.
        assertNull(page.interstitialAd);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        RasiPalallu daily = open(grid, "13");
        // Tapping a rasi in this category while offline starts nothing and shows a connection
        // toast instead.
        daily.getWindow().getDecorView().findViewWithTag("101").performClick();
        assertNull(shadowOf(daily).getNextStartedActivity());
        assertEquals("మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి", ShadowToast.getTextOfLatestToast());
        daily.onBackPressed();
        assertTrue(daily.isFinishing());
    }

    @Test
    public void aStarOpensItsNaturePage() throws Exception {
        StarListActivity stars = open(category("17"), "18");
        // The star list uses the secondary banner, not the main one.
        assertEquals(stars.adsLayout, MainActivity.secondaryBannerAdView.getParent());
        // getIdentifier returns 0 when no drawable has that name, so this proves an image exists
        // for entry 9.
        assertNotEquals(0, stars.getResources().getIdentifier(stars.englishStarNames[9], "drawable", stars.getPackageName()));
        RecyclerView list = stars.recyclerView;
        // The RecyclerView is measured and laid out by hand so it binds its rows; 5000 px is tall
        // enough for position 9 to get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(27, list.getAdapter().getItemCount());
        View star = list.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("మఖ", ((TextView) star.findViewById(R.id.title)).getText().toString());
        star.performClick();
        RasiphalaluMain page = Robolectric.buildActivity(RasiphalaluMain.class, shadowOf(stars).getNextStartedActivity()).setup().get();
        // Position 9 opens asset page 10n, so the page numbers start at 1.
        assertEquals("file:///android_asset/10n.html", url(page));
        assertEquals("మఖ", page.titleView.getText().toString());
        stars.onBackPressed();
        assertTrue(stars.isFinishing());
    }

    @Test
    public void backWithALoadedAdAsksThenShowsItAndLeaves() throws Exception {
        RasiphalaluMain page = open(category("14"), "101");
        // Leaving through the ad must clear the interstitialAd field.
        ToolScreens.leaveThroughAd(page);
        assertNull(page.interstitialAd);
    }
}
