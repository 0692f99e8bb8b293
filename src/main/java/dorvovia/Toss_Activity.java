/*
 * Simulates a coin toss. A tap plays a flip sound, locks the button, starts a spin animation, and
 * posts a task that swaps the coin between the head and tail images every 150 ms. When the spin
 * ends, the animation listener stops that task, plays a drop sound, picks a random face, bounces
 * the coin into place, and unlocks the button. An interstitial ad is requested on creation, and
 * back opens a confirmation dialog while interstitialAd is set.
 */
package dorvovia;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;
import java.util.Random;

import ui.listeners.TossAdConfirmListener;
import ui.listeners.TossAdLoadCallback;
import ui.listeners.TossDismissListener;

import ixtadex.MainActivity;

public class Toss_Activity extends AppCompatActivity implements Animation.AnimationListener
{

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed()
    {
        // With no ad held, back behaves normally; otherwise the dialog's buttons are handled by
        // the two listeners.
        if(interstitialAd != null) {
            final Dialog dialog = new Dialog(Toss_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.ads_conform_dia_lib);
            TextView yesButton = (TextView) dialog.findViewById(R.id.button1);
            TextView noButton = (TextView) dialog.findViewById(R.id.button2);

            yesButton.setOnClickListener(new TossAdConfirmListener(this, dialog));
            noButton.setOnClickListener(new TossDismissListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    public Random rand = new Random();
    public ImageView iv1;
    public Animation rot1;
    public Button Btn;
    /**
     * player1 is made once and reused for every flip; player2 is made anew at the end of each
     * flip.
     */
    public MediaPlayer player1;
    public MediaPlayer player2;
    public Handler mHandler;
    public Runnable faceCycler;
    /**
     * A number from 0 to 99; its parity picks the face.
     */
    public int tossValue = 0;
    /**
     * The two faces that the cycling task alternates between while the coin spins.
     */
    public int[] values = {
        R.drawable.head,
        R.drawable.tail
    };

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_toss);
        iv1 = (ImageView) findViewById(R.id.iv_new1);
        Btn = (Button) findViewById(R.id.btn);
        rot1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.test7);
        // This activity receives the animation callbacks; onAnimationEnd settles the result.
        rot1.setAnimationListener(this);
        player1 = MediaPlayer.create(this, R.raw.coinflip);

        Btn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // Any error from start() is only printed, so the toss still runs without
                    // sound.
                    player1.start();
                }
                catch (Exception e)
                {
                    System.out.println("player error:" + e);
                }

                // Locking the button stops a second tap from replacing faceCycler while one is
                // running, which would leave the first task where removeCallbacks could no longer
                // reach it.
                Btn.setClickable(false);
                iv1.startAnimation(rot1);
                mHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));
                faceCycler = new Runnable()
                {
                    // Index into values, kept inside the task so it runs across repeated posts.
                    public int j = 0;

                    @Override
                    public void run()
                    {
                        iv1.setImageResource(values[j]);
                        j = j + 1;
                        // Wraps to 0 after the last face, so with two faces j goes 0, 1, 0, 1.
                        if (j > values.length - 1)
                            j = 0;
                        // Posts itself again, so cycling runs until onAnimationEnd removes it.
                        mHandler.postDelayed(this, 150);
                    }
                };
                mHandler.postDelayed(faceCycler, 150);
            }
        });
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new TossAdLoadCallback(this));

    }

    public void onAnimationStart(Animation arg0)
    {
    }

    public void onAnimationEnd(Animation arg0)
    {
        // The previous flip's player is freed before this flip's is made.
        if (player2 != null)
            player2.release();
        player2 = MediaPlayer.create(this, R.raw.coindrop);
        // mHandler and faceCycler are set in the click handler before the animation starts, so they
        // are set here. Stopping the cycling task first keeps it from overwriting the result
        // image.
        mHandler.removeCallbacks(faceCycler);

        iv1.clearAnimation();

        try
        {
            player2.start();
        }
        catch (Exception e)
        {
            System.out.println("player2 Exception" + e);
        }

        // Even and odd values each make up 50 of the 100 outcomes. For example, 37 is odd and
        // shows tail.
        tossValue = rand.nextInt(100);

        if (tossValue % 2 == 0)
        {
            iv1.setImageResource(R.drawable.head);
        }
        else
        {

            iv1.setImageResource(R.drawable.tail);
        }

        // Drops the coin from 100 pixels above its place back to rest over 800 ms, and
        // BounceInterpolator makes it bounce on landing.
        ObjectAnimator va1 = ObjectAnimator.ofFloat(iv1, "translationY", -100f, 0f);
        va1.setDuration(800);
        va1.setInterpolator(new BounceInterpolator());
        va1.setRepeatCount(0);
        va1.start();

        // Unlocked only after the result is shown and the cycler is stopped, so the next tap
        // starts fresh.
        Btn.setClickable(true);
    }

    public void onAnimationRepeat(Animation arg0)
    {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the banner in ads_lay again on every resume.
        MainActivity.showAd(findViewById(R.id.ads_lay));
    }
}
