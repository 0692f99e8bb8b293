/*
 * Adds GST to an amount using the shared calculator layout with its third field hidden. Tapping
 * calculate validates the amount and rate through SimpleInterestActivity.invalid; a failing field
 * gets focus and a toast. Otherwise the handler shows the tax, its two equal halves and the total,
 * computed in floats. Resuming the screen moves the shared banner into it.
 */
package calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import app.helpers.AppUtils;
import app.helpers.PrefsHelper;

import ixtadex.MainActivity;

/** GST added to an amount: GST = amount * rate / 100, half CGST and half SGST. */
public class GstCalulation extends AppCompatActivity {
    public EditText principalInput, interestInput, timeInput;
    public TextView resultText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.calc_lay);
        ((TextView) findViewById(R.id.title_bar)).setText(new PrefsHelper().getStringPref(this, "fess_title"));
        principalInput = (EditText) findViewById(R.id.e_principal);
        interestInput = (EditText) findViewById(R.id.e_intrest);
        timeInput = (EditText) findViewById(R.id.e_time);
        resultText = (TextView) findViewById(R.id.result_txt);
        // GONE also removes the unused field's space from the layout.
        timeInput.setVisibility(View.GONE);
        principalInput.setHint("Amount");
        interestInput.setHint("GST Rate (%)");
        ((Button) findViewById(R.id.calculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resultText.setText("");
                // The amount may be up to 10 characters and the rate up to 5; only the first
                // failing field is reported.
                if (SimpleInterestActivity.invalid(principalInput, 10)) {
                    principalInput.requestFocus();
                    Toast.makeText(GstCalulation.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                } else if (SimpleInterestActivity.invalid(interestInput, 5)) {
                    interestInput.requestFocus();
                    Toast.makeText(GstCalulation.this, "Enter GST Rate in (%)", Toast.LENGTH_SHORT).show();
                } else {
                    float amount = Float.parseFloat(principalInput.getText().toString());
                    // Example: 1000 at 18% gives 1000 × 18 / 100 = 180.
                    float gst = amount * Float.parseFloat(interestInput.getText().toString()) / 100.0f;
                    // Each half is gst / 2, which is 90 in the example, and the total is 1180;
                    // %.2f rounds every figure to two decimals.
                    resultText.setText(String.format("GST : \u20B9 %.2f\nCGST : \u20B9 %.2f\nSGST : \u20B9 %.2f\nTotal Amount : \u20B9 %.2f", gst, gst / 2, gst / 2, amount + gst));
                }
                AppUtils.hideKeyboard(GstCalulation.this, view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));
    }
}
