/*
 * Adds up a count of cash by denomination: the user types how many notes of 2000, 1000, 500, 200,
 * 100, 50, 20, 10 and 5 they hold, and how many coins of 10, 5, 2 and 1. Each count field has its
 * own TextWatcher that parses the count, multiplies it by the face value, stores both numbers in
 * this activity's long fields and shows that denomination's value. After each change,
 * updateNoteTotals or updateCoinTotals adds all thirteen stored values into a grand total, shown
 * in digits and in words, and also shows a count of notes or of coins. The save button clears
 * every field and stored value, then moves focus to the first visible field. A back press first
 * hides the custom number keyboard, then either opens an exit dialog or leaves the screen as
 * usual.
 */
package eltazo;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.InterstitialLoadHandler;
import app.ui.DialogConfirmListener;
import app.ui.DialogDismissListener;
import app.ui.KeyboardHelper;
import app.ui.NumberToWords;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.NumberFormat;
import java.util.Locale;

import ixtadex.MainActivity;

public class Main_cash extends AppCompatActivity {

    /**
     * Zero, used in two ways: as the string length that means a count field is empty, and as the
     * value shown for an emptied denomination, which appears as "0".
     */
    private static final int MINIMUM = 0;
    public KeyboardHelper keyboardHelper;
    public Button saveButton;
    /**
     * Value held in each denomination, equal to its count times the face value. The watchers write
     * these values and the two update methods read them, so each value must change before its
     * update method runs.
     */
    public long twoThousandSum = 0L;
    public long oneThousandSum = 0L;
    public long fiveHundredSum = 0L;
    public long twoHundredSum = 0L;
    public long oneHundredSum = 0L;
    public long fiftySum = 0L;
    public long twentySum = 0L;
    public long tenSum = 0L;
    public long fiveSum = 0L;
    public long coinTenSum = 0L;
    public long coinFiveSum = 0L;
    public long coinTwoSum = 0L;
    public long coinOneSum = 0L;

    /**
     * Counts parsed from the matching input fields. Notes feed the note count shown by
     * updateNoteTotals, and coins feed the coin count shown by updateCoinTotals.
     */
    public long twoThousandNotes = 0L;
    public long oneThousandNotes = 0L;
    public long fiveHundredNotes = 0L;
    public long twoHundredNotes = 0L;
    public long oneHundredNotes = 0L;
    public long fiftyNotes = 0L;
    public long twentyNotes = 0L;
    public long tenNotes = 0L;
    public long fiveNotes = 0L;
    public long coinTenCount = 0L;
    public long coinFiveCount = 0L;
    public long coinTwoCount = 0L;
    public long coinOneCount = 0L;
    /**
     * Input fields, one per denomination. They are looked up by the same ids that were passed to
     * keyboardHelper.bindEditText.
     */
    public EditText twoThousandCountField,oneThousandCountField,fiveHundredCountField,twoHundredCountField,oneHundredCountField,
            fiftyCountField,twentyCountField,tenCountField,fiveCountField,coinTenCountField,coinFiveCountField,
            coinTwoCountField, coinOneCountField;
    /**
     * Output views: one value per denomination, the grand total in digits (grandTotalText) and in
     * words (grandTotalWordsText), the note count (noteTotalWordsText) and the coin count
     * (coinGrandTotalText).
     */
    public TextView twoThousandTotalText,oneThousandTotalText,fiveHundredTotalText,twoHundredTotalText,oneHundredTotalText,
            fiftyTotalText,twentyTotalText,tenTotalText,fiveTotalText, grandTotalText,noteTotalWordsText,coinTenTotalText,coinFiveTotalText,
            coinTwoTotalText, coinOneTotalText,coinGrandTotalText,grandTotalWordsText;
    /**
     * Read only by onBackPressed, where a non-null value means the back press opens the confirm
     * dialog instead of finishing.
     */
    public InterstitialAd interstitialAd;

