/*
 * Robolectric tests of warnings the control screen raises from telemetry. Most tests set magnetic
 * noise, obstacle sensing, fast mode, indoor mode, GPS fix or throttle on the shadow library
 * server. They let the looper run with idle or idleUntil and check which dialog showing finds, its
 * text and that its button closes it. Warnings that need a condition to last are first checked to
 * be absent after a short wait.
 */
package com.ixrovik.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;


/** Warnings raised by the aircraft's telemetry. */
public class WarningDialogsTest extends AppTest {

    @Test
    public void lastingMagneticInterferenceWarns() {
        MainActivity main = openControlScreen();
        // The noise must persist: after 1 s no dialog is shown yet, and the warning must appear
        // within the following 8 s.
        ShadowLwcxLibServer.setMagneticNoise(350);
        idle(1000);
        assertNull(showing(GeomagneticInterferenceTipsDialog.class));
        idleUntil(() -> showing(GeomagneticInterferenceTipsDialog.class) != null, 8000);
        GeomagneticInterferenceTipsDialog tips = showing(GeomagneticInterferenceTipsDialog.class);
        assertEquals(main.getString(R.string.lw_interference_2), text(tips, R.id.tv_interference_context));
        tips.findViewById(R.id.relative_interference_yes).performClick();
        assertFalse(tips.isShowing());
    }

    @Test
    public void fastModeWithObstacleSensingPromptsWhileItLasts() {
        // Obstacle sensing is on before the screen opens; the prompt then follows fast mode both
        // ways, showing when it turns on and closing when it turns off, each within 1 s.
        ShadowLwcxLibServer.setObstacle(true, 50);
        openControlScreen();
        ShadowLwcxLibServer.setRemoteFastMode(true);
        idleUntil(() -> showing(HighSpeedPromptDialog.class) != null, 1000);
        ShadowLwcxLibServer.setRemoteFastMode(false);
        idleUntil(() -> showing(HighSpeedPromptDialog.class) == null, 1000);
    }

    @Test
    public void takingOffIndoorsWithoutGpsWarns() {
        // Indoor mode with no GPS fix, then throttle raised to 1900, must bring up
        // UnlockedNotTakenOffTipsDialog with the lw_mode_tips_bluetooth text.
        ShadowLwcxLibServer.setIndoorMode(true);
        ShadowLwcxLibServer.setGpsFix(false);
        MainActivity main = openControlScreen();
        ShadowLwcxLibServer.setRemoteThrottle(1900);
        idleUntil(() -> showing(UnlockedNotTakenOffTipsDialog.class) != null, 1000);
        UnlockedNotTakenOffTipsDialog tips = showing(UnlockedNotTakenOffTipsDialog.class);
        assertEquals(main.getString(R.string.lw_mode_tips_bluetooth), text(tips, R.id.tv_take_off_context));
        tips.findViewById(R.id.relative_take_off_yes).performClick();
        assertFalse(tips.isShowing());
    }

    @Test
    public void obstacleEndsGpsFollow() {
        // An obstacle reading of 50 still lets following start; dropping it to 5 further down
        // brings up the cancel tip.
        ShadowLwcxLibServer.setObstacle(true, 50);
        MainActivity main = openControlScreen();
        takeOff();
        main.findViewById(R.id.main_gps_follow).performClick();
        // With obstacle sensing on, following is started with a tip.
        assertNotNull(showing(GPSFollowTipsDialog.class));
        showing(GPSFollowTipsDialog.class).findViewById(R.id.relative_follow_yes).performClick();
        // Following is confirmed through FlightControl's state, not the dialog, within 1 s of the
        // yes click.
        idleUntil(() -> FlightControl.getInstance().isGPSFollowState(), 1000);

        ShadowLwcxLibServer.setObstacle(true, 5);
        idleUntil(() -> showing(CancelObTipsDialog.class) != null, 1000);
        // The aircraft is told to hover under the sticks again and leaves follow mode.
        idleUntil(() -> !FlightControl.getInstance().isGPSFollowState(), 1000);
        showing(CancelObTipsDialog.class).findViewById(R.id.relative_reset_yes).performClick();
        assertNull(showing(CancelObTipsDialog.class));
    }

    @Test
    public void nightModeIsOfferedAtNightForTheNightVisionCamera() {
        MainActivity main = openControlScreenInNightMode();
        assertTrue(ParamsConfig.readNightMode(main));
        ImageView night = main.findViewById(R.id.iv_night_view);
        assertEquals(View.VISIBLE, night.getVisibility());
        // The active state shows as the highlighted night_view_h drawable, checked by its resource
        // id.
        assertEquals(R.drawable.night_view_h, shadowOf(night.getDrawable()).getCreatedFromResId());
    }
}
