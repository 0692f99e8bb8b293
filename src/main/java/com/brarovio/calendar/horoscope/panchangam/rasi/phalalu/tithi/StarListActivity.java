/*
 * Shows the 27 nakshatras as a three-column grid of cells, each with a Telugu name and an image
 * found by name among the drawables. onCreate pairs the two name arrays into StringPair items
 * (Telugu as first, English as second) and adds them to the list the adapter already holds, then
 * refreshes the grid. Tapping a cell passes the adapter and that item to
 * RasiSelectionClickListener. The secondary banner from MainActivity is paused and resumed with
 * the screen.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PrefsHelper;
import app.ads.RasiSelectionClickListener;
import app.ads.StringPair;

import java.util.ArrayList;
import java.util.List;

public class StarListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public StarAdapter adapter;
    public PrefsHelper prefs = new PrefsHelper();
    public ArrayList<StringPair> items = new ArrayList<>();
    public TextView titleText;
    public LinearLayout adsLayout;

    /**
     * This array is parallel to englishStarNames, and index i in each names the same star. The
     * fill loop runs over this array's length, so the English array must be at least as long.
     */
    public String[] teluguStarNames = {"అశ్విని", "భరణి",
            "కృత్తిక", "రోహిణి", "మృగశిర",
            "ఆరుద్ర", "పునర్వసు", "పుష్యమి",
            "ఆశ్లేష", "మఖ",
            "పూర్వ ఫల్గుణి", "ఉత్తర ఫల్గుణి", "హస్త"
            , "చిత్త", "స్వాతి",
            "విశాఖ", "అనూరాధ", "జ్యేష్టా",
            "మూల", "పూర్వాషాఢ", "ఉత్తరాషాఢ",
            "శ్రవణా", "ధనిష్ఠ",
            "శతభిష", "పూర్వాభాద్ర", "ఉత్తరాభాద్ర",
            "రేవతి"};
    /**
     * Each entry doubles as a drawable resource name. For example, "bharani" resolves to the
     * drawable named bharani when a cell is bound.
     */
    public String[] englishStarNames = {"aswini", "bharani",
            "karthikai", "rohini", "miruga",
            "thiruvathirai", "punar_poosam", "pusam",
            "ayilyam", "magam",
            "puram", "uthiram", "astam"
            , "chitthirai", "swathi",
            "visagam", "anusham", "kettai",
            "moolam", "puradam", "uthiradam",
            "thiruvonam", "avittam",
            "sathayam", "purratathi", "uthiratathi",
            "revathi"};

    @Override
    public void onBackPressed() {
        // This screen has no interstitial, and back always takes the default back.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_list);
        titleText = findViewById(R.id.txt_title);
        titleText.setText("నక్షత్రములు స్వభావాలు");
        recyclerView = findViewById(R.id.listt);
        // The adapter stores this same list reference, so items added below show up once
        // notifyDataSetChanged runs.
        adapter = new StarAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // With three columns, the 27 items fill 9 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        for (int i = 0; i < teluguStarNames.length; i++) {
            StringPair s = new StringPair();
            s.first = teluguStarNames[i];
            s.second = englishStarNames[i];
            items.add(s);
        }
        // The list was filled after setAdapter, so this call is what makes the grid show the new
        // items.
        adapter.notifyDataSetChanged();
        adsLayout = findViewById(R.id.ads_lay);
        TextView adsText = findViewById(R.id.ads_text);
    }

    public class StarAdapter extends RecyclerView.Adapter {
        public final List<StringPair> items;
        public StarListActivity activity;

        public StarAdapter(StarListActivity activity, List<StringPair> items) {
            this.items = items;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new StarViewHolder(view);

        }

        @Override
        public int getItemViewType(int position) {
            // Each position returns its own view type, so the recycled pool only reuses a holder
            // for that same position. onCreateViewHolder ignores the type and always inflates
            // list_item.
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // This cast holds because onCreateViewHolder only returns StarViewHolder.
            StarViewHolder h = (StarViewHolder) holder;
            StringPair item = items.get(position);
            h.layout.setVisibility(View.VISIBLE);
            // getIdentifier returns 0 when no drawable matches the English name.
            int imageResource = activity.getResources().getIdentifier(item.second, "drawable", activity.getPackageName());
            h.image.setImageResource(imageResource);
            h.title.setText(item.first);
            // A new listener is created on every bind, carrying this adapter and the bound item.
            h.layout.setOnClickListener(new RasiSelectionClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();

        }

        public class StarViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public TextView title;
            public RelativeLayout layout;

            public StarViewHolder(View view) {
                super(view);
                layout = view.findViewById(R.id.main_layout);
                image = view.findViewById(R.id.img);
                title = view.findViewById(R.id.title);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // secondaryBannerAdView is static in MainActivity, so it is paused here before the
        // activity pauses.
        if (MainActivity.secondaryBannerAdView != null) {
            MainActivity.secondaryBannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed and shown in this screen's ad area, or the area is hidden when
        // there is no banner.
        if (MainActivity.secondaryBannerAdView != null) {
            MainActivity.secondaryBannerAdView.resume();
            MainActivity.showSecondaryBanner(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

}
