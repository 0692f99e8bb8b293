/*
 * Shows one notification, whose title and message arrive as intent extras, in a WebView, and lets
 * the user copy it, share it or toggle it as a saved favourite. onCreate opens the private "myDB"
 * database, creates the noti_cal and notify_saved tables if absent, then loads the message either
 * as a URL or wrapped in a small HTML page. The close button opens a popup menu whose favourite
 * label depends on a lookup in notify_saved, and menu clicks come back through onMenuItemClick,
 * keyed on the same subject and message pair. Ads load only when online, and back navigation
 * offers the interstitial through a confirmation dialog once interstitialAd is non-null. The
 * database opened in onCreate is closed in onDestroy.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.CalendarUtils;
import app.ads.NotificationTextAdLoadCallback;
import app.ads.NotificationTextBannerListener;
import app.util.Helpers;

public class NotificationTextActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    public String title;
    public String message;
    /**
     * subject is replaced by the title extra in onCreate whenever extras exist; together with
     * message it forms the key that identifies a saved favourite row.
     */
    public String subject = "", tableName = "noti_cal";
    public WebView webView;
    public AppCompatButton closeButton;
    public FloatingActionButton shareButton;
    public LinearLayout adsLayout;
    public TextView adsText;
    public SQLiteDatabase database;
    public AdView adView = null;
    /**
     * Only the exact value "noti_via" changes behaviour: it picks a dedicated banner in onCreate
     * and sends back navigation to MainActivity; a missing extra leaves it null, which the checks
     * guard against.
     */
    public String notiVia = "";
    public ProgressBar progressBar;

    public InterstitialAd interstitialAd;


    /**
     * Both menu branches use subject and message as the lookup key, so two notifications with the
     * same title and text share one favourite entry.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_copy) {
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is a fixed prefix, the subject, then the message with its HTML
            // markup stripped by Html.fromHtml and trimmed; shareText builds the same string.
            ClipData clip = ClipData.newPlainText("text label",
                    "తెలుగు క్యాలెండర్ ద్వారా భాగస్వామ్యం చేయబడింది. ప్రాసెసర్ను డౌన్లోడ్ చేయండి https://downloads.example/get\n\n" + subject + "\n\n" + Html.fromHtml(message).toString().trim());
            clipboard.setPrimaryClip(clip);
            CalendarUtils.showToast(NotificationTextActivity.this, "సమాచారం కాపీ చేయబడింది");

        }

        if (menuItem.getItemId() == R.id.action_save) {
            Cursor cursor = null;

            try {
                // String.valueOf turns a null subject or message into the literal "null", so such
                // a notification is still matched and stored under that text.
                cursor = database.rawQuery("select * from notify_saved where title = ? and message = ?",
                        new String[]{String.valueOf(subject), String.valueOf(message)});

                // The action is a toggle: no matching row means insert and confirm with a dialog,
                // any match means delete every row with that pair and show a toast.
                if (cursor.getCount() == 0) {

                    // The id column is always written as '0'; uid is the autoincrement key that
                    // tells saved rows apart.
                    database.execSQL("INSERT INTO notify_saved(id,title,message) values ('0',?,?);",
                            new Object[]{String.valueOf(subject), String.valueOf(message)});

                    showSavedDialog();

                } else {
                    database.execSQL("delete from notify_saved where title = ? and message = ?",
                            new Object[]{String.valueOf(subject), String.valueOf(message)});
                    CalendarUtils.showToast(NotificationTextActivity.this, "సేవ్ చేయబడిన సమాచారం తొలగించబడినది");
                }


            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }


        }


        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sends the subject plus the prefixed plain-text message through an ACTION_SEND chooser, so
     * the user picks the target app each time.
     */
    public final void shareText() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "తెలుగు క్యాలెండర్ ద్వారా భాగస్వామ్యం చేయబడింది. ప్రాసెసర్ను డౌన్లోడ్ చేయండి https://downloads.example/get\n\n" + subject + "\n\n" + Html.fromHtml(message).toString().trim());
        sendIntent.setType("text/*");

        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }


    /**
     * With an interstitial loaded, both paths only show the confirmation dialog and never
     * navigate; without one, a "noti_via" launch starts MainActivity and finishes this activity
     * instead of a plain back step.
     */
    @Override
    public void onBackPressed() {
        if (notiVia != null && notiVia.equals("noti_via")) {
            if (interstitialAd != null) {

                showAdDialog();

            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            if (interstitialAd != null) {
                showAdDialog();

            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * A full-screen translucent dialog; "yes" dismisses it before showing the interstitial, "no"
     * only dismisses, and neither finishes the activity.
     */
    public void showAdDialog() {
        final Dialog dialog = new Dialog(NotificationTextActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.ads_conform_dia);
        TextView yes, no;
        yes = (TextView) dialog.findViewById(R.id.button1);
        no = (TextView) dialog.findViewById(R.id.button2);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                interstitialAd.show(NotificationTextActivity.this);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown only after a successful insert in onMenuItemClick; it is cancelable and its single
     * button just dismisses it.
     */
    public void showSavedDialog() {
        final Dialog dialog = new Dialog(NotificationTextActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.alert_dia);
        dialog.setCancelable(true);
        AppCompatButton bt = (AppCompatButton) dialog.findViewById(R.id.btnSend);
        AppCompatTextView textt = (AppCompatTextView) dialog.findViewById(R.id.textt);
        bt.setText("అలాగే ");
        textt.setText("ఈ సమాచారం సేవ్ చేయబడింది. సేవ్ చేసిన సమాచారాన్ని మళ్లీ చూడటానికి హోమ్‌పేజీలోని  Favourite Notification బటన్ క్లిక్ చేయండి.");

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.notificationtextlayout);

        // The handle lives as long as this activity and is closed in onDestroy, so every query
        // here must run between onCreate and onDestroy.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        getPackageManager();


        // Both CREATE statements use IF NOT EXISTS, so running them on every launch keeps existing
        // rows and never fails on an existing table.
        database.execSQL(Helpers.newBuilderOf("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);").toString());

        database.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");


        webView = (WebView) findViewById(R.id.web);
        NestedScrollView scroll = (NestedScrollView) findViewById(R.id.scrool);
        closeButton = (AppCompatButton) findViewById(R.id.btn_close);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);


        // Without extras, title and message stay null and subject stays "", so the page loads as
        // an HTML shell with "null" in its body.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            message = extras.getString("message");
            notiVia = extras.getString("noti_via");
            subject = title;
        }
        shareButton = (FloatingActionButton) findViewById(R.id.fab_share);


        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

        TextView sticky = (TextView) findViewById(R.id.sticky);
        sticky.setText(subject);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        // htmlString is built before the URL check and is used by all three fallback branches
        // below.
        String htmlString = Helpers.appendTwo(new StringBuilder().append("<!DOCTYPE html> <html><head> </head> <body ><br>"), message, "<br></body></html>");


        if (message != null) {
            if (message.length() > 4) {
                if (message.substring(0, 4).equals("http")) {

                    webView.loadUrl(message);
                } else {

                    webView.loadDataWithBaseURL("", htmlString, "text/html", "utf-8", null);
                }
            } else {

                webView.loadDataWithBaseURL("", htmlString, "text/html", "utf-8", null);
            }
        } else {

            webView.loadDataWithBaseURL("", htmlString, "text/html", "utf-8", null);
        }


        // onPageFinished hides the progress bar; the try block keeps a failure there from escaping
        // the callback.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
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


            // Link taps are routed by substring: URLs containing the first domain load inside this
            // WebView, Play Store links go to an external ACTION_VIEW intent, and all others go to
            // CalendarUtils.openUrl. Returning true always means the WebView never follows a link
            // by itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("publisher.example")) {
                    view.loadUrl(url);

                } else if (url.contains("play.google.com")) {
                    try {
                        Intent openLink = new Intent();
                        openLink.setAction(Intent.ACTION_VIEW);
                        openLink.addCategory(Intent.CATEGORY_BROWSABLE);
                        openLink.setData(Uri.parse(url));
                        startActivity(openLink);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();

                    }
                } else {
                    try {
                        CalendarUtils.openUrl(NotificationTextActivity.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return true;
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText();

            }
        });

        adsLayout = findViewById(R.id.ads_lay);
        adsText = findViewById(R.id.ads_text);


        // Offline, no ad is requested and the ad area is hidden; online, a "noti_via" launch
        // builds its own banner, while other launches reuse MainActivity's shared secondary
        // banner.
        if (CalendarUtils.isOnline(this)) {
            if (notiVia != null && notiVia.equals("noti_via")) {
                adView = new AdView(this);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // The adaptive banner size takes its width in dp, so pixels are divided by
                // density: 1080 px at density 2.625 gives (int) 411.4 = 411.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                adView.setAdListener(new NotificationTextBannerListener(this));

                adView.loadAd(new AdRequest.Builder().build());
            } else {

                if (MainActivity.secondaryBannerAdView != null) {
                    MainActivity.secondaryBannerAdView.resume();
                    MainActivity.showSecondaryBanner(adsLayout);
                }


            }

            // The interstitial is requested on both online paths; back navigation offers it only
            // once interstitialAd is non-null.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new NotificationTextAdLoadCallback(this));

        } else {
            adsLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Only the banner created here is destroyed; MainActivity's shared banner is only paused and
     * resumed by this activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        database.close();
        super.onDestroy();
    }


    /**
     * Both the own banner and the shared secondary banner are paused here and resumed in onResume,
     * so they stay in step with this activity's lifecycle.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        if (MainActivity.secondaryBannerAdView != null) {
            MainActivity.secondaryBannerAdView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
        if (MainActivity.secondaryBannerAdView != null) {
            MainActivity.secondaryBannerAdView.resume();
        }
    }

    /**
     * Any failure in the lookup leaves saveState at "unsaved", so the menu then offers "Add
     * Favourite" even if a matching row exists.
     */
    public void showPopup(View v) {

        String saveState = "unsaved";
        Cursor cur = null;
        try {
            cur = database.rawQuery("select * from notify_saved where  title = ? and message = ?",
                    new String[]{String.valueOf(subject), String.valueOf(message)});
            if (cur.getCount() != 0) {
                saveState = "saved";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }


        PopupMenu popup = new PopupMenu(this, v);
        SupportMenuInflater inflater = new SupportMenuInflater(this);
        popup.setOnMenuItemClickListener(this);

        inflater.inflate(R.menu.main, popup.getMenu());
        if (saveState.equals("saved")) {
            // Menu item index 1 in R.menu.main is taken to be the save action, so reordering that
            // menu changes which item gets relabelled.
            popup.getMenu().getItem(1).setTitle("Remove Favourite");
        } else {
            popup.getMenu().getItem(1).setTitle("Add Favourite");
        }
        // Throws IllegalStateException("MenuPopupHelper cannot be used without an anchor") if it cannot be shown
        popup.show();


    }


}
