package com.ixrovik.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;

/** The glass-ball effect, centred, with gpuimage's default radius and refraction. */
public class LWGPUImageGlassSphereFilter extends GPUImageGlassSphereFilter {
}
