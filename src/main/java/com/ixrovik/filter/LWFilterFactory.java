package com.ixrovik.filter;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Holds the chosen effect, the split-screen layout and the zoom of the camera picture. The
 * preview and the recording each draw with their own filter instances, since a filter is set up
 * for one output size: setFilterFilter is the preview's effect, setFilterFilterCB the
 * recording's. A new effect is shown once LWFilterView3.setFilter() takes the chains again;
 * split and zoom changes show on the next frame.
 */
public class LWFilterFactory {

    private static volatile LWFilterFactory mInstance;

    private final LW9x9_2 splitFilter = new LW9x9_2();
    private final LW9x9_2 splitFilterCB = new LW9x9_2();
    private GPUImageFilter filter;
    private GPUImageFilter filterCB;
    private volatile float factorPart3 = 1.0f;

    private LWFilterFactory() {
    }

    public static LWFilterFactory getInstance() {
        if (mInstance == null) {
            synchronized (LWFilterFactory.class) {
                if (mInstance == null) {
                    mInstance = new LWFilterFactory();
                }
            }
        }
        return mInstance;
    }

    /** Drops the effect; split and zoom stay. */
    public synchronized void resetFilterGroupFilter() {
        filter = null;
        filterCB = null;
    }

    public synchronized void setFilterFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public synchronized void setFilterFilterCB(GPUImageFilter filter) {
        filterCB = filter;
    }

    /** Shows horizontalPart x verticalPart copies of the picture; 1 x 1 is the plain view. */
    public void setLWLw9x9Filter(int horizontalPart, int verticalPart) {
        splitFilter.setHorizontalPart(horizontalPart);
        splitFilter.setVerticalPart(verticalPart);
        splitFilterCB.setHorizontalPart(horizontalPart);
        splitFilterCB.setVerticalPart(verticalPart);
    }

    /** Zoom of the camera picture about its centre; 1 shows it whole. */
    public void setFactorPart3(float factor) {
        factorPart3 = factor;
    }

    public float getFactorPart3() {
        return factorPart3;
    }

    /** A new preview chain: the split, then the effect if one is chosen. */
    public synchronized GPUImageFilterGroup getFilterGroup() {
        return group(splitFilter, filter);
    }

    /** A new recording chain, made the same way from the recording's instances. */
    public synchronized GPUImageFilterGroup getFilterGroupCB() {
        return group(splitFilterCB, filterCB);
    }

    private static GPUImageFilterGroup group(GPUImageFilter split, GPUImageFilter effect) {
        List<GPUImageFilter> filters = new ArrayList<>();
        filters.add(split);
        if (effect != null) {
            filters.add(effect);
        }
        return new GPUImageFilterGroup(filters);
    }
}
