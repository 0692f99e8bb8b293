/*
 * Calculates a loan's monthly instalment from three typed fields when the calculate button is
 * tapped. The click handler checks each field in turn with SimpleInterestActivity.invalid and
 * stops at the first bad one, giving it focus and showing a toast. Otherwise it computes the
 * instalment, total interest and total payment in doubles. The layout is shared with the other
 * calculators, so the hints set here are what give the fields their meaning. Each resume moves the
 * shared banner into this screen.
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

/** EMI = P * r * (1 + r)^n / ((1 + r)^n - 1), r the monthly rate, n the months. */
public class EMICalulcation extends AppCompatActivity {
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
        principalInput.setHint("Loan Amount");
        interestInput.setHint("Annual Interest Rate (%)");
        timeInput.setHint("Loan Tenure in Months");
        ((Button) findViewById(R.id.calculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resultText.setText("");
                // Length limits are 10 characters for the amount, 5 for the rate and 3 for the
                // months, so the tenure is at most 999 months.
                if (SimpleInterestActivity.invalid(principalInput, 10)) {
                    principalInput.requestFocus();
                    Toast.makeText(EMICalulcation.this, "Enter Loan Amount", Toast.LENGTH_SHORT).show();
                } else if (SimpleInterestActivity.invalid(interestInput, 5)) {
                    interestInput.requestFocus();
                    Toast.makeText(EMICalulcation.this, "Enter Annual Interest Rate in (%)", Toast.LENGTH_SHORT).show();
                } else if (SimpleInterestActivity.invalid(timeInput, 3)) {
                    timeInput.requestFocus();
                    Toast.makeText(EMICalulcation.this, "Enter Number Of Months", Toast.LENGTH_SHORT).show();
                } else {
                    double principal = Double.parseDouble(principalInput.getText().toString());
                    // Turns the annual percent into a monthly fraction: 12 becomes 12 / 12 / 100 =
                    // 0.01.
                    double rate = Double.parseDouble(interestInput.getText().toString()) / 12 / 100;
                    double months = Double.parseDouble(timeInput.getText().toString());
                    // invalid rejects values below 0.01, so rate is never 0 and growth - 1 never
                    // divides by zero.
                    double growth = Math.pow(1 + rate, months);
                    // Example: 100000 at 12% for 12 months gives growth 1.01^12 ≈ 1.1268, so EMI ≈
                    // 100000 × 0.01 × 1.1268 / 0.1268 ≈ 8884.88.
                    double emi = principal * rate * growth / (growth - 1);
                    // Total interest is all payments minus the principal; the example gives
                    // 106618.55 - 100000 = 6618.55.
                    resultText.setText(String.format("Monthly EMI : \u20B9 %.2f\nTotal Interest : \u20B9 %.2f\nTotal Payment : \u20B9 %.2f", emi, emi * months - principal, emi * months));
                }
                // Runs after every tap, whether the input was valid or not.
                AppUtils.hideKeyboard(EMICalulcation.this, view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));
    }
}
