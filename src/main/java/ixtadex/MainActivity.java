/*
 * A launcher screen: each tile's tag, matched in click_palan, picks a tool screen to start,
 * usually after a title string is stored under "fess_title" or a sound mode under "sound_falggg"
 * in preferences. onCreate builds one adaptive banner when a network is available and keeps it in
 * the static ad_view, so showAd can move that single view into whatever layout the current screen
 * passes. The scanner and torch tiles go through handlecamera_per, which either acts at once or
 * asks for the camera permission. action_name carries the chosen tool across to
 * onRequestPermissionsResult, and the "C_permission" preference records whether the last denial
 * was a final one.
 */
package ixtadex;

import age.age_diff;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cybetec.audio_play;

import bmi.BMI;

import calculator.CompoundInterest;
import calculator.EMICalulcation;
import calculator.GstCalulation;
import calculator.SimpleInterestActivity;

import eltazo.Main_cash;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import compass_pack.Compasss_Activity;

import androidx.appcompat.app.AppCompatActivity;

import flashh.FlashlightIntentService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.helpers.AdLoadListener;
import app.helpers.AppUtils;
import app.helpers.PrefsHelper;
import app.util.Helpers;

import dorvovia.Clock_Activity;
import dorvovia.NW_Activity;
import dorvovia.Toss_Activity;

import stop_watch.Main_stop;

public class MainActivity extends AppCompatActivity {
    public PrefsHelper sp;
    /**
     * 10213 means the scanner was chosen and any other value means the torch; it is read only
     * after a permission grant in onRequestPermissionsResult.
     */
    public int action_name = 0;

