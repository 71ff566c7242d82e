package com.ixrovik.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Datum conversions against published reference values (WGS-84 39.915, 116.404 in Beijing). */
public class PositionUtilTest {

    @Test
    public void convertsBeijingBetweenWgs84Gcj02AndBd09() {
        com.amap.api.maps.model.LatLng gcj = PositionUtil.gaode_gps84_To_Gcj02(39.915, 116.404);
        assertEquals(39.91640428150164, gcj.latitude, 1e-9);
        assertEquals(116.41024449916938, gcj.longitude, 1e-9);

        // Back from GCJ-02 to within a centimetre (1e-7 degrees) of the GPS point.
        com.google.android.gms.maps.model.LatLng wgs = PositionUtil.gcj_To_Gps84(gcj.latitude, gcj.longitude);
        assertEquals(39.915, wgs.latitude, 1e-7);
        assertEquals(116.404, wgs.longitude, 1e-7);

        PositionUtil.Gps bd = PositionUtil.gcj02_To_Bd09(39.915, 116.404);
        assertEquals(39.92133699351021, bd.getWgLat(), 1e-9);
        assertEquals(116.41036949371029, bd.getWgLon(), 1e-9);
    }

    @Test
    public void leavesPointsOutsideChinaUnchanged() {
        // Paris, and Tokyo (east of the box) are plotted as the GPS gives them.
        com.google.android.gms.maps.model.LatLng paris = PositionUtil.gps84_To_Gcj02(48.8566, 2.3522);
        assertEquals(48.8566, paris.latitude, 0);
        assertEquals(2.3522, paris.longitude, 0);
        com.amap.api.maps.model.LatLng tokyo = PositionUtil.gaode_gcj_To_Gps84(35.6812, 139.7671);
        assertEquals(35.6812, tokyo.latitude, 0);
        assertEquals(139.7671, tokyo.longitude, 0);
    }
}
