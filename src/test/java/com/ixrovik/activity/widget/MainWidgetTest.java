/*
 * Robolectric tests of the control screen's flight and camera widgets: return home, circle, follow
 * and soar flights, the zoom bar, camera flip and night mode. The flight tests take off, use a
 * mode button or the confirmation dialog's slide switch, and wait for FlightControl's state to
 * change. They then check the control payload bytes sent, the mode and state telemetry reports
 * back, and the button drawables. The helpers slide and touch feed touch events; image reads a
 * drawable's resource id; commands counts library commands of one type.
 */
package com.ixrovik.activity.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.filter.LWFilterFactory;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

public class MainWidgetTest extends AppTest {

    /** Drags the dialog's slide switch from its start by the given part of its track and lets go. */
    static void slide(Dialog dialog, float part) {
        // The short idle lets the dialog lay out so the switch has a size.
        idle(40);
        View s = dialog.findViewById(R.id.lw_custom_dialog_slide_switch);
        // The track must be wider than tall; r, half the height, is the thumb's radius, and the
        // reachable path runs from r to width minus r.
        assertTrue(s.getWidth() > s.getHeight());
        float r = s.getHeight() / 2f;
        // Example: width 300 and height 60 give r = 30, so part 0.5 goes to 30 + 0.5 × 240 = 150
        // and part 1 reaches 270, the end of the track.
        float to = r + part * (s.getWidth() - 2 * r);
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and are 50 ms apart, making one drag from the thumb's
        // centre to the target point.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r, r, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, r, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, r, 0));
    }

    /**
     * Gives the resource id the ImageView's current drawable was created from, which tells the
     * plain and highlighted icons apart.
     */
    static int image(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void returnIsConfirmedBySlidingAndCancelledIntoHover() {
        MainActivity main = openControlScreen();
        takeOff(2000, 1000);

        // A short slide only closes the dialog.
        main.findViewById(R.id.iv_main_return_flight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Half the track does not confirm, but the dialog still closes.
        slide(dialog, 0.5f);
        assertFalse(dialog.isShowing());
        idle(200);
        // No control payload has bit 2 of byte 16 set, the bit later checked once the return is
        // confirmed.
        assertFalse(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().anyMatch(p -> (p.get(16) & 2) != 0));
        assertFalse(FlightControl.getInstance().isReturnState);

        main.findViewById(R.id.iv_main_return_flight).performClick();
        dialog = ShadowDialog.getLatestDialog();
        slide(dialog, 1f);
        assertFalse(dialog.isShowing());
        idleUntil(() -> FlightControl.getInstance().isReturnState, 1000);
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().anyMatch(p -> (p.get(16) & 2) != 0));
        // While returning, telemetry reports mode 3 and the button shows fly_return_h.
        assertEquals(3, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isReturnState);
        assertEquals(R.drawable.fly_return_h, image(main, R.id.iv_main_return_flight));

        // The return command is held for COMMAND_HOLD_MS; a cancel within it would go out with it.
        idle(LWUartProtolSdk.COMMAND_HOLD_MS);
        main.findViewById(R.id.iv_main_return_flight).performClick();
        dialog = ShadowDialog.getLatestDialog();
        slide(dialog, 1f);
        idleUntil(() -> !FlightControl.getInstance().isReturnState, 1000);
        // The cancel goes out with bit 1 of byte 16 set and byte 15 zero; telemetry then reports
        // mode 1 and state 3 and the icon reverts.
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().anyMatch(p -> (p.get(16) & 1) != 0 && p.get(15) == 0));
        assertEquals(1, lastFlyInfo().mFlyMode);
        assertEquals(3, lastFlyInfo().mFlySate);
        assertFalse(FlightControl.getInstance().isReturnState);
        assertEquals(R.drawable.fly_return, image(main, R.id.iv_main_return_flight));
    }

