/*
 * A compound-interest calculator screen. onCreate binds the inputs and loads an interstitial ad.
 * The calculate button checks the four fields and turns the annual rate into a per-term rate. It
 * then builds an HTML table, month by month in months mode or term by term grouped into years in
 * years mode, and loads it into a WebView in a freshly inflated result view. The radio group sets
 * periodType and the spinner choices. Editing any field, switching mode or picking another
 * interval clears the result and hides the share layout, so a shown table always matches the
 * current inputs.
 */
package calculator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.AdLoadListener;
import listeners.DialogNoListener;
import listeners.DialogYesListener;
import listeners.WebViewClientImpl;

import ixtadex.MainActivity;

public class CompoundInterest extends AppCompatActivity {
    public Button calculateButton;
    public InterstitialAd adInterstitial;
    public RelativeLayout resultLayout;
    public ScrollView scrollView;
    public EditText principalInput, interestInput, timeInput, customInput;
    public RadioGroup timeRadioGroup;
    public WebView resultWebView;
    public LinearLayout shareLayout;

    /**
     * 1 selects years mode and 2 selects months mode; set by the radio group and read by the click
     * handler to choose which table loop runs.
     */
    public int periodType = 1;


    /**
     * Toast text shown when the time field fails validation; switched together with the hint when
     * the mode changes.
     */
    public String enterPrompt = "Enter Number Of Years";

    /**
     * Label printed beside the entered time in the summary rows, so the number reads as years or
     * months.
     */
    public String unitLabel = "Number Of Years";

