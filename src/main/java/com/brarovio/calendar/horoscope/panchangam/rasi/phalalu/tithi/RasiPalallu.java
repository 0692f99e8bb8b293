/*
 * Shows a picker screen for prediction categories and the twelve rasis, and routes each tap by
 * writing choices into preferences through PrefsHelper. In click_palan, each tap is identified by
 * the view's tag. Category tags store a title under "fess_title" and open this same activity
 * again, and its onCreate reads that title back to decide which of two layouts to show. Rasi tags
 * store "rasii" and "rasii2" for RasiphalaluMain, choosing the "r<n>" or "rasulu<n>" form by the
 * stored title and requiring a connection for the latter. The banner ad is a static AdView on
 * MainActivity, paused and resumed along with this activity.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import app.util.Helpers;
import com.google.android.gms.ads.AdView;

/**
 * One activity class serves several screens, because its content depends only on the "fess_title"
 * value present when onCreate runs.
 */
public class RasiPalallu extends AppCompatActivity {

    /**
     * Set as the support action bar in onCreate.
     */
    public Toolbar appBar;
    /**
     * Container the shared banner is attached to in onResume, or hidden when there is no banner.
     * It is assigned in onCreate, which the lifecycle runs before onResume.
     */
    public LinearLayout adsLayout;
    /**
     * Heading that shows the stored "fess_title" value.
     */
    public TextView titleView;
    /**
     * Created in onCreate. click_palan and every title lookup go through it, so it must exist
     * before any of them run.
     */
    public PrefsHelper prefStore;

