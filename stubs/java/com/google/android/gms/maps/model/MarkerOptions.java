// Stand-in for the Google Maps SDK (no map service behind it): the settings of a marker to add.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** Point of the icon placed on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
