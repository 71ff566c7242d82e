/*
 * Holds two fixed outgoing byte frames in a lazily created process-wide instance, filled once when
 * the instance is built. FlightControl.sendDroneID sends droneidData unchanged on each send cycle
 * until a drone ID is accepted. Both arrays are public and shared, so a write to either changes
 * every later use.
 */
package com.ixrovik.flight.control;

public class FlightControlData {
    private static volatile FlightControlData mFlightControlData;

    private String TAG = "FlightControlData";

    /**
     * Sent as-is with its full length by FlightControl.sendDroneID; changing a byte here changes
     * every later send.
     */
    public byte[] droneidData = new byte[6];

    /**
     * Filled by initSendData; bytes 27 to 32 stay zero and only the first three and the last are
     * non-text values.
     */
    public byte[] droneVersionData = new byte[34];

    /**
     * Double-checked locking on the class, so only one instance is ever built even when first
     * calls race.
     */
    public static FlightControlData getInstance() {
        if (mFlightControlData == null) {
            synchronized (FlightControlData.class) {
                if (mFlightControlData == null) {
                    mFlightControlData = new FlightControlData();
                }
            }
        }
        return mFlightControlData;
    }

    private FlightControlData() {
        initSendData();
    }

    /**
     * Public, so calling it again rewrites both arrays to these fixed values and undoes any
     * earlier change.
     */
    public void initSendData() {
        droneidData[0] = (byte) 0x68;
        droneidData[1] = (byte) 0x1E;
        droneidData[2] = (byte) 0x02;
        droneidData[3] = (byte) 0x00;
        droneidData[4] = (byte) 0x00;
        droneidData[5] = (byte) 0x1C;

        droneVersionData[0] = (byte) 0x68;
        droneVersionData[1] = (byte) 0x7E;
        droneVersionData[2] = (byte) 0x1E;
        droneVersionData[3] = (byte) 0x48;  //ASCII H
        droneVersionData[4] = (byte) 0x46;  //ASCII F

        droneVersionData[5] = (byte) '-';  //ASCII -
        droneVersionData[6] = (byte) 'X';  //ASCII X
        droneVersionData[7] = (byte) 'X';  //ASCII X
        droneVersionData[8] = (byte) '-';  //ASCII -
        droneVersionData[9] = (byte) 'X';  //ASCII X

        droneVersionData[10] = (byte) 'X';  //ASCII X
        droneVersionData[11] = (byte) 'X';  //ASCII X
        droneVersionData[12] = (byte) 'X';  //ASCII X
        droneVersionData[13] = (byte) 'X';  //ASCII X
        droneVersionData[14] = (byte) 'X';  //ASCII X

        droneVersionData[15] = (byte) '0';  //ASCII 0
        droneVersionData[16] = (byte) '0';  //ASCII 0
        droneVersionData[17] = (byte) '0';  //ASCII 0
        droneVersionData[18] = (byte) '.';  //ASCII .
        droneVersionData[19] = (byte) '0';  //ASCII 0

        droneVersionData[20] = (byte) '0';  //ASCII 0
        droneVersionData[21] = (byte) '0';  //ASCII 0
        droneVersionData[22] = (byte) '.';  //ASCII .
        droneVersionData[23] = (byte) '0';  //ASCII 0
        droneVersionData[24] = (byte) '0';  //ASCII 0

        droneVersionData[25] = (byte) '0';  //ASCII 0
        droneVersionData[26] = (byte) '0';  //ASCII 0

        droneVersionData[27] = (byte) 0x00;
        droneVersionData[28] = (byte) 0x00;
        droneVersionData[29] = (byte) 0x00;
        droneVersionData[30] = (byte) 0x00;
        droneVersionData[31] = (byte) 0x00;

        droneVersionData[32] = (byte) 0x00;
        droneVersionData[33] = (byte) 0x6E;
    }
}
