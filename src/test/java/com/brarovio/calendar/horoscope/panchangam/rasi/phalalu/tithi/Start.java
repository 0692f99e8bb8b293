/*
 * Runs one activity under Robolectric with native graphics, lets its background work settle, draws
 * its window into a PNG, and prints every visible non-empty text. The activity comes from the
 * activity system property and defaults to MainActivity; printTexts walks the view tree in
 * depth-first order.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here: not a test (Surefire's includes skip the name).
 * Run: mvn -B -q test -Dtest=Start [-Dactivity=class] ; saves target/screens/start.png and prints
 * the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", MainActivity.class.getName());
        // A name that is not on the classpath throws ClassNotFoundException, and a class that is
        // not an Activity throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls).setup()) {
            // The main looper is idled every 20 ms for three seconds of real time, because work on
            // other threads (such as the database copy) posts results later than one idle would
            // catch.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            View root = controller.get().getWindow().getDecorView();
            // The size comes from the laid-out decor view at the configured qualifiers; a zero
            // size would make createBitmap throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            // Pixels the views leave undrawn come out white instead of transparent.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File out = new File("target/screens/start.png");
            out.getParentFile().mkdirs();
            try (OutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Start: " + name + " -> " + out.getAbsolutePath());
            printTexts(root);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view returns before its children are visited, so nothing under it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
