package com.ixrovik.uart_protol;

/**
 * One waypoint of a route. height is in decimetres and speed in decimetres per second (the caller
 * scales metres by 10); time is the stay at the point in seconds.
 */
public class PointPara {
    public Coordinate coordinate = new Coordinate();
    public float height;
    public int speed;
    public int time;
}
