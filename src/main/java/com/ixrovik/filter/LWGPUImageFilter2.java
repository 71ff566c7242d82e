package com.ixrovik.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the app's own shader filters; gpuimage's filter does the program, uniform and drawing
 * work.
 */
public class LWGPUImageFilter2 extends GPUImageFilter {

    public LWGPUImageFilter2(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
