/*
 * Shows a horoscope page in a WebView, picked from two stored preference values. The "fess_title"
 * value sets a period label, which maps to a URL path segment, and the "rasii" value names the
 * page file. Period predictions load from a remote content site, while the sign and star
 * description titles load a bundled asset instead. When online, an interstitial load is started
 * with RasiAdLoadCallback, and back press shows an exit dialog only while interstitialAd is
 * non-null. The banner ad is a static owned by MainActivity that this screen pauses, resumes and
 * attaches to its own ad area.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import app.ads.RasiAdLoadCallback;
import app.ads.RasiConfirmClickListener;
import app.ads.RasiDismissClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class RasiphalaluMain extends AppCompatActivity {
    public PrefsHelper prefs;
    public Toolbar toolbar;
    /**
     * Holds one of the period labels assigned in onCreate, which is then mapped to the URL path
     * segment.
     */
    public String selectedPeriod;
    public TextView titleView;
    public LinearLayout adsLayout;
    /**
     * Only read in this class, and whether it is non-null decides what back press does.
     */
    public InterstitialAd interstitialAd;
    public FloatingActionButton shareButton;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // The exit confirmation dialog only appears once an interstitial has been assigned. Until
        // then, or when offline, back takes the default back.
        if (interstitialAd != null) {
            // The translucent, title-less theme lets the dialog layout draw over the activity.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia);
            TextView button1 = dialog.findViewById(R.id.button1);
            TextView button2 = dialog.findViewById(R.id.button2);
            // Each listener gets this activity and the dialog, and the confirm and dismiss actions
            // are carried out in those classes.
            button1.setOnClickListener(new RasiConfirmClickListener(this, dialog));
            button2.setOnClickListener(new RasiDismissClickListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rasi_view);
        prefs=new PrefsHelper();

        toolbar = findViewById(R.id.app_bar);
        titleView = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);

        // The toolbar title shows the stored "rasii2" value as it is.
        titleView.setText(new StringBuilder("").append(prefs.getString2(this, "rasii2")).toString());

        // The two description titles keep their own label here, and because they take the asset
        // branch below, they need no period segment.
        if (prefs.getString2(this, "fess_title").equals("దిన ఫలాలు")) {
            selectedPeriod = "ఈరోజు";
        } else if (prefs.getString2(this, "fess_title").equals("వార ఫలాలు")) {
            selectedPeriod = "వార ఫలాలు";
        } else if (prefs.getString2(this, "fess_title").equals("మాస ఫలాలు")) {
            selectedPeriod = "ఆంగ్ల నెల";
        } else if (prefs.getString2(this, "fess_title").equals("సంవత్సర ఫలాలు")) {
            selectedPeriod = "ఆంగ్ల సంవత్సరం";
        } else if (prefs.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
            selectedPeriod = "రాశులు స్వభావాలు";
        } else if (prefs.getString2(this, "fess_title").equals("నక్షత్రములు స్వభావాలు")) {
            selectedPeriod = "నక్షత్రములు స్వభావాలు";
        }

        adsLayout = findViewById(R.id.ads_lay);
        TextView adsText=(TextView)findViewById(R.id.ads_text);
        // The interstitial is requested only when online, so offline it is never loaded and back
        // keeps its default behaviour.
        if (CalendarUtils.isOnline(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new RasiAdLoadCallback(this));
        }

        progressBar = findViewById(R.id.progressBar2);
        webView = findViewById(R.id.webView1);
        // Clearing history, form data and cache, together with no-cache mode below, makes each
        // visit fetch the page again instead of showing an older copy.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        // Consume long presses so no selection or context menu appears
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // URL path segment for the selected period
        String period="";
        // Labels with no branch here leave the period empty, which only the description titles
        // reach, and they use the asset path instead.
        if(selectedPeriod.equals("ఈరోజు")){
            period="today";
        }
        else if(selectedPeriod.equals("రేపు")){
            period="tomorrow";
        }
        else if(selectedPeriod.equals("ఆంగ్ల నెల")){
            period="monthly";
        }
        else if(selectedPeriod.equals("ఆంగ్ల సంవత్సరం")){
            period="yearly";
        }
        else if(selectedPeriod.equals("వార ఫలాలు")){
            period="weekly";
        }

        // Sign and star descriptions are bundled assets; predictions are loaded online
        if(!(prefs.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")||prefs.getString2(this, "fess_title").equals("నక్షత్రములు స్వభావాలు"))){

            // For example, a monthly title with "rasii" set to a value X gives the path
            // "monthly/X.html" under the content site's prediction folder.
            String webUrl=new StringBuilder().append("https://www.rasi-content.example/telugucalendar/rasiphalalalu/").append(period).append("/")
                .append(prefs.getString2(this, "rasii")).append(".html").toString();

            webView.loadUrl(webUrl);
        }
        else{
            // The bundled page has the same "rasii" file name, read from the app's assets folder.
            String offlineUrl=new StringBuilder("file:///android_asset/")
                    .append(prefs.getString2(this, "rasii")).append(".html").toString();
            webView.loadUrl(offlineUrl);
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any failure while hiding the progress bar is ignored, so the WebView callback
                // can still complete.
                try {
                    // The progress bar stays visible until a page finishes loading.
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links on the content host keep loading inside this WebView, and any other link
                // is handed to CalendarUtils.openUrl, with a failure there only logged. Returning
                // true in both cases means the WebView never follows a link on its own.
                if (url.contains("rasi-content.example")) {

                    view.loadUrl(url);
                } else {
                    try {
                        CalendarUtils.openUrl(RasiphalaluMain.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        shareButton = findViewById(R.id.fab_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is a fixed message and does not include the page currently
                // shown.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "తెలుగు క్యాలెండర్ ద్వారా భాగస్వామ్యం చేయబడింది. ప్రాసెసర్ను డౌన్లోడ్ చేయండి https://bit.ly/example-app\n\n");
                sendIntent.setType("text/*");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner is one shared instance held by MainActivity, so it is paused while this
        // screen is not in front.
        AdView adView = MainActivity.bannerAdView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The shared banner is resumed and attached into this screen's ad area, and if none exists
        // the ad area is hidden.
        AdView adView = MainActivity.bannerAdView;
        if (adView != null) {
            adView.resume();
            MainActivity.attachBannerAd(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }
}
