package com.ixrovik.uart_protol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Flight-controller UART protocol, carried over the Wi-Fi link.
 *
 * Frame: header (0x68 HYGPS, 0x58 FSGPS), command, payload length n, n payload bytes, then the XOR
 * of command, length and payload. Multi-byte values are little-endian; coordinates are signed
 * 32-bit 1e-7 degrees.
 *
 * App to aircraft:
 * 0x01 CONTROL (38): throttle, rudder, aileron, elvator u16; rudderTrim, aileronTrim, elvatorTrim
 *      u8; ptz_h, ptz_v u16; ctlmode u8; flags u8 (bit0 hover, 1 homeward, 2 accCalibrate,
 *      3 geoCalibrate, 4 getFlyInfo, 5 droneid_get, 6 pointget, 7 pointset); flags u8 (bit0
 *      circleSendFlag, 1 followSendFlag, 2 visionPara.start); shortVideoType u8; rid_invalid u8;
 *      limitedHeight, limitedRadius, homewardHeight u16 m; circle radius u16, circleNum u8,
 *      circle speed s8; userCoordinate lat, lon.
 * 0x02 WAYPOINT (16): index u8, count u8, lat, lon, height u16 dm, speed u16 dm/s, time u16 s.
 *      With count 0 the point fields are zero and the route is empty.
 * 0x1E DRONE_ID request (2): 00 00.
 *
 * Aircraft to app:
 * 0x81 FLY_INFO (35): height s16 dm; distant u16 dm; speed, velocity s16 cm/s; BatVal1 u16;
 *      GpsNum u8; GPSAccuracy u8 dm; lat, lon; pitch, roll, yaw s16 0.1 deg; mFlyMode u8;
 *      mFlySate u8; MagNoise u16; LowBat u8; GeoCalib u8; OADis u8; flags u8 (bit0 GpsFine,
 *      1 AutoLand, 2 IndoorMode, 3 RcFastMode, 4 rockerLink, 5 OASensor, 6 OAWarn,
 *      7 versionSyncOK); flags u8 (bit0 Photo, 1 VideoOn, 2 RIDUpgradeMode).
 * 0x82 PARAM (6): limitedHeight, limitedRadius, homewardHeight u16 m.
 * 0x1E DRONE_ID reply (40): uas_id, operator_id, 20 ASCII bytes each, NUL padded.
 * 0x7E VERSION (30): model, firmware version (12 ASCII bytes each) and Bluetooth version (6
 *      ASCII bytes), each NUL padded.
 * 0x7B FLIGHT_LOG (any): raw log record. 0x7C MF_LOG (any): log text, GBK.
 */
public class LWUartProtolSdk {
    public static final int CMD_CONTROL = 0x01;
    public static final int CMD_WAYPOINT = 0x02;
    public static final int CMD_DRONE_ID = 0x1E;
    public static final int CMD_FLIGHT_LOG = 0x7B;
    public static final int CMD_MF_LOG = 0x7C;
    public static final int CMD_VERSION = 0x7E;
    public static final int CMD_FLY_INFO = 0x81;
    public static final int CMD_PARAM = 0x82;

    public static final int CONTROL_LEN = 38;
    public static final int WAYPOINT_LEN = 16;
    public static final int FLY_INFO_LEN = 35;
    public static final int PARAM_LEN = 6;
    public static final int DRONE_ID_LEN = 40;
    public static final int VERSION_LEN = 30;

    /** hover, homeward and the calibrations are repeated this long after saveCommandTime. */
    public static final long COMMAND_HOLD_MS = 200;

    private int routeIndex = 0;

    private volatile String droneTypeName = "";
    private volatile String droneVersion = "";
    private volatile String bluetoothVersion = "";
    private volatile String flightLog = "";
    private volatile String flightMFLog = "";