    /**
     * While an interstitial is held, back opens a translucent confirm dialog whose two buttons are
     * handled by DialogYesListener and DialogNoListener instead of leaving at once; with no ad the
     * normal back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (adInterstitial != null) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia_lib);
            TextView buttonOne = (TextView)dialog.findViewById(R.id.button1);
            TextView buttonTwo = (TextView)dialog.findViewById(R.id.button2);

            buttonOne.setOnClickListener(new DialogYesListener(this, dialog));
            buttonTwo.setOnClickListener(new DialogNoListener(this, dialog));
            dialog.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_compound_interest);
        shareLayout = (LinearLayout) findViewById(R.id.sharemainlayy);
        // The share controls stay hidden until a result has been produced.
        shareLayout.setVisibility(View.GONE);
        principalInput = (EditText) findViewById(R.id.e_principal);
        interestInput = (EditText) findViewById(R.id.e_intrest);
        timeInput = (EditText) findViewById(R.id.e_time);
        customInput = (EditText) findViewById(R.id.e_custom);
        calculateButton = (Button) findViewById(R.id.calculate);
        timeRadioGroup = (RadioGroup) findViewById(R.id.radio_time);
        resultLayout = (RelativeLayout) findViewById(R.id.result_relative);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        final Spinner spinner = (Spinner) findViewById(R.id.spinner_id);
        // Spinner positions matter: index 4 is "Custom Compound", which the item listener detects
        // by position rather than by label.
        String[] intervals = new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly", "Custom Compound"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, intervals);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);


        // Both branches reset the custom field, hint, prompt, label and spinner list, and clear
        // any result. The months list has only four entries, so position 4 and the custom field
        // can never appear in months mode.
        timeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radio_years) {
                    periodType = 1;
                    customInput.setText("");
                    customInput.setVisibility(View.GONE);
                    timeInput.setHint("Number of Years");
                    enterPrompt = "Enter Number Of Years";
                    unitLabel = "Number Of Years";

                    String[] intervals = new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly", "Custom Compound"};
                    ArrayAdapter arrayAdapter = new ArrayAdapter(CompoundInterest.this, android.R.layout.simple_spinner_item, intervals);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(arrayAdapter);

                    resultLayout.removeAllViews();
                    shareLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_months) {
                    periodType = 2;
                    customInput.setText("");
                    customInput.setVisibility(View.GONE);
                    timeInput.setHint("Number of Months");
                    enterPrompt = "Enter Number Of Months";
                    unitLabel = "Number Of Months";

                    String[] intervals = new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly"};
                    ArrayAdapter arrayAdapter = new ArrayAdapter(CompoundInterest.this, android.R.layout.simple_spinner_item, intervals);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(arrayAdapter);

                    resultLayout.removeAllViews();
                    shareLayout.setVisibility(View.GONE);
                }
            }
        });

        // Each of the four watchers clears the result on any keystroke, so a stale table is never
        // left beside changed inputs.
        principalInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }
        });
        interestInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }
        });
        timeInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }
        });
        customInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }
        });

        // Only position 4 shows the custom field; both branches empty it so a value typed for an
        // earlier choice is never reused.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 4) {
                    customInput.setVisibility(View.VISIBLE);
                    customInput.setText("");
                } else {
                    customInput.setVisibility(View.GONE);
                    customInput.setText("");
                }
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String intervalLabel = "";
                // Becomes true only when all checks below pass; otherwise a toast names the first
                // bad field and focus moves there.
                boolean dataToCalc = false;
                // The checks short-circuit, so parseFloat runs only after the length, blank and
                // lone "." tests. The caps are 10 characters for principal, 5 for rate, 3 for time
                // and 2 for the custom count. Any value below 0.01 is rejected, which also
                // excludes zero and negatives.
                if (principalInput.getText().toString().length() > 10 || principalInput.getText().toString().trim().length() == 0 || principalInput.getText().toString().equals(".") || Float.parseFloat(principalInput.getText().toString()) < 0.01) {
                    principalInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, "Enter Principal Amount", Toast.LENGTH_SHORT).show();
                } else if (interestInput.getText().toString().length() > 5 || interestInput.getText().toString().trim().length() == 0 || interestInput.getText().toString().equals(".") || Float.parseFloat(interestInput.getText().toString()) < 0.01) {
                    interestInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, "Enter Annual Interest Rate in (%)", Toast.LENGTH_SHORT).show();
                } else if (timeInput.getText().toString().length() > 3 || timeInput.getText().toString().trim().length() == 0 || timeInput.getText().toString().equals(".") || Float.parseFloat(timeInput.getText().toString()) < 0.01) {
                    timeInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, new StringBuilder("").append(enterPrompt).toString(), Toast.LENGTH_SHORT).show();
                } else if (customInput.getVisibility() == View.VISIBLE && (customInput.getText().toString().length() > 2 || customInput.getText().toString().trim().length() == 0 || customInput.getText().toString().equals(".") || Float.parseFloat(customInput.getText().toString()) < 0.01)) {
                    customInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, "Enter Compound Time", Toast.LENGTH_SHORT).show();
                } else {
                    dataToCalc = true;
                }
                if (dataToCalc) {
                    float principal = Float.parseFloat(principalInput.getText().toString());
                    float rate = Float.parseFloat(interestInput.getText().toString());
                    float tenure = Float.parseFloat(timeInput.getText().toString());
                    int selectedType = periodType;
                    float totalInterest = 0.0f;
                    // months between two compounding terms, used in the months mode
                    float monthsPerTerm = 0.0f;
                    // The annual rate becomes a per-term rate, and monthsPerTerm is the number of
                    // months between terms. For example, 12% quarterly gives 3% every 3 months.
                    if (spinner.getSelectedItem().equals("Yearly")) {
                        monthsPerTerm = 12.0f;
                        intervalLabel = "Yearly Interest";
                    } else if (spinner.getSelectedItem().equals("Half Yearly")) {
                        intervalLabel = "Half Yearly Interest";
                        rate /= 2.0f;
                        monthsPerTerm = 6.0f;
                    } else if (spinner.getSelectedItem().equals("Quarterly")) {
                        intervalLabel = "Quarterly Interest";
                        rate /= 4.0f;
                        monthsPerTerm = 3.0f;
                    } else if (spinner.getSelectedItem().equals("Monthly")) {
                        intervalLabel = "Monthly Interest";
                        rate /= 12.0f;
                        monthsPerTerm = 1.0f;
                    } else if (spinner.getSelectedItem().equals("Custom Compound")) {
                        // The annual rate is divided by the number of terms per year that was
                        // entered. monthsPerTerm stays 0, but this option is only offered in years
                        // mode.
                        rate /= Float.parseFloat(customInput.getText().toString());
                        intervalLabel = "Custom Compound";
                    }

                    // The table header takes the interval label as its middle column title, so the
                    // middle column holds the interest of each row.
                    StringBuilder htmlBuilder = new StringBuilder();
                    htmlBuilder.append("<!DOCTYPE html><html><head><style>caption{border: 2px solid #000000;}table, th, td {border: 2px solid #000000;border-collapse: collapse;color:#000000;padding: 5px;font-size:16px;} </style></head> <body><table style=width:100%><caption style=color:#000000;font-size:18px;padding: 5px><b>Compound Interest</caption><tr><th>Compound Interval</th><th>");
                    htmlBuilder.append(intervalLabel);
                    String html = htmlBuilder.toString();
                    html = html.concat("<th>Principal Amount</th></tr>");

                    // Months mode writes one row per month and compounds only on multiples of
                    // monthsPerTerm. Other months show 0.00 interest and the current amount.
                    // Example: 1000 at 12%, quarterly, 7 months gives months 1-2 at 1000.00, month
                    // 3 at 1030.00, month 6 at 1060.90 and month 7 at 1060.90, for a total
                    // interest of 60.90.
                    if (periodType == 2) {
                        int month = 1;
                        // amount is the running balance and base the balance at the last
                        // compounding month; interest for a term is amount minus base.
                        totalInterest = 0.0f;
                        float amount = principal;
                        float base = amount;
                        float nextTerm = monthsPerTerm;
                        // The loop runs for whole months up to tenure. A fractional tenure such as
                        // 7.5 stops after month 7. A tenure shorter than monthsPerTerm never
                        // compounds, leaving the amount at the principal and the total interest at
                        // 0.
                        while ((float) month <= tenure) {
                            if ((float) month == nextTerm) {
                                amount = (rate / 100.0f + 1.0f) * base;
                                nextTerm += monthsPerTerm;
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append(html);
                                sb4.append("<tr><td><b>");
                                sb4.append(month);
                                sb4.append("</b></td><td><b>\u20B9 ");
                                sb4.append(String.format("%.2f", new Object[]{amount - base}));
                                sb4.append("</b></td><td><b>\u20B9 ");
                                sb4.append(String.format("%.2f", new Object[]{amount}));
                                sb4.append("</b></td></tr>");
                                html = sb4.toString();
                                // Total interest is always measured against the original
                                // principal, not the previous term, so after the loop it holds the
                                // whole growth.
                                totalInterest = amount - principal;
                                base = amount;
                            }
                            else {
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append(html);
                                sb4.append("<tr><td>");
                                sb4.append(month);
                                sb4.append("</td><td>\u20B9 ");
                                sb4.append(String.format("%.2f", new Object[]{0.0f}));
                                sb4.append("</td><td>\u20B9 ");
                                sb4.append(String.format("%.2f", new Object[]{amount}));
                                sb4.append("</td></tr>");
                                html = sb4.toString();
                            }
                            month++;
                        }
                        // principal now holds the final balance, shown as Total Principal; the
                        // initial principal is re-read from the input further down for that
                        // reason.
                        principal = amount;
                    } else if (periodType == 1) {
                        // tenure is converted from years into a count of terms. For example, 2
                        // years half yearly gives 4 terms at the halved rate.
                        float termsPerYear;
                        if (spinner.getSelectedItem().equals("Yearly")) {
                            termsPerYear = 1.0f;
                        } else if (spinner.getSelectedItem().equals("Half Yearly")) {
                            termsPerYear = 2.0f;
                            tenure *= termsPerYear;
                        } else if (spinner.getSelectedItem().equals("Quarterly")) {
                            termsPerYear = 4.0f;
                            tenure *= termsPerYear;
                        } else if (spinner.getSelectedItem().equals("Monthly")) {
                            tenure *= 12.0f;
                            termsPerYear = 12.0f;
                        } else if (!spinner.getSelectedItem().equals("Custom Compound")) {
                            termsPerYear = 0.0f;
                        } else {
                            // The custom count sets terms per year; for example, 3 for 2 years
                            // gives 6 terms, each at a third of the annual rate.
                            termsPerYear = Float.parseFloat(customInput.getText().toString());
                            tenure *= termsPerYear;
                        }
                        // The first year heading is written before the loop; later headings are
                        // added inside it after each full year of terms.
                        html = html + "<tr><td colspan=3 bgcolor=#F0AF00 style=color:#FFFFFF;><b>Year 1 (" + termsPerYear
                                + " Terms)</td></tr>";

                        int year = 2;
                        int term = 1;
                        // row numbers terms within the current year and restarts at 1 after each
                        // heading; odd rows are plain and even rows get a grey background.
                        int row = 1;
                        float initAmt = principal;
                        totalInterest = 0.0f;

                        // A fractional term count is cut to whole terms, e.g. 1.5 years yearly
                        // runs only term 1.
                        while ((float) term <= tenure) {
                            // Each term compounds on the previous term's balance. Example: 1000 at
                            // 12% half yearly for 2 years uses 6% over 4 terms. Year 1 shows 60.00
                            // to 1060.00 and 63.60 to 1123.60. Year 2 shows 67.42 to 1191.02 and
                            // 71.46 to 1262.48, for a total interest of 262.48.
                            float arpAmt = (rate / 100.0f + 1.0f) * initAmt;
                            float arpInt = arpAmt - initAmt;
                            totalInterest = arpAmt - principal;
                            if (row % 2 != 0) {
                                StringBuilder sb7 = new StringBuilder();
                                sb7.append(html);
                                sb7.append("<tr><td>");
                                sb7.append(row);
                                sb7.append("</td><td>\u20B9 ");
                                sb7.append(String.format("%.2f", new Object[]{arpInt}));
                                sb7.append("</td><td>\u20B9 ");
                                sb7.append(String.format("%.2f", new Object[]{arpAmt}));
                                sb7.append("</td></tr>");
                                html = sb7.toString();
                            } else {
                                StringBuilder sb7 = new StringBuilder();
                                sb7.append(html);
                                sb7.append("<tr bgcolor=#808080><td>");
                                sb7.append(row);
                                sb7.append("</td><td>\u20B9 ");
                                sb7.append(String.format("%.2f", new Object[]{arpInt}));
                                sb7.append("</td><td>\u20B9 ");
                                sb7.append(String.format("%.2f", new Object[]{arpAmt}));
                                sb7.append("</td></tr>");
                                html = sb7.toString();
                            }
                            row++;
                            // A heading is added only after the last term of a year and only when
                            // another term follows, so the table never ends with an empty year
                            // heading.
                            if ((float) term + 1.0f <= tenure && (float) term % termsPerYear == 0.0f) {
                                html = html + "<tr><td colspan=3 bgcolor=#F0AF00  style=color:#FFFFFF;><b>Year " + year + " ("
                                        + termsPerYear + " Terms)</td></tr>";
                                year++;
                                row = 1;
                            }
                            term++;
                            initAmt = arpAmt;
                        }
                        // The final balance replaces principal for the Total Principal row, as in
                        // months mode.
                        principal = initAmt;
                    }
                    // The summary rows re-parse the principal and rate from the inputs. The local
                    // variables no longer hold them: principal now holds the final balance and
                    // rate was divided into a per-term rate.
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(html);
                    sb7.append("<tr><td colspan=2><b>Total Principal</td><td><b>\u20B9 ");
                    sb7.append(String.format("%.2f", new Object[]{principal}));
                    sb7.append("</td></tr><tr><td colspan=2><b>Initial Principal</td><td><b>\u20B9 ");
                    sb7.append(String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(principalInput.getText().toString()))}));
                    sb7.append("</td></tr><tr><td colspan=2><b>Total interest</td><td><b>\u20B9 ");
                    sb7.append(String.format("%.2f", new Object[]{totalInterest}));
                    sb7.append("</td></tr><tr><td colspan=2><b>Annual Interest</td><td><b>");
                    sb7.append(String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(interestInput.getText().toString()))}));
                    sb7.append(" %</td></tr><tr><td colspan=2><b>");
                    sb7.append(unitLabel);
                    sb7.append("</td><td><b>");
                    // The time is shown as typed, not the term count that tenure was converted
                    // into.
                    sb7.append(timeInput.getText().toString());
                    sb7.append("</td></tr><tr><td colspan=2><b>Compound Interval</td><td><b>");
                    sb7.append(intervalLabel);
                    sb7.append("</td></tr>");

                    // Closing the table and document here completes the HTML string handed to the
                    // WebView.
                    final String resultHTMLData = sb7.toString() + "</table></body></html>";
                    // Any earlier result view is removed first, so only one result layout is ever
                    // attached.
                    resultLayout.removeAllViews();

                    // A new share_print view is inflated on every successful calculation, and its
                    // WebView is picked up from that view.
                    final View resultView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_print, null);

                    shareLayout.setVisibility(View.VISIBLE);
                    resultLayout.addView(resultView);

                    resultWebView = (WebView) resultView.findViewById(R.id.anspart);
                    ImageView img = (ImageView) findViewById(R.id.imgshare);

                    resultWebView.getSettings().setJavaScriptEnabled(true);
                    resultWebView.setWebChromeClient(new WebChromeClient());
                    resultWebView.setWebViewClient(new WebViewClientImpl(CompoundInterest.this));
                    resultWebView.loadDataWithBaseURL("same://ur/l/tat/does/not/work/compound", resultHTMLData, "text/html", "UTF-8", null);
                }
                // The keyboard is hidden after every click, including ones that failed validation.
                AppUtils.hideKeyboard(CompoundInterest.this, view);
            }

        });
        // The interstitial load is asynchronous; its outcome is handled by AdLoadListener, which
        // receives this activity.
        AdRequest.Builder build = new AdRequest.Builder();
        String adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AdRequest adRequest = build.build();
        InterstitialAd.load(this, adUnit, adRequest, new AdLoadListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad container is handed to MainActivity.showAd on every resume, not only when the
        // screen is first created.
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));
    }
}
