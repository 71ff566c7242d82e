/*
 * Inflates the zoom layout at 400×400, finds the vertical zoom bar and records every start,
 * progress and stop callback. It then drives one touch from below the track to above it. Progress
 * rises as the finger moves up and is held at 0 and 100 beyond the ends.
 */
package com.ixrovik.activity.customview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.lwcxserver.LwcxApplication;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VerticalZoomSeekBarTest extends AppTest {

    @Test
    public void progressFollowsTheFingerUpTheTrack() {
        // The zoom bar as the control screen lays it out: 110 px high, 20 px thumb, max 100.
        View root = LayoutInflater.from(LwcxApplication.getApplication()).inflate(R.layout.layout_zoom, null);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        VerticalZoomSeekBar bar = root.findViewById(R.id.seek_zoom_btn);
        // With a 20 px thumb, its centre can run from y 100 to y 10, a 90 px track.
        assertEquals(110, bar.getHeight());
        List<String> seen = new ArrayList<>();
        bar.setOnSlideChangeListener(new VerticalZoomSeekBar.SlideChangeListener() {
            @Override
            public void onZoomStart(VerticalZoomSeekBar b, int zoomIndex) {
                seen.add("start " + zoomIndex);
            }

            @Override
            public void onZoomStop(VerticalZoomSeekBar b, int zoomIndex) {
                seen.add("stop " + zoomIndex);
            }

            @Override
            public void onZoomProgress(VerticalZoomSeekBar b, int zoomIndex) {
                seen.add(String.valueOf(zoomIndex));
            }
        });
        // The thumb's centre runs from y 100 (0) up to y 10 (100); beyond the ends it stays at them.
        float[] ys = {150, 100, 55, 32.5f, 0, -30};
        long t = SystemClock.uptimeMillis();
        // The first y is a press and the last is a release; the ones between are moves, 20 ms
        // apart.
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 20, ys[i], 0));
        }
        // Traced: the press at 150 is below the track and starts at 0; 100 is still 0, so no
        // progress is reported; 55 gives (100−55)/90 = 50; 32.5 gives 67.5/90 = 75; 0 is past the
        // top and gives 100; the release at −30 stops at 100.
        assertEquals(List.of("start 0", "50", "75", "100", "stop 100"), seen);
    }
}
