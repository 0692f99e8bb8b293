/*
 * Plays one looping sound, a bell or an om chant chosen by the integer preference sound_falggg,
 * starting as soon as the screen opens. A single image button toggles between pausing and resuming
 * through playState. In bell mode two bell icons shake while the sound plays, the second 50 ms
 * after the first. The MediaPlayer is created in onCreate and released in onDestroy. Back stops it
 * and, when an interstitial ad is loaded, asks for confirmation through the Audio listeners.
 */
package cybetec;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import audioads.AudioAdLoadCallback;
import audioads.AudioCancelListener;
import audioads.AudioOkListener;

import app.helpers.PrefsHelper;

import ixtadex.MainActivity;

public class audio_play extends AppCompatActivity {
    public ImageView playButton;
    public MediaPlayer player;
    /**
     * 0 means paused and 1 means playing; onCreate sets it to 1 because playback starts
     * immediately.
     */
    public int playState = 0;
    public InterstitialAd interstitialAd;
    /**
     * Loaded only in bell mode; in om mode they stay null, and the click listener checks the same
     * preference before using them.
     */
    public Animation shakeAnimation, secondShakeAnimation;


    @Override
    public void onBackPressed() {
        // Playback stops first; staying on the screen (AudioCancelListener) prepares and resumes it.
        player.stop();
        // With no ad loaded the screen closes directly, after playback has already been stopped.
        if (interstitialAd != null) {
            final Dialog builderSingle = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            builderSingle.setContentView(R.layout.ads_conform_dia_lib);
            TextView b1, b2;
            b1 = (TextView) builderSingle.findViewById(R.id.button1);
            b2 = (TextView) builderSingle.findViewById(R.id.button2);
            b1.setOnClickListener(new AudioOkListener(this, builderSingle));

            b2.setOnClickListener(new AudioCancelListener(this, builderSingle));

            builderSingle.show();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_play);

        playButton = (ImageView) findViewById(R.id.ply_but);



        Bundle extras = getIntent().getExtras();
        if (extras != null)
            extras.getString("filee");

        PrefsHelper prefs = new PrefsHelper();
        ImageView notifyIcon = findViewById(R.id.ic_notifications);
        ImageView notifyIcon1 = findViewById(R.id.ic_notifications1);
        ImageView notifyIcon2 = findViewById(R.id.ic_notifications2);
        // A preference value of 0 selects the bell with animated icons; any other value selects
        // the om sound without animation.
        if (prefs.getIntPref(audio_play.this, "sound_falggg") == 0) {
            TextView titlebar = (TextView) findViewById(R.id.title_bar);
            titlebar.setText("Bell Sound");
            player = MediaPlayer.create(this, R.raw.bell);
            notifyIcon.setImageResource(R.drawable.ic_notifications);
            notifyIcon1.setImageResource(R.drawable.ic_notifications1);
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            secondShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

            notifyIcon.startAnimation(shakeAnimation);
            // Delaying the second icon by 50 ms staggers the two shakes instead of running them in
            // step.
            notifyIcon1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyIcon1.startAnimation(secondShakeAnimation);
                }
            }, 50);
        } else {
            TextView titlebar = (TextView) findViewById(R.id.title_bar);
            titlebar.setText("Om Sound");
            player = MediaPlayer.create(this, R.raw.om_sound);
        }

        playState++;
        player.start();
        // Looping keeps the sound repeating until it is paused, stopped or released.
        player.setLooping(true);

        playButton.setImageResource(R.drawable.ic_pause_black_24dp);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Paused playback resumes from its position, because the else branch uses pause
                // rather than stop.
                if (playState == 0) {
                    playState++;
                    player.start();
                    player.setLooping(true);
                    playButton.setImageResource(R.drawable.ic_pause_black_24dp);
                    // The preference is read again on each click, so the animation choice follows
                    // the same rule onCreate used.
                    if (prefs.getIntPref(audio_play.this, "sound_falggg") == 0) {
                        notifyIcon.startAnimation(shakeAnimation);
                        notifyIcon1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyIcon1.startAnimation(secondShakeAnimation);
                            }
                        }, 50);
                    }

                } else {
                    playState = 0;
                    player.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                    if (prefs.getIntPref(audio_play.this, "sound_falggg") == 0) {
                        // Cancelling both animations stops the shaking while the sound is paused;
                        // the next resume restarts them.
                        shakeAnimation.cancel();
                        secondShakeAnimation.cancel();
                    }
                }
            }
        });
        loadads();

    }

    private void loadads() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads in the background and reports to AudioAdLoadCallback with this activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AudioAdLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops looping playback on every exit path, including ones that never reach
        // onBackPressed, and frees the player.
        player.stop();
        player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.showAd((LinearLayout) findViewById(R.id.ads_lay));
    }
}
