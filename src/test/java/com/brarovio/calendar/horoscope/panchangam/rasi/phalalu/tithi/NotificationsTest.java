/*
 * Tests push handling in MyFirebaseMessagingService, the notification list, the text screen and
 * the daily alarms, checking rows in the app's myDB database and the notifications the shadow
 * NotificationManager holds. push fills every data key from the title (message "m-" + title, bm
 * "b-" + title), so each stored column and tap extra can be traced back to one push. posted, tap
 * and taps read the posted notifications and the intents their taps would start, and count runs
 * SQL against the same database the app writes. Most tests push first, then assert on rows, taps,
 * or screens opened from those taps.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram.AlarmManager_eve;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram.AlarmManager_morn;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import calendar.dbupdate.EveningDbUpdateThread;
import calendar.dbupdate.EveningUpdateHandler;
import calendar.dbupdate.MorningDbUpdateThread;
import calendar.dbupdate.MorningUpdateHandler;
import ixtadex.ToolScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The application context shares the app's database, preferences and system services, so the
     * tests see exactly what the app wrote.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    static void push(String type, String ntype, String title, String url, String pac) {
        // A fresh service is created for each push, and onMessageReceived runs directly on the
        // calling thread without any FCM delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("x@fcm.googleapis.com").addData("type", type).addData("message", "m-" + title)
                        .addData("title", title).addData("date", "1/1/2025").addData("time", "9:00").addData("bm", "b-" + title)
                        .addData("ntype", ntype).addData("url", url).addData("pac", pac).build());
    }

    private List<Notification> posted() {
        // Returns what is currently posted; posting again under an existing id replaces the
        // earlier notification rather than adding one.
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent tap(Notification n) {
        // A PendingIntent built from a back stack saves several intents, and the last is the
        // screen the tap shows; a single intent gives an array of one.
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    /** The tap of each posted notification, as "action data component title". */
    private Set<String> taps() {
        // Each tap becomes one string, and comparing as a set ignores posting order; implicit VIEW
        // links have no component, so "null" appears in that slot.
        return posted().stream().map(n -> tap(n)).map(i -> i.getAction() + " " + i.getDataString() + " "
                + (i.getComponent() == null ? null : i.getComponent().getShortClassName()) + " " + i.getStringExtra("title")).collect(Collectors.toSet());
    }

    private int count(String sql) {
        // Only the cursor is closed; the database handle is left to the app's own connection to
        // the same file.
        Cursor c = ctx.openOrCreateDatabase("myDB", 0, null).rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void shownPushIsStoredAndItsTapOpensTheTextScreenOnce() {
        // The same push twice must store one row and post one notification.
        push("shown", "bt", "T1", "", "");
        push("shown", "bt", "T1", "", "");
        // isclose 0 marks the row unread; opening it from the list sets it to 1.
        assertEquals(1, count("select * from noti_cal where title = 'T1' and bm = 'b-T1' and type = 'shown' and isclose = 0"));
        assertEquals(1, posted().size());
        Intent tap = tap(posted().get(0));
        assertEquals(NotificationTextActivity.class.getName(), tap.getComponent().getClassName());

        NotificationTextActivity screen = Robolectric.buildActivity(NotificationTextActivity.class, tap).setup().get();
        assertEquals("b-T1", ((TextView) screen.findViewById(R.id.sticky)).getText().toString());
        // The message goes into the WebView as HTML data, while bm becomes the sticky title.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("m-T1"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        // button1 of the back dialog goes to MainActivity and finishes this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homePushOpensTheHomeWithoutARowAndNormalPushIsStored() {
        // A "home" push stores no row and its tap opens MainActivity, while a "normal" push is
        // stored and opens the text screen.
        push("home", "bi", "H", "", "");
        push("normal", "bi", "N", "", "");
        assertEquals(0, count("select * from noti_cal where title = 'H'"));
        assertEquals(1, count("select * from noti_cal where title = 'N' and type = 'normal'"));
        // For example "null null .MainActivity b-H" means no action, no data, the target's short
        // class name, and a title extra equal to bm.
        assertEquals(new HashSet<>(Arrays.asList("null null .MainActivity b-H", "null null .NotificationTextActivity b-N")), taps());
    }

    @Test
    public void pushesWithTheBundledSoundChosenArePosted() {
        // Choosing the bundled sound must not stop either kind of push from being posted.
        ctx.getSharedPreferences("pref", 0).edit().putInt("sund_chk1", 1).commit();
        push("normal", "bt", "S", "", "");
        push("install", "bt", "L", "", "");
        assertEquals(2, posted().size());
    }

    @Test
    public void installAndPromotionPostALinkPromotionOnlyForAnAppNotInstalled() {
        push("install", "bi", "I", "", "");
        // A promotion naming this package, which is installed, posts nothing; the absent package
        // gets a VIEW link.
        push("promotion", "bt", "P1", "", ctx.getPackageName());
        push("promotion", "bt", "P2", "", "com.example.absent");
        // The link's data string is the bm value; url is empty in these pushes.
        assertEquals(new HashSet<>(Arrays.asList(Intent.ACTION_VIEW + " b-I null null", Intent.ACTION_VIEW + " b-P2 null null")), taps());
        // Install and promotion pushes are never stored in noti_cal.
        assertEquals(0, count("select * from noti_cal"));
    }

    private static View row(NotificationList list, int position) {
        // A null convertView makes the adapter build a fresh row with its click handlers, which is
        // enough to click it.
        ListView view = list.findViewById(R.id.listView1);
        return view.getAdapter().getView(position, null, view);
    }

    @Test
    public void listOpensARowAsReadInTheScreenOfItsKind() throws Exception {
        // With notiS_onoff off, pushes are stored but not posted, as the next assertion shows.
        ctx.getSharedPreferences("pref", 0).edit().putBoolean("notiS_onoff", false).commit();
        push("shown", "bt", "A", "", "");
        // The url names a missing asset, so the image load fails and the Glide log proves that the
        // image screen tried to load it.
        push("shown", "bi", "B", "file:///android_asset/none.png", "");
        assertEquals(0, posted().size());
        NotificationList list = MainActivityTest.open(MainActivityTest.startHome(), "notifications");

        // Row 0 is B, the later push, so the list shows the newest first; a "bi" row opens the
        // image screen and is marked read.
        row(list, 0).performClick();
        Intent image = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(1, count("select * from noti_cal where title = 'B' and isclose = 1"));
        Robolectric.buildActivity(NotificationImageActivity.class, image).setup();
        ToolScreens.await(() -> ShadowLog.getLogsForTag("Glide").stream().anyMatch(l -> l.msg.startsWith("Load failed for file:///android_asset/none.png")));

        // Row 1 is A, a "bt" row, so it opens the text screen with its bm as title; both rows are
        // now read.
        row(list, 1).performClick();
        Intent text = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("b-A", text.getStringExtra("title"));
        assertEquals(2, count("select * from noti_cal where isclose = 1"));
    }

    /**
     * Checks the question text of the newest dialog, then confirms it with btnSend.
     */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.textt)).getText().toString());
        dialog.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void listSavesAndDeletesTheSelectedRowsOrAll() throws Exception {
        ctx.getSharedPreferences("pref", 0).edit().putBoolean("notiS_onoff", false).commit();
        for (String t : new String[]{"A", "B", "C"}) {
            push("shown", "bt", t, "", "");
        }
        NotificationList list = MainActivityTest.open(MainActivityTest.startHome(), "notifications");

        List<Cursor> cursors = new ArrayList<>();
        // The list's database is swapped for one whose cursor factory records every cursor, so the
        // test can check that the save closes them all.
        list.myDB = SQLiteDatabase.openDatabase(ctx.getDatabasePath("myDB").getPath(), (db, driver, table, query) -> {
            cursors.add(new SQLiteCursor(driver, table, query));
            return cursors.get(cursors.size() - 1);
        }, SQLiteDatabase.OPEN_READWRITE);
        shadowOf(list).clickMenuItem(R.id.action_savenoti);
        // In save mode each row shows a checkbox; row 0 is C, the newest, so C's bm and message
        // are the values saved.
        row(list, 0).findViewById(R.id.checkk).performClick();
        shadowOf(list).clickMenuItem(R.id.action_save);
        confirm("ఎంచుకున్న పోస్ట్ను సేవ్ చేయాలా?");
        assertTrue(cursors.stream().allMatch(Cursor::isClosed));
        assertEquals(1, count("select * from notify_saved where title = 'b-C' and message = 'm-C'"));
        assertEquals(1, count("select * from notify_saved"));
        // After saving, a notice shows only its text and OK button; the cancel button is hidden.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.findViewById(R.id.textt).isShown() && notice.findViewById(R.id.btnSend).isShown());
        assertFalse(notice.findViewById(R.id.btncancel).isShown());

        shadowOf(list).clickMenuItem(R.id.action_delnoti);
        // In delete mode, clicking the row itself selects it; row 1 is B, leaving A and C.
        row(list, 1).performClick();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        confirm("ఎంచుకున్న పోస్ట్ను తొలగించాలా?");
        assertEquals(0, count("select * from noti_cal where title = 'B'"));
        assertEquals(2, count("select * from noti_cal"));

        shadowOf(list).clickMenuItem(R.id.action_delnoti);
        // action_all selects every row, and the confirmation asks a different question than for a
        // selection.
        shadowOf(list).clickMenuItem(R.id.action_all);
        shadowOf(list).clickMenuItem(R.id.action_delete);
        confirm("మీరు అన్ని నోటిఫికేషన్లను తొలగించాలనుకుంటున్నారా?");
        assertEquals(0, count("select * from noti_cal"));
        // Once no rows remain, the empty placeholder becomes visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoNotification).getVisibility());
    }

    @Test
    public void textScreenMenuTogglesAFavourite() {
        Intent intent = new Intent(ctx, NotificationTextActivity.class).putExtra("title", "t").putExtra("message", "m");
        NotificationTextActivity screen = Robolectric.buildActivity(NotificationTextActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_close).performClick();
        // Save toggles: the first press inserts the row and shows a dialog, and the second removes
        // it again.
        screen.onMenuItemClick(new RoboMenuItem(R.id.action_save));
        assertEquals(1, count("select * from notify_saved where title = 't' and message = 'm'"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.onMenuItemClick(new RoboMenuItem(R.id.action_save));
        assertEquals(0, count("select * from notify_saved"));
    }

    @Test
    public void textScreenCopiesAndSharesItsTitleAndMessage() {
        Intent intent = new Intent(ctx, NotificationTextActivity.class).putExtra("title", "t").putExtra("message", "m");
        NotificationTextActivity screen = Robolectric.buildActivity(NotificationTextActivity.class, intent).setup().get();
        screen.onMenuItemClick(new RoboMenuItem(R.id.action_copy));
        String copied = screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The copy is some fixed text followed by the title and the message, each after a blank
        // line.
        assertTrue(copied.endsWith("\n\nt\n\nm"));
        screen.findViewById(R.id.fab_share).performClick();
        // The share button starts a chooser, and the chooser's EXTRA_INTENT carries the send
        // intent with the same text as the copy.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeSetsTheDailyAlarmsAndTheMorningOnePostsTodayOpeningThatDay() throws Exception {
        MainActivity home = MainActivityTest.startHome();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        // Starting home schedules exactly two repeating alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());
        Set<String> receivers = new HashSet<>();
        Intent morning = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // getReceiverInfo throws NameNotFoundException when the receiver is not declared, so
            // this proves both receivers are registered.
            ctx.getPackageManager().getReceiverInfo(intent.getComponent(), 0);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Each alarm becomes "short class, hour, interval", for example
            // ".alaram.AlarmManager_morn 7 " followed by the one-day interval.
            receivers.add(intent.getComponent().getShortClassName() + " " + at.get(Calendar.HOUR_OF_DAY) + " " + alarm.getIntervalMs());
            morning = intent.getComponent().getClassName().endsWith("_morn") ? intent : morning;
        }
        assertEquals(new HashSet<>(Arrays.asList(".alaram.AlarmManager_morn 7 " + AlarmManager.INTERVAL_DAY,
                ".alaram.AlarmManager_eve 18 " + AlarmManager.INTERVAL_DAY)), receivers);

        // The morning receiver is invoked directly with the very intent its alarm would deliver.
        new AlarmManager_morn().onReceive(home, morning);
        assertEquals(1, posted().size());
        // The notification uses a custom RemoteViews; applying it to a parent inflates the layout,
        // so its title can be read.
        TextView text = posted().get(0).contentView.apply(ctx, new FrameLayout(ctx)).findViewById(R.id.title);
        assertTrue(text.getText().toString().startsWith(home.titleText + "\n"));
        Intent tap = tap(posted().get(0));
        assertEquals(DayActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("daily_noti", tap.getStringExtra("type"));
        assertEquals(CalendarUtils.todayDate(), tap.getStringExtra("date"));
        DayActivity day = Robolectric.buildActivity(DayActivity.class, tap).setup().get();
        // The day screen's pager opens on the page whose title is today's date.
        assertEquals(CalendarUtils.todayDate(), day.titles.get(day.viewPager.getCurrentItem()));
    }

    @Test
    public void eveningAlarmBeforeTheFirstStartCopiesTheDatabaseThenPostsToday() throws Exception {
        // No home start has happened here, so the copy flag is unset; the receiver copies the
        // database off the main thread, hence the wait.
        new AlarmManager_eve().onReceive(ctx, new Intent());
        ToolScreens.await(() -> !posted().isEmpty());
        assertEquals(1, new PrefsHelper().getInt2(ctx, "db_move" + CalendarUtils.getVersionCode(ctx)));
        assertEquals(CalendarUtils.todayDate(), tap(posted().get(0)).getStringExtra("date"));
    }

    @Test
    public void dailyAlarmsWhoseDatabaseCannotBeCopiedPostNothing() {
        // A folder where the copy must go: writing the database fails.
        new File(ctx.getDatabasePath("regional_telugu"), "x").mkdirs();
        // context is set by hand because onReceive is not called; run() executes each update
        // thread synchronously on the test thread.
        AlarmManager_morn morning = new AlarmManager_morn();
        morning.context = ctx;
        new MorningDbUpdateThread(morning, new MorningUpdateHandler(morning, Looper.getMainLooper())).run();
        AlarmManager_eve evening = new AlarmManager_eve();
        evening.context = ctx;
        new EveningDbUpdateThread(evening, new EveningUpdateHandler(evening, Looper.getMainLooper())).run();
        // The handlers post to the main looper, so idling delivers their results; since the copy
        // failed, nothing is posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted().isEmpty());
    }
}
