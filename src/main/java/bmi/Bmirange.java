/*
 * Shows the result that BMI computed, all read from the launching intent's string extras: the
 * rounded index, the category with a matching picture, the entered age, the weight in kilograms
 * and the height in centimetres. An interstitial ad is requested when the screen opens. While
 * interstitialAd holds an ad, the back key opens a confirmation dialog instead of leaving, and the
 * Bmi listeners handle its two buttons.
 */
package bmi;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import bmiads.BmiAdLoadCallback;
import bmiads.BmiCancelListener;
import bmiads.BmiOkListener;

import ixtadex.MainActivity;

public class Bmirange extends AppCompatActivity {
    /**
     * Checked in onBackPressed; while it is null, back leaves the screen at once.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bmi_lay1);
        TextView rangeText = (TextView) findViewById(R.id.range);
        TextView weightText = (TextView) findViewById(R.id.weight);
        TextView heightText = (TextView) findViewById(R.id.height);
        TextView categoryText = (TextView) findViewById(R.id.categories);
        TextView categoryTitleText = (TextView) findViewById(R.id.tcategories);
        weightText.setInputType(0);
        heightText.setInputType(0);
        rangeText.setInputType(0);
        categoryText.setInputType(0);
        Bundle extras = getIntent().getExtras();
        // The category is expected to be one of the four strings BMI writes; for any other text no
        // branch matches and the image keeps its layout value.
        String category = extras.getString("b");
        categoryText.setText(category);
        categoryText.setCursorVisible(false);
        rangeText.setText("-    " + extras.getString("a"));

        // The view with id tcategories receives the age text from the aa extra.
        categoryTitleText.setText(extras.getString("aa"));

        ImageView imgdata = (ImageView) findViewById(R.id.imgdata);
        if (category.contains("Underweight")) {
            imgdata.setImageResource(R.drawable.ic_underweight);
        } else if (category.contains("Normal")) {
            imgdata.setImageResource(R.drawable.ic_normalweight);
        } else if (category.contains("Overweight")) {
            imgdata.setImageResource(R.drawable.ic_overweight);
        } else if (category.contains("Obese")) {
            imgdata.setImageResource(R.drawable.ic_opacity);
        }
        // The weight and height extras are the unrounded texts typed into BMI, shown with fixed
        // unit suffixes.
        weightText.setText("-    " + getIntent().getExtras().getString("c") + " kg ");
        heightText.setText("-    " + getIntent().getExtras().getString("d") + " cm ");
        loadads();
    }

    private void loadads() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request runs in the background and reports to BmiAdLoadCallback, which receives this
        // activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new BmiAdLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (this.interstitialAd != null) {
            final Dialog builderSingle = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            builderSingle.setContentView(R.layout.ads_conform_dia_lib);
            TextView okButton, cancelButton;
            okButton = (TextView) builderSingle.findViewById(R.id.button1);
            cancelButton = (TextView) builderSingle.findViewById(R.id.button2);

            okButton.setOnClickListener(new BmiOkListener(this, builderSingle));
            cancelButton.setOnClickListener(new BmiCancelListener(this, builderSingle));
            builderSingle.show();
            // Returning here keeps the activity open until one of the dialog's buttons decides.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));

    }
}