    // Converts the amount to words and drops a trailing " and"
    public final String amountInWords(long amount){
       // The conversion itself happens in NumberToWords. This method only trims the end of its
       // result.
       String  n=NumberToWords.toWords(amount);
        // Strings of four characters or fewer are returned as they are, so a bare " and" of
        // exactly four characters is kept. The length check also stops substring from being called
        // with a negative start.
        if (n.length()>4){
            // A result such as "X and" becomes "X". Only one trailing " and" is removed, and only
            // one with the leading space.
            if (n.substring(n.length() - 4).equals(" and")) {
                return n.substring(0, n.length() - 4);
            }else{
                return n;
            }
        }else {
            return n;
        }
    }
/**
 * Called by the nine note watchers after they update a stored value. It rewrites the shared grand
 * total, which includes the coins as well, and the note count.
 */
public void updateNoteTotals(){
    // US grouping puts commas in the sum. For example, 3 notes of 2000, 4 of 500 and 7 coins of 1
    // give 6000 + 2000 + 7 = 8007, shown as "8,007". Counts are parsed as int, so even the largest
    // count in all thirteen fields gives 2147483647 × 3903, about 8.4e12, which still fits in a
    // long.
    grandTotalText.setText(NumberFormat.getInstance(Locale.US).format(twoThousandSum + oneThousandSum + fiveHundredSum + twoHundredSum + oneHundredSum + fiftySum + twentySum + tenSum + fiveSum+coinTenSum+coinFiveSum+coinTwoSum+coinOneSum));
    // The words use the same full long sum as the displayed grand total above.
    long n= (twoThousandSum + oneThousandSum + fiveHundredSum + twoHundredSum + oneHundredSum + fiftySum + twentySum + tenSum + fiveSum+coinTenSum+coinFiveSum+coinTwoSum+coinOneSum);
    // " Only" is added only when the words are not empty, so an empty conversion leaves the words
    // view blank and does not show a lone " Only".
    if (amountInWords(n).length()!=0){
        grandTotalWordsText.setText(amountInWords(n)+" Only");
    }else{
        grandTotalWordsText.setText(""+amountInWords(n));
    }
    // This is the sum of the nine note counts, not the value. In the example above, 3 + 4 = 7 is
    // shown as "7". Coin counts are not included here.
    noteTotalWordsText.setText(NumberFormat.getInstance(Locale.US).format(twoThousandNotes+oneThousandNotes+fiveHundredNotes+ twoHundredNotes+oneHundredNotes+fiftyNotes+twentyNotes+ tenNotes+fiveNotes));
}
    /**
     * Same grand total and words as updateNoteTotals, but its last step writes the coin count
     * instead of the note count. The four coin watchers call this one.
     */
    public void updateCoinTotals(){
        grandTotalText.setText(NumberFormat.getInstance(Locale.US).format(twoThousandSum + oneThousandSum + fiveHundredSum + twoHundredSum + oneHundredSum + fiftySum + twentySum + tenSum + fiveSum+coinTenSum+coinFiveSum+coinTwoSum+coinOneSum));
        long n= (twoThousandSum + oneThousandSum + fiveHundredSum + twoHundredSum + oneHundredSum + fiftySum + twentySum + tenSum + fiveSum+coinTenSum+coinFiveSum+coinTwoSum+coinOneSum);
        if (amountInWords(n).length()!=0){
            grandTotalWordsText.setText(amountInWords(n)+" Only");
        }else{
            grandTotalWordsText.setText(""+amountInWords(n));
        }
        // This is the number of coins, not their value. For example, 2 tens and 5 ones show as
        // "7".
        coinGrandTotalText.setText(NumberFormat.getInstance(Locale.US).format(coinTenCount+coinFiveCount+coinTwoCount+coinOneCount));
    }

