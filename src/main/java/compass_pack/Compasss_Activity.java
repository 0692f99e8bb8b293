/*
 * The activity listens to both sensors only between onResume and onPause, so no updates arrive
 * while it is hidden. Every event stores a copy of its sensor's values. Once one reading of each
 * kind exists, the pair becomes a rotation matrix, then an azimuth, then a whole-degree heading
 * for the dial and the text.
 */
package compass_pack;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import app.helpers.PrefsHelper;
import ixtadex.MainActivity;

/**
 * Compass: the heading, in degrees clockwise from magnetic north, from the accelerometer and the
 * magnetic field sensor; the dial is turned so that its top points north.
 */
public class Compasss_Activity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public ImageView dial;
    public TextView headingText;
    /**
     * Both stay null until the first event from their sensor, so nothing is drawn before each has
     * reported once.
     */
    public float[] gravity, geomagnetic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ((TextView) findViewById(R.id.title_bar)).setText(new PrefsHelper().getStringPref(this, "fess_title"));
        dial = findViewById(R.id.compass_dial);
        headingText = findViewById(R.id.heading_txt);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        MainActivity.showAd(findViewById(R.id.ads_lay));
    }

    @Override
    public void onPause() {
        // One call removes this listener from both sensors.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // A copy is kept because the event object and its values array may be reused for later
            // events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings can't give an orientation, such as in
        // free fall, and the dial then keeps its last angle; the null argument skips the
        // inclination matrix.
        if (gravity != null && geomagnetic != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth runs from -π to π radians; adding 360 degrees before the modulo keeps
            // the result in 0..359, e.g. -90° gives 270 and 45° gives 45.
            int heading = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
            // A negative rotation counters the device's turn: at heading 90 the dial turns 90°
            // anticlockwise.
            dial.setRotation(-heading);
            headingText.setText(heading + "°");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
