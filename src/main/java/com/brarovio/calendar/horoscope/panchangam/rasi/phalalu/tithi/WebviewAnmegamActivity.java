/*
 * Shows the "message" extra in a WebView as a browsable listing. The page is loaded the same way
 * as in WebviewActivity, but with no interstitial and with Back stepping through WebView history
 * first. Taps on in-site links whose URL contains "content/" open WebviewAnmegamContentActivity
 * with a fixed title and the URL as its message. Other in-site links load in place, and links to
 * other sites go to CalendarUtils.openUrl. The ad container is used only for the shared banner.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CalendarUtils;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class WebviewAnmegamActivity extends AppCompatActivity {

    public WebView webView;
    public TextView titleView;

    public LinearLayout adsLayout;
    public ProgressBar progressBar;
    public String title;
    public String pageTitle = "";
    public String message;

    @Override
    public void onBackPressed() {

        // Steps back through pages opened inside this WebView; the activity closes only when there
        // is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {

            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_lay);
        titleView = (TextView) findViewById(R.id.title_bar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        webView = (WebView) findViewById(R.id.web);

        Bundle bundleObj = getIntent().getExtras();

        if (bundleObj != null) {

            title = bundleObj.getString("title");
            message = bundleObj.getString("message");

            pageTitle = title;

        }

        titleView.setText(pageTitle);

        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }

        });
        // History is cleared before the first load, so canGoBack is false on the starting page and
        // Back then leaves.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        String data = "<!DOCTYPE html> <html><head></head> <body><br>" + message + "</body></html>";

        if (message !=null) {

            if (message.length() > 4) {

                // Same prefix rule as WebviewActivity: more than four characters starting with
                // "http" or "file" loads as a URL, and anything else is shown as HTML.
                String urlData = message.substring(0, 4);

                if (urlData.equals("http")) {
                    webView.loadUrl(message);

                } else if (urlData.equals("file")) {
                    webView.loadUrl(message);

                } else {
                    webView.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
                }

            } else {
                webView.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
            }

        } else {
            webView.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Anything not on the appsite.example host over http(s) leaves the app through
                // CalendarUtils.openUrl; a failure there is only logged.
                if (!isAppSiteUrl(url)) {

                    try {
                        CalendarUtils.openUrl(WebviewAnmegamActivity.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // The match is a plain substring anywhere in the URL, so "content/" in the
                    // path or the query string both route to the content screen.
                    if (url.contains("content/")) {

                        // The URL passes the in-site check and starts with "http", so the content
                        // screen loads it directly as a URL. This page stays underneath and is
                        // still there when the user comes back.
                        startActivity(new Intent(WebviewAnmegamActivity.this, WebviewAnmegamContentActivity.class).putExtra("title", "ఆధ్యాత్మికత / కథలు").putExtra("message", url));

                    } else {
                        view.loadUrl(url);

                    }
                }
                return true;
            }
        });

        adsLayout = findViewById(R.id.ads_lay);
        TextView adsTextView = findViewById(R.id.ads_text);


    }

    /**
     * Identical to the checks in WebviewActivity and WebviewAnmegamContentActivity; a change to
     * the allowed host must be made in all three.
     */
    private static boolean isAppSiteUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        host = host.toLowerCase(Locale.ROOT);
        return (scheme.equals("http") || scheme.equals("https"))
                && (host.equals("appsite.example") || host.endsWith(".appsite.example"));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {

        AdView ins = MainActivity.bannerAdView;
        if (ins != null) {
            ins.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AdView ins = MainActivity.bannerAdView;
        if (ins != null) {
            ins.resume();
            // Resumes the shared banner and attaches it to this layout; with no banner, the
            // container is hidden.
            MainActivity.attachBannerAd(adsLayout);

        } else {
            adsLayout.setVisibility(View.GONE);

        }

    }


}