    public LinearLayout ad_lay;
    /**
     * Static, so one banner instance is shared by every screen that calls showAd; it is null if
     * there was no network at onCreate, and again after onDestroy.
     */
    public static AdView ad_view;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palan);

        sp = new PrefsHelper();


        // With no network the banner is not built, ad_view stays as it was (null on a first
        // launch), and showAd then hides the ad area.
        if(AppUtils.isNetworkAvailable(MainActivity.this)) {
            ad_view = new AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The anchored adaptive size wants a width in dp: pixel width divided by density, e.g.
            // 1080 px at density 3.0 gives 360 dp, with the cast truncating any fraction.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            ad_view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth));
            // Set the ad unit ID
            ad_view.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            ad_view.setAdListener(new AdLoadListener(this));
            AdRequest.Builder bl = new AdRequest.Builder();
            AdRequest adRequest = bl.build();
            ad_view.loadAd(adRequest);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Placing the banner on every resume, not only in onCreate, moves the shared view back
        // here after another screen has taken it into its own layout.
        if(AppUtils.isNetworkAvailable(MainActivity.this)) {
            ad_lay = (LinearLayout) findViewById(R.id.ads_lay);
            showAd(ad_lay);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because ad_view is static, this acts on the view other screens show too; the field is
        // cleared so no screen shows the destroyed view or keeps this activity through it.
        if (ad_view != null) {
            ad_view.destroy();
            ad_view = null;
        }
    }

    /**
     * Moves the one shared banner into loMainAdsreq. A view can have only one parent and addView
     * throws otherwise, so it is first detached; note that removeAllViews clears every child of
     * the old parent, not only the banner. The target is then emptied and the banner added and
     * shown. With no banner, or on any exception along the way, the ad area is hidden instead.
     */
    public static void showAd(LinearLayout loMainAdsreq)
    {
        try {
            if (ad_view != null) {
                ViewGroup mParentView = (ViewGroup) ad_view.getParent();
                if (mParentView != null) {
                    mParentView.removeAllViews();
                }
                loMainAdsreq.removeAllViews();

                ad_view.measure(0, 0);
                loMainAdsreq.addView(ad_view);
                loMainAdsreq.setVisibility(View.VISIBLE);

            } else {
                loMainAdsreq.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            loMainAdsreq.setVisibility(View.GONE);
        }
    }

    /**
     * Tile click handler, matched by the view's tag string. "201" and "202" both open age_diff and
     * differ only in the stored title. "205" and "206" both open audio_play and store sound_falggg
     * as 0 or 1. "203" stores nothing. A tag that matches none of the branches does nothing.
     */
    public void click_palan(View view){
        if(Helpers.tagEquals(view, "201"))
        {
            // The preference write comes before startActivity, so the value is stored before the
            // next screen is launched.
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Age calculator");
            Intent obj = new Intent(MainActivity.this, age_diff.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "202"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Age difference");
            Intent obj = new Intent(MainActivity.this, age_diff.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "204"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Cash Count");
            Intent obj = new Intent(MainActivity.this, Main_cash.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "205"))
        {
            sp.putIntPref(
                    this,
                    "sound_falggg",
                    0);
            Intent obj = new Intent(MainActivity.this, audio_play.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "206"))
        {
            sp.putIntPref(
                    this,
                    "sound_falggg",
                    1);
            Intent obj = new Intent(MainActivity.this, audio_play.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "207"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Stop Watch");
            Intent obj = new Intent(MainActivity.this, Main_stop.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "208"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Compass");
            Intent obj = new Intent(MainActivity.this, Compasss_Activity.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "20001"))
        {
            // 10213 marks the scanner, so if the permission must be asked for, the later grant
            // opens the scanner rather than the torch.
            this.action_name=10213;
            handlecamera_per(0);

        }
        else if(Helpers.tagEquals(view, "20002"))
        {
            // The reset to 0 makes a later grant toggle the torch, even if an earlier scanner
            // request had left 10213 here.
            this.action_name=0;
            handlecamera_per(1);
        }
        else if(Helpers.tagEquals(view, "203"))
        {
            Intent obj = new Intent(MainActivity.this, BMI.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "216"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Simple Interest");
            Intent obj = new Intent(MainActivity.this, SimpleInterestActivity.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "217"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Compound Interest");
            Intent obj = new Intent(MainActivity.this, CompoundInterest.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "218"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "EMI Calculator");
            Intent obj = new Intent(MainActivity.this, EMICalulcation.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "219"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "GST Calculator");
            Intent obj = new Intent(MainActivity.this, GstCalulation.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "220"))
        {

            sp.putStringPref(
                    this,
                    "fess_title",
                    "World Clock");
            Intent obj = new Intent(MainActivity.this, Clock_Activity.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "221"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Number to Word");
            Intent obj = new Intent(MainActivity.this, NW_Activity.class);
            startActivity(obj);
        }
        else if(Helpers.tagEquals(view, "222"))
        {
            sp.putStringPref(
                    this,
                    "fess_title",
                    "Coin Toss");
            Intent obj = new Intent(MainActivity.this, Toss_Activity.class);
            startActivity(obj);
        }
    }

    /**
     * mode 0 means the scanner and any other value the torch. Below API 23 (M) there are no
     * runtime permissions, so the action runs directly. When the camera is not granted, a custom
     * dialog is shown instead. Its wording and its Ok action depend on "C_permission": 2 means an
     * earlier denial blocked further prompts, so Ok opens this app's system settings page, because
     * requestPermissions would return a denial without asking. Any other value makes Ok request
     * the permission.
     */
    public void handlecamera_per(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //check android version
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //if permission is not granted
                final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.permission_dialog_layout_lib);


                TextView ok = (TextView) dialog.findViewById(R.id.permission_ok);
                ok.setText("Ok");

                TextView permission_descrp = (TextView) dialog.findViewById(R.id.txt);


                TextView permission_name = (TextView) dialog.findViewById(R.id.txtfd);
                permission_name.setText("Permission");


                if (sp.getIntPref(MainActivity.this, "C_permission") == 2) {

                    //if permission denied again
                    if(mode==0) {
                        permission_descrp.setText("To use QR / Bar code scanner, Please grant the camera permission in settings page");
                    }
                    else{
                        permission_descrp.setText("To use Torch Light, Please grant the camera permission in settings page");
                    }

                } else {
                    if (mode == 0) {
                        permission_descrp.setText("To use QR / Bar code scanner, Please grant the camera permission");
                    }
                    else{
                        permission_descrp.setText("To use Torch Light, Please grant the camera permission");
                    }
                }
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //check if permission and requst
                        if (sp.getIntPref(MainActivity.this, "C_permission") == 2) {
                            //just goto setting
                            Intent intent = new Intent();
                            // The settings screen is started in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package:<name>" URI selects this app's details page in
                            // settings.
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            dialog.dismiss();
                        } else {
                            //request permission
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 153);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();

            } else {
                if(mode==0)
                {
                    openScanner();
                }
                else {
                    toggleTorch();
                }
            }
        } else {
            if(mode==0)
            {
                openScanner();
            }
            else {
                toggleTorch();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 153 is handled here; any other code is passed to super and then
        // ignored.
        if (requestCode == 153) {
            //if request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // A grant is stored as 1, and then the tool that action_name recorded is started,
                // finishing the tap that led to the request.
                sp.putIntPref(
                        this,
                        "C_permission",
                        1);

                if(this.action_name==10213)
                {
                    openScanner();
                }
                else {
                    toggleTorch();
                }

            } else {
                // permission denied, boo!
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    //user checked "never ask again"
                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    // After a denial, a false rationale means the system will not prompt again, so
                    // 2 is stored and the next dialog sends the user to settings. A true rationale
                    // is an ordinary denial and stores 0, so the next Ok asks again.
                    if (showRationale == false) {
                        sp.putIntPref(
                                this,
                                "C_permission",
                                2);
                    } else if (Manifest.permission.CAMERA.equals(permissions[0])) {
                        sp.putIntPref(
                                this,
                                "C_permission",
                                0);
                    }

                }
            }
            return;
        }
    }


    /**
     * The service's static isOn flag decides the direction: off sends TURN_ON and on sends
     * TURN_OFF, both through the same intent and service.
     */
    public void toggleTorch() {
        Intent i = new Intent(getApplicationContext(), FlashlightIntentService.class);
        if (!FlashlightIntentService.isOn) {
            i.setAction("flashlight_app.TURN_ON");
            this.startService(i);
        } else {
            i.setAction("flashlight_app.TURN_OFF");
            this.startService(i);
        }
    }
    /**
     * In this class it is reached only once the camera is granted, or below API 23.
     */
    public void openScanner() {
        Intent obj = new Intent(MainActivity.this, QRScannerActivity.class);
        startActivity(obj);
    }
}
