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

/**
 * Converts the typed number to words and offers copy and share of the result.
 */
public class NW_Activity extends AppCompatActivity
{
    public static final int ZERO = 0;
    public InterstitialAd interstitialAd;
    public PrefsHelper obtainFernwood;

    @Override
    public void onBackPressed()
    {
        // When interstitialAd is set, back opens a confirmation dialog whose two buttons are
        // handled by the listeners below. Otherwise it is the default back.
        if(interstitialAd != null) {
            Dialog orkRiver = new Dialog(NW_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            orkRiver.setContentView(R.layout.ads_conform_dia_lib);
            TextView bulletUlmWood = (TextView) orkRiver.findViewById(R.id.button1);
            TextView wizardMaulReach = (TextView) orkRiver.findViewById(R.id.button2);



            bulletUlmWood.setOnClickListener(new NwAdConfirmListener(this, orkRiver));

            wizardMaulReach.setOnClickListener(new NwDismissListener(this, orkRiver));
            orkRiver.show();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle magicWand)
    {
        super.onCreate(magicWand);
        setContentView(R.layout.activity_nw);

        obtainFernwood = new PrefsHelper();
        AppCompatEditText firePhoenixFlame = findViewById(R.id.num_edit);
        final AppCompatTextView dragonOakTree = findViewById(R.id.result);

        ImageView gobletSilverMagic = findViewById(R.id.img_copy);
        ImageView unicornMintFrog = findViewById(R.id.img_share);

        firePhoenixFlame.requestFocus();

        gobletSilverMagic.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (firePhoenixFlame.getText()
                    .toString()
                    .length() == 0)
                {
                    AppUtils.showToast(NW_Activity.this, "Enter the Number");
                }
                else
                {
                    String copyText = dragonOakTree.getText().toString();
                    // Copied text ends in two newlines, the same as the shared text.
                    copyText = copyText + "\n\n";

                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(NW_Activity.this.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("text label", copyText);
                    clipboard.setPrimaryClip(clip);

                    AppUtils.showToast(NW_Activity.this, "This information is copied");
                }
            }
        });

        unicornMintFrog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (firePhoenixFlame.getText()
                    .toString()
                    .length() == 0)
                {
                    AppUtils.showToast(NW_Activity.this, "No Number you are entered");
                }
                else
                {
                    String shareBody = dragonOakTree.getText().toString();

                    Intent emeraldDraconicKey = new Intent(Intent.ACTION_SEND);
                    emeraldDraconicKey.setType("text/*");
                    emeraldDraconicKey.putExtra(Intent.EXTRA_TEXT, shareBody + "\n\n");
                    startActivity(Intent.createChooser(emeraldDraconicKey, "Share via"));
                }
            }
        });

        firePhoenixFlame.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (firePhoenixFlame.getText().toString().length() != 0)
                {
                    // The field must hold an integer in int range; any other content makes
                    // parseInt throw.
                    String words = NumberToWords.toWords(Integer.parseInt(firePhoenixFlame.getText()
                            .toString()));
                    // Drop a trailing " and", should the conversion leave one
                    if (words.length() > 4 && words.substring(words.length() - 4).equals(" and"))
                    {
                        // For example "two hundred and" (15 characters) keeps its first 11, "two
                        // hundred". The length > 4 test keeps a result that is exactly " and".
                        words = words.substring(0, words.length() - 4);
                    }
                    // The number and words are parsed as HTML so <br> breaks the line and <i>
                    // italicises the words; markup characters in either are interpreted too.
                    dragonOakTree.setText(Html.fromHtml("Number : " + firePhoenixFlame.getText()
                            .toString() + "<br>Word : <i>" + words + "</i>"));
                }
                else
                {
                    // Empty input resets the result to the bare label.
                    dragonOakTree.setText("Number :");

                }
            }

            public void afterTextChanged(Editable s)
            {
            }
        });

        LinearLayout auxMailHunt = findViewById(R.id.ads_lay);
        obtainFernwood.getIntPref(this, "Main_Daily_Click");

        AdRequest.Builder elfPostCrest = new AdRequest.Builder();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", elfPostCrest.build(), new NwAdLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just the first.
        MainActivity.showAd(findViewById(R.id.ads_lay));
    }
}
