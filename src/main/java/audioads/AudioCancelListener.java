/*
 * Handles the cancel button of a dialog on the audio_play screen by closing the dialog and
 * readying the player again.
 */
package audioads;

import android.app.Dialog;
import android.view.View;

import java.io.IOException;

import cybetec.audio_play;

/**
 * Stays on the screen: back has already stopped the player, so it is prepared again and, if it was
 * playing, started again.
 */
public class AudioCancelListener implements View.OnClickListener {
    public final audio_play activity;
    public final Dialog dialog;

    public AudioCancelListener(audio_play activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // If prepare throws, the method returns without starting playback and leaves the player
        // unprepared.
        try {
            activity.player.prepare();
        } catch (IOException e) {
            return;
        }
        // Only a nonzero playState starts the player again; with 0 it stays prepared but silent.
        if (activity.playState != 0) {
            activity.player.start();
        }
    }
}
