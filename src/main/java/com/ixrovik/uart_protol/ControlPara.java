package com.ixrovik.uart_protol;

/**
 * What the app asks of the flight controller. LWUartProtolSdk.LWUartProtolGetControlData packs it
 * into a frame on every send cycle; the wire layout is documented in LWUartProtolSdk.
 */
public class ControlPara {

    /** Protocol variant; both use the same frames and differ only in the header byte. */
    public enum Uart_Protocol {
        Protocol_HYGPS(0x68),
        Protocol_FSGPS(0x58);

        public final int header;

        Uart_Protocol(int header) {
            this.header = header;
        }
    }

    /** Who steers the aircraft: the sticks, a waypoint route, the phone (follow) or a circle. */
    public enum ControlMode {
        CTL_Joystick(0),
        CTL_Point(1),
        CTL_Follow(2),
        CTL_Circle(3);

        public final int code;

        ControlMode(int code) {
            this.code = code;
        }
    }

    /** Automatic short-video flights; the codes match FlightControl.sendSoarRecessSpiral(mode). */
    public enum ShortVideoType {
        ShortVideoType_None(0),
        ShortVideoType_Rocket(1),
        ShortVideoType_UpAway(2),
        ShortVideoType_Spiral(3);

        public final int code;

        ShortVideoType(int code) {
            this.code = code;
        }
    }

    /** Stick channels in microseconds (1000..2000, centre 1500) and trims (0..64, centre 32). */
    public static class JoystickPara {
        public int throttle;
        public int rudder;
        public int aileron;
        public int elvator;
        public int rudderTrim;
        public int aileronTrim;
        public int elvatorTrim;
        public int ptz_h;
        public int ptz_v;
    }

    /** Flight limits in metres, written with pointset and read back into FlyInfo.paraInfo. */
    public static class FlyParaInfo {
        public int limitedHeight;
        public int limitedRadius;
        public int homewardHeight;
    }

    /** Circle flight: radius in metres, number of turns (0 = until cancelled), signed speed. */
    public static class CirclePara {
        public int radius;
        public int circleNum;
        public int speed;
    }

    /** start is 1 while a short-video flight should run. */
    public static class VisionPara {
        public int start;
    }

    public Uart_Protocol uartProtol = Uart_Protocol.Protocol_HYGPS;
    public ControlMode ctlmode = ControlMode.CTL_Joystick;
    public JoystickPara joystickPara = new JoystickPara();

    /** 1 asks the aircraft for telemetry replies. */
    public int getFlyInfo;
    /** 1 asks the aircraft for its drone ID until the app has it. */
    public int droneid_get;
    /** Remote-ID mode: 1 normal, 2 upgrade mode. */
    public int rid_invalid;

    /**
     * When the last command flag was raised. The SDK repeats hover, homeward, accCalibrate and
     * geoCalibrate for LWUartProtolSdk.COMMAND_HOLD_MS after this time, then clears them.
     */
    public long saveCommandTime;
    public int homeward;
    public int hover;
    public int accCalibrate;
    public int geoCalibrate;

    /** pointget requests the flight limits, pointset writes flyParaInfo; the app lowers both. */
    public int pointget;
    public int pointset;
    public FlyParaInfo flyParaInfo = new FlyParaInfo();

    /** Route for CTL_Point. PointSendFlag 1 sends it once, one point per cycle, then clears. */
    public int pointNum;
    public PointPara[] pointArray = new PointPara[0];
    public int PointSendFlag;

    public int circleSendFlag;
    public CirclePara circlePara = new CirclePara();

    /** followSendFlag marks userCoordinate (the phone's position) as the target to follow. */
    public int followSendFlag;
    public Coordinate userCoordinate = new Coordinate();

    public ShortVideoType shortVideoType = ShortVideoType.ShortVideoType_None;
    public VisionPara visionPara = new VisionPara();
}
