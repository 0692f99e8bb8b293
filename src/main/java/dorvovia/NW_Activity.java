/*
 * Converts a typed integer into words while the user types, and shows both in one styled text view
 * whose contents can be copied or shared. On creation it also requests an interstitial ad, handing
 * itself to NwAdLoadCallback. Pressing back while interstitialAd is set opens a two-button dialog
 * driven by NwAdConfirmListener and NwDismissListener, and otherwise leaves normally.
 */
package dorvovia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.NumberToWords;
import app.helpers.AppUtils;
import app.helpers.PrefsHelper;
import ui.listeners.NwAdConfirmListener;
import ui.listeners.NwAdLoadCallback;
import ui.listeners.NwDismissListener;

import ixtadex.MainActivity;

public class NW_Activity extends AppCompatActivity
{
    public static final int ZERO = 0;
    /**
     * Stays null unless something outside this class assigns it; only onBackPressed reads it here.
     */
    public InterstitialAd interstitialAd;
    public PrefsHelper prefs;

    @Override
    public void onBackPressed()
    {
        // When interstitialAd is set, back opens a confirmation dialog whose two buttons are
        // handled by the listeners below. Otherwise it is the default back.
        if(interstitialAd != null) {
            // A translucent, untitled dialog theme lets the confirmation layout float over the
            // screen.
            Dialog dialog = new Dialog(NW_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia_lib);
            TextView yesButton = (TextView) dialog.findViewById(R.id.button1);
            TextView noButton = (TextView) dialog.findViewById(R.id.button2);



            // Both listeners get the activity and the dialog, so they can close the dialog and act
            // on the screen.
            yesButton.setOnClickListener(new NwAdConfirmListener(this, dialog));

            noButton.setOnClickListener(new NwDismissListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nw);

        prefs = new PrefsHelper();
        AppCompatEditText numberEdit = findViewById(R.id.num_edit);
        final AppCompatTextView resultText = findViewById(R.id.result);

        ImageView copyImage = findViewById(R.id.img_copy);
        ImageView shareImage = findViewById(R.id.img_share);

        numberEdit.requestFocus();

        copyImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Checks the input field, not the result text, since the result always holds at
                // least "Number :".
                if (numberEdit.getText()
                    .toString()
                    .length() == 0)
                {
                    AppUtils.showToast(NW_Activity.this, "Enter the Number");
                }
                else
                {
                    String copyText = resultText.getText().toString();
                    // The copied text gets two trailing line breaks added.
                    copyText = copyText + "\n\n";

                    // The system clipboard receives a plain-text clip built from the shown result.
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(NW_Activity.this.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("text label", copyText);
                    clipboard.setPrimaryClip(clip);

                    AppUtils.showToast(NW_Activity.this, "This information is copied");
                }
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (numberEdit.getText()
                    .toString()
                    .length() == 0)
                {
                    AppUtils.showToast(NW_Activity.this, "No Number you are entered");
                }
                else
                {
                    String shareBody = resultText.getText().toString();

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // A text MIME type lets the chooser list any app that accepts shared text.
                    shareIntent.setType("text/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            }
        });

        numberEdit.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // An empty field skips conversion, so there is no parse of an empty string.
                if (numberEdit.getText().toString().length() != 0)
                {
                    // The whole field is parsed as an int and passed to NumberToWords.
                    String words = NumberToWords.toWords(Integer.parseInt(numberEdit.getText()
                            .toString()));
                    // Drop a trailing " and", should the conversion leave one
                    if (words.length() > 4 && words.substring(words.length() - 4).equals(" and"))
                    {
                        // The length check above keeps the substring call in range, so something
                        // remains after the cut. For example "x and" (5 characters) becomes "x".
                        words = words.substring(0, words.length() - 4);
                    }
                    // Html.fromHtml makes the br a line break and shows the words in italics under
                    // the number.
                    resultText.setText(Html.fromHtml("Number : " + numberEdit.getText()
                            .toString() + "<br>Word : <i>" + words + "</i>"));
                }
                else
                {
                    // Resets the result to just its label once the field is cleared.
                    resultText.setText("Number :");

                }
            }

            public void afterTextChanged(Editable s)
            {
            }
        });

        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        prefs.getIntPref(this, "Main_Daily_Click");

        // The callback gets this activity, so it can act on the screen when loading finishes.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new NwAdLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity.showAd(findViewById(R.id.ads_lay));
    }
}
