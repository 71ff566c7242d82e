// Stand-in for the AMap SDK (no map service or renderer behind it): a circle on an AMap, made by
// AMap.addCircle. It keeps its centre, radius and colours and leaves the map's circle list on
// remove().
package com.amap.api.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> mapCircles;
    private final LatLng center;
    private final double radius;
    private final int strokeColor;
    private final int fillColor;
    private final float strokeWidth;

    /** Made by AMap.addCircle; mapCircles is the map's list this circle sits in. */
    public Circle(CircleOptions options, List<Circle> mapCircles) {
        this.mapCircles = mapCircles;
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
    }

    public void remove() {
        mapCircles.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    /** Radius in metres. */
    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
