/*
 * Click listener that closes the dialog given to its constructor whenever the view it is attached
 * to is clicked; that dialog is its only state.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MuhurthActivity;

public class MuhurthDismissListener implements View.OnClickListener{
    public final Dialog dialog;
    
    public MuhurthDismissListener(MuhurthActivity muhurthActivity, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view){
        dialog.dismiss();
    }
}
