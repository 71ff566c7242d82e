package com.ixrovik.utils;

/**
 * Coordinate conversions between WGS-84 (GPS, what the aircraft reports), GCJ-02 (the offset
 * datum Chinese maps use) and BD-09 (Baidu's datum). Points outside China are left as they are,
 * since GCJ-02 applies only inside China.
 */
public class PositionUtil {
    /** Krasovsky 1940 ellipsoid used by GCJ-02 */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** A point in degrees, as returned by gcj02_To_Bd09. */
    public static class Gps {
        private final double wgLat;
        private final double wgLon;

        public Gps(double wgLat, double wgLon) {
            this.wgLat = wgLat;
            this.wgLon = wgLon;
        }

        public double getWgLat() {
            return wgLat;
        }

        public double getWgLon() {
            return wgLon;
        }
    }

    /** WGS-84 转 GCJ-02，高德地图坐标 */
    public static com.amap.api.maps.model.LatLng gaode_gps84_To_Gcj02(double lat, double lon) {
        double[] p = wgsToGcj(lat, lon);
        return new com.amap.api.maps.model.LatLng(p[0], p[1]);
    }

    /** GCJ-02 转 WGS-84，高德地图坐标 */
    public static com.amap.api.maps.model.LatLng gaode_gcj_To_Gps84(double lat, double lon) {
        double[] p = gcjToWgs(lat, lon);
        return new com.amap.api.maps.model.LatLng(p[0], p[1]);
    }

    /** WGS-84 转 GCJ-02，谷歌地图坐标 */
    public static com.google.android.gms.maps.model.LatLng gps84_To_Gcj02(double lat, double lon) {
        double[] p = wgsToGcj(lat, lon);
        return new com.google.android.gms.maps.model.LatLng(p[0], p[1]);
    }

    /** GCJ-02 转 WGS-84，谷歌地图坐标 */
    public static com.google.android.gms.maps.model.LatLng gcj_To_Gps84(double lat, double lon) {
        double[] p = gcjToWgs(lat, lon);
        return new com.google.android.gms.maps.model.LatLng(p[0], p[1]);
    }

    /** GCJ-02 转 BD-09 百度坐标 */
    public static Gps gcj02_To_Bd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /** True for points outside the rough bounding box of China. */
    public static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] wgsToGcj(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double[] d = offset(lat, lon);
        return new double[]{lat + d[0], lon + d[1]};
    }

    /**
     * The offset is a smooth function of position, so subtracting the offset found at the GCJ-02
     * point recovers the WGS-84 point to within a few metres; two more corrections bring it under
     * a millimetre.
     */
    private static double[] gcjToWgs(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double wgsLat = lat;
        double wgsLon = lon;
        for (int i = 0; i < 3; i++) {
            double[] d = offset(wgsLat, wgsLon);
            wgsLat = lat - d[0];
            wgsLon = lon - d[1];
        }
        return new double[]{wgsLat, wgsLon};
    }

    /** GCJ-02 minus WGS-84 at a WGS-84 point, in degrees {dLat, dLon}. */
    private static double[] offset(double lat, double lon) {
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
                + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
                + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
