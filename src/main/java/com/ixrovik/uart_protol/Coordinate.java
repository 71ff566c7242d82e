package com.ixrovik.uart_protol;

/**
 * A WGS-84 position in degrees. On the wire each value is a signed 32-bit number in 1e-7 degrees.
 */
public class Coordinate {
    public double latitude;
    public double longitude;
}
