/*
 * Shows one of three text lists in a RecyclerView and remembers how far the user scrolled in each.
 * The "title" extra picks the database table to read and the preference key that holds the scroll
 * position. onCreate starts an interstitial ad load when online, fills items (and answers for the
 * riddle list) from the query, then scrolls to the stored position. onBackPressed saves the first
 * visible row under the same key, then shows a confirmation dialog if interstitialAd is set, or
 * goes back normally. onPause and onResume drive the banner shared through MainActivity.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;
import app.ads.VasthuluAdLoadCallback;
import app.ads.VasthuluDialogDismissListener;
import app.ads.VasthuluDialogShowAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class VasthuluActivity extends AppCompatActivity {

    public LinearLayout adsLayout;
    public RecyclerView recyclerView;

    public TextView titleView;
    /**
     * Seeded once in onCreate and reused by every onBindViewHolder call to pick card colors.
     */
    public Random random;
    /**
     * Holds column 1 of every row read in onCreate, in cursor order; its size is the adapter's
     * item count.
     */
    public ArrayList<String> items = new ArrayList<String>();
    /**
     * Filled only for the riddles table, one entry per row at the same time as items, so index i
     * in both lists comes from the same row. For the other lists it stays empty, which is how the
     * adapter knows to hide the answer view.
     */
    public ArrayList<String> answers = new ArrayList<String>();
    public RegionalDatabaseHelper database;
    public InterstitialAd interstitialAd;
    public String titleText;
    public String title;
    /**
     * Stores one scroll position per list under the keys "proverb_id", "vasthu_id" and
     * "riddles_id".
     */
    public PrefsHelper positionStore;

    /**
     * Returns 0 when the view is null or its layout manager is not a LinearLayoutManager.
     * Otherwise it returns the manager's first visible index, which can be
     * RecyclerView.NO_POSITION (-1) when nothing is shown.
     */
    public static int getFirstVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {

        // The first title maps to "proverb_id" and the second to "vasthu_id". Every other title,
        // the riddle one included, maps to "riddles_id". onCreate restores with the same mapping,
        // so both places must change together.
        if (title.equals("సామెతలు")) {
            positionStore.putInt2(this, "proverb_id", getFirstVisiblePosition(recyclerView));
        } else if (title.equals("వాస్తు శాస్త్రం")) {
            positionStore.putInt2(this, "vasthu_id", getFirstVisiblePosition(recyclerView));
        } else {
            positionStore.putInt2(this, "riddles_id", getFirstVisiblePosition(recyclerView));
        }

        // The position is saved before this check, so it is kept whether the user then stays or
        // leaves.
        if (interstitialAd != null) {

            final Dialog dia = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dia.setContentView(R.layout.ads_conform_dia);


            TextView button1 = dia.findViewById(R.id.button1);
            TextView button2 = dia.findViewById(R.id.button2);

            // Both listeners get the dialog and the activity. What happens after a tap is decided
            // in those classes, not here.
            button1.setOnClickListener(new VasthuluDialogShowAdListener(VasthuluActivity.this, dia));
            button2.setOnClickListener(new VasthuluDialogDismissListener(VasthuluActivity.this, dia));
            dia.show();

        } else {
            super.onBackPressed();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vasthulu);

        // The seed only varies the card colors from run to run; no value here has to be
        // repeatable.
        random = new Random(System.currentTimeMillis());

        positionStore = new PrefsHelper();

        database = new RegionalDatabaseHelper(this);

        titleView = (TextView) findViewById(R.id.title_bar);
        adsLayout = findViewById(R.id.ads_lay);
        TextView adsTextView = findViewById(R.id.ads_text);
        // The load runs only when CalendarUtils.isOnline reports a connection. Its result arrives
        // later through VasthuluAdLoadCallback, which is given this activity.
        if (CalendarUtils.isOnline(VasthuluActivity.this)) {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(VasthuluActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,

                    new VasthuluAdLoadCallback(VasthuluActivity.this)

            );
        }

        Bundle bundleObj = getIntent().getExtras();

        if (bundleObj != null) {
            // title picks the table and preference key below; titleText is only shown in the title
            // bar.
            titleText = title = bundleObj.getString("title");
        }

        titleView.setText(titleText);

        recyclerView = findViewById(R.id.recycler_view);

        // The adapter is attached while both lists are still empty; notifyDataSetChanged after
        // loading makes it show the rows.
        adapter = new ItemAdapter();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Each branch reads the whole table and takes column index 1 of every row. Column 0 is
        // never read.
        if (title.equals("సామెతలు")) {

            Cursor cursor = database.runQuery("select * from Proverb ");

            if (cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    // Steps the cursor to row i so the column reads below come from that row.
                    cursor.moveToPosition(i);

                    items.add(cursor.getString(1));

                }
            }
            // Closed in every branch once its rows are copied into the lists; nothing reads the
            // cursor afterwards.
            cursor.close();

        } else if (title.equals("వాస్తు శాస్త్రం")) {

            Cursor cursor = database.runQuery("select * from vastu_tip ");

            if (cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    items.add(cursor.getString(1));

                }
            }
            cursor.close();

        } else if (title.equals("చిక్కులు")) {

            Cursor cursor = database.runQuery("select * from riddles ");

            if (cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    // Riddle rows give both the question (column 1) and the answer (column 2).
                    items.add(cursor.getString(1));

                    answers.add(cursor.getString(2));

                }
            }
            cursor.close();
        }

        // Tells the adapter its lists have changed since it was attached.
        adapter.notifyDataSetChanged();

        if (title.equals("సామెతలు")) {

            int id = positionStore.getInt2(this, "proverb_id");
            // Restores the position saved by onBackPressed for this list, using the same key
            // mapping as there.
            recyclerView.scrollToPosition(id);

        } else if (title.equals("వాస్తు శాస్త్రం")) {
            int id = positionStore.getInt2(this, "vasthu_id");
            recyclerView.scrollToPosition(id);

        } else {

            int id = positionStore.getInt2(this, "riddles_id");
            recyclerView.scrollToPosition(id);

        }

    }

    public ItemAdapter adapter;

    /**
     * Binds items[position], a 1-based serial number, an optional answer and a dark random card
     * color into each row of vasthu_list_row.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
        public class ItemHolder extends RecyclerView.ViewHolder {


            public TextView contentTextView, answerTextView, serialTextview;
            public CardView cardView;

            public ItemHolder(View view) {
                super(view);

                contentTextView = (TextView) view.findViewById(R.id.content);
                answerTextView = view.findViewById(R.id.answer);
                serialTextview = view.findViewById(R.id.sno);
                cardView = view.findViewById(R.id.cardview);
            }
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vasthu_list_row, parent, false);

            return new ItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            String s = items.get(position);
            holder.contentTextView.setText(s);
            // The serial is the index plus one, so position 0 shows number 1.
            holder.serialTextview.setText("సంఖ్య - " + (position + 1));

            // An empty answers list means a list without answers, so the answer view is hidden.
            // For riddles each row shows "- " followed by its answer.
            if (answers.size() == 0) {
                holder.answerTextView.setVisibility(View.GONE);
            } else {
                holder.answerTextView.setVisibility(View.VISIBLE);

                String s1 = answers.get(position);
                holder.answerTextView.setText("- " + s1);
            }

            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

            // each channel is the average of black's value and a random one
            int r1 = Color.red(Color.BLACK);
            int g1 = Color.green(Color.BLACK);
            int b1 = Color.blue(Color.BLACK);
            // Black's channels are 0, so each channel is random/2 and falls in 0..127; for example
            // a draw of 200 gives 100. The color is picked again on every bind, so a row can
            // change color when it is recycled.
            holder.cardView.setCardBackgroundColor(Color.rgb((random.nextInt(256) + r1) / 2,
                    (random.nextInt(256) + g1) / 2, (random.nextInt(256) + b1) / 2));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onPause() {

        // The banner is a static AdView owned by MainActivity and shared across screens; it is
        // paused here before the activity pauses.
        AdView ins = MainActivity.bannerAdView;
        if (ins != null) {
            ins.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        AdView ins = MainActivity.bannerAdView;
        if (ins != null) {
            ins.resume();
            // Moves the shared banner into this screen's ad container. With no banner, the
            // container is hidden instead.
            MainActivity.attachBannerAd(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }

    }


}