    @Test
    public void circleFlightRunsUntilItsExitHovers() {
        MainActivity main = openControlScreen();
        takeOff(1500, 200);
        main.findViewById(R.id.iv_multifunctional).performClick();
        // The multifunction view opens the panel that holds the mode buttons.
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_function_btn).getVisibility());
        main.findViewById(R.id.main_circle).performClick();
        idleUntil(() -> FlightControl.getInstance().isSurroundState(), 1000);
        // The circle start shows as byte 15 equal to 3 with bit 1 of byte 17 set, and telemetry
        // then reports mode 8.
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().anyMatch(p -> p.get(15) == 3 && (p.get(17) & 1) != 0));
        assertEquals(8, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isSurroundState());
        assertEquals(R.drawable.top_circle_h, image(main, R.id.iv_main_circle));
        // The mode's exit replaces the left buttons and the mode panel.
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_exit_fly_mode).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_left_widget).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.more_function_btn).getVisibility());

        // Counted so the exit check only looks at payloads sent after the exit click.
        int sent = sentPayloads(LWUartProtolSdk.CMD_CONTROL).size();
        main.findViewById(R.id.re_exit_fly_mode).performClick();
        idleUntil(() -> !FlightControl.getInstance().isSurroundState(), 1000);
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().skip(sent)
                .anyMatch(p -> p.get(15) == 0 && (p.get(16) & 1) != 0));
        assertEquals(1, lastFlyInfo().mFlyMode);
        assertFalse(FlightControl.getInstance().isSurroundState());
        assertEquals(R.drawable.top_circle, image(main, R.id.iv_main_circle));
        assertEquals(View.GONE, main.findViewById(R.id.re_exit_fly_mode).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_left_widget).getVisibility());
    }

    @Test
    public void followFlightSendsThePhonesPosition() {
        MainActivity main = openControlScreen();
        takeOff(1500, 200);
        main.findViewById(R.id.iv_multifunctional).performClick();
        main.findViewById(R.id.main_gps_follow).performClick();
        idleUntil(() -> FlightControl.getInstance().isGPSFollowState(), 1000);
        // Following shows as byte 15 equal to 2 with bit 2 of byte 17 set, and telemetry then
        // reports mode 7.
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().anyMatch(p -> p.get(15) == 2 && (p.get(17) & 2) != 0));
        assertEquals(7, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isGPSFollowState());

        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(22.5440);
        phone.setLongitude(113.9520);
        // A current time is set on the fix the test injects.
        phone.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(phone);
        idle(200);
        ByteBuffer p = lastSentPayload(LWUartProtolSdk.CMD_CONTROL);
        // Phone coordinates go out as 32-bit ints of degrees × 10^7 at offsets 30 and 34: 22.5440
        // becomes 225440000 and 113.9520 becomes 1139520000.
        assertEquals(225440000, p.getInt(30));
        assertEquals(1139520000, p.getInt(34));
    }

    @Test
    public void soarFlightRecordsAndEndsByItself() {
        MainActivity main = openControlScreen();
        takeOff(1500, 200);
        // The soar button arms the flight (with its tip) and the record button starts it.
        main.findViewById(R.id.iv_multifunctional).performClick();
        main.findViewById(R.id.main_soaring).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.iv_main_start_photo_or_record).performClick();
        idleUntil(() -> FlightControl.getInstance().isSoaringMode(), 1000);
        // The soar start shows as byte 18 equal to 1 with bit 4 of byte 17 set, and telemetry
        // reports mode 12, and the drone gets a record start command.
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().anyMatch(p -> p.get(18) == 1 && (p.get(17) & 4) != 0));
        assertEquals(12, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isSoaringMode());
        assertEquals(R.drawable.shortvideo_rocket_h, image(main, R.id.iv_main_soaring));
        assertTrue(commands(Msg_Type.MSG_CMD_RECORD_START) > 0);

        // The drone reports the short video done after 5 s; the app ends the flight with a hover.
        idleUntil(() -> !FlightControl.getInstance().isSoaringMode(), 8000);
        // When soaring ends, mode 1 and state 3 are reported, the same values as after a cancelled
        // return.
        assertEquals(1, lastFlyInfo().mFlyMode);
        assertEquals(3, lastFlyInfo().mFlySate);
        assertFalse(FlightControl.getInstance().isSoaringMode());
        assertEquals(R.drawable.shortvideo_rocket, image(main, R.id.iv_main_soaring));
    }

    /**
     * Counts the commands of the given type among those the shadow library server has recorded.
     */
    static long commands(int type) {
        return ShadowLwcxLibServer.getCommands().stream().filter(c -> c.type == type).count();
    }

    /**
     * One event with down time and event time both now; callers build a gesture from several
     * calls.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void zoomBarZoomsThePictureAndCameraButtonsSendTheirCommands() {
        MainActivity main = openControlScreen();
        View zoom = main.findViewById(R.id.main_zoom_widget);
        assertEquals(View.GONE, zoom.getVisibility());
        main.findViewById(R.id.iv_multifunctional).performClick();
        main.findViewById(R.id.main_zoom).performClick();
        assertEquals(View.VISIBLE, zoom.getVisibility());
        // Lets the shown widget lay out so the bar has a height for the touch coordinates.
        idle(40);
        // Up the whole bar: 101 steps of 0.03 over the whole picture.
        View bar = main.findViewById(R.id.seek_zoom_btn);
        // Dragging from the bottom (y equal to the height) to the top (y = 0) covers the bar's
        // full range.
        touch(bar, MotionEvent.ACTION_DOWN, 10, bar.getHeight());
        touch(bar, MotionEvent.ACTION_MOVE, 10, 0);
        touch(bar, MotionEvent.ACTION_UP, 10, 0);
        // The factor matches 1 + 101 × 0.03 = 4.03, within 1e-4.
        assertEquals(4.03f, LWFilterFactory.getInstance().getFactorPart3(), 1e-4f);

        // The camera button flips the picture when it is let go.
        main.findViewById(R.id.iv_multifunctional).performClick();
        View flip = main.findViewById(R.id.main_camera_angle);
        touch(flip, MotionEvent.ACTION_DOWN, 1, 1);
        // Pressing alone sends nothing, so the count is still 0 before release.
        assertEquals(0, commands(Msg_Type.MSG_CMD_CAMERA_FLIP));
        touch(flip, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1, commands(Msg_Type.MSG_CMD_CAMERA_FLIP));

        // Night mode toggles the camera's ISP mode and is remembered.
        main.findViewById(R.id.iv_night_view).performClick();
        assertTrue(ParamsConfig.readNightMode(main));
        main.findViewById(R.id.iv_night_view).performClick();
        assertFalse(ParamsConfig.readNightMode(main));
        // Two toggles give two ISP mode commands in order: param1 1 when turned on, then 0 when
        // turned off.
        List<ShadowLwcxLibServer.Command> isp = ShadowLwcxLibServer.getCommands().stream()
                .filter(c -> c.type == Msg_Type.MSG_CMD_CHANGE_ISP_MODE).collect(Collectors.toList());
        assertEquals(2, isp.size());
        assertEquals(1, isp.get(0).param1);
        assertEquals(0, isp.get(1).param1);
    }
}
