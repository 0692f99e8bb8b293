/*
 * Shows a pushed notification in full: the title in a sticky header, the "url" extra as a backdrop
 * image loaded with Glide, and the message in a WebView, either loaded as an address or wrapped
 * into a small HTML page. Links tapped in the page are routed by host to the WebView itself, to an
 * outside viewer for store links, or to CalendarUtils.openUrl. When online, it either builds its
 * own adaptive banner (when opened with noti_via "noti_via") or reattaches MainActivity's shared
 * banner, and it loads an interstitial through NotificationImageAdLoadCallback. Once
 * interstitialAd is non-null, the back key first asks through a dialog before showing that ad.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.ads.CalendarUtils;
import app.ads.NotificationImageAdLoadCallback;
import app.ads.NotificationImageBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class NotificationImageActivity extends AppCompatActivity {

    public ImageView backdropImage;
    public WebView webView;
    public AppCompatButton closeButton;
    public ProgressBar progressBar;
    public String title_sticky;
    public String message;
    public String title;
    /**
     * Holds the "noti_via" extra; getString yields null when a bundle lacks it, which is why the
     * checks test for null first.
     */
    public String notiVia = "";
    public LinearLayout adsLayout;
    public TextView adsText;
    /**
     * Created only when opened via "noti_via"; otherwise it stays null and the lifecycle methods
     * skip it.
     */
    public AdView adsBannerView = null;
    /**
     * Never assigned in this class; whether it is non-null decides if back shows the exit dialog.
     */
    public InterstitialAd interstitialAd;

    /**
     * Yes dismisses the dialog and shows the interstitial; No only dismisses it and leaves the
     * activity open. Callers check interstitialAd for null first.
     */
    public void showexitdialog() {
        final Dialog dialogue_con = new Dialog(NotificationImageActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogue_con.setContentView(R.layout.ads_conform_dia);

        TextView Yes = (TextView) dialogue_con.findViewById(R.id.button1);
        TextView No = (TextView) dialogue_con.findViewById(R.id.button2);

        Yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialogue_con.dismiss();
                interstitialAd.show(NotificationImageActivity.this);

            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_con.dismiss();
            }
        });
        dialogue_con.show();
    }

    @Override
    public void onBackPressed() {

        // When opened from a notification and no ad is ready, back starts MainActivity and
        // finishes this screen instead of plain back navigation.
        if (notiVia != null && notiVia.equals("noti_via")) {

            if (interstitialAd != null) {

                showexitdialog();
            } else {
                startActivity(new Intent(NotificationImageActivity.this, MainActivity.class));
                finish();
            }
        } else {

            if (interstitialAd != null) {

                showexitdialog();
            } else {
                super.onBackPressed();
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationimagelayout);
        backdropImage = (ImageView) findViewById(R.id.backdrop);
        webView = (WebView) findViewById(R.id.web);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        NestedScrollView des_layout = (NestedScrollView) findViewById(R.id.scrool);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            notiVia = bundle.getString("noti_via");
            title_sticky = title;

        }

        // Consuming every long press stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        TextView sticky = (TextView) findViewById(R.id.sticky);
        sticky.setText(title_sticky);

        webView.getSettings().setJavaScriptEnabled(true);
        String pargraph_open = "<!DOCTYPE html> <html><head> </head> <body ><br><br><br>";
        String message_des = pargraph_open + message + "<br></body></html>";
        // A message starting with "http" is a page address, anything else is HTML body text
        if (message.startsWith("http")) {


            webView.loadUrl(message);
        } else {


            // Rendered as text/html in utf-8 with an empty base URL and no history URL.
            webView.loadDataWithBaseURL("", message_des, "text/html", "utf-8", null);

        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                try {
                    // The spinner is hidden on the first finished page and never shown again.
                    progressBar.setVisibility(View.GONE);


                } catch (Exception e) {

                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always stops the WebView from navigating by itself; only links
                // containing publisher.example are loaded in place, through an explicit loadUrl.
                if (url.contains("publisher.example")) {
                    view.loadUrl(url);
                } else if (url.contains("play.google.com")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        // Every other link is passed to CalendarUtils.openUrl, and any failure
                        // there is only logged.
                        CalendarUtils.openUrl(NotificationImageActivity.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        // The "url" extra here is the image source; Glide caches it on disk, skips the memory
        // cache and shows the calendar logo while loading and on error.
        String img_url = getIntent().getStringExtra("url");
        Glide.with(this).load(img_url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.calendar_logo)
                .error(R.drawable.calendar_logo)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .skipMemoryCache(true)
                .into(backdropImage);

        closeButton = (AppCompatButton) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        adsLayout = findViewById(R.id.ads_lay);
        adsText = findViewById(R.id.ads_text);

        //Ads Code

        if (CalendarUtils.isOnline(this)) {

            // Only a notification entry gets its own banner; other entries reuse the static banner
            // owned by MainActivity, attached into adsLayout.
            if (notiVia != null && notiVia.equals("noti_via")) {

                adsBannerView = new AdView(this);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = outMetrics.widthPixels;

                // The adaptive size needs a width in dp: for example 1080 px at density 2.75 gives
                // 392.7, truncated to 392.
                int adWidth = (int) (adWidthPixels / density);

                adsBannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
                adsBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adsBannerView.setAdListener(new NotificationImageBannerListener(NotificationImageActivity.this));

                adsBannerView.loadAd(new AdRequest.Builder().build());
            } else {

                if (MainActivity.bannerAdView != null) {
                    MainActivity.bannerAdView.resume();
                    MainActivity.attachBannerAd(adsLayout);
                }
            }

            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),

                    new NotificationImageAdLoadCallback(NotificationImageActivity.this));
        } else {

            // Offline, the ad area is hidden and no interstitial is loaded, so back keeps its
            // plain behaviour.
            adsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {

        // Destroys only the banner this activity created; the shared MainActivity banner is paused
        // and resumed here but never destroyed.
        if (adsBannerView != null) {

            adsBannerView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adsBannerView != null) {

            adsBannerView.pause();
        }
        // The shared banner is paused whenever it exists, even if this screen built its own.
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first here, mirroring onPause, which pauses the ads before calling super.
        super.onResume();
        if (adsBannerView != null) {

            adsBannerView.resume();
        }
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.resume();
        }
    }
}
