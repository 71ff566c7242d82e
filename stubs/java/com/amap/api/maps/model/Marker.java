// Stand-in for the AMap SDK (no map service or renderer behind it): a marker on an AMap, made by
// AMap.addMarker. It keeps its settings and leaves the map's marker list on remove().
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private final LatLng position;
    private final String title;
    private final float anchorU;
    private final float anchorV;
    private final BitmapDescriptor icon;
    private boolean flat;
    private float rotateAngle;

    /** Made by AMap.addMarker; mapMarkers is the map's list this marker sits in. */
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

    /** A flat marker lies on the ground and turns with the map. */
    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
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

    public boolean isFlat() {
        return flat;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }
}
