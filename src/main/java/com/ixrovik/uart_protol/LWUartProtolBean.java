package com.ixrovik.uart_protol;

/**
 * The shared protocol state: mControlPara is what the app sends, mFlyInfo is what the aircraft
 * last reported (filled by LWUartProtolSdk.LWUartProtolFlyInfoParseData).
 */
public class LWUartProtolBean {

    public static class Attitude {
        /** Degrees; yaw is the heading in -180..180. */
        public float pitch;
        public float roll;
        public float yaw;
    }

    /** Remote ID of the aircraft, ASCII, empty until the aircraft has answered. */
    public static class HfDroneId {
        public String uas_id = "";
        public String operator_id = "";
    }

    /** Telemetry of the aircraft. */
    public static class FlyInfo {
        /** Metres above the take-off point. */
        public float height;
        /** Horizontal distance from home in metres. */
        public float distant;
        /** Vertical speed, m/s. */
        public float speed;
        /** Horizontal speed, m/s. */
        public float velocity;
        /** Battery voltage in hundredths of a volt (1185 = 11.85 V). */
        public int BatVal1;
        /** 0 normal, 1 low battery, 2 critically low battery. */
        public int LowBat;
        public int GpsNum;
        /** 1 when the GPS fix is good enough for GPS modes. */
        public int GpsFine;
        /** Horizontal accuracy of the fix in metres. */
        public float GPSAccuracy;
        public Coordinate coordinate = new Coordinate();
        public Attitude attitude = new Attitude();
        /**
         * 1 altitude hold, 2 GPS, 3 return home, 5 landing, 6 waypoints, 7 follow, 8 circle,
         * 11 up-away, 12 rocket, 13 spiral.
         */
        public int mFlyMode;
        /**
         * 1 locked, 2 unlocked on the ground, 3 flying, 7 returning, 9 landing, 10 taking off,
         * 11 calibrating, 13 short video running, 14 short video finished (see
         * LWCharacterString.log_fly_state).
         */
        public int mFlySate;
        public int MagNoise;
        /** 1 while the aircraft lands by itself. */
        public int AutoLand;
        public int IndoorMode;
        /** Compass calibration: 0 idle, 3 success, 4 failed, 5 horizontal turn, 6 vertical turn. */
        public int GeoCalib;
        public int RcFastMode;
        /** 1 while the remote controller link is up. */
        public int rockerLink;
        /** Obstacle avoidance: sensor on, warning, distance in metres. */
        public int OASensor;
        public int OAWarn;
        public int OADis;
        /** Photo and video buttons of the remote controller. */
        public int Photo;
        public int VideoOn;
        public int RIDUpgradeMode;
        public int versionSyncOK;
        public ControlPara.FlyParaInfo paraInfo = new ControlPara.FlyParaInfo();
        public HfDroneId hf_drone_id = new HfDroneId();
    }

    public ControlPara mControlPara = new ControlPara();
    public FlyInfo mFlyInfo = new FlyInfo();
}
