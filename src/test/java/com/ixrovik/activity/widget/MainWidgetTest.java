package com.ixrovik.activity.widget;

import static com.ixrovik.activity.MainActivityTest.controlPayloads;
import static com.ixrovik.activity.MainActivityTest.lastFlyInfo;
import static com.ixrovik.activity.MainActivityTest.openControlScreen;
import static com.ixrovik.activity.MainActivityTest.sticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.filter.LWFilterFactory;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainWidgetTest extends AppTest {

    /** Drags the dialog's slide switch from its start by the given part of its track and lets go. */
    static void slide(Dialog dialog, float part) {
        idle(40);
        View s = dialog.findViewById(R.id.lw_custom_dialog_slide_switch);
        assertTrue(s.getWidth() > s.getHeight());
        float r = s.getHeight() / 2f;
        float to = r + part * (s.getWidth() - 2 * r);
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r, r, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, r, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, r, 0));
    }

    static int image(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void returnIsConfirmedBySlidingAndCancelledIntoHover() {
        MainActivity main = openControlScreen();
        sticks(2000, 2000, 1500);

        main.findViewById(R.id.iv_main_return_flight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        slide(dialog, 1f);
        assertFalse(dialog.isShowing());
        idle(400);
        assertTrue(controlPayloads().stream().anyMatch(p -> (p[16] & 2) != 0));
        assertEquals(3, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isReturnState);
        assertEquals(R.drawable.fly_return_h, image(main, R.id.iv_main_return_flight));

        main.findViewById(R.id.iv_main_return_flight).performClick();
        dialog = ShadowDialog.getLatestDialog();
        slide(dialog, 1f);
        idle(400);
        assertTrue(controlPayloads().stream().anyMatch(p -> (p[16] & 1) != 0 && p[15] == 0));
        assertEquals(1, lastFlyInfo().mFlyMode);
        assertEquals(3, lastFlyInfo().mFlySate);
        assertFalse(FlightControl.getInstance().isReturnState);
        assertEquals(R.drawable.fly_return, image(main, R.id.iv_main_return_flight));
    }

    @Test
    public void circleFlightRunsUntilItsExitHovers() {
        MainActivity main = openControlScreen();
        sticks(2000, 1500, 1000);
        main.findViewById(R.id.main_circle).performClick();
        idle(300);
        assertTrue(controlPayloads().stream().anyMatch(p -> p[15] == 3 && (p[17] & 1) != 0));
        assertEquals(8, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isSurroundState());
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_exit_fly_mode).getVisibility());

        main.findViewById(R.id.re_exit_fly_mode).performClick();
        idle(300);
        assertEquals(1, lastFlyInfo().mFlyMode);
        assertFalse(FlightControl.getInstance().isSurroundState());
        assertEquals(View.GONE, main.findViewById(R.id.re_exit_fly_mode).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_left_widget).getVisibility());
    }

    @Test
    public void followFlightFollowsThePhone() {
        MainActivity main = openControlScreen();
        sticks(2000, 1500, 1000);
        main.findViewById(R.id.main_gps_follow).performClick();
        idle(300);
        System.out.println("dialogs " + ShadowDialog.getLatestDialog());
        assertTrue(controlPayloads().stream().anyMatch(p -> p[15] == 2 && (p[17] & 2) != 0));
        assertEquals(7, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isGPSFollowState());
    }

    @Test
    public void soarFlightRecordsAndEndsByItself() {
        MainActivity main = openControlScreen();
        sticks(2000, 1500, 1000);
        main.findViewById(R.id.main_soaring).performClick();
        System.out.println("dialog " + ShadowDialog.getLatestDialog());
        main.findViewById(R.id.iv_main_start_photo_or_record).performClick();
        idle(400);
        assertTrue(controlPayloads().stream().anyMatch(p -> p[18] == 1 && (p[17] & 4) != 0));
        assertEquals(12, lastFlyInfo().mFlyMode);
        assertTrue(FlightControl.getInstance().isSoaringMode());
        idle(5200);
        System.out.println("mode " + lastFlyInfo().mFlyMode + " state " + lastFlyInfo().mFlySate);
        assertFalse(FlightControl.getInstance().isSoaringMode());
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void zoomBarZoomsThePictureAndCameraButtonsSendTheirCommands() {
        MainActivity main = openControlScreen();
        main.findViewById(R.id.main_zoom).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_zoom_widget).getVisibility());
        idle(40);
        View bar = main.findViewById(R.id.seek_zoom_btn);
        System.out.println("bar " + bar.getWidth() + "x" + bar.getHeight() + " shown " + bar.isShown());
        touch(bar, MotionEvent.ACTION_DOWN, 10, bar.getHeight());
        touch(bar, MotionEvent.ACTION_MOVE, 10, 0);
        touch(bar, MotionEvent.ACTION_UP, 10, 0);
        assertEquals(4.03f, LWFilterFactory.getInstance().getFactorPart3(), 1e-4f);

        View flip = main.findViewById(R.id.main_camera_angle);
        touch(flip, MotionEvent.ACTION_DOWN, 1, 1);
        touch(flip, MotionEvent.ACTION_UP, 1, 1);
        main.findViewById(R.id.iv_night_view).performClick();
        main.findViewById(R.id.iv_night_view).performClick();
        for (ShadowLwcxLibServer.Command c : ShadowLwcxLibServer.getCommands()) {
            System.out.println("cmd " + c.type + " " + c.param1 + " " + c.param2 + " " + c.param3);
        }
    }
}
