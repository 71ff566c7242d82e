/*
 * Keeps one process-wide control state for the drone link: a protocol SDK and a single parameter
 * bean that both the outgoing encoder and the incoming parser use. UI actions (return, hover,
 * waypoint route, circling, follow, short-video modes) write their commands as fields of that
 * bean. startSendDataThread runs a loop that, about every 40 ms while
 * LwcxApplication.isConnectWifi is true, encodes the bean into a frame, sends it through the lib
 * server and then sends the fixed drone-ID frame until a matching ID has been parsed.
 * AnalyzeFlightControlData parses received frames into the same bean and then refreshes firmware
 * version and limit logging.
 */
package com.ixrovik.flight.control;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.ixrovik.R;
import com.ixrovik.activity.customview.LWCustomDialog;
import com.ixrovik.activity.customview.SlideSwitch;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.Coordinate;
import com.ixrovik.uart_protol.LWUartProtolBean;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.uart_protol.PointPara;
import com.ixrovik.utils.LWTools;

import java.util.ArrayList;
import java.util.List;

public class FlightControl {
    /**
     * Volatile so that the unlocked first check in getInstance never sees a half-built instance.
     */
    private static volatile FlightControl mFlightInstance;

    private String TAG = "FlightControl";

    public LWUartProtolSdk mLWUartProtolSdk;
    /**
     * Shared mutable state: the send thread encodes it each cycle while UI callbacks and the
     * parser write into it, and initSendData swaps in a new object.
     */
    public LWUartProtolBean mLWUartProtolBean;

    public byte[] get_sendData;//获得即将发送的数据
    /**
     * Cleared at the start of each updateSendData, so it is null whenever the last encode returned
     * null.
     */
    public byte[] save_sendData;  //    保存最新需要发送的数据

    /**
     * Set to null on every AnalyzeFlightControlData call and refilled only when the frame passes
     * the Wi-Fi and null checks, so a dropped frame leaves it null.
     */
    public byte[] save_revData;  //    保存接收无人机最新的数据

    public int airplaneMode = 0;


    //------------------------------谷歌地图-----------------------
    public List<LatLng> google_mapLatLngList;

    //    ------------------------------高德地图-----------------------
    public List<com.amap.api.maps.model.LatLng> gaode_mapLatLngList = null;
    /**
     * Per-waypoint values kept index-aligned with the LatLng lists; sendTrackRouteControlData
     * reads the speed and stay-time entries at each point's index, so they need at least as many
     * entries as the active list.
     */
    public List<Integer> mapTrackPointHeight = new ArrayList<>();
    public List<Integer> mapTrackPointStayTime = new ArrayList<>();
    public List<Integer> mapTrackPointSpeed = new ArrayList<>();

    //    --------------------------------------------------------

    public int mapCirclePointHeight = 10;
    public int mapCirclePointRadius = 3;
    public int wayPointSeep = 6;
    public int wayPointTime = 0;
    public int mapCirclePointSpeed = 1;


    /**
     * Written by the UI thread and read by the send loop on every pass, hence volatile;
     * stopSendDataThread clears it and each new loop sets it again when it starts running.
     */
    private volatile boolean isNeedSendData = true;

    public boolean isOverHeight = true;
    
    /**
     * Empty until sendDroneID accepts a uas_id, then holds that id.
     */
    public String drone_sn = "";

    public boolean isSuccessfullyParsedData = false;

    public volatile boolean rec_thread = false;

    /**
     * Once true, sendDroneID stops sending the ID frame; it is set together with rec_thread and
     * never cleared in this class.
     */
    public boolean isRecvUasId = false;

    public boolean isReturnState = false;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing first callers from each building one.
     */
    public static FlightControl getInstance() {
        if (mFlightInstance == null) {
            synchronized (FlightControl.class) {
                if (mFlightInstance == null) {
                    mFlightInstance = new FlightControl();
                }
            }
        }
        return mFlightInstance;
    }

