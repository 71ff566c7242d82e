/*
 * Checks two uses of the phone's orientation on the control screen: the legacy orientation sensor
 * turns the aircraft icon, and the settings menu starts the drone's geomagnetic calibration, whose
 * dialog steps through its pictures. The sensor is added to Robolectric's sensor manager before
 * the activity opens, so that the screen finds it when it registers. The controller is kept so the
 * test can drive the lifecycle down to destroy.
 */
package com.ixrovik.activity.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.activity.dialog.CalibrationDialog;
import com.ixrovik.activity.dialog.MainSettingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class OrientationSensorsTest extends AppTest {

    @Test
    public void phoneHeadingTurnsTheAircraftIcon() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        // TYPE_ORIENTATION is the deprecated combined sensor whose first value is the azimuth in
        // degrees.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadow.addSensor(orientation);
        ActivityController<MainActivity> controller = openControlScreenWithController();
        MainActivity main = controller.get();
        // The platform's legacy orientation listener smooths the azimuth over 12 readings.
        for (int i = 1; i <= 24; i++) {
            // Timestamps are in nanoseconds, so i * 20,000,000 gives readings 20 ms apart with
            // increasing times.
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{120, 0, 0})
                    .setTimestamp(i * 20_000_000L).build());
        }
        // Azimuth 120 lies 30 degrees into the first sector; the aircraft's yaw on the ground is 0.
        assertEquals(-120f, main.findViewById(R.id.iv_main_rotate_air).getRotation(), 0.01f);
        // Leaving the control screen stops reading the sensor.
        controller.pause().stop().destroy();
        // An empty listener list proves the screen unregistered its listener by the time it was
        // destroyed.
        assertTrue(shadow.getListeners().isEmpty());
    }

    @Test
    public void geomagneticCalibrationShowsItsSteps() {
        MainActivity main = openControlScreen();
        // The settings dialog opens from the top-bar "more" button; re_setting_ca_btn has to be
        // tapped before the geomagnetic calibration entry.
        main.findViewById(R.id.re_main_top_more).performClick();
        MainSettingDialog settings = showing(MainSettingDialog.class);
        settings.findViewById(R.id.re_setting_ca_btn).performClick();
        settings.findViewById(R.id.re_setting_geomagnetic_calibration).performClick();
        // The calibration dialog appears asynchronously, so the test idles up to one second until
        // it shows.
        idleUntil(() -> showing(CalibrationDialog.class) != null, 1000);
        CalibrationDialog calibration = showing(CalibrationDialog.class);
        ImageView image = calibration.findViewById(R.id.iv_c_x);
        // getCreatedFromResId tells which drawable resource the image was loaded from, so each
        // step is checked by resource id rather than by pixels.
        assertEquals(R.drawable.c_x, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Horizontal turns for 2 s, then vertical turns, then the aircraft reports success.
        idleUntil(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.c_y, 3000);
        // The dialog closing on its own is the success outcome; 3 s leaves room for the simulated
        // aircraft's report.
        idleUntil(() -> !calibration.isShowing(), 3000);
    }
}
