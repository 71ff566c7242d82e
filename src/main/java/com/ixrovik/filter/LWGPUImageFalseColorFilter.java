package com.ixrovik.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;

/** The false-colour effect: dark parts in gpuimage's dark blue, light parts in its red. */
public class LWGPUImageFalseColorFilter extends GPUImageFalseColorFilter {
}
