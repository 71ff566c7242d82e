/*
 * Flies the simulated drone until a frame reports flight state 3, stops the frame thread, and
 * checks each telemetry view on the control screen against the last frame. It then sets the unit
 * setting to 1, restarts the thread for a moment, stops it again and checks the same four views in
 * feet and mph. Reading the frame only after each stop means the expected values and the screen
 * both come from the same final frame.
 */
package com.ixrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.LWUartProtolBean;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MainActivityTest extends AppTest {

    @Test
    public void controlScreenShowsTheDronesTelemetry() {
        MainActivity main = openControlScreen();
        assertTrue(LwcxApplication.isConnectWifi);
        // Take off, climb and fly forward; then no more frames, and the last ones reach the screen.
        setSticks(2000, 2000);
        // Waits up to 3000 ms for state 3; the extra second of idling after it lets further frames
        // arrive in that state.
        idleUntil(() -> lastFlyInfo().mFlySate == 3, 3000);
        idle(1000);
        FlightControl.getInstance().stopSendDataThread();
        idle(200);
        // Read after the thread stopped, so no later frame can change the screen between here and
        // the asserts.
        LWUartProtolBean.FlyInfo f = lastFlyInfo();
        assertEquals(3, f.mFlySate);
        assertEquals("H:" + f.height + "m", text(main, R.id.tv_altitude));
        assertEquals("D:" + f.distant + "m", text(main, R.id.tv_distance));
        assertEquals("VS:" + f.speed + "m/s", text(main, R.id.tv_speed_v));
        assertEquals("DS:" + f.velocity + "m/s", text(main, R.id.tv_speed_h));
        // Battery and satellites are compared as fixed strings, unlike the flight values, so they
        // depend on the fixed frames and not on how far the drone has flown.
        assertEquals("12.40v", text(main, R.id.tv_lw93main_battery));
        assertEquals("14", text(main, R.id.tv_top_satellite));
        // With a GPS fix mode 1 is shown as the GPS mode.
        String tips = text(main, R.id.tv_fly_mode);
        assertTrue(tips, tips.contains(main.getString(R.string.lw_gps_is_ok)) && tips.endsWith(main.getString(R.string.str_point)));
        // The debug line joins flight mode 1 and flight state 3 in a fixed Chinese template.
        assertEquals("飞行模式=1   飞行状态=3", text(main, R.id.test_state));
        // The drone's ID and firmware, from its DRONE_ID and VERSION frames.
        assertEquals("序列号: " + ShadowLwcxLibServer.SERIAL_NUMBER, text(main, R.id.tv_number));
        assertEquals("飞控版本: " + ShadowLwcxLibServer.FIRMWARE, text(main, R.id.tv_control_version));

        // In feet: heights and distances in ft, speeds in mph, each to 0.1.
        ParamsConfig.writeProUnit(main, 1);
        // Only frames that arrive after the unit change are redrawn in the new units, so the
        // thread runs again for 800 ms.
        FlightControl.getInstance().startSendDataThread();
        idle(800);
        FlightControl.getInstance().stopSendDataThread();
        idle(200);
        f = lastFlyInfo();
        // For example, a height of 10 m becomes 32.81 and is shown as "H:32.8ft".
        assertEquals("H:" + tenth(f.height * 3.281) + "ft", text(main, R.id.tv_altitude));
        assertEquals("D:" + tenth(f.distant * 3.281) + "ft", text(main, R.id.tv_distance));
        assertEquals("VS:" + tenth(f.speed * 2.237) + "mph", text(main, R.id.tv_speed_v));
        assertEquals("DS:" + tenth(f.velocity * 2.237) + "mph", text(main, R.id.tv_speed_h));
    }

    /**
     * The exact binary value of the double is rounded half up to one decimal, then returned as a
     * float, so concatenation prints it the way the screen does, e.g. 32.81 gives 32.8.
     */
    private static float tenth(double v) {
        return new BigDecimal(v).setScale(1, RoundingMode.HALF_UP).floatValue();
    }
}