    /**
     * The frame for this send cycle: the next waypoint while a route is being sent
     * (PointSendFlag), otherwise the control frame. Command flags whose hold time has passed are
     * cleared once they have gone out. Returns null without a protocol or bean.
     */
    public byte[] LWUartProtolGetControlData(ControlPara.Uart_Protocol protocol, LWUartProtolBean bean) {
        if (protocol == null || bean == null) {
            return null;
        }
        ControlPara cp = bean.mControlPara;
        if (cp.PointSendFlag != 0) {
            return packFrame(protocol, CMD_WAYPOINT, nextWaypoint(cp));
        }

        boolean hover = cp.hover != 0;
        boolean homeward = cp.homeward != 0;
        boolean accCalibrate = cp.accCalibrate != 0;
        boolean geoCalibrate = cp.geoCalibrate != 0;
        ControlPara.JoystickPara j = cp.joystickPara;
        ByteBuffer b = ByteBuffer.allocate(CONTROL_LEN).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) j.throttle);
        b.putShort((short) j.rudder);
        b.putShort((short) j.aileron);
        b.putShort((short) j.elvator);
        b.put((byte) j.rudderTrim);
        b.put((byte) j.aileronTrim);
        b.put((byte) j.elvatorTrim);
        b.putShort((short) j.ptz_h);
        b.putShort((short) j.ptz_v);
        b.put((byte) cp.ctlmode.code);
        b.put((byte) (bit(hover, 0) | bit(homeward, 1) | bit(accCalibrate, 2) | bit(geoCalibrate, 3)
                | bit(cp.getFlyInfo != 0, 4) | bit(cp.droneid_get != 0, 5)
                | bit(cp.pointget != 0, 6) | bit(cp.pointset != 0, 7)));
        b.put((byte) (bit(cp.circleSendFlag != 0, 0) | bit(cp.followSendFlag != 0, 1)
                | bit(cp.visionPara.start != 0, 2)));
        b.put((byte) cp.shortVideoType.code);
        b.put((byte) cp.rid_invalid);
        b.putShort((short) cp.flyParaInfo.limitedHeight);
        b.putShort((short) cp.flyParaInfo.limitedRadius);
        b.putShort((short) cp.flyParaInfo.homewardHeight);
        b.putShort((short) cp.circlePara.radius);
        b.put((byte) cp.circlePara.circleNum);
        b.put((byte) cp.circlePara.speed);
        b.putInt(toE7(cp.userCoordinate.latitude));
        b.putInt(toE7(cp.userCoordinate.longitude));

        // Only flags that went out in this frame are cleared, so one raised meanwhile is kept.
        if (System.currentTimeMillis() - cp.saveCommandTime >= COMMAND_HOLD_MS) {
            if (hover) cp.hover = 0;
            if (homeward) cp.homeward = 0;
            if (accCalibrate) cp.accCalibrate = 0;
            if (geoCalibrate) cp.geoCalibrate = 0;
        }
        return packFrame(protocol, CMD_CONTROL, b.array());
    }

    private byte[] nextWaypoint(ControlPara cp) {
        int count = cp.pointNum;
        ByteBuffer b = ByteBuffer.allocate(WAYPOINT_LEN).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) routeIndex);
        b.put((byte) count);
        if (routeIndex < count) {
            PointPara p = cp.pointArray[routeIndex];
            b.putInt(toE7(p.coordinate.latitude));
            b.putInt(toE7(p.coordinate.longitude));
            b.putShort((short) Math.round(p.height));
            b.putShort((short) p.speed);
            b.putShort((short) p.time);
        }
        routeIndex++;
        if (routeIndex >= count) {
            routeIndex = 0;
            cp.PointSendFlag = 0;
        }
        return b.array();
    }

    /**
     * Parses every valid frame in buf[0..len) into bean.mFlyInfo and the version and log strings.
     * Bytes before a header, frames with a bad checksum and an incomplete frame at the end are
     * skipped and change nothing. Returns the number of frames applied.
     */
    public int LWUartProtolFlyInfoParseData(byte[] buf, int len, ControlPara.Uart_Protocol protocol, LWUartProtolBean bean) {
        int applied = 0;
        int i = 0;
        while (i + 4 <= len) {
            if ((buf[i] & 0xFF) != protocol.header) {
                i++;
                continue;
            }
            int cmd = buf[i + 1] & 0xFF;
            int n = buf[i + 2] & 0xFF;
            if (i + 4 + n > len || checksum(buf, i + 1, n + 2) != (buf[i + 3 + n] & 0xFF)) {
                i++;
                continue;
            }
            if (apply(cmd, ByteBuffer.wrap(buf, i + 3, n).slice().order(ByteOrder.LITTLE_ENDIAN), n, bean.mFlyInfo)) {
                applied++;
            }
            i += 4 + n;
        }
        return applied;
    }

    private boolean apply(int cmd, ByteBuffer b, int n, LWUartProtolBean.FlyInfo f) {
        if (cmd == CMD_FLY_INFO && n == FLY_INFO_LEN) {
            f.height = b.getShort() / 10f;
            f.distant = (b.getShort() & 0xFFFF) / 10f;
            f.speed = b.getShort() / 100f;
            f.velocity = b.getShort() / 100f;
            f.BatVal1 = b.getShort() & 0xFFFF;
            f.GpsNum = b.get() & 0xFF;
            f.GPSAccuracy = (b.get() & 0xFF) / 10f;
            f.coordinate.latitude = b.getInt() / 1e7;
            f.coordinate.longitude = b.getInt() / 1e7;
            f.attitude.pitch = b.getShort() / 10f;
            f.attitude.roll = b.getShort() / 10f;
            f.attitude.yaw = b.getShort() / 10f;
            f.mFlyMode = b.get() & 0xFF;
            f.mFlySate = b.get() & 0xFF;
            f.MagNoise = b.getShort() & 0xFFFF;
            f.LowBat = b.get() & 0xFF;
            f.GeoCalib = b.get() & 0xFF;
            f.OADis = b.get() & 0xFF;
            int s = b.get() & 0xFF;
            f.GpsFine = s & 1;
            f.AutoLand = (s >> 1) & 1;
            f.IndoorMode = (s >> 2) & 1;
            f.RcFastMode = (s >> 3) & 1;
            f.rockerLink = (s >> 4) & 1;
            f.OASensor = (s >> 5) & 1;
            f.OAWarn = (s >> 6) & 1;
            f.versionSyncOK = (s >> 7) & 1;
            s = b.get() & 0xFF;
            f.Photo = s & 1;
            f.VideoOn = (s >> 1) & 1;
            f.RIDUpgradeMode = (s >> 2) & 1;
        } else if (cmd == CMD_PARAM && n == PARAM_LEN) {
            f.paraInfo.limitedHeight = b.getShort() & 0xFFFF;
            f.paraInfo.limitedRadius = b.getShort() & 0xFFFF;
            f.paraInfo.homewardHeight = b.getShort() & 0xFFFF;
        } else if (cmd == CMD_DRONE_ID && n == DRONE_ID_LEN) {
            f.hf_drone_id.uas_id = text(b, 0, 20, StandardCharsets.US_ASCII);
            f.hf_drone_id.operator_id = text(b, 20, 20, StandardCharsets.US_ASCII);
        } else if (cmd == CMD_VERSION && n == VERSION_LEN) {
            droneVersion = text(b, 12, 12, StandardCharsets.US_ASCII);
            droneTypeName = text(b, 0, 12, StandardCharsets.US_ASCII) + droneVersion;
            bluetoothVersion = text(b, 24, 6, StandardCharsets.US_ASCII);
        } else if (cmd == CMD_FLIGHT_LOG) {
            StringBuilder s = new StringBuilder();
            for (int k = 0; k < n; k++) {
                s.append(String.format("%02x ", b.get(k) & 0xFF));
            }
            synchronized (this) { flightLog = s.toString(); }
        } else if (cmd == CMD_MF_LOG) {
            String mf = text(b, 0, n, Charset.forName("GBK"));
            synchronized (this) { flightMFLog = mf; }
        } else {
            return false;
        }
        return true;
    }

    /** Model followed by firmware of the last VERSION frame, e.g. "HF-SJ-XL000101.02.230915". */
    public String LWgetRevDroneTypeName() {
        return droneTypeName;
    }

    /** Firmware version of the last VERSION frame; its last six digits are the build date. */
    public String LWgetRevDroneVersion() {
        return droneVersion;
    }

    public String LWgetRevDroneBluetoothVersion() {
        return bluetoothVersion;
    }

    /** The last FLIGHT_LOG record as hex ("0a ff "), or "" once it has been read. */
    public synchronized String LWgetRevFlightLog() {
        String s = flightLog;
        flightLog = "";
        return s;
    }

    /** The last MF_LOG text, or "" once it has been read. */
    public synchronized String LWgetRevFlightMFLog() {
        String s = flightMFLog;
        flightMFLog = "";
        return s;
    }

    /** Builds one frame: header, cmd, length, payload, XOR of cmd, length and payload. */
    public static byte[] packFrame(ControlPara.Uart_Protocol protocol, int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = (byte) protocol.header;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        f[f.length - 1] = (byte) checksum(f, 1, payload.length + 2);
        return f;
    }

    private static int checksum(byte[] buf, int from, int count) {
        int x = 0;
        for (int k = from; k < from + count; k++) {
            x ^= buf[k] & 0xFF;
        }
        return x;
    }

    private static int bit(boolean on, int shift) {
        return on ? 1 << shift : 0;
    }

    private static int toE7(double degrees) {
        return (int) Math.round(degrees * 1e7);
    }

    /** Text of payload bytes [from, from+count), cut at the first NUL. */
    private static String text(ByteBuffer b, int from, int count, Charset charset) {
        int end = from;
        while (end < from + count && b.get(end) != 0) {
            end++;
        }
        byte[] bytes = new byte[end - from];
        for (int k = 0; k < bytes.length; k++) {
            bytes[k] = b.get(from + k);
        }
        return new String(bytes, charset);
    }
}
