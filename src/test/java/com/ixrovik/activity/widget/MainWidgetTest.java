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
import com.ixrovik.flight.control.FlightControl;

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
}
