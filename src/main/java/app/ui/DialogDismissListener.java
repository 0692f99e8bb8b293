/*
 * Click handler that only closes the dialog it was built with; the activity argument is accepted
 * but not kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import eltazo.Main_cash;

public class DialogDismissListener implements View.OnClickListener {
        public final Dialog dialog;

        public DialogDismissListener(Main_cash activity, Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
