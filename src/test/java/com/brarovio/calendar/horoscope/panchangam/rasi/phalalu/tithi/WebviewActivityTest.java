/*
 * Checks how the in-app web screens route links. The general page keeps links on its own host
 * inside the WebView and sends every other link out as a view intent. The stories list opens
 * content links in a separate content screen. Back moves through the WebView history before it
 * finishes the screen. The static follow helper drives a link through the screen's WebViewClient.
 * It then tells the two outcomes apart by which URL the shadow WebView last loaded.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import ixtadex.ToolScreens;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    /** Taps url in web: true when the page loaded it itself. */
    static boolean follow(WebView web, String url) {
        // The client claims every link, both the ones it loads and the ones it hands to another
        // activity, so this assertion holds in every case these tests try.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        // A link the client loads itself becomes the last loaded URL. A handed-on link leaves the
        // previously loaded page as the last loaded URL, so the comparison is false.
        return url.equals(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aWebPageKeepsLinksOnItsHostAndHandsOthersOn() throws Exception {
        // open takes the home activity and the tag "webpage" and returns the WebviewActivity that
        // the tag leads to.
        WebviewActivity page = open(MainActivityTest.startHome(), "webpage");
        assertEquals("https://appsite.example/", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(page.title, ((TextView) page.findViewById(R.id.title_bar)).getText().toString());
        // The banner view is one static instance shared by the screens, so this screen must have
        // moved it into its own adsLayout.
        assertEquals(page.adsLayout, MainActivity.bannerAdView.getParent());

        assertTrue(follow(page.webView, "https://appsite.example/about"));
        assertTrue(follow(page.webView, "http://www.appsite.example/a"));
        assertNull(shadowOf(page).getNextStartedActivity());
        // The cases are a foreign host, a host that only starts with the site's name, and a mailto
        // address on the site's domain. None of them may stay, so the host check must match the
        // whole host and not a prefix.
        for (String other : new String[]{"https://other.example/x", "https://appsite.example.other.example/", "mailto:a@appsite.example"}) {
            assertFalse(follow(page.webView, other));
            Intent out = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(other, out.getDataString());
        }
        // After the screen is left through the interstitial, it must no longer hold the ad.
        ToolScreens.leaveThroughAd(page);
        assertNull(page.interstitialAd);
    }

    @Test
    public void aStoryLinkOpensTheStoryScreen() throws Exception {
        WebviewAnmegamActivity stories = open(MainActivityTest.startHome(), "stories");
        WebView web = stories.webView;
        assertEquals("https://appsite.example/stories/", shadowOf(web).getLastLoadedUrl());
        // Pages under /stories/ are list pages and load in place, so no activity is started.
        assertTrue(follow(web, "https://appsite.example/stories/2"));
        assertNull(shadowOf(stories).getNextStartedActivity());

        String story = "https://appsite.example/content/7";
        // A /content/ link is not loaded here. It starts WebviewAnmegamContentActivity with the
        // URL in its intent.
        assertFalse(follow(web, story));
        Intent intent = shadowOf(stories).getNextStartedActivity();
        assertEquals(WebviewAnmegamContentActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is fed straight into a new content screen, which must load the same
        // URL and show the fixed stories title.
        WebviewAnmegamContentActivity content = Robolectric.buildActivity(WebviewAnmegamContentActivity.class, intent).setup().get();
        assertEquals(story, shadowOf(content.webView).getLastLoadedUrl());
        assertEquals("ఆధ్యాత్మికత / కథలు", ((TextView) content.findViewById(R.id.title_bar)).getText().toString());
        // Runs the tasks the content screen posted during setup before it is left.
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreens.leaveThroughAd(content);
        assertNull(content.interstitialAd);

        // Links to other hosts from the stories list still go out as plain view intents.
        assertFalse(follow(web, "https://other.example/"));
        assertEquals("https://other.example/", shadowOf(stories).getNextStartedActivity().getDataString());
    }

    @Test
    public void backWithoutAnAdGoesBackInThePageThenLeaves() throws Exception {
        // The "title" and "message" extras, with the URL in "message", are all a web screen reads,
        // so it can be started directly without going through the home.
        Intent intent = new Intent().putExtra("title", "ఆధ్యాత్మికత / కథలు").putExtra("message", "https://appsite.example/stories/");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), WebviewActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no interstitial loaded, back goes to the page-history logic instead of an ad.
        assertNull(page.interstitialAd);
        page.onBackPressed();
        // A fresh WebView has no history, so the first back finishes the screen.
        assertTrue(page.isFinishing());

        // The same intent is retargeted with setClass so the stories screen gets identical extras.
        WebviewAnmegamActivity stories = Robolectric.buildActivity(WebviewAnmegamActivity.class, intent.setClass(page, WebviewAnmegamActivity.class)).setup().get();
        ShadowWebView web = shadowOf(stories.webView);
        // Two history entries give the WebView something to go back to, so the first back calls
        // goBack once and keeps the screen open.
        web.pushEntryToHistory("https://appsite.example/stories/");
        web.pushEntryToHistory("https://appsite.example/stories/2");
        stories.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(stories.isFinishing());
        // goBack has returned to the first entry and nothing is left behind it, so this back
        // finishes.
        stories.onBackPressed();
        assertTrue(stories.isFinishing());
    }
}
