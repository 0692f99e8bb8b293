/*
 * Runs a camera code scanner and shows the decoded result. The scanner preview starts on each
 * resume, or on a tap of the scanner view, and its resources are released on pause. Each decoded
 * result goes through ScanResultHandler, which hands it to the UI thread. onCreate also starts
 * loading an interstitial ad with a callback that is given this activity. Whenever interstitialAd
 * is non-null, back opens a two-button confirm dialog instead of leaving the screen. On resume the
 * shared banner from MainActivity is shown in ads_lay.
 */
package ixtadex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.zxing.Result;

import app.helpers.QrDialogAdDismissListener;
import app.helpers.QrDialogDismissListener;
import app.helpers.QrInterstitialLoadCallback;
import app.helpers.ShowQrResultRunnable;

public class QRScannerActivity extends AppCompatActivity {
    /**
     * Created in onCreate and then used by onResume and onPause, so neither may run before
     * onCreate has set it.
     */
    public CodeScanner codeScanner;
    public InterstitialAd interstitialAd;

    /** Runs on the scanner's worker thread; the result dialog is built on the UI thread. */
    public static class ScanResultHandler implements DecodeCallback {
        public final QRScannerActivity activity;

        public ScanResultHandler(QRScannerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDecoded(Result result) {
            // The runnable receives this handler, which holds the activity, together with the
            // decoded result.
            activity.runOnUiThread(new ShowQrResultRunnable(this, result));
        }
    }

    @Override
    public void onBackPressed()
    {
        // A null ad means nothing to offer, so back behaves normally.
        if(interstitialAd!=null) {
            Dialog dia_con_ex = new Dialog(QRScannerActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dia_con_ex.setContentView(R.layout.ads_conform_dia_lib);

            TextView button1 = (TextView) dia_con_ex.findViewById(R.id.button1);
            TextView button2 = (TextView) dia_con_ex.findViewById(R.id.button2);

            // Each button gets its own listener, and each listener is given the dialog so it can
            // dismiss it.
            button1.setOnClickListener(new QrDialogAdDismissListener(QRScannerActivity.this, dia_con_ex));


            button2.setOnClickListener(new QrDialogDismissListener(QRScannerActivity.this, dia_con_ex));
            // Dialogue box shows here
            dia_con_ex.show();
        }
        else{
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        codeScanner = new CodeScanner(this, scannerView);
        DecodeCallback decodeCallback = new ScanResultHandler(this);
        codeScanner.setDecodeCallback(decodeCallback);
        // A tap makes the same startPreview() call that onResume makes.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeScanner.startPreview();
            }
        });

        AdRequest adRequest;
        
        adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and its outcome goes to QrInterstitialLoadCallback, which is
        // given this activity.
        InterstitialAd.load(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new QrInterstitialLoadCallback(QRScannerActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // startPreview() follows super.onResume and pairs with releaseResources() in onPause.
        codeScanner.startPreview();
        LinearLayout ads_lays=(LinearLayout)findViewById(R.id.ads_lay);
        MainActivity.showAd(ads_lays);
    }

    @Override
    public void onPause() {
        // releaseResources() runs before super.onPause, the reverse of the onResume order.
        codeScanner.releaseResources();
        super.onPause();
    }
}
