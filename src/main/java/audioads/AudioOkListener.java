/*
 * Closes the dialog, then shows the interstitial held by the audio_play activity;
 * AudioAdLoadCallback finishes the activity once that ad is dismissed.
 */
package audioads;

import android.app.Dialog;
import android.view.View;

import cybetec.audio_play;

public class AudioOkListener implements View.OnClickListener {
    public final audio_play activity;
    public final Dialog dialog;

    public AudioOkListener(audio_play activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.interstitialAd.show(activity);
    }
}
