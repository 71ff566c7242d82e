package com.ixrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.LWUartProtolBean;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class MainActivityTest extends AppTest {

    /**
     * The app from its start: Home asks for location at once and for storage on the control entry;
     * each is granted as the user would on Android. Returns the control screen the entry opens.
     */
    public static MainActivity openControlScreen() {
        // The voice prompts are short clips; Robolectric's player plays any source it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        HomePageActivity home = launch(HomePageActivity.class).get();
        grant(home);
        home.findViewById(R.id.re_control).performClick();
        grant(home);
        home.findViewById(R.id.re_control).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1200);
        return main;
    }

    private static void grant(HomePageActivity home) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(LwcxApplication.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /**
     * Holds the remote's sticks (the app only passes them on): the drone takes off, then flies on
     * for millis; the sticks are centred again after.
     */
    public static void sticks(int throttle, int elvator, long millis) {
        ControlPara.JoystickPara j = FlightControl.getInstance().mLWUartProtolBean.mControlPara.joystickPara;
        j.throttle = throttle;
        j.elvator = elvator;
        until(() -> lastFlyInfo().mFlySate == 3, 3000);
        idle(millis);
        j.throttle = 1500;
        j.elvator = 1500;
    }

    /** Runs the app until the condition holds (the drone's time follows the frames it is sent), at most millis. */
    public static void until(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 80) {
            idle(80);
        }
        idle(80);
    }

    /** Payloads of the CONTROL frames the drone received (layout in LWUartProtolSdk). */
    public static List<byte[]> controlPayloads() {
        List<byte[]> out = new ArrayList<>();
        for (byte[] f : ShadowLwcxLibServer.getReceivedFrames()) {
            if ((f[0] & 0xFF) == 0x68 && f[1] == LWUartProtolSdk.CMD_CONTROL) {
                out.add(Arrays.copyOfRange(f, 3, f.length - 1));
            }
        }
        return out;
    }

    /** The drone's last telemetry, read back with the protocol's layout. */
    public static LWUartProtolBean.FlyInfo lastFlyInfo() {
        LWUartProtolBean bean = new LWUartProtolBean();
        List<byte[]> replies = ShadowLwcxLibServer.getReplies();
        byte[] last = null;
        for (byte[] r : replies) {
            if ((r[1] & 0xFF) == LWUartProtolSdk.CMD_FLY_INFO) {
                last = r;
            }
        }
        if (last != null) {
            new LWUartProtolSdk().LWUartProtolFlyInfoParseData(last, last.length, ControlPara.Uart_Protocol.Protocol_HYGPS, bean);
        }
        return bean.mFlyInfo;
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void controlScreenShowsTheDronesTelemetry() {
        MainActivity main = openControlScreen();
        assertTrue(LwcxApplication.isConnectWifi);
        // Take off, climb and fly forward; then no more frames, and the last ones reach the screen.
        ControlPara.JoystickPara j = FlightControl.getInstance().mLWUartProtolBean.mControlPara.joystickPara;
        j.throttle = 2000;
        j.elvator = 2000;
        until(() -> lastFlyInfo().mFlySate == 3, 3000);
        idle(1000);
        FlightControl.getInstance().stopSendDataThread();
        idle(200);
        LWUartProtolBean.FlyInfo f = lastFlyInfo();
        assertEquals(3, f.mFlySate);
        assertEquals("H:" + f.height + "m", text(main, R.id.tv_altitude));
        assertEquals("D:" + f.distant + "m", text(main, R.id.tv_distance));
        assertEquals("VS:" + f.speed + "m/s", text(main, R.id.tv_speed_v));
        assertEquals("DS:" + f.velocity + "m/s", text(main, R.id.tv_speed_h));
        assertEquals("12.40v", text(main, R.id.tv_lw93main_battery));
        assertEquals("14", text(main, R.id.tv_top_satellite));
        // With a GPS fix mode 1 is shown as the GPS mode.
        String tips = text(main, R.id.tv_fly_mode);
        assertTrue(tips, tips.contains(main.getString(R.string.lw_gps_is_ok)) && tips.endsWith(main.getString(R.string.str_point)));
        assertEquals("飞行模式=1   飞行状态=3", text(main, R.id.test_state));
        // The drone's ID and firmware, from its DRONE_ID and VERSION frames.
        assertEquals("序列号: " + ShadowLwcxLibServer.SERIAL_NUMBER, text(main, R.id.tv_number));
        assertEquals("飞控版本: " + ShadowLwcxLibServer.FIRMWARE, text(main, R.id.tv_control_version));

        // In feet: heights and distances in ft, speeds in mph, each to 0.1.
        ParamsConfig.writeProUnit(main, 1);
        FlightControl.getInstance().startSendDataThread();
        idle(800);
        FlightControl.getInstance().stopSendDataThread();
        idle(200);
        f = lastFlyInfo();
        assertEquals("H:" + tenth(f.height * 3.281) + "ft", text(main, R.id.tv_altitude));
        assertEquals("D:" + tenth(f.distant * 3.281) + "ft", text(main, R.id.tv_distance));
        assertEquals("VS:" + tenth(f.speed * 2.237) + "mph", text(main, R.id.tv_speed_v));
        assertEquals("DS:" + tenth(f.velocity * 2.237) + "mph", text(main, R.id.tv_speed_h));
    }

    private static float tenth(double v) {
        return new BigDecimal(v).setScale(1, RoundingMode.HALF_UP).floatValue();
    }
}