    /**
     * The map lists and a default bean exist before getInstance returns, so later calls can use
     * them without null checks.
     */
    private FlightControl() {
        initFlight();
    }

    private void initFlight() {
        gaode_mapLatLngList = new ArrayList<>();
        google_mapLatLngList = new ArrayList<>();
        initSendData();
    }

    /**
     * Replaces the SDK and bean with fresh ones, so any command fields set earlier are lost; it
     * sets every stick and gimbal channel to 1500, the three trims to 32, selects the HYGPS
     * protocol in joystick mode and raises the info, version-sync, drone-ID and rid_invalid fields
     * to 1.
     */
    public void initSendData() {
        mLWUartProtolSdk = new LWUartProtolSdk();
        mLWUartProtolBean = new LWUartProtolBean();
        mLWUartProtolBean.mControlPara.uartProtol = ControlPara.Uart_Protocol.Protocol_HYGPS;
        mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
        mLWUartProtolBean.mControlPara.joystickPara.throttle = 1500;
        mLWUartProtolBean.mControlPara.joystickPara.rudder = 1500;
        mLWUartProtolBean.mControlPara.joystickPara.aileron = 1500;
        mLWUartProtolBean.mControlPara.joystickPara.elvator = 1500;
        mLWUartProtolBean.mControlPara.joystickPara.rudderTrim = 32;
        mLWUartProtolBean.mControlPara.joystickPara.aileronTrim = 32;
        mLWUartProtolBean.mControlPara.joystickPara.elvatorTrim = 32;
        mLWUartProtolBean.mControlPara.joystickPara.ptz_h = 1500;
        mLWUartProtolBean.mControlPara.joystickPara.ptz_v = 1500;
        mLWUartProtolBean.mControlPara.getFlyInfo = 1;
        mLWUartProtolBean.mFlyInfo.versionSyncOK = 1;
        mLWUartProtolBean.mControlPara.droneid_get = 1;
        mLWUartProtolBean.mControlPara.rid_invalid = 1;
    }

    /**
     * Each loop compares itself to this field to learn whether it has been replaced, so it is
     * volatile.
     */
    private volatile Thread sendDataThread;

    /**
     * Encodes the current bean with the SDK; save_sendData is nulled first so a null encode never
     * leaves the previous frame in it.
     */
    private void updateSendData() {
        save_sendData = null;
        get_sendData = mLWUartProtolSdk.LWUartProtolGetControlData(ControlPara.Uart_Protocol.Protocol_HYGPS, mLWUartProtolBean);
        if (get_sendData != null) {
            save_sendData = get_sendData;
        }
    }

