// Stand-in for the Google Maps SDK (no map service or renderer behind it): a marker on a
// GoogleMap, made by GoogleMap.addMarker. It keeps its settings and leaves the map's marker list on
// remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private final LatLng position;
    private final String title;
    private final float anchorU;
    private final float anchorV;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker; mapMarkers is the map's list this marker sits in. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.position;
        title = options.title;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        icon = options.icon;
    }

    public void remove() {
        mapMarkers.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
