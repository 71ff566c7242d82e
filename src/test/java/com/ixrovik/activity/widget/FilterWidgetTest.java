/*
 * Checks that picking a filter effect on the control screen puts it at the end of both chains of
 * the filter view, and that a photo taken with it is saved from the stream. The chains are read by
 * reflection from the view's pendingGroup and pendingGroupCB fields. The photo check waits for the
 * photo folder to fill and then requires exactly one file.
 */
package com.ixrovik.activity.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.filter.ImageEncoderCoreCB;
import com.ixrovik.filter.LWGPUImageColorInvertFilter;
import com.ixrovik.media.MediaTest;
import com.ixrovik.media.Photograph;
import com.ixrovik.utils.PathConfig;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public class FilterWidgetTest extends MediaTest {

    @Test
    public void chosenFilterGoesToPreviewAndRecordingChainsAndThePhotoIsTakenFromTheStream() {
        MainActivity main = openControlScreen();
        main.findViewById(R.id.main_filter_effect).performClick();
        // This button picks the effect the chains must end with, LWGPUImageColorInvertFilter.
        main.findViewById(R.id.le_filter_fb_13_btn).performClick();

        // GL does not draw here: the chains the preview view will draw with are checked instead.
        Object view = main.findViewById(R.id.lw_filter_view);
        List<GPUImageFilter> preview = ReflectionHelpers.<GPUImageFilterGroup>getField(view, "pendingGroup").getFilters();
        List<GPUImageFilter> recording = ReflectionHelpers.<GPUImageFilterGroup>getField(view, "pendingGroupCB").getFilters();
        assertTrue(preview.get(preview.size() - 1) instanceof LWGPUImageColorInvertFilter);
        // The recording chain ends with ImageEncoderCoreCB after the effect, so the effect sits
        // second to last there and last in the preview chain.
        assertTrue(recording.get(recording.size() - 2) instanceof LWGPUImageColorInvertFilter);
        assertTrue(recording.get(recording.size() - 1) instanceof ImageEncoderCoreCB);
        // Each chain must hold its own instance of the effect, not the same object.
        assertNotSame(preview.get(preview.size() - 1), recording.get(recording.size() - 2));

        // With an effect, the photo is the next streamed frame as drawn, not the drone's JPEG.
        main.findViewById(R.id.iv_main_start_photo_or_record).performClick();
        // Waits up to 10 s for a first file, then 0.5 s more so that a second file would be caught
        // by the count of one.
        idleUntil(() -> files(PathConfig.getSavePhotoPath()).length > 0, 10000);
        idle(500);
        assertEquals(1, files(PathConfig.getSavePhotoPath()).length);
        // The special-effects photo flag must be cleared once the frame is saved.
        assertFalse(Photograph.getInstance().isStartSpecialEffectsPhotography);
    }
}
