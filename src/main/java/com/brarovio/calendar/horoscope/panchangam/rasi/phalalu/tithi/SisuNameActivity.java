/*
 * Shows a star picker filled from the sisu_perlu table and, for the chosen star, its Telugu and
 * English letters in four text views each. Three parallel lists hold each row's star name, Telugu
 * letter string and English letter string, with a prompt entry in front of them. Back press opens
 * a confirm dialog once interstitialAd is set, and the banner shared through MainActivity is
 * paused and resumed with this screen.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.RegionalDatabaseHelper;
import app.ads.SisuAdLoadCallback;
import app.ads.SisuDismissClickListener;
import app.ads.SisuSaveClickListener;
import app.ads.CalendarUtils;

import java.util.ArrayList;

public class SisuNameActivity extends AppCompatActivity {
    public RegionalDatabaseHelper dbHelper;
    public AppCompatSpinner starSpinner;
    public InterstitialAd interstitialAd;
    public LinearLayout adsLayout;
    public TextView teluguPart0, teluguPart1, teluguPart2, teluguPart3;
    public TextView englishPart0, englishPart1, englishPart2, englishPart3;
    public Cursor cursor;
    /**
     * starNames, teluguLetters and englishLetters share indexes: slot 0 is the prompt, and cursor
     * row r lands at slot r + 1 in all three.
     */
    public ArrayList<String> starNames = new ArrayList<>();
    public ArrayList<String> teluguLetters = new ArrayList<>();
    public ArrayList<String> englishLetters = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // With no interstitial held, back goes straight to the default. Otherwise both dialog
        // buttons get this activity and the dialog, and whether the screen closes is up to those
        // listeners.
        if (interstitialAd != null) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia);
            TextView positive = dialog.findViewById(R.id.button1);
            TextView dismiss = dialog.findViewById(R.id.button2);
            positive.setOnClickListener(new SisuSaveClickListener(this, dialog));
            dismiss.setOnClickListener(new SisuDismissClickListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sisu_name);
        dbHelper = new RegionalDatabaseHelper(this);

        adsLayout = findViewById(R.id.ads_lay);
        TextView adsText = findViewById(R.id.ads_text);
        // Offline, no interstitial load is started, so back press leaves the screen at once.
        if (CalendarUtils.isOnline(this)) {
            // Request new ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load runs asynchronously, and its callback is handed this activity.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new SisuAdLoadCallback(this));
        }
        starSpinner = findViewById(R.id.star_spinner);
        teluguPart0 = findViewById(R.id.viewfirst);
        teluguPart1 = findViewById(R.id.viewfirst1);
        teluguPart2 = findViewById(R.id.viewfirst2);
        teluguPart3 = findViewById(R.id.viewfirst3);
        englishPart0 = findViewById(R.id.viewfirst_eng);
        englishPart1 = findViewById(R.id.viewfirst1_eng);
        englishPart2 = findViewById(R.id.viewfirst2_eng);
        englishPart3 = findViewById(R.id.viewfirst3_eng);
        // Each row must have star, telugu_letter and english_letter columns, or
        // getColumnIndexOrThrow throws IllegalArgumentException.
        cursor = dbHelper.runQuery("select * from sisu_perlu");
        // The prompt and its blank letters are added before the rows so that spinner position 0
        // maps to no star.
        starNames.add("శిశువు నక్షత్రం ఎంచుకోండి");
        teluguLetters.add(" ");
        englishLetters.add(" ");
        // Rows are read by absolute position. An empty table leaves only the prompt entry.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            starNames.add(cursor.getString(cursor.getColumnIndexOrThrow("star")));
            teluguLetters.add(cursor.getString(cursor.getColumnIndexOrThrow("telugu_letter")));
            englishLetters.add(cursor.getString(cursor.getColumnIndexOrThrow("english_letter")));
        }
        // All values are copied into the lists first, so the cursor is not needed after this.
        cursor.close();
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner, starNames);
        starSpinner.setAdapter(aa);
        starSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 blanks all eight views, so picking the prompt again clears the
                // previous star's letters.
                if (i == 0) {
                    teluguPart0.setText("");
                    teluguPart1.setText("");
                    teluguPart2.setText("");
                    teluguPart3.setText("");
                    englishPart0.setText("");
                    englishPart1.setText("");
                    englishPart2.setText("");
                    englishPart3.setText("");
                } else {
                    // The letters are split on literal commas and each piece is trimmed. For
                    // example, "a, b, c, d" becomes a, b, c, d. Each stored value needs at least
                    // four pieces, and only the first four are shown.
                    String[] teluguLettersarray = teluguLetters.get(i).split("\\,");
                    String[] englishLettersarray = englishLetters.get(i).split("\\,");
                    teluguPart0.setText(teluguLettersarray[0].trim());
                    teluguPart1.setText(teluguLettersarray[1].trim());
                    teluguPart2.setText(teluguLettersarray[2].trim());
                    teluguPart3.setText(teluguLettersarray[3].trim());
                    englishPart0.setText(englishLettersarray[0].trim());
                    englishPart1.setText(englishLettersarray[1].trim());
                    englishPart2.setText(englishLettersarray[2].trim());
                    englishPart3.setText(englishLettersarray[3].trim());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is a static view owned by MainActivity, so it is paused here before this
        // activity pauses.
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared banner is resumed and attached to this screen's ad area. With no banner, the
        // area is hidden.
        if (MainActivity.bannerAdView != null) {
            MainActivity.bannerAdView.resume();
            MainActivity.attachBannerAd(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

}
