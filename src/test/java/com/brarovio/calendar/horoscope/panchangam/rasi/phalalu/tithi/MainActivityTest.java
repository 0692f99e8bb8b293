/*
 * Robolectric tests that drive MainActivity as a user would: they build it, wait for its regional
 * database, then tap views, press back and check the stored preferences, started intents, dialogs
 * and logs that result. startHome and open are shared helpers, and NotificationsTest and
 * RasiPalalluTest chain screens through them too. Tests seed state such as rate_yes or review_time
 * through PrefsHelper before starting a flow, so the branch they want is taken. Clicks often queue
 * work on the main looper, so the tests idle it before asserting.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import app.ads.ReviewLaunchListener;
import app.ads.UpdateCheckListener;
import ixtadex.ToolScreens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own helper; the
     * stored values themselves persist only as long as Robolectric keeps the application state.
     */
    private final PrefsHelper prefs = new PrefsHelper();

    /** Starts the home and waits until its database is ready, as a person waits for the first screen. */
    static MainActivity startHome() throws InterruptedException {
        // setup() runs create, start, resume and visible. The database is waited for on the field
        // rather than assumed, because it may be filled after setup returns.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToolScreens.await(() -> home.regionalDatabase != null);
        return home;
    }

    /** Taps the view tagged tag on from, as a person taps a tile, and starts the screen it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, String tag) throws ClassNotFoundException {
        // findViewWithTag searches the whole window, so a missing tag yields null and a
        // NullPointerException here. The click's startActivity is only recorded by Robolectric and
        // is not launched.
        from.getWindow().getDecorView().findViewWithTag(tag).performClick();
        // getNextStartedActivity removes the intent from the queue, and returns null if the click
        // started nothing, which then fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is taken from the intent's component, so the caller gets the real target
        // screen with the tap's extras. The cast is unchecked: a wrong T only fails with
        // ClassCastException where the caller assigns the result.
        T screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Runs anything the new screen posted during setup before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void firstStartCopiesTheDatabaseOnce() throws Exception {
        MainActivity home = startHome();
        // The key carries the version code, so the copy flag applies to this build only; 1 marks
        // the copy as done.
        assertEquals(1, prefs.getInt2(home, "db_move" + CalendarUtils.getVersionCode(home)));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("regional_telugu").getPath(), null, 0);
        // A marker table is added to the copied file: if the second start copied again, the file
        // would be replaced and the marker lost, so a count of 1 proves the copy was skipped.
        db.execSQL("create table marker (x)");
        db.close();
        startHome();
        db = SQLiteDatabase.openDatabase(home.getDatabasePath("regional_telugu").getPath(), null, 0);
        assertEquals(1, db.rawQuery("select * from sqlite_master where name = 'marker'", null).getCount());
        db.close();
    }

    @Test
    public void aFailingQueryThrowsItsOwnError() throws Exception {
        MainActivity home = startHome();
        // runQuery has to let the SQLiteException reach the caller rather than swallow it or
        // return an empty result.
        assertThrows(SQLiteException.class, () -> home.regionalDatabase.runQuery("select * from no_such_table"));
    }

    @Test
    public void homeShowsTodayFromTheDatabase() throws Exception {
        MainActivity home = startHome();
        // Sunday is first because Calendar.SUNDAY is 1; for example Wednesday gives DAY_OF_WEEK 4,
        // so index 3.
        String[] weekdays = {"ఆదివారము", "సోమవారము", "మంగళవారము", "బుధవారము", "గురువారము", "శుక్రవారము", "శనివారము"};
        String title = ((TextView) home.findViewById(R.id.today_title)).getText().toString();
        // The title is today's date, two spaces, then the weekday name.
        assertEquals(CalendarUtils.todayDate() + "  " + weekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], title);
        assertFalse(((TextView) home.findViewById(R.id.today_subtitle)).getText().toString().isEmpty());
    }

    @Test
    public void collapsedBarKeepsTodaysRowInTheWindow() throws Exception {
        MainActivity home = startHome();
        ((AppBarLayout) home.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        // Collapsing without animation needs only one idle for the offset listener to run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.collapsedTitleView.getVisibility());
        assertEquals(home.titleText, ((TextView) home.findViewById(R.id.collapsed_title_text)).getText().toString());
        int[] at = new int[2];
        home.collapsedTitleView.getLocationInWindow(at);
        // A y of 0 or more means the collapsed row has not been pushed above the top of the
        // window.
        assertTrue(at[1] >= 0);
    }

    @Test
    public void backAsksForARatingUntilRatedOrAskedToday() throws Exception {
        // Three rounds: rate, then cancel, then dismiss, each starting from back on the home
        // screen.
        MainActivity home = startHome();
        home.onBackPressed();
        // btnSend records rate_yes as 1 and opens the store page for this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        assertEquals(1, prefs.getInt2(home, "rate_yes"));
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // rate_yes is cleared so that back shows the rating prompt again instead of the exit
        // dialog.
        prefs.remove2(home, "rate_yes");
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        // Cancelling stores today's date in rate_date, which keeps the prompt from showing again
        // the same day.
        assertEquals(CalendarUtils.todayDate(), prefs.getString2(home, "rate_date"));

        // An older date makes the prompt due again; dismissing it without either button must still
        // record today.
        prefs.putString2(home, "rate_date", "1/1/2022");
        home.onBackPressed();
        ShadowDialog.getLatestDialog().dismiss();
        // Dismiss callbacks arrive through the looper, so the date is only written after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CalendarUtils.todayDate(), prefs.getString2(home, "rate_date"));
    }

    @Test
    public void exitDialogLeavesThroughTheExitScreen() throws Exception {
        MainActivity home = startHome();
        // With rate_yes set, back skips the rating prompt and shows the exit dialog.
        prefs.putInt2(home, "rate_yes", 1);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button2 keeps the activity open; button1 below starts ExitActivity and finishes home.
        dialog.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void reviewTimeIsStoredOnce() throws Exception {
        MainActivity home = startHome();
        // The value is a millisecond count as text, as seeded below; a 5 ms sleep ensures a
        // rewrite on the second start would store a different number.
        String stored = prefs.getString2(home, "review_time");
        assertFalse(stored.isEmpty());
        Thread.sleep(5);
        startHome();
        assertEquals(stored, prefs.getString2(home, "review_time"));
    }

    @Test
    public void updateCheckStartsTheUpdateOrAsksForAReviewAfterFifteenDays() throws Exception {
        MainActivity home = startHome();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        // The field is replaced so that the listener's update calls reach the fake.
        home.appUpdateManager = updates;
        // An available version with IMMEDIATE allowed makes the listener start the immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        updates.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(home));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isImmediateFlowVisible());

        FakeAppUpdateManager none = new FakeAppUpdateManager(home);
        home.appUpdateManager = none;
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        // Fourteen days is under the limit, so no log starting with Review must appear; ShadowLog
        // keeps the whole test's logs, so this relies on no earlier Review entry.
        prefs.putString2(home, "review_time", String.valueOf(System.currentTimeMillis() - 14 * day));
        none.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(home));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("Review")));
        // Sixteen days is over fifteen; the review request completes through a task, so the test
        // waits for the log instead of idling once.
        prefs.putString2(home, "review_time", String.valueOf(System.currentTimeMillis() - 16 * day));
        none.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(home));
        ToolScreens.await(() -> ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("Review")));
    }

    @Test
    public void aCompletedReviewFlowIsRemembered() throws Exception {
        MainActivity home = startHome();
        FakeReviewManager reviews = new FakeReviewManager(home);
        // The fake completes the request successfully; the listener launches the flow and stores
        // the completion flag when it ends.
        reviews.requestReviewFlow().addOnCompleteListener(new ReviewLaunchListener(home, reviews));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("review_completed", prefs.getString2(home, "review_complete"));
    }

    @Test
    public void appOpenAdIsShownOnTheSecondReturnToTheForeground() {
        // Registering the lifecycle-process provider starts ProcessLifecycleOwner, whose start and
        // stop events the app-open ad logic listens to.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, RuntimeEnvironment.getApplication().getPackageName() + ".lifecycle-process");
        ActivityController<ExitActivity> screen = Robolectric.buildActivity(ExitActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The first time the app comes to the foreground, no ad is shown.
        assertFalse(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(l -> l.msg.equals("Will show ad.")));
        screen.pause().stop();
        // Two seconds is longer than the delay ProcessLifecycleOwner waits before reporting the
        // app as stopped, so the next start counts as a return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(l -> l.msg.equals("Will show ad.")));
    }
}
