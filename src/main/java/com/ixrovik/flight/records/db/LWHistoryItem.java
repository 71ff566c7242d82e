/*
 * Plain data holder for one saved flight, filled and read only through its accessors, with no
 * logic of its own and no link back to a database row. Most field names match the lw_fly_history
 * columns; latitude and longitude correspond to air_latitude and air_longitude, and select has no
 * column.
 */
package com.ixrovik.flight.records.db;

/**
 * One saved flight: its start time, duration in minutes (as text, e.g. "12.6"), distance,
 * height and speeds, the aircraft's last position, and whether it is ticked in delete mode.
 */
public class LWHistoryItem {
    /**
     * Public as well as behind getTime/setTime, so callers can also assign it directly.
     */
    public String time;
    /**
     * Text, like its TEXT column, so a value such as "12.6" is kept exactly as written rather than
     * parsed.
     */
    private String fly_time_length;
    private float max_distance;
    private float max_height;
    private float max_lifting_speed;
    private float max_speed;
    private double latitude;
    private double longitude;
    /**
     * Screen-only state: false for every new item, never stored, and left out of toString.
     */
    private boolean select = false;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFly_time_length() {
        return fly_time_length;
    }

    public void setFly_time_length(String fly_time_length) {
        this.fly_time_length = fly_time_length;
    }

    public float getMax_distance() {
        return max_distance;
    }

    public void setMax_distance(float max_distance) {
        this.max_distance = max_distance;
    }

    public float getMax_height() {
        return max_height;
    }

    public void setMax_height(float max_height) {
        this.max_height = max_height;
    }

    public float getMax_lifting_speed() {
        return max_lifting_speed;
    }

    public void setMax_lifting_speed(float max_lifting_speed) {
        this.max_lifting_speed = max_lifting_speed;
    }

    public float getMax_speed() {
        return max_speed;
    }

    public void setMax_speed(float max_speed) {
        this.max_speed = max_speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Prints every stored field, with floats and doubles in Java's default form, e.g. 12.5 or
        // 0.0.
        return "LWHistoryItem{time=" + time + ", fly_time_length=" + fly_time_length
                + ", max_distance=" + max_distance + ", max_height=" + max_height
                + ", max_lifting_speed=" + max_lifting_speed + ", max_speed=" + max_speed
                + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
