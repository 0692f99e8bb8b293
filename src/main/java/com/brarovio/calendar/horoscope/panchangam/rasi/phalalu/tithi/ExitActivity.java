package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class ExitActivity extends AppCompatActivity {

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // After 2500 ms this runs the default back handling and then finish(). An exception from
        // that handling is printed, so finish() still runs. onCreate runs on the main thread, so
        // myLooper() is non-null here.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        }, 2500);

    }
}
