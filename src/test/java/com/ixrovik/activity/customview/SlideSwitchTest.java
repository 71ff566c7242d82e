package com.ixrovik.activity.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrovik.AppTest;
import com.ixrovik.lwcxserver.LwcxApplication;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SlideSwitchTest extends AppTest {

    private SlideSwitch slide;
    private final DialogInterface dialog = new DialogInterface() {
        @Override
        public void cancel() {
        }

        @Override
        public void dismiss() {
        }
    };
    private final List<Boolean> states = new ArrayList<>();

    @Before
    public void layOut() {
        FrameLayout parent = new FrameLayout(LwcxApplication.getApplication());
        slide = new SlideSwitch(LwcxApplication.getApplication());
        parent.addView(slide, new FrameLayout.LayoutParams(200, 40));
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 40);
        slide.setOnStateChangedListener(dialog, (d, state) -> {
            assertSame(dialog, d);
            states.add(state);
        });
    }

    /** Presses at x, drags to x + by and lets go; returns whether the press was taken. */
    private boolean drag(float x, float by) {
        long t = SystemClock.uptimeMillis();
        boolean taken = slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + by, 20, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + by, 20, 0));
        return taken;
    }

    @Test
    public void onlyASlideToTheEndConfirmsAndAShortOneGoesBack() {
        // The thumb (40 px) runs 160 px; stopping 1 px short does not confirm.
        drag(20, 159);
        // Back at the start: the thumb is there to be pressed again, and beyond the end is the end.
        drag(20, 400);
        assertEquals(List.of(false, true), states);
    }

    @Test
    public void aPressOffTheThumbIsIgnored() {
        assertFalse(drag(100, 100));
        assertEquals(List.of(), states);
    }
}
