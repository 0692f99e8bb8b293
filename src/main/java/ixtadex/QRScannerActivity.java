package ixtadex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import d.b.c.p_2;

import i.b.a.a.f_2;

import app.helpers.AdsHelper;
import app.helpers.QrDialogAdDismissListener;
import app.helpers.QrDialogDismissListener;
import app.helpers.QrInterstitialLoadCallback;

/**
 * Camera code scanner screen. Back press follows the same interstitial confirm pattern as the
 * stopwatch.
 */
public class QRScannerActivity extends p_2 {
    public i.b.a.a.a codeScanner;
    public i.d.b.b.a.c0.a interstitialAd;

    @Override
    public void onBackPressed()
    {
        if(interstitialAd!=null) {
            Dialog dia_con_ex = new Dialog(QRScannerActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dia_con_ex.setContentView(R.layout.ads_conform_dia_lib);

            TextView button1 = (TextView) dia_con_ex.findViewById(R.id.button1);
            TextView button2 = (TextView) dia_con_ex.findViewById(R.id.button2);

            button1.setOnClickListener(new QrDialogAdDismissListener(QRScannerActivity.this, dia_con_ex));


            button2.setOnClickListener(new QrDialogDismissListener(QRScannerActivity.this, dia_con_ex));
            // Dialogue box shows here
            dia_con_ex.show();
        }
        else{
            AdsHelper.handleBack();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        codeScanner = new i.b.a.a.a(this, scannerView);
        i.b.a.a.c_2 decodeCallback = new i.b.a.a.c_2() {

        };
        // Install the decode callback, also on the running decoder if there is one
        synchronized (codeScanner.g) {
            codeScanner.v = decodeCallback;
            if (codeScanner.y) {
                f_2 wrapper = codeScanner.w;
                if (wrapper != null) {
                    wrapper.b.f = decodeCallback;
                }
            }
        }
        // A tap makes the same h() call that onResume makes.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeScanner.h();
            }
        });

        i.d.b.b.a.f_2 adRequest;
        
        adRequest = new i.d.b.b.a.f_2(new i.d.b.b.a.f_2.a());
        i.d.b.b.a.c0.a.b(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new QrInterstitialLoadCallback(QRScannerActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // h() follows super.onResume and pairs with b() in onPause.
        codeScanner.h();
        LinearLayout ads_lays=(LinearLayout)findViewById(R.id.ads_lay);
        MainActivity.showAd(ads_lays);
    }

    @Override
    public void onPause() {
        // b() runs before super.onPause, the reverse of the onResume order.
        codeScanner.b();
        super.onPause();
    }
}