    @Override
    public void onBackPressed() {
        // The custom keyboard belongs to keyboardHelper, so its visibility is checked first: a
        // back press hides it, and only a later back press can leave the screen.
        boolean isKeyboardVisible = keyboardHelper.keyboardView.getVisibility() == View.VISIBLE;
        if (isKeyboardVisible) {
            keyboardHelper.hideKeyboard();
        } else {
            // A non-null interstitialAd makes back open the confirm dialog. Otherwise
            // the default back action runs.
            if (interstitialAd != null) {

                // Uses a translucent theme with no title bar, so the layout shows over the
                // activity as an overlay.
                Dialog confirm=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

                // button1 confirms and button2 dismisses. Both listeners get this activity and the
                // dialog, so each can act on the dialog and on the activity.
                confirm.setContentView(R.layout.ads_conform_dia_lib);
                TextView exit= (TextView) confirm.findViewById(R.id.button1);
                TextView stay= (TextView) confirm.findViewById(R.id.button2);
                exit.setOnClickListener(new DialogConfirmListener(this,confirm));
                stay.setOnClickListener(new DialogDismissListener(this,confirm));
                confirm.show();
            } else {
                // Reached when no interstitial is held, so leaving the screen needs no dialog.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A builder with no detections set builds a VM policy that checks nothing. Setting it
        // replaces whatever VM policy was active before for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.activity_cash);
        KeyboardView keyboardView = findViewById(R.id.keyboard);
        // The helper is set up before any field is bound, and onBackPressed relies on this
        // keyboardHelper being set.
        keyboardHelper = new KeyboardHelper(this, R.id.keyboard, R.xml.number_pad);
        // Each of the thirteen count fields is bound to the number-pad keyboard. The ids here are
        // the same ids looked up again below as count fields.
        keyboardHelper.bindEditText(R.id.twothousandet);
        keyboardHelper.bindEditText(R.id.onethousandet);
        keyboardHelper.bindEditText( R.id.fivehundereddet);
        keyboardHelper.bindEditText( R.id.twohundereddet);
        keyboardHelper.bindEditText(R.id.onehundereddet);
        keyboardHelper.bindEditText( R.id.fiftyet );
        keyboardHelper.bindEditText( R.id.twentyet);
        keyboardHelper.bindEditText( R.id.tenet);
        keyboardHelper.bindEditText( R.id.fiveet);
        keyboardHelper. bindEditText(R.id.ctenet);
        keyboardHelper. bindEditText(R.id.cfiveet);
        keyboardHelper. bindEditText(R.id.ctwoet);
        keyboardHelper.bindEditText(R.id.coneet);
        // These lookups must come before the watchers are added, because every watcher and update
        // method writes to these view fields.
        twoThousandTotalText = findViewById(R.id.twothousandtxt);
        oneThousandTotalText = findViewById(R.id.onethousandtxt);
        fiveHundredTotalText = findViewById(R.id.fivehundereddtxt);
        twoHundredTotalText = findViewById(R.id.twohunderedtxt);
        oneHundredTotalText = findViewById(R.id.onehunderedtxt);
        fiftyTotalText = findViewById(R.id.fiftytxt);
        twentyTotalText = findViewById(R.id.twentytxt);
        tenTotalText = findViewById(R.id.tentxt);
        fiveTotalText = findViewById(R.id.fivetxt);
        grandTotalText = findViewById(R.id.caltotaltxt);
        noteTotalWordsText = findViewById(R.id.notetotaltxt);
        coinTenTotalText = findViewById(R.id.ctentxt);
        coinFiveTotalText = findViewById(R.id.cfivetxt);
        coinTwoTotalText = findViewById(R.id.ctwotxt);
        coinOneTotalText = findViewById(R.id.conetxt);
        coinGrandTotalText = findViewById(R.id.cointotaltxt);
        grandTotalWordsText = findViewById(R.id.caltotaltxt1);

        LinearLayout layout_n = findViewById(R.id.share_lay);

        LinearLayout only = findViewById(R.id.only);
        LinearLayout toly = findViewById(R.id.toly);
        LinearLayout thly = findViewById(R.id.thly);
        LinearLayout foly = findViewById(R.id.foly);
        LinearLayout fily = findViewById(R.id.fily);
        LinearLayout sily = findViewById(R.id.sily);
        LinearLayout sely = findViewById(R.id.sely);
        LinearLayout eily = findViewById(R.id.eily);
        LinearLayout nily = findViewById(R.id.nily);
        LinearLayout tenly = findViewById(R.id.tenly);
        LinearLayout Elvely = findViewById(R.id.Elvely);
        LinearLayout twelly = findViewById(R.id.twelly);
        LinearLayout thrily = findViewById(R.id.thrily);

        // These must be assigned before addTextChangedListener is called on them and before the
        // save button clears them.
        twoThousandCountField = findViewById(R.id.twothousandet);
        oneThousandCountField = findViewById(R.id.onethousandet);
        fiveHundredCountField = findViewById(R.id.fivehundereddet);
        twoHundredCountField = findViewById(R.id.twohundereddet);
        oneHundredCountField = findViewById(R.id.onehundereddet);
        fiftyCountField = findViewById(R.id.fiftyet);
        twentyCountField = findViewById(R.id.twentyet);
        tenCountField = findViewById(R.id.tenet);
        fiveCountField = findViewById(R.id.fiveet);
        coinTenCountField = findViewById(R.id.ctenet);
        coinFiveCountField = findViewById(R.id.cfiveet);
        coinTwoCountField = findViewById(R.id.ctwoet);
        coinOneCountField = findViewById(R.id.coneet);
        saveButton = findViewById(R.id.btnsave);
        if (grandTotalText.getText().toString().equals(" ") && !grandTotalText.getText().toString().equals(MINIMUM)) {
            System.out.println("s9==== :false");

        } else {
            System.out.println("s9==== :true");
        }
        // Watcher for the 2000 notes. A non-empty text is parsed; a parse failure, such as a count
        // beyond int range, shows a toast and keeps the previous count and value. An empty text
        // resets the count and value to zero and shows "0".
        twoThousandCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged passes the whole new text, so the count is parsed again from
                // scratch on each change and not built up from the change.
                String totalString = s.toString();
                    // An empty field is handled apart from a bad number. It counts as zero and
                    // shows no toast.
                    if (totalString.length() != MINIMUM) {
                        try {
                            // Integer.valueOf parses the same way as parseInt in the other
                            // watchers; the Integer it returns is unboxed and widened to long. A
                            // leading sign is accepted, so "-3" parses to -3.
                            twoThousandNotes =Integer.valueOf(totalString);
                            // The long literal makes the product a long. For example, 12 notes
                            // give 24000, shown as "24,000".
                            twoThousandSum = twoThousandNotes * 2000L;
                            System.out.println("twoThousandSum :" + twoThousandSum);
                            twoThousandTotalText.setText(NumberFormat.getInstance(Locale.US).format(twoThousandSum));
                            updateNoteTotals();
                        } catch (Exception e) {
                            // Because of the catch, the stored count and value stay at their last
                            // parsed state, so the totals keep showing the last good number.
                            Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        // Integer.toString(0) shows "0". The watchers from the 500 notes down show
                        // NumberFormat's "0", which is the same text.
                        twoThousandTotalText.setText(Integer.toString(MINIMUM));
                        try {
                            // The value is zeroed before updateNoteTotals runs, so the grand total
                            // drops this denomination.
                            twoThousandSum = 0L;
                            twoThousandNotes =0L;
                           updateNoteTotals();
                        } catch (Exception e) {
                            Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                        }

                    }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow as the 2000 watcher, with a face value of 1000.
        oneThousandCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();

                if (totalString.length() != MINIMUM) {
                    try {
                        // parseInt throws NumberFormatException for text that is not a number or
                        // is beyond int range, and the catch below turns that into a toast.
                        oneThousandNotes =Integer.parseInt(totalString);
                        // For example, 7 notes give 7000.
                        oneThousandSum = oneThousandNotes * 1000L;
                        oneThousandTotalText.setText(NumberFormat.getInstance(Locale.US).format(oneThousandSum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // An empty field shows "0", resets the stored count and value, then recomputes
                    // the totals.
                    oneThousandTotalText.setText(Integer.toString(MINIMUM));
                    try {
                        oneThousandSum = 0;
                        oneThousandNotes =0L;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow, with a face value of 500. For example, 9 notes give 4500, shown as "4,500".
        fiveHundredCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();
                if (totalString.length() != MINIMUM) {
                    try {
                        // Stored as a long through widening. The multiplication is then done in
                        // long.
                        fiveHundredNotes = Integer.parseInt(totalString);
                        fiveHundredSum = fiveHundredNotes * 500L;
                        fiveHundredTotalText.setText(NumberFormat.getInstance(Locale.US).format(fiveHundredSum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // The int is cast to long to call format(long), which shows "0".
                    fiveHundredTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        fiveHundredSum = 0;
                        fiveHundredNotes =0L;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow, with a face value of 200. For example, 15 notes give 3000, shown as "3,000".
        twoHundredCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();
                if (totalString.length() != MINIMUM) {
                    try {
                        twoHundredNotes = Integer.parseInt(totalString);
                        twoHundredSum = twoHundredNotes * 200L;
                        twoHundredTotalText.setText(NumberFormat.getInstance(Locale.US).format(twoHundredSum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    twoHundredTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        twoHundredSum = 0;
                        twoHundredNotes =0L;
                       updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow, with a face value of 100. Its empty branch also writes grandTotalText after
        // updateNoteTotals, with the same sum.
        oneHundredCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();
                if (totalString.length() != MINIMUM) {
                    try {
                        oneHundredNotes = Integer.parseInt(totalString);
                        oneHundredSum = oneHundredNotes * 100L;
                        oneHundredTotalText.setText(NumberFormat.getInstance(Locale.US).format(oneHundredSum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    oneHundredTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        oneHundredSum = 0;
                        oneHundredNotes =0L;
                        updateNoteTotals();
                        grandTotalText.setText(NumberFormat.getInstance(Locale.US).format(twoThousandSum + oneThousandSum + fiveHundredSum + twoHundredSum + oneHundredSum + fiftySum + twentySum + tenSum + fiveSum+coinTenSum+coinFiveSum+coinTwoSum+coinOneSum));
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow, with a face value of 50. For example, 21 notes give 1050, shown as "1,050".
        fiftyCountField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();
                if (totalString.length() != MINIMUM) {
                    try {
                        fiftyNotes = Integer.parseInt(totalString);
                        fiftySum = fiftyNotes * 50L;
                        fiftyTotalText.setText(NumberFormat.getInstance(Locale.US).format(fiftySum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    fiftyTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        fiftySum = 0;
                        fiftyNotes =0L;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow, with a face value of 20.
        twentyCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();
                if (totalString.length() != MINIMUM) {

                    try {
                        twentyNotes = Integer.parseInt(totalString);
                        twentySum = twentyNotes * 20L;
                        twentyTotalText.setText(NumberFormat.getInstance(Locale.US).format(twentySum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    twentyTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        twentySum = 0;
                        twentyNotes =0L;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow, with a face value of 10 for notes. The 10 coins have their own watcher and
        // their own stored values below.
        tenCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();

                if (totalString.length() != MINIMUM) {
                    try {
                        tenNotes = Integer.parseInt(totalString);
                        tenSum = tenNotes * 10L;
                        tenTotalText.setText(NumberFormat.getInstance(Locale.US).format(tenSum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    tenTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        tenSum = 0;
                        tenNotes =0L;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow, with a face value of 5 for notes. It is the last watcher that calls
        // updateNoteTotals.
        fiveCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();


                if (totalString.length() != MINIMUM) {
                    try {
                        fiveNotes = Integer.parseInt(totalString);
                        fiveSum = fiveNotes * 5L;
                        fiveTotalText.setText(NumberFormat.getInstance(Locale.US).format(fiveSum));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    fiveTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        fiveSum = 0;
                        fiveNotes =0L;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Watchers for the coins follow the note pattern, but they call updateCoinTotals, so they
        // refresh the coin count and not the note count.
        coinTenCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();


                if (totalString.length() != MINIMUM) {
                    try {
                        // The coin count is kept apart from tenNotes even though both have a face
                        // value of 10, so the note and coin counts stay separate.
                        coinTenCount = Integer.parseInt(totalString);
                        coinTenSum = coinTenCount * 10L;
                        coinTenTotalText.setText(NumberFormat.getInstance(Locale.US).format(coinTenSum));
                        // The grand total still includes every note value, so a coin edit changes
                        // the same total that note edits do.
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    coinTenTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        coinTenSum = 0;
                        coinTenCount =0L;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same coin flow, with a face value of 5. For example, 8 coins give 40.
        coinFiveCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();


                if (totalString.length() != MINIMUM) {
                    try {
                        coinFiveCount = Integer.parseInt(totalString);
                        coinFiveSum = coinFiveCount * 5L;
                        coinFiveTotalText.setText(NumberFormat.getInstance(Locale.US).format(coinFiveSum));
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    coinFiveTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        coinFiveSum = 0;
                        coinFiveCount =0L;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same coin flow, with a face value of 2. For example, 13 coins give 26.
        coinTwoCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();


                if (totalString.length() != MINIMUM) {
                    try {
                        coinTwoCount = Integer.parseInt(totalString);
                        coinTwoSum = coinTwoCount * 2L;
                        coinTwoTotalText.setText(NumberFormat.getInstance(Locale.US).format(coinTwoSum));
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    coinTwoTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        coinTwoSum = 0;
                        coinTwoCount =0L;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same coin flow, with a face value of 1, so the stored value equals the count.
        coinOneCountField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String totalString = s.toString();


                if (totalString.length() != MINIMUM) {
                    try {
                        coinOneCount = Integer.parseInt(totalString);
                        // Multiplying by 1L only widens the count to long. It keeps the same form
                        // as the other watchers.
                        coinOneSum = coinOneCount * 1L;
                        coinOneTotalText.setText(NumberFormat.getInstance(Locale.US).format(coinOneSum));
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    coinOneTotalText.setText(NumberFormat.getInstance(Locale.US).format((long) MINIMUM));
                    try {
                        coinOneSum = 0;
                        coinOneCount =0L;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Resets the whole counter. Views are blanked first, then the inputs, then the stored note
        // values, and focus moves last.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These blanks come first. Clearing the count fields below fires their watchers,
                // which can then write "0" and the recomputed totals over these views.
                twoThousandTotalText.setText("");
                oneThousandTotalText.setText("");
                fiveHundredTotalText.setText("");
                twoHundredTotalText.setText("");
                oneHundredTotalText.setText("");
                fiftyTotalText.setText("");
                twentyTotalText.setText("");
                tenTotalText.setText("");
                fiveTotalText.setText("");
                grandTotalText.setText("");
                noteTotalWordsText.setText("");
                coinTenTotalText.setText("");
                coinFiveTotalText.setText("");
                coinTwoTotalText.setText("");
                coinOneTotalText.setText("");
                coinGrandTotalText.setText("");

                // Each setText("") on a field that holds text runs its watcher's empty branch.
                // That zeroes that denomination's stored count and value, coins included, and
                // refreshes the totals.
                twoThousandCountField.setText("");
                oneThousandCountField.setText("");
                fiveHundredCountField.setText("");
                twoHundredCountField.setText("");
                oneHundredCountField.setText("");
                fiftyCountField.setText("");
                twentyCountField.setText("");
                tenCountField.setText("");
                fiveCountField.setText("");
                coinTenCountField.setText("");
                coinFiveCountField.setText("");
                coinTwoCountField.setText("");
                coinOneCountField.setText("");

                // Only the note values and counts are zeroed here directly. The coin fields rely
                // on their watchers, run by the clears above.
                twoThousandSum = 0L;
                oneThousandSum = 0L;
                fiveHundredSum = 0L;
                twoHundredSum = 0L;
                oneHundredSum = 0L;
                fiftySum = 0L;
                twentySum = 0L;
                tenSum = 0L;
                fiveSum = 0L;
                twoThousandNotes=0L;
                oneThousandNotes=0L;
                fiveHundredNotes=0L;
                twoHundredNotes=0L;
                oneHundredNotes=0L;
                fiftyNotes=0L;
                twentyNotes=0L;
                tenNotes=0L;
                fiveNotes=0L;




                // Focus goes to the first visible count field, in the order from the 2000 notes
                // down to the 1 coins. If none is visible, focus does not move.
                if (twoThousandCountField.getVisibility() == View.VISIBLE) {

                    twoThousandCountField.requestFocus();
                }
                else if (oneThousandCountField.getVisibility() == View.VISIBLE) {

                    oneThousandCountField.requestFocus();
                }
                else if (fiveHundredCountField.getVisibility() == View.VISIBLE) {

                    fiveHundredCountField.requestFocus();
                }
                else if (twoHundredCountField.getVisibility() == View.VISIBLE) {

                    twoHundredCountField.requestFocus();
                }
                else if (oneHundredCountField.getVisibility() == View.VISIBLE) {

                    oneHundredCountField.requestFocus();
                }
                else if (fiftyCountField.getVisibility() == View.VISIBLE) {

                    fiftyCountField.requestFocus();
                }
                else if (twentyCountField.getVisibility() == View.VISIBLE) {

                    twentyCountField.requestFocus();
                }
                else if (tenCountField.getVisibility() == View.VISIBLE) {

                    tenCountField.requestFocus();
                }
                else if (fiveCountField.getVisibility() == View.VISIBLE) {

                    fiveCountField.requestFocus();
                }
                else if (coinTenCountField.getVisibility() == View.VISIBLE) {

                    coinTenCountField.requestFocus();
                }
                else if (coinFiveCountField.getVisibility() == View.VISIBLE) {

                    coinFiveCountField.requestFocus();
                }
                else if (coinTwoCountField.getVisibility() == View.VISIBLE) {

                    coinTwoCountField.requestFocus();
                }
                else if (coinOneCountField.getVisibility() == View.VISIBLE) {

                    coinOneCountField.requestFocus();
                }

            }
        });
        // A default ad request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts only after every view and listener above is set up. InterstitialLoadHandler
        // receives this activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadHandler(this));
    }

    /**
     * Runs on the first display and again on each return to this screen, so the ad container is
     * refreshed each time.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Looked up by id on each resume and not kept in a field.
        LinearLayout linearLayout = findViewById(R.id.ads_lay);

        // The container is passed to MainActivity's static showAd, which decides what to show in
        // it.
        MainActivity.showAd(linearLayout);

    }
}
