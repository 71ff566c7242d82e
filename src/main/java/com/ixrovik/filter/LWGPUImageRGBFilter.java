package com.ixrovik.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

/** The warm-tone effect: red kept, green and blue turned down. */
public class LWGPUImageRGBFilter extends GPUImageRGBFilter {

    public LWGPUImageRGBFilter() {
        super(1.0f, 0.85f, 0.6f);
    }
}
