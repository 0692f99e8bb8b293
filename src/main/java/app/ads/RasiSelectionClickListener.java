/*
 * Handles a tap on one entry of the star list by matching the entry's text against a fixed set of
 * 27 Telugu names. The match decides which code and which name are written through the activity's
 * prefs under the keys "rasii" and "rasii2", after which RasiphalaluMain is launched. The adapter
 * is used only to reach the activity, and the StringPair only to supply the text. All selection
 * state leaves this class through those two preference keys.
 */
package app.ads;

import android.view.View;

import app.util.Helpers;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.RasiphalaluMain;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.StarListActivity;

/**
 * Each instance is bound to a single option, so the branch it takes on click is fixed when it is
 * constructed.
 */
public class RasiSelectionClickListener implements View.OnClickListener {
    public final StarListActivity.StarAdapter adapter;
    /**
     * Only option.first is read here; the pair's other value plays no part in the choice.
     */
    public final StringPair option;

    public RasiSelectionClickListener(StarListActivity.StarAdapter adapter, StringPair option) {
        this.adapter = adapter;
        this.option = option;
    }

    /**
     * At most one branch runs because the checks form an else-if chain. If no name matches,
     * nothing is saved and no screen opens, so a renamed or misspelled list entry silently does
     * nothing on tap.
     */
    @Override
    public void onClick(View view) {
        // The activity is read from the adapter at click time rather than stored in this listener,
        // so the listener acts on whatever the adapter's activity field holds when tapped.
        StarListActivity activity = adapter.activity;
        // The title is built from option.first through a Helpers builder and compared with exact
        // String.equals. Case, spacing and spelling must therefore match the literals below
        // character for character.
        String title = Helpers.newBuilderOf("").append(option.first).toString();

        // Stores the chosen star's code and name, then opens RasiphalaluMain.
        if (title.equals("అశ్విని")) {
            // Codes run from "1n" to "27n" in the order of the branches. The code goes under
            // "rasii", and the name under "rasii2" is identical to the title just tested.
            activity.prefs.putString2(activity, "rasii", "1n");
            activity.prefs.putString2(activity, "rasii2", "అశ్విని");
            // In every branch both preferences are written before this launch call, so the next
            // screen is started only after both putString2 calls have returned.
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("భరణి")) {
            activity.prefs.putString2(activity, "rasii", "2n");
            activity.prefs.putString2(activity, "rasii2", "భరణి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("కృత్తిక")) {
            activity.prefs.putString2(activity, "rasii", "3n");
            activity.prefs.putString2(activity, "rasii2", "కృత్తిక");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("రోహిణి")) {
            activity.prefs.putString2(activity, "rasii", "4n");
            activity.prefs.putString2(activity, "rasii2", "రోహిణి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("మృగశిర")) {
            activity.prefs.putString2(activity, "rasii", "5n");
            activity.prefs.putString2(activity, "rasii2", "మృగశిర");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("ఆరుద్ర")) {
            activity.prefs.putString2(activity, "rasii", "6n");
            activity.prefs.putString2(activity, "rasii2", "ఆరుద్ర");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("పునర్వసు")) {
            activity.prefs.putString2(activity, "rasii", "7n");
            activity.prefs.putString2(activity, "rasii2", "పునర్వసు");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("పుష్యమి")) {
            activity.prefs.putString2(activity, "rasii", "8n");
            activity.prefs.putString2(activity, "rasii2", "పుష్యమి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("ఆశ్లేష")) {
            activity.prefs.putString2(activity, "rasii", "9n");
            activity.prefs.putString2(activity, "rasii2", "ఆశ్లేష");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("మఖ")) {
            // Example: a tap on the entry whose text is "మఖ" fails the nine earlier checks, stores
            // "10n" and "మఖ", then starts RasiphalaluMain.
            activity.prefs.putString2(activity, "rasii", "10n");
            activity.prefs.putString2(activity, "rasii2", "మఖ");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("పూర్వ ఫల్గుణి")) {
            // This name contains a space, so the list text must carry that same single space for
            // this branch to match; the same holds for the next branch.
            activity.prefs.putString2(activity, "rasii", "11n");
            activity.prefs.putString2(activity, "rasii2", "పూర్వ ఫల్గుణి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("ఉత్తర ఫల్గుణి")) {
            activity.prefs.putString2(activity, "rasii", "12n");
            activity.prefs.putString2(activity, "rasii2", "ఉత్తర ఫల్గుణి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("హస్త")) {
            activity.prefs.putString2(activity, "rasii", "13n");
            activity.prefs.putString2(activity, "rasii2", "హస్త");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("చిత్త")) {
            activity.prefs.putString2(activity, "rasii", "14n");
            activity.prefs.putString2(activity, "rasii2", "చిత్త");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("స్వాతి")) {
            activity.prefs.putString2(activity, "rasii", "15n");
            activity.prefs.putString2(activity, "rasii2", "స్వాతి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("విశాఖ")) {
            activity.prefs.putString2(activity, "rasii", "16n");
            activity.prefs.putString2(activity, "rasii2", "విశాఖ");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("అనూరాధ")) {
            activity.prefs.putString2(activity, "rasii", "17n");
            activity.prefs.putString2(activity, "rasii2", "అనూరాధ");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("జ్యేష్టా")) {
            // Codes are tied to position in this chain, not derived from the name, so reordering
            // or inserting a branch changes nothing unless the code literal is edited too.
            activity.prefs.putString2(activity, "rasii", "18n");
            activity.prefs.putString2(activity, "rasii2", "జ్యేష్టా");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("మూల")) {
            activity.prefs.putString2(activity, "rasii", "19n");
            activity.prefs.putString2(activity, "rasii2", "మూల");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("పూర్వాషాఢ")) {
            activity.prefs.putString2(activity, "rasii", "20n");
            activity.prefs.putString2(activity, "rasii2", "పూర్వాషాఢ");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("ఉత్తరాషాఢ")) {
            activity.prefs.putString2(activity, "rasii", "21n");
            activity.prefs.putString2(activity, "rasii2", "ఉత్తరాషాఢ");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("శ్రవణా")) {
            activity.prefs.putString2(activity, "rasii", "22n");
            activity.prefs.putString2(activity, "rasii2", "శ్రవణా");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("ధనిష్ఠ")) {
            activity.prefs.putString2(activity, "rasii", "23n");
            activity.prefs.putString2(activity, "rasii2", "ధనిష్ఠ");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("శతభిష")) {
            activity.prefs.putString2(activity, "rasii", "24n");
            activity.prefs.putString2(activity, "rasii2", "శతభిష");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("పూర్వాభాద్ర")) {
            // As with the other multi-part names, the stored name is the same literal as the
            // tested title, so the two must be changed together.
            activity.prefs.putString2(activity, "rasii", "25n");
            activity.prefs.putString2(activity, "rasii2", "పూర్వాభాద్ర");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("ఉత్తరాభాద్ర")) {
            activity.prefs.putString2(activity, "rasii", "26n");
            activity.prefs.putString2(activity, "rasii2", "ఉత్తరాభాద్ర");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
        else if (title.equals("రేవతి")) {
            // The last branch stores "27n". A new entry needs its own branch with an unused code,
            // keeping the two writes before the launch call like the others.
            activity.prefs.putString2(activity, "rasii", "27n");
            activity.prefs.putString2(activity, "rasii2", "రేవతి");
            Helpers.startStarListActivity(activity, RasiphalaluMain.class);
        }
    }
}
