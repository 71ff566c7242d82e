package com.ixrovik.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/** The negative effect. */
public class LWGPUImageColorInvertFilter extends GPUImageColorInvertFilter {
}
