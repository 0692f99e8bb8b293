/*
 * Checks that the compass screen turns readings from the accelerometer and magnetometer into a
 * heading in degrees and a matching dial rotation. It also checks that the screen stops listening
 * when paused. The sense helper pushes one reading of a given sensor type to every registered
 * listener. The readings are chosen so the device lies flat and the field points in a known
 * direction.
 */
package compass_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class Compasss_ActivityTest {
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);

    /**
     * The sensor must have been added to the shadow SensorManager first, or getDefaultSensor has
     * nothing to return.
     */
    private void sense(int type, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), new float[]{x, y, z}).build());
    }

    @Test
    public void theDialTurnsToTheHeadingOfAPhoneLyingFlat() {
        // Both sensors are registered before the screen opens so that it can find and subscribe to
        // them.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<Compasss_Activity> controller = ToolsHome.open("208", Compasss_Activity.class);
        Compasss_Activity compass = controller.get();
        TextView heading = compass.findViewById(R.id.heading_txt);
        assertEquals("Compass", ((TextView) compass.findViewById(R.id.title_bar)).getText().toString());

        sense(Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40);
        // A magnetic reading alone gives no heading, because the rotation matrix also needs
        // gravity.
        assertEquals("", heading.getText().toString());
        sense(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // With gravity along +z the phone lies face up. Its field points along +y, toward the top
        // of the device, so the top faces north and the heading is 0°.
        assertEquals("0°", heading.getText().toString());
        sense(Sensor.TYPE_MAGNETIC_FIELD, -30, 0, -40);
        // The horizontal field now points along -x, so north lies to the left of the device's top.
        // That makes the top face east, which is 90°.
        assertEquals("90°", heading.getText().toString());
        // The dial turns by the negative heading so that its north mark keeps pointing north.
        assertEquals(-90f, compass.findViewById(R.id.compass_dial).getRotation(), 0.01f);

        controller.pause();
        // The activity itself is the sensor listener, and pausing must unregister it.
        assertFalse(shadowOf(sensors).hasListener(compass));
    }
}
