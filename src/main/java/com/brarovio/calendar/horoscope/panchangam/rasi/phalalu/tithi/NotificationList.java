/*
 * Shows the rows of the SQLite table noti_cal as a list, opens a tapped row in a detail screen,
 * and lets the user pick rows to delete or to copy into the notify_saved table. onCreate opens the
 * app's private database, creates both tables if they are absent and calls loadNotifications. That
 * method fills fillMaps, the id and isclose arrays and a fresh checkedStates, then attaches a new
 * NotificationAdapter. Toolbar actions switch into select mode, and row and checkbox clicks then
 * update checkedStates and selectedQuery. The delete or save action hands that string to
 * showConfirmDialog, which runs the SQL and resets the menu and selection state.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import app.ads.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationList extends AppCompatActivity {

    /**
     * Every statement about the list itself uses this name; the saved copies go to the fixed table
     * notify_saved.
     */
    public String tableName = "noti_cal";

    /**
     * Set in onCreateOptionsMenu; the click and key handlers call findItem on it without a null
     * check, so they rely on the menu having been created.
     */
    public Menu optionsMenu = null;
    public LinearLayout adLayout;
    // WHERE clause built as " or id='..'" fragments; the leading " or " is cut off with substring(4)
    public String selectedQuery = "";
    /**
     * One map per table row in id-descending order, with every value stored as a String; a row's
     * index here equals its index in id, isclose and checkedStates.
     */
    public ArrayList<HashMap<String, Object>> fillMaps;
    public ListView listView;
    public NotificationAdapter adapter;
    public LayoutInflater inflater;
    /**
     * Parallel to fillMaps: the row's primary key, and its isclose flag, where 1 means the row has
     * been opened.
     */
    public int[] id;
    public int[] isclose;
    public SQLiteDatabase myDB = null;
    /**
     * selectMode makes the adapter show checkboxes; allSelected is true when every checkedStates
     * entry is true and makes showConfirmDialog act on the whole table; selectAllFlag is reset to
     * false together with the others.
     */
    public Boolean selectMode = false, selectAllFlag = false, allSelected = false;
    /**
     * One flag per row, sized to fillMaps and reallocated each time a selection starts or the list
     * reloads.
     */
    public boolean checkedStates[];
    /**
     * Set to 1 by loadNotifications when the table had no rows; the two actions that enter select
     * mode do nothing while it is 1.
     */
    public int empty = 0;
    public PrefsHelper prefsHelper;
    public RelativeLayout emptyText;


    /**
     * query is the accumulated " or id=..." fragment string; allSelected 0 limits the action to
     * those ids and any other value covers the whole table; typ 0 deletes and any other value
     * saves. The message shown is picked from four texts by these two flags.
     */
    public void showConfirmDialog(final String query, final int allSelected, final int typ) {
        final Dialog dialog = new Dialog(NotificationList.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.alert_dia);
        final CardView fd_layout = dialog.findViewById(R.id.cancel_card);
        final Button btncancel = dialog.findViewById(R.id.btncancel);
        final Button save = dialog.findViewById(R.id.btnSend);
        final TextView messg = dialog.findViewById(R.id.textt);
        // The cancel card holds the "no" button; showSavedDialog hides it because it only
        // acknowledges.
        fd_layout.setVisibility(View.VISIBLE);
        save.setText("అవును");
        btncancel.setText("కాదు");
        if (typ == 0) {
            if (allSelected == 0) {
                messg.setText("ఎంచుకున్న పోస్ట్ను తొలగించాలా?");
            } else {
                messg.setText("మీరు అన్ని నోటిఫికేషన్లను తొలగించాలనుకుంటున్నారా?");
            }
        } else {
            if (allSelected == 0) {
                messg.setText("ఎంచుకున్న పోస్ట్ను సేవ్ చేయాలా?");
            } else {
                messg.setText("అన్ని నోటిఫికేషన్లను సేవ్ చేయాలనుకుంటున్నారా?");
            }
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before either branch; the key is "imgURL" followed by the whole fragment
                // string, for example "imgURL or id='7'".
                prefsHelper.remove2(NotificationList.this, "imgURL" + query);
                if (typ == 0) {
                    try {
                        String sql = "delete from " + tableName + " where ";
                        // When allSelected is nonzero the fragment is ignored and the statement
                        // carries no WHERE clause, so every row goes.
                        if (allSelected == 0)
                            myDB.execSQL(sql + query.substring(4));
                        else
                            myDB.execSQL("delete from " + tableName);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    Cursor myCursor = null;
                    try {
                        if (allSelected == 0)
                            myCursor = myDB.rawQuery(
                                    "select * from " + tableName + " where  " + query.substring(4), null);
                        else
                            myCursor = myDB.rawQuery("select * from " + tableName, null);
                        // Each selected row is looked up in notify_saved by id and inserted only
                        // when absent, so saving the same row twice leaves a single copy.
                        if (myCursor.getCount() != 0) {
                            for (int j = 0; j < myCursor.getCount(); j++) {
                                myCursor.moveToPosition(j);
                                Cursor cursor = myDB.rawQuery("select * from notify_saved where id = '"
                                        + myCursor.getString(myCursor.getColumnIndexOrThrow("id")) + "'", null);
                                if (cursor.getCount() == 0) {
                                    // The title column of notify_saved receives the row's bm
                                    // value, not its title.
                                    myDB.execSQL("INSERT INTO notify_saved(id,title,message) values (?,?,?);",
                                            new Object[]{
                                                    myCursor.getString(myCursor.getColumnIndexOrThrow("id")),
                                                    myCursor.getString(myCursor.getColumnIndexOrThrow("bm")),
                                                    myCursor.getString(myCursor.getColumnIndexOrThrow("message"))});
                                }
                                cursor.close();
                            }
                        }
                        // Inside the try after the loop, so the confirmation appears only when
                        // none of the queries threw.
                        showSavedDialog();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        myCursor.close();
                    }
                }
                // After either action the four selection items are hidden and the selection fields
                // cleared, which takes the screen out of select mode.
                MenuItem item1 = optionsMenu.findItem(R.id.action_delete);
                MenuItem item4 = optionsMenu.findItem(R.id.action_save);
                MenuItem item11 = optionsMenu.findItem(R.id.action_no);
                MenuItem item2 = optionsMenu.findItem(R.id.action_all);
                item1.setVisible(false);
                item11.setVisible(false);
                item2.setVisible(false);
                item4.setVisible(false);
                selectedQuery = "";
                selectMode = false;
                selectAllFlag = false;
                NotificationList.this.allSelected = false;
                // A delete must reread the table because rows are gone; a save keeps the rows, so
                // a redraw with selectMode false is enough to hide the checkboxes.
                if (typ == 0) {
                    loadNotifications();
                } else {
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One-button notice that the save finished; the cancel card is hidden and both buttons only
     * dismiss the dialog.
     */
    public void showSavedDialog() {
        final Dialog dialog = new Dialog(NotificationList.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.alert_dia);
        dialog.setCancelable(true);
        final CardView fd_layout = dialog.findViewById(R.id.cancel_card);
        final Button save = dialog.findViewById(R.id.btnSend);
        final Button btncancel = dialog.findViewById(R.id.btncancel);
        final TextView messg = dialog.findViewById(R.id.textt);
        fd_layout.setVisibility(View.GONE);
        save.setText("అలాగే");

        messg.setText("ఈ సమాచారం సేవ్ చేయబడింది. సేవ్ చేసిన సమాచారాన్ని మళ్లీ చూడటానికి హోమ్\u200cపేజీలోని  Favourite Notification బటన్ క్లిక్ చేయండి.");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads all rows newest first, by descending id. On an empty table it shows emptyText, hides
     * the list and sets empty to 1, leaving fillMaps, the arrays and the adapter as they were.
     */
    public void loadNotifications() {
        Cursor myCursor = myDB.rawQuery("select * from " + tableName + " order by id desc ", null);
        if (myCursor.getCount() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            empty = 1;
        } else {
            empty = 0;
            emptyText.setVisibility(View.GONE);
            fillMaps = new ArrayList<>();
            // Both arrays are sized to the row count so index j lines up with list position j.
            id = new int[myCursor.getCount()];
            isclose = new int[myCursor.getCount()];
            for (int j = 0; j < myCursor.getCount(); j++) {
                myCursor.moveToPosition(j);
                id[j] = myCursor.getInt(myCursor.getColumnIndexOrThrow("id"));
                isclose[j] = myCursor.getInt(myCursor.getColumnIndexOrThrow("isclose"));
                HashMap<String, Object> map = new HashMap<>();
                // Concatenating with "" stores every value as a String, and a null column becomes
                // the text "null"; getView and the click handler read these keys back by position.
                map.put("idd", "" + (myCursor.getInt(myCursor.getColumnIndexOrThrow("id"))));
                map.put("title", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("title")));
                map.put("isclose", "" + myCursor.getInt(myCursor.getColumnIndexOrThrow("isclose")));
                map.put("msgTime", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("time")));
                map.put("msgdate", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("date")));
                map.put("message", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("message")));
                map.put("bm", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("bm")));
                map.put("msgType", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("type")));
                map.put("ntype", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("ntype")));
                map.put("urll", "" + myCursor.getString(myCursor.getColumnIndexOrThrow("url")));
                map.put("ismarkk", "0");
                fillMaps.add(map);
            }
            // A fresh all-false array of the new length, so any reload drops the current
            // selection.
            checkedStates = new boolean[fillMaps.size()];
            // Each load builds a new adapter over the new fillMaps; getView reads fillMaps
            // directly by position rather than through the adapter's items.
            adapter = new NotificationAdapter(this,
                    R.layout.notificationitem, fillMaps);
            listView.setAdapter(adapter);
        }
        myCursor.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationlist);

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefsHelper = new PrefsHelper();

        // Both tables are created if missing so the later queries find them on first run;
        // notify_saved has its own uid key and its id column holds the noti_cal id.
        myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);";
        myDB.execSQL(sql);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitle("Notification");
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notification");

        emptyText = findViewById(R.id.txtNoNotification);
        listView = (ListView) findViewById(R.id.listView1);
        // Needs emptyText and listView to be looked up first, since loadNotifications toggles and
        // fills them.
        loadNotifications();

        // onResume either attaches the shared banner to this layout or hides it.
        adLayout = (LinearLayout) findViewById(R.id.ads_lay);
        TextView adTxt = (TextView) findViewById(R.id.ads_text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the selection handlers can later show and hide items with findItem.
        optionsMenu = menu;
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {

        // Closes the connection opened in onCreate when the activity goes away.
        myDB.close();
        super.onDestroy();

    }

    /**
     * Binds one fillMaps row per list position, shows checkboxes according to selectMode, and
     * attaches click handlers that either change the selection or open the notification.
     */
    public class NotificationAdapter extends ArrayAdapter<HashMap<String, Object>> {
        /**
         * Reassigned on every getView call, so inside a click listener it refers to the row bound
         * most recently; the clicked row's own checkbox is looked up from the clicked view.
         */
        public ViewHolder holder;

        public NotificationAdapter(Context context, int textViewResourceId,
                                   ArrayList<HashMap<String, Object>> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // Inflates only when no recycled view is offered, caching the child views in a
            // ViewHolder kept as the view's tag.
            if (view == null) {
                view = inflater.inflate(R.layout.notificationitem, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) view.findViewById(R.id.textView1);
                holder.timeView = (TextView) view.findViewById(R.id.time_txt);
                holder.dateView = (TextView) view.findViewById(R.id.date_txt);
                holder.countView = (TextView) view.findViewById(R.id.cunt);
                holder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkk);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (!selectMode) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            // Set on every bind because a recycled view still shows the previous row's check
            // state.
            holder.checkBox.setChecked(checkedStates[position]);
            // One-based running number, so position 0 shows "1".
            holder.countView.setText((position + 1) + "");
            holder.titleView.setText(fillMaps.get(position).get("bm") + "");
            holder.timeView.setText(fillMaps.get(position).get("msgTime") + "");
            holder.dateView.setText(fillMaps.get(position).get("msgdate") + "");
            // Replaced on every bind so the listener captures this row's position.
            holder.checkBox.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            allSelected = false;
                            boolean unselect = false;
                            MenuItem item1 = optionsMenu.findItem(R.id.action_all);
                            MenuItem item2 = optionsMenu.findItem(R.id.action_no);
                            CheckBox fd_checkBox = (CheckBox) v;
                            if (fd_checkBox.isChecked()) {
                                checkedStates[position] = true;
                                // Each checked row appends " or id='N'" to selectedQuery. Checking
                                // ids 7 and then 3 gives " or id='7' or id='3'", which showConfirmDialog
                                // turns into the clause "id='7' or id='3'".
                                selectedQuery += " or id='" + fillMaps.get(position).get("idd")
                                        + "'";
                            } else {
                                checkedStates[position] = false;
                                selectedQuery = selectedQuery.replace(
                                        " or id='" + fillMaps.get(position).get("idd") + "'", "");
                            }
                            // The scan stops at the first unchecked row. With three rows all
                            // checked none is found, so allSelected becomes true, action_no is
                            // shown and action_all is hidden.
                            for (int i = 0; i < checkedStates.length; i++) {
                                if (!checkedStates[i]) {
                                    unselect = true;
                                    break;
                                }
                            }
                            if (unselect) {
                                item2.setVisible(false);
                                item1.setVisible(true);
                            } else {
                                allSelected = true;
                                item2.setVisible(true);
                                item1.setVisible(false);
                            }
                        }
                    });

            // Opened rows (isclose 1) get a white background and unopened rows the other colour.
            if (isclose[position] == 1)
                view.setBackgroundColor(Color.parseColor("#FFFFFF"));
            else
                view.setBackgroundColor(Color.parseColor("#B2DFDB"));
            // In select mode a tap on the row toggles its checkbox with the same bookkeeping as
            // the checkbox listener. Otherwise the tap marks the row opened and starts the detail
            // screen.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    allSelected = false;
                    if (holder.checkBox.getVisibility() == View.VISIBLE) {
                        boolean unselect = false;
                        MenuItem item1 = optionsMenu.findItem(R.id.action_all);
                        MenuItem item2 = optionsMenu.findItem(R.id.action_no);
                        AppCompatCheckBox fd_checkBox = v.findViewById(R.id.checkk);
                        if (!fd_checkBox.isChecked()) {
                            fd_checkBox.setChecked(true);
                            checkedStates[position] = true;
                            selectedQuery += " or id='" + fillMaps.get(position).get("idd")
                                    + "'";
                        } else {
                            fd_checkBox.setChecked(false);
                            checkedStates[position] = false;
                            selectedQuery = selectedQuery.replace(
                                    " or id='" + fillMaps.get(position).get("idd") + "'", "");
                        }
                        for (int i = 0; i < checkedStates.length; i++) {
                            if (!checkedStates[i]) {
                                unselect = true;
                                break;
                            }
                        }
                        if (unselect) {
                            item2.setVisible(false);
                            item1.setVisible(true);
                        } else {
                            allSelected = true;
                            item2.setVisible(true);
                            item1.setVisible(false);
                        }
                    } else {
                        Integer.parseInt(fillMaps.get(position).get(
                                "idd")
                                + "");

                        // Marked in the array for the immediate redraw and in the table so the
                        // colour survives a reload.
                        isclose[position] = 1;
                        myDB.execSQL("update " + tableName
                                + " set isclose='1' where id='" + fillMaps.get(position).get("idd") + "'");
                        adapter.notifyDataSetChanged();
                        // ntype "bi" opens the image screen; any other value, including the text
                        // "null", opens the text screen. The title extra comes from bm.
                        Intent intent = new Intent(NotificationList.this,
                                "bi".equals(fillMaps.get(position).get("ntype")) ? NotificationImageActivity.class : NotificationTextActivity.class);
                        intent.putExtra("url", (String) fillMaps.get(position).get("urll"));
                        intent.putExtra("message", (String) fillMaps.get(position)
                                .get("message"));
                        intent.putExtra("title", (String) fillMaps.get(position).get("bm"));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        public class ViewHolder {
            public TextView titleView, timeView, dateView, countView;
            public AppCompatCheckBox checkBox;
        }
    }


    /**
     * Back while in select mode only leaves select mode, hiding the items, clearing the selection
     * and redrawing; otherwise it finishes. Both paths return true, so the default back handling
     * does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectMode) {
                MenuItem item1 = optionsMenu.findItem(R.id.action_delete);
                MenuItem item4 = optionsMenu.findItem(R.id.action_save);
                MenuItem item2 = optionsMenu.findItem(R.id.action_all);
                MenuItem item3 = optionsMenu.findItem(R.id.action_no);
                item1.setVisible(false);
                item2.setVisible(false);
                item3.setVisible(false);
                item4.setVisible(false);
                selectedQuery = "";
                selectMode = false;
                selectAllFlag = false;
                allSelected = false;
                checkedStates = new boolean[fillMaps.size()];
                adapter.notifyDataSetChanged();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Enters select mode for deleting: only action_delete and action_all are shown, and
            // the selection starts empty.
            case R.id.action_delnoti:
                if (empty == 0) {
                    MenuItem item1 = optionsMenu.findItem(R.id.action_delete);
                    MenuItem item2 = optionsMenu.findItem(R.id.action_save);
                    MenuItem item3 = optionsMenu.findItem(R.id.action_all);
                    MenuItem item4 = optionsMenu.findItem(R.id.action_no);

                    item1.setVisible(true);
                    item2.setVisible(false);
                    item3.setVisible(true);
                    item4.setVisible(false);
                    selectedQuery = "";
                    selectMode = true;
                    selectAllFlag = allSelected = false;
                    checkedStates = new boolean[fillMaps.size()];
                    for (int i = 0; i < fillMaps.size(); i++) {
                        checkedStates[i] = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                return true;
            case R.id.action_delete:
                // With nothing selected the action is ignored, so showConfirmDialog is never called with
                // an empty query.
                if (!selectedQuery.equals("")) {
                    if (allSelected)
                        showConfirmDialog(selectedQuery, 1, 0);
                    else
                        showConfirmDialog(selectedQuery, 0, 0);
                }
                return true;
            // Rebuilds selectedQuery from every id, so ids 9 and 5 give " or id='9' or id='5'". It
            // also sets allSelected, so the confirm dialog acts on the whole table.
            case R.id.action_all:

                MenuItem item1 = optionsMenu.findItem(R.id.action_all);
                MenuItem item5 = optionsMenu.findItem(R.id.action_no);
                item5.setVisible(true);
                item1.setVisible(false);
                selectedQuery = "";
                for (int i = 0; i < id.length; i++) {
                    selectedQuery += " or id='" + id[i] + "'";
                }
                selectMode = allSelected = true;
                selectAllFlag = false;
                checkedStates = new boolean[fillMaps.size()];
                for (int i = 0; i < fillMaps.size(); i++) {
                    checkedStates[i] = true;
                }
                adapter.notifyDataSetChanged();
                return true;
            // Clears every check but stays in select mode, showing action_all again.
            case R.id.action_no:
                MenuItem item6 = optionsMenu.findItem(R.id.action_no);
                MenuItem item7 = optionsMenu.findItem(R.id.action_all);
                item7.setVisible(true);
                item6.setVisible(false);
                selectedQuery = "";
                selectMode = true;
                selectAllFlag = allSelected = false;
                checkedStates = new boolean[fillMaps.size()];
                for (int i = 0; i < fillMaps.size(); i++) {
                    checkedStates[i] = false;
                }
                adapter.notifyDataSetChanged();
                return true;
            // Same as action_delnoti except that action_save is shown instead of action_delete.
            case R.id.action_savenoti:
                if (empty == 0) {
                    MenuItem item8 = optionsMenu.findItem(R.id.action_delete);
                    MenuItem item9 = optionsMenu.findItem(R.id.action_save);
                    MenuItem item10 = optionsMenu.findItem(R.id.action_all);
                    MenuItem item11 = optionsMenu.findItem(R.id.action_no);

                    item8.setVisible(false);
                    item9.setVisible(true);
                    item10.setVisible(true);
                    item11.setVisible(false);
                    selectedQuery = "";
                    selectMode = true;
                    selectAllFlag = allSelected = false;
                    checkedStates = new boolean[fillMaps.size()];
                    for (int i = 0; i < fillMaps.size(); i++) {
                        checkedStates[i] = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                return true;
            // Mirrors action_delete with typ 1, so the chosen rows are copied to notify_saved
            // instead of removed.
            case R.id.action_save:
                if (!selectedQuery.equals("")) {
                    if (allSelected)
                        showConfirmDialog(selectedQuery, 1, 1);
                    else
                        showConfirmDialog(selectedQuery, 0, 1);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The banner is a static view owned by MainActivity; it is paused while this screen is in
        // the background.
        AdView adGoogle = MainActivity.bannerAdView;
        if (adGoogle != null) {
            adGoogle.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared banner and attaches it to this screen's layout; without one the ad
        // area is hidden.
        AdView adGoogle = MainActivity.bannerAdView;
        if (adGoogle != null) {
            adGoogle.resume();
            MainActivity.attachBannerAd(adLayout);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }
}
