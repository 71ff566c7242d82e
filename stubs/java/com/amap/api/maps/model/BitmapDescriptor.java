// Stand-in for the AMap SDK (no map service behind it): an icon given either as a drawable
// resource id or as a bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Drawable resource id, or 0 when the icon was given as a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null when the icon was given as a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