    /**
     * Checks the tapped view's tag against each value in turn with Helpers.tagEquals, and a tag
     * outside 13–18 and 101–112 does nothing. Tags 13–17 share one action and differ only in the
     * title they store. Tags 101–112 map to rasis 1–12 in the same order.
     */
    public void click_palan(View view) {

        // we use this as we have diff text but the action is same
        if (Helpers.tagEquals(view, "13")) {//dina
            // The title must be written before the launch, because the new instance reads it in
            // onCreate to set its heading and pick its layout.
            prefStore.putString2(this, "fess_title", "దిన ఫలాలు");
            // Opens RasiPalallu again so that its onCreate applies the title just stored.
            Helpers.startPalalluActivity(this, RasiPalallu.class);

        } else if (Helpers.tagEquals(view, "14")) {//vara
            prefStore.putString2(this, "fess_title", "వార ఫలాలు");
            Helpers.startPalalluActivity(this, RasiPalallu.class);

        } else if (Helpers.tagEquals(view, "15")) {//mas
            prefStore.putString2(this, "fess_title", "మాస ఫలాలు");
            Helpers.startPalalluActivity(this, RasiPalallu.class);

        } else if (Helpers.tagEquals(view, "16")) {//samvat
            prefStore.putString2(this, "fess_title", "సంవత్సర ఫలాలు");
            Helpers.startPalalluActivity(this, RasiPalallu.class);

        } else if (Helpers.tagEquals(view, "17")) {
            // This is the title the rasi branches below test for, so it decides whether a later
            // rasi tap skips the connection check.
            prefStore.putString2(this, "fess_title", "రాశులు స్వభావాలు");
            Helpers.startPalalluActivity(this, RasiPalallu.class);

        } else if (Helpers.tagEquals(view, "18")) {
            prefStore.putString2(this, "fess_title", "నక్షత్రములు స్వభావాలు");
            // Tag 18 stores its title but opens StarListActivity instead of this screen.
            Helpers.startPalalluActivity(this, StarListActivity.class);

        }
        // the rasi natures open directly; the other titles need a connection first
        else if (Helpers.tagEquals(view, "101")) {
            // Reads the title stored by the category tap that opened this screen. For tag 101
            // under the rasi-natures title, rasii becomes "r1", and otherwise it becomes
            // "rasulu1". rasii2 gets the same rasi name either way.
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r1");
                prefStore.putString2(this, "rasii2", "మేషం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                // Only the non-natures path checks connectivity. When offline, nothing is stored
                // and no screen opens, so rasii and rasii2 keep whatever values they had before.
                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu1");
                    prefStore.putString2(this, "rasii2", "మేషం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    // Every offline branch below shows this same message.
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "102")) {
            // Same pattern as tag 101 with index 2. Each later tag up to 112 raises the index by
            // one, so tag 107 gives "r7" or "rasulu7" together with the seventh name.
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r2");
                prefStore.putString2(this, "rasii2", "వృషభం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {


                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu2");
                    prefStore.putString2(this, "rasii2", "వృషభం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "103")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r3");
                prefStore.putString2(this, "rasii2", "మిథునం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {
                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu3");
                    prefStore.putString2(this, "rasii2", "మిథునం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "104")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r4");
                prefStore.putString2(this, "rasii2", "కర్కాటకం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {
                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu4");
                    prefStore.putString2(this, "rasii2", "కర్కాటకం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }
            }
        } else if (Helpers.tagEquals(view, "105")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r5");
                prefStore.putString2(this, "rasii2", "సింహం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {
                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu5");
                    prefStore.putString2(this, "rasii2", "సింహం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "106")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r6");
                prefStore.putString2(this, "rasii2", "కన్య");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu6");
                    prefStore.putString2(this, "rasii2", "కన్య");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "107")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r7");
                prefStore.putString2(this, "rasii2", "తుల");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu7");
                    prefStore.putString2(this, "rasii2", "తుల");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "108")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r8");
                prefStore.putString2(this, "rasii2", "వృశ్చికం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {
                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu8");
                    prefStore.putString2(this, "rasii2", "వృశ్చికం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "109")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r9");
                prefStore.putString2(this, "rasii2", "ధనస్సు");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu9");
                    prefStore.putString2(this, "rasii2", "ధనస్సు");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "110")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r10");
                prefStore.putString2(this, "rasii2", "మకరం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu10");
                    prefStore.putString2(this, "rasii2", "మకరం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "111")) {
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r11");
                prefStore.putString2(this, "rasii2", "కుంభం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu11");
                    prefStore.putString2(this, "rasii2", "కుంభం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        } else if (Helpers.tagEquals(view, "112")) {
            // Last rasi, index 12. The stored suffix equals the tag minus 100, and each tag has
            // its own branch with its name written out.
            if (prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
                prefStore.putString2(this, "rasii", "r12");
                prefStore.putString2(this, "rasii2", "మీనం");
                Helpers.startPalalluActivity(this, RasiphalaluMain.class);
            } else {

                if (CalendarUtils.isOnline(this)) {
                    prefStore.putString2(this, "rasii", "rasulu12");
                    prefStore.putString2(this, "rasii2", "మీనం");
                    Helpers.startPalalluActivity(this, RasiphalaluMain.class);

                } else {
                    CalendarUtils.showToast(this, "మీ ఇంటర్నెట్ ని ఒకసారి చెక్ చేయండి");
                }

            }
        }


    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling, which finishes this activity.
        super.onBackPressed();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasi_palallu);
        // Must be created before the title lookups below, which all go through it.
        prefStore = new PrefsHelper();

        appBar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(appBar);

        titleView = (TextView) findViewById(R.id.title_bar);
        // The heading shows the title that the last category tap, or the screen that launched this
        // one, stored under fess_title.
        titleView.setText(new StringBuilder("").append(prefStore.getString2(this, "fess_title")).toString());

        // At most one of these two layouts is made visible below, and the stored title decides
        // which.
        LinearLayout categoryLayout = (LinearLayout) findViewById(R.id.rasi_lay);
        LinearLayout rasiGrid = (LinearLayout) findViewById(R.id.rasi_grid);


        // click_palan never writes "రాశి ఫలాలు": the home's tile stores it before opening this screen.
        if (prefStore.getString2(this, "fess_title").equals("రాశి ఫలాలు")) {
            // we make the other grid to gone
            categoryLayout.setVisibility(View.VISIBLE);
            // Under that title only categoryLayout shows.
            rasiGrid.setVisibility(View.GONE);
        } else if (prefStore.getString2(this, "fess_title").equals("దిన ఫలాలు") || prefStore.getString2(this, "fess_title").equals("వార ఫలాలు") || prefStore.getString2(this, "fess_title").equals("మాస ఫలాలు") || prefStore.getString2(this, "fess_title").equals("సంవత్సర ఫలాలు") || prefStore.getString2(this, "fess_title").equals("రాశులు స్వభావాలు")) {
            // we make the top grid to be gone
            categoryLayout.setVisibility(View.GONE);
            // Each of the five titles written by tags 13–17 shows rasiGrid instead. This list must
            // match the strings stored in click_palan exactly, because a title that fails to match
            // falls through to the branch below and leaves both layouts hidden.
            rasiGrid.setVisibility(View.VISIBLE);
        } else {
            // Any other title hides both layouts, including the one tag 18 stores.
            categoryLayout.setVisibility(View.GONE);
            rasiGrid.setVisibility(View.GONE);
        }

        // Kept in a field because onResume uses it after this method returns.
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        TextView adsText = (TextView) findViewById(R.id.ads_text);


    }

    @Override
    public void onDestroy() {
        // No ad cleanup happens here. The banner belongs to MainActivity's static field, not to
        // this screen.
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // The banner is a static field shared with MainActivity, so the null check covers the case
        // where it has not been created.
        AdView adController = MainActivity.bannerAdView;
        if (adController != null)
            adController.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause by using the same static banner. It is resumed first and then attached
        // to this screen's adsLayout through MainActivity.attachBannerAd.
        AdView adController = MainActivity.bannerAdView;
        if (adController != null) {
            adController.resume();
            MainActivity.attachBannerAd(adsLayout);
        } else {
            // Without a banner, the empty container is set to GONE so it takes no space in the
            // layout.
            adsLayout.setVisibility(View.GONE);
        }


    }




}