    public void startSendDataThread() {

        // A new thread is made when none is running or the running one was asked to stop. A stopped
        // thread that is still in its sleep exits once it is no longer the current one.
        if (sendDataThread == null || !sendDataThread.isAlive() || !isNeedSendData) {
            sendDataThread = null;
            sendDataThread = new Thread() {
                public void run() {
                    // Re-armed here so a loop started after stopSendDataThread keeps running
                    // instead of exiting on its first check.
                    isNeedSendData = true;
                    while (isNeedSendData && sendDataThread == this) {
                        if (LwcxApplication.isConnectWifi) {
                            updateSendData();
                            if (get_sendData != null) {
                                // Frames longer than 72 bytes are skipped, and sendDroneID then
                                // runs only after a control frame has gone out.
                                if (get_sendData.length <= 72) {
                                    LwcxApplication.mLwcxLibServer.sendUartData(get_sendData, get_sendData.length);
                                    sendDroneID();
                                }
                                Log.e(TAG, "rid_invalid===" + mLWUartProtolBean.mControlPara.rid_invalid);
                            }
                        }
                        // The sleep runs even while Wi-Fi is off, so the loop keeps polling; an
                        // interrupt is only logged and the loop carries on.
                        try {
                            sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            sendDataThread.start();
        }
    }

    /**
     * Only clears the flag; the running loop sees it after its current sleep, so one more frame
     * can go out within about 40 ms.
     */
    public void stopSendDataThread() {
        isNeedSendData = false;
    }

    /**
     * Until an ID is accepted, each call sends the fixed six-byte frame from FlightControlData and
     * then checks the uas_id already parsed into the bean; uas_id must be non-null here.
     */
    public void sendDroneID() {
        if (!isRecvUasId) {
            String string = getInstance().mLWUartProtolBean.mFlyInfo.hf_drone_id.uas_id;
            String opereator_id = getInstance().mLWUartProtolBean.mFlyInfo.hf_drone_id.operator_id;

            LwcxApplication.mLwcxLibServer.sendUartData(FlightControlData.getInstance().droneidData, FlightControlData.getInstance().droneidData.length);
            // For example a uas_id containing "1900" is accepted: it becomes drone_sn, and
            // clearing droneid_get changes every frame encoded afterwards.
            if (string.contains("1894") || string.contains("1900")) {
                getInstance().drone_sn = string;
                getInstance().mLWUartProtolBean.mControlPara.droneid_get = 0;
                isRecvUasId = true;
                rec_thread = true;
            }
        }
    }

    /**
     * Runs for every received frame; the Wi-Fi check comes before the null check, and either
     * failure leaves save_revData null.
     */
    public void AnalyzeFlightControlData(byte[] data) {
        //        接收到无人机的数据，解析
        save_revData = null;
        if (!LwcxApplication.isConnectWifi) {
            return;
        }
        if (data == null) {
            return;
        }
        save_revData = data;
        // Parses into the shared bean, whose mFlyInfo the other methods here read, then takes the
        // firmware version and limits from what it holds.
        mLWUartProtolSdk.LWUartProtolFlyInfoParseData(data, data.length, ControlPara.Uart_Protocol.Protocol_HYGPS, mLWUartProtolBean);
        flightControlVersionInformation();
    }

    /**
     * A null builder shows nothing; sliding the switch on stamps saveCommandTime and sets
     * homeward, and the dialog is dismissed whether or not the switch ended on.
     */
    public void oneClickReturn(LWCustomDialog.Builder mBuilder) {
        if (mBuilder == null) {
            return;
        }
        mBuilder.setTitle(R.string.lw_custom_dialog_return_title);
        mBuilder.setMessage(R.string.lw_custom_dialog_return_message);
        mBuilder.setIcon(R.drawable.fly_return_h);

        mBuilder.setSlideButton(R.string.lw_custom_dialog_return_slide, new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(DialogInterface dialog, boolean state) {
                if (state) {
                    //                  滑动了一键返航
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.homeward = 1;
                }
                dialog.dismiss();
            }
        });

        mBuilder.setNegativeButton(R.string.lw_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBuilder.cancelDialog();
            }
        });
        mBuilder.create().show();
    }

    /**
     * Sliding on stamps the time, requests hover and puts the bean back in joystick mode; the
     * negative button only closes the dialog and leaves the bean untouched.
     */
    public void cancelReturn(LWCustomDialog.Builder mBuilder) {
        if (mBuilder == null) {
            return;
        }
        mBuilder.setTitle(R.string.lw_custom_dialog_cancel_return);
        mBuilder.setMessage(R.string.lw_custom_dialog_cancel_con_return);

        mBuilder.setSlideButton(R.string.lw_custom_dialog_cancel_btn_return, new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(DialogInterface dialog, boolean state) {
                if (state) {
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.hover = 1;
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
                }
                dialog.dismiss();
            }
        });

        mBuilder.setNegativeButton(R.string.lw_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Log.e(TAG, "点击取消 dialog");
            }
        });
        mBuilder.create().show();
    }

    /**********
     *     在地图上面设置航点信息
     *****/
    private boolean isTrackRouteState = false;

    public boolean isTrackRouteState() {
        return isTrackRouteState;
    }

    /**
     * Callers must set this before cancelTrackRoute, which adds the hover request only when it is
     * true.
     */
    public void setTrackRouteState(boolean trackRouteState) {
        isTrackRouteState = trackRouteState;
    }

    /**
     * Builds one PointPara per point from the list chosen by LWTools.languageType (1 takes the
     * AMap list, any other value the Google list), then switches the bean to point mode.
     */
    public void sendTrackRouteControlData() {
        if (LWTools.languageType == 1) {
            PointPara[] pointParas = new PointPara[gaode_mapLatLngList.size()];

            for (int i = 0; i < gaode_mapLatLngList.size(); i++) {
                PointPara mPoint = new PointPara();
                Coordinate mCoordinate = new Coordinate();
                mCoordinate.latitude = gaode_mapLatLngList.get(i).latitude;
                mCoordinate.longitude = gaode_mapLatLngList.get(i).longitude;

                // Every point gets the same height, taken from the drone's current height: a
                // height of 15 gives 200, 35 gives 350.
                if (getInstance().mLWUartProtolBean.mFlyInfo.height <= 20) {
                    mPoint.height = 200;
                } else {
                    mPoint.height = getInstance().mLWUartProtolBean.mFlyInfo.height * 10;
                }
                // Speed is scaled by ten, so a stored 6 becomes 60; stay time is copied unchanged.
                mPoint.speed = mapTrackPointSpeed.get(i) * 10;
                mPoint.time = mapTrackPointStayTime.get(i);
                mPoint.coordinate = mCoordinate;
                pointParas[i] = mPoint;
            }
            mLWUartProtolBean.mControlPara.pointNum = gaode_mapLatLngList.size();
            mLWUartProtolBean.mControlPara.pointArray = pointParas;

        } else {
            PointPara[] pointParas = new PointPara[google_mapLatLngList.size()];

            for (int i = 0; i < google_mapLatLngList.size(); i++) {
                PointPara mPoint = new PointPara();
                Coordinate mCoordinate = new Coordinate();
                mCoordinate.latitude = google_mapLatLngList.get(i).latitude;
                mCoordinate.longitude = google_mapLatLngList.get(i).longitude;

                if (getInstance().mLWUartProtolBean.mFlyInfo.height <= 20) {
                    mPoint.height = 200;
                } else {
                    mPoint.height = getInstance().mLWUartProtolBean.mFlyInfo.height * 10;
                }
                mPoint.speed = mapTrackPointSpeed.get(i) * 10;
                mPoint.time = mapTrackPointStayTime.get(i);
                mPoint.coordinate = mCoordinate;
                pointParas[i] = mPoint;
            }
            mLWUartProtolBean.mControlPara.pointNum = google_mapLatLngList.size();
            mLWUartProtolBean.mControlPara.pointArray = pointParas;
        }
        // Set after either branch; with an empty list pointNum is 0 and the array is empty, yet
        // the mode and send flag are still raised.
        mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Point;
        mLWUartProtolBean.mControlPara.PointSendFlag = 1;
    }


    /**
     * Always returns to joystick mode; the timestamp and hover are added only while
     * isTrackRouteState is true.
     */
    public void cancelTrackRoute() {
        getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
        if (isTrackRouteState) {
            getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
            getInstance().mLWUartProtolBean.mControlPara.hover = 1;
        }
    }

    private boolean isSurroundState = false;

    public boolean isSurroundState() {
        return isSurroundState;
    }

    public void setSurroundState(boolean surroundState) {
        isSurroundState = surroundState;
    }

    /**
     * With LowBat nonzero it shows a toast and changes nothing; otherwise it raises circle mode
     * with the send flag.
     */
    public void sendSurroundData() {
        if (getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0) {
            Toast.makeText(LwcxApplication.getApplication(), LwcxApplication.getApplication().getString(R.string.lw_no_user), Toast.LENGTH_LONG).show();
            return;
        }
        getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Circle;
        getInstance().mLWUartProtolBean.mControlPara.circleSendFlag = 1;
        // Fixed values are sent every time: radius 5, circleNum 0, speed -6; the mapCirclePoint
        // fields are not read here.
        getInstance().mLWUartProtolBean.mControlPara.circlePara.radius = 5;
        getInstance().mLWUartProtolBean.mControlPara.circlePara.circleNum = 0;
        getInstance().mLWUartProtolBean.mControlPara.circlePara.speed = -6;
    }

    public void cancelSurround() {
        getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
        getInstance().mLWUartProtolBean.mControlPara.hover = 1;
        getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
    }

    private boolean isGPSFollowState = false;

    public boolean isGPSFollowState() {
        return isGPSFollowState;
    }

    public void setGPSFollowState(boolean GPSFollowState) {
        isGPSFollowState = GPSFollowState;
    }

    /**
     * Same LowBat gate as sendSurroundData; on success only the mode and follow flag change.
     */
    public void sendGPSFollowData() {
        if (getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0) {
            Toast.makeText(LwcxApplication.getApplication(), LwcxApplication.getApplication().getString(R.string.lw_no_user), Toast.LENGTH_LONG).show();
            return;
        }
        getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Follow;
        getInstance().mLWUartProtolBean.mControlPara.followSendFlag = 1;
    }

    public void cancelGPSFollow() {
        getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
        getInstance().mLWUartProtolBean.mControlPara.hover = 1;
        getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
    }

    private boolean isSoaringMode = false;

    public boolean isSoaringMode() {
        return isSoaringMode;
    }

    public void setSoaringMode(boolean mode) {
        isSoaringMode = mode;
    }

    private boolean isGraduallyFadingMode = false;

    public boolean isGraduallyFadingMode() {
        return isGraduallyFadingMode;
    }

    public void setGraduallyFadingMode(boolean mode) {
        isGraduallyFadingMode = mode;
    }

    private boolean isSpiralMode = false;

    public boolean isSpiralMode() {
        return isSpiralMode;
    }

    public void setSpiralMode(boolean mode) {
        isSpiralMode = mode;
    }

    /**
     * Mode 1, 2 or 3 picks the short-video type, and 3 also raises circleSendFlag; any other value
     * leaves shortVideoType as it was but still stamps the time and sets visionPara.start to 1.
     */
    public void sendSoarRecessSpiral(int mode) {
        getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
        if (mode == 1) {
            getInstance().mLWUartProtolBean.mControlPara.shortVideoType = ControlPara.ShortVideoType.ShortVideoType_Rocket;
        } else if (mode == 2) {
            getInstance().mLWUartProtolBean.mControlPara.shortVideoType = ControlPara.ShortVideoType.ShortVideoType_UpAway;
        } else if (mode == 3) {
            getInstance().mLWUartProtolBean.mControlPara.shortVideoType = ControlPara.ShortVideoType.ShortVideoType_Spiral;
            getInstance().mLWUartProtolBean.mControlPara.circleSendFlag = 1;
        }
        getInstance().mLWUartProtolBean.mControlPara.visionPara.start = 1;
        Log.e(TAG, "sendSoarRecessSpiral===发送冲天-1 ,渐远-2, 螺旋-3 的指令  " + mode);
    }

    /**
     * Undoes what sendSoarRecessSpiral set, plus a hover request; circleSendFlag is not touched.
     */
    public void cancelSoarRecessSpiral() {
        getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
        getInstance().mLWUartProtolBean.mControlPara.hover = 1;
        getInstance().mLWUartProtolBean.mControlPara.shortVideoType = ControlPara.ShortVideoType.ShortVideoType_None;
        getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
        getInstance().mLWUartProtolBean.mControlPara.visionPara.start = 0;
    }


    /**
     * Set by flightControlVersionInformation only after the type name passes its model check, or
     * through the setter.
     */
    private String flightVersion = "";
    private String flightTypeName = "";
    private String flightVersionNumber = "";
    /**
     * Overwritten on every call to flightControlVersionInformation, even when the type name check
     * fails.
     */
    public String bluetoothVersion = "";

    public String getFlightTypeName() {
        return flightTypeName;
    }

    public void setFlightTypeName(String flightTypeName) {
        this.flightTypeName = flightTypeName;
    }

    public String getFlightVersionNumber() {
        return flightVersionNumber;
    }

    public void setFlightVersionNumber(String flightVersionNumber) {
        this.flightVersionNumber = flightVersionNumber;
    }

    public String getFlightVersion() {
        return flightVersion;
    }

    public void setFlightVersion(String flightVersion) {
        this.flightVersion = flightVersion;
    }

    private boolean isGetDroneVersion = false;
    private int countGetVersionTime = 0;


    private String version = "";
    private String typeName = "";

    /**
     * Called after each parsed frame; it reads the version strings the SDK holds from parsing and
     * copies them into the fields only for an accepted model.
     */
    public void flightControlVersionInformation() {
        version = getInstance().mLWUartProtolSdk.LWgetRevDroneVersion();
        typeName = getInstance().mLWUartProtolSdk.LWgetRevDroneTypeName();

        bluetoothVersion = getInstance().mLWUartProtolSdk.LWgetRevDroneBluetoothVersion();
        // && binds tighter than ||, so the name must contain one of the four model strings and a
        // dot; "HF-XL-US" without a dot is rejected.
        if (typeName.contains("HF-SJ-XL") && typeName.contains(".")
                || typeName.contains("HF-XL-XL") && typeName.contains(".")
                || typeName.contains("HF-XL-US") && typeName.contains(".")
                || typeName.contains("FC-XL-XL") && typeName.contains(".")) {
            isGetDroneVersion = true;
            flightVersion = version;
            flightTypeName = typeName;
            flightVersionNumber = LWTools.getDeleteShort(flightVersion);
            // 版本号末尾 6 位为固件日期
            try {
                String s_date = flightVersionNumber.substring(flightVersionNumber.length() - 6, flightVersionNumber.length());
                // Compared as a plain number: a suffix of "230915" gives 230915, which is above
                // 230804. A short or non-numeric suffix is ignored and leaves isOverHeight unchanged.
                int flight_time = Integer.parseInt(s_date);
                if (flight_time > 230804) {
                    getInstance().isOverHeight = true;
                }
            } catch (Exception e) {

            }

            //            保存日志 如果是第一次获取到无人机的版本号到数据，则保存
            if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                // The saved flag lives on the log object, so the version is logged once per log
                // object rather than once per frame.
                if (!LwcxApplication.getApplication().mSaveTxtLog.getSaveFlightVersion()) {
                    LwcxApplication.getApplication().mSaveTxtLog.setSaveFlightVersion(true);
                    LwcxApplication.getApplication().mSaveTxtLog.saveFlightControlVersion(typeName, version);
                }
            }
        }

        // Read on every call, whether or not the version matched; zero values are skipped by the
        // check below.
        int limitedHeight = getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedHeight;
        int limitedRadius = getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedRadius;
        int homewardHeight = getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.homewardHeight;

        if (LwcxApplication.getApplication().mSaveTxtLog != null) {
            if (limitedHeight > 0 && limitedRadius > 0) {
                // Logged once per log object, and only after both the height limit and the radius
                // are above zero.
                if (!LwcxApplication.getApplication().mSaveTxtLog.getSaveDistantOnece()) {
                    LwcxApplication.getApplication().mSaveTxtLog.setSaveDistantOnece(true);
                    LwcxApplication.getApplication().mSaveTxtLog.saveHeightAndDistance(limitedHeight, limitedRadius, homewardHeight);
                }
            }
        }
    }


    /**
     * Returns null for null input; {0x0A, (byte) 0xFF} gives "0a ff ", with a trailing space after
     * each byte.
     */
    public static String byteToHex(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF stops sign extension, so (byte) 0xFF prints as "ff" rather than
            // "ffffffff"; one-digit results get a leading zero.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            buf.append(hex + " ");
        }
        return buf.toString();
    }
}
