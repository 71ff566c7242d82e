package com.ixrovik.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;

/** The CGA palette effect. */
public class LWGPUImageCGAColorspaceFilter extends GPUImageCGAColorspaceFilter {
}
