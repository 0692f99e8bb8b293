/*
 * Collects age, height in centimetres and weight, computes the body mass index, sorts it into one
 * of four categories and opens Bmirange with the results. The button listener checks the three
 * fields in order and converts height to metres. It rounds the values to two decimals through the
 * shared formatter. It passes the original texts plus the rounded index and category as string
 * extras. The ad container is refreshed on every resume.
 */
package bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.helpers.AppUtils;
import app.helpers.PrefsHelper;

import ixtadex.MainActivity;

public class BMI extends AppCompatActivity {
    public DecimalFormat formatter;
    /**
     * Set by the click listener; only bmiValue leaves the activity, since the weight and height
     * extras come from the raw field texts.
     */
    public float bmiValue, weight, height;
    public String category;
    public PrefsHelper prefs;

    public BMI() {
        // ".##" keeps at most two decimals, so 22.857 is formatted as "22.86". The point is always
        // ".", whatever the device's language, so Float.parseFloat reads the text back.
        this.formatter = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bmi_lay);
        this.prefs = new PrefsHelper();
        EditText ageedittext = (EditText) findViewById(R.id.age_txt);
        EditText heightedittext = (EditText) findViewById(R.id.height_txt);
        EditText weightedittext = (EditText) findViewById(R.id.weight_txt);
        Button nextbutt = (Button) findViewById(R.id.nextbutt1);
        nextbutt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ageText = ageedittext.getText().toString();
                String weightText = weightedittext.getText().toString();
                String heightText = heightedittext.getText().toString();
                // Fields are checked age, then height, then weight, and the first one that is
                // empty or exactly "0" gets the only toast; nothing is computed until all three
                // pass.
                if (ageText.isEmpty() || ageText.equals("0")) {
                    AppUtils.showToast(BMI.this, "Enter your Age");
                } else if (heightText.isEmpty() || heightText.equals("0")) {
                    AppUtils.showToast(BMI.this, "Enter your Height");
                } else if (weightText.isEmpty() || weightText.equals("0")) {
                    AppUtils.showToast(BMI.this, "Enter your Weight");
                } else {
                    if (!(heightText.equals("") && weightText.equals(""))) {
                        weight = Float.parseFloat(weightText);
                        // Height is entered in centimetres, so 175 becomes 1.75 m, and 70 kg then
                        // gives 70 / 3.0625 = 22.857.
                        height = Float.parseFloat(heightText) / 100.0f;
                        bmiValue = BMI.this.weight / (height * height);
                        // Each value goes through the two-decimal formatter and back, so the index
                        // 22.857 becomes 22.86 before it is classified.
                        weight = Float.parseFloat(formatter.format(weight));
                        height = Float.parseFloat(formatter.format(height));
                        bmiValue = Float.parseFloat(formatter.format(bmiValue));
                    }
                    // Each bound is exclusive, so an index of exactly 24.9 is Overweight and
                    // exactly 29.9 is Obese.
                    if (bmiValue < 18.5) {
                        category = "Underweight";
                    } else if (bmiValue < 24.9) {
                        category = "Normal";
                    } else if (bmiValue < 29.9) {
                        category = "Overweight";
                    } else {
                        category = "Obese";
                    }
                    // Keys read by Bmirange: aa is the age text, c the weight text, d the height
                    // text in centimetres, a the rounded index and b the category.
                    Intent intent = new Intent(BMI.this, Bmirange.class);
                    intent.putExtra("aa", ageText);
                    intent.putExtra("c", "" + weightText);
                    intent.putExtra("d", "" + heightText);
                    intent.putExtra("a", "" + bmiValue);
                    intent.putExtra("b", "" + category);
                    BMI.this.startActivity(intent);
                }
            }
        });
        LinearLayout adCont = (LinearLayout) findViewById(R.id.ads_lay);
        // Reads the ad removal flag; the value is not used.
        if (this.prefs.getIntPref(this, "Main_Daily_Click") == 1) {
            this.prefs.prefs = getSharedPreferences("smart_tool_pref", MODE_PRIVATE);
            this.prefs.prefs.getBoolean("add_remove", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));

    }

}
