/*
 * Computes simple interest from principal, annual rate and years entered in the shared calculator
 * layout. It also provides invalid, the field check that EMICalulcation and GstCalulation call
 * too, so changing it changes validation on all three screens. The click handler stops at the
 * first invalid field, focusing it and showing a toast; otherwise it computes in floats and prints
 * the interest and the total. Each resume moves the shared banner in.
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

/** Simple interest: SI = P * R * T / 100, T in years. */
public class SimpleInterestActivity extends AppCompatActivity {
    public EditText principalInput, interestInput, timeInput;
    public TextView resultText;

    /** The checks of CompoundInterest: too long, empty, "." or below 0.01. */
    public static boolean invalid(EditText input, int maxLength) {
        String text = input.getText().toString();
        // The checks run left to right and stop at the first true one, so text that is too long,
        // blank or "." returns before parseFloat sees it. "12345678901" has 11 characters and
        // fails a limit of 10; "0" or "0.005" is rejected and "5" passes.
        return text.length() > maxLength || text.trim().length() == 0 || text.equals(".") || Float.parseFloat(text) < 0.01;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.calc_lay);
        ((TextView) findViewById(R.id.title_bar)).setText(new PrefsHelper().getStringPref(this, "fess_title"));
        principalInput = (EditText) findViewById(R.id.e_principal);
        interestInput = (EditText) findViewById(R.id.e_intrest);
        timeInput = (EditText) findViewById(R.id.e_time);
        resultText = (TextView) findViewById(R.id.result_txt);
        principalInput.setHint("Principal Amount");
        interestInput.setHint("Annual Interest Rate (%)");
        timeInput.setHint("Number of Years");
        ((Button) findViewById(R.id.calculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resultText.setText("");
                // The later fields are not checked once one fails.
                if (invalid(principalInput, 10)) {
                    principalInput.requestFocus();
                    Toast.makeText(SimpleInterestActivity.this, "Enter Principal Amount", Toast.LENGTH_SHORT).show();
                } else if (invalid(interestInput, 5)) {
                    interestInput.requestFocus();
                    Toast.makeText(SimpleInterestActivity.this, "Enter Annual Interest Rate in (%)", Toast.LENGTH_SHORT).show();
                } else if (invalid(timeInput, 3)) {
                    timeInput.requestFocus();
                    Toast.makeText(SimpleInterestActivity.this, "Enter Number Of Years", Toast.LENGTH_SHORT).show();
                } else {
                    float principal = Float.parseFloat(principalInput.getText().toString());
                    // Example: 5000 at 8% for 3 years gives 5000 × 8 × 3 / 100 = 1200, so the
                    // total is 6200.
                    float interest = principal * Float.parseFloat(interestInput.getText().toString()) * Float.parseFloat(timeInput.getText().toString()) / 100.0f;
                    resultText.setText(String.format("Simple Interest : \u20B9 %.2f\nTotal Amount : \u20B9 %.2f", interest, principal + interest));
                }
                // Hides the keyboard whether or not the input passed.
                AppUtils.hideKeyboard(SimpleInterestActivity.this, view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));
    }
}
