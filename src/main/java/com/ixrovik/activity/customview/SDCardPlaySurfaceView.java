package com.ixrovik.activity.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrovik.filter.LW9x9_2;
import com.ixrovik.filter.widget.LWFilterView3;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Shows an SD card recording as the drone plays it back, frame by frame in I420 like the live
 * stream: whole, or as two copies side by side for a VR viewer. It never records and takes no
 * effects from the filter panel.
 */
public class SDCardPlaySurfaceView extends LWFilterView3 {

    private final LW9x9_2 vrFilter = new LW9x9_2();

    public SDCardPlaySurfaceView(Context context) {
        this(context, null);
    }

    public SDCardPlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        group.addFilter(vrFilter);
        setFilterGroups(group, null);
    }

    public void afferentBmpBuffer(byte[] data, int width, int height) {
        setVideoBuffer(data, width, height);
    }

    public void setVRView() {
        vrFilter.setHorizontalPart(2);
    }

    public void setPlaneView() {
        vrFilter.setHorizontalPart(1);
    }
}
