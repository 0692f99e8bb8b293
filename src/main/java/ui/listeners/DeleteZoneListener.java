/*
 * Confirms deletion of one saved time zone. It deletes the zone's row from time_zoness by zoon_id,
 * removes the entry at position from the in-memory list, refreshes the adapter, hides the list
 * when it becomes empty, and cancels the dialog.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import dorvovia.Clock_Activity;

public class DeleteZoneListener implements DialogInterface.OnClickListener {
    public final int position;

    public final Clock_Activity activity;

    public DeleteZoneListener(Clock_Activity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id is read from zoneList before the entry is removed below, so these two steps must
        // stay in this order.
        activity.database.execSQL("delete from time_zoness where zoon_id = ?",
                new Object[]{activity.zoneList.get(position).get("zoon_id").toString()});
        activity.zoneList.remove(position);
        activity.adapter.notifyDataSetChanged();
        if (activity.zoneList.size() == 0) {
            activity.zoneListView.setVisibility(View.GONE);
        }
        dialog.cancel();
    }
}
