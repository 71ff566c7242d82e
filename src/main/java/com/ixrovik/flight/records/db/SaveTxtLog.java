/*
 * Records a flight session to storage as three streams: a readable app status log (.txt), a
 * flight-controller log (.db) of timestamped text, and a raw binary capture (.logbin) of packets
 * exchanged with the controller. A background thread started by startSaveDataThread polls
 * FlightControl every 20 ms while Wi-Fi is connected and buffers lines in dataLog_apps and
 * dataFlight. Those buffers are flushed through FileTxtUtils when a list passes countSave, when a
 * file reaches 20 MB (later lines then go to a file with a numeric suffix), on Wi-Fi loss, or
 * through settingSaveSuccess and reStopSaveDataThread. The loop body and the flush and reset
 * methods lock the same instance monitor, so buffers are not cleared or renamed in the middle of a
 * pass. All files share one session folder, appTimeLogName, which cleanSaveTxtLogData replaces to
 * begin a new session.
 */
package com.ixrovik.flight.records.db;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.FileSizeUtil;
import com.ixrovik.utils.FileTxtUtils;
import com.ixrovik.utils.LWCharacterString;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PathConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveTxtLog {
    private String TAG = "SaveTxtLog";
    private TextView mTextView;
    //保存地址
    public String android11ParentFileName = "";//区分不同 app日志
    /**
     * Session folder name, first the app start time and later replaced by cleanSaveTxtLogData; it
     * is used unchanged in paths, while the file base names use a copy with ':' and ' ' turned
     * into '_'.
     */
    private String appTimeLogName = "flightLog";//时间命名
    /**
     * Current flight-log base name without the .db extension; it gains a _N suffix each time the
     * file reaches 20 MB.
     */
    private String lwFlightLogs = "";//Flight log
    private String lwRawData = "";//Raw data
    /**
     * logOther, flightLogOther and logBinOther keep the unsuffixed base names, so each rotation
     * builds base_N from them: base_1 then base_2, never base_1_2.
     */
    private String logOther = "";
    private String flightLogOther = "";
    private Context mActivity;
    private String logBinOther = "";
    /**
     * Root for storage paths below API 30; left empty from API 30 on, where paths start at
     * android11ParentFileName instead.
     */
    private String parentSavePath = "";
    public String parentFileName;//区分不同 app日志
    private String packageName;
    private String appName;
    private String shareStr = "";
    /**
     * Pending app-status lines for the .txt log, touched by the save thread inside its
     * synchronized block and by the synchronized flush methods, like dataFlight below.
     */
    List<String> dataLog_apps = new ArrayList<>();
    List<String> dataFlight = new ArrayList<>();
    /**
     * Hex lines for the raw-data text file, written and emptied by saveFlightDataHex.
     */
    List<String> flightDataHex = new ArrayList<>();
    /**
     * Only size strings carrying this unit are parsed for the 20 MB rotation check; a size in any
     * other unit skips it.
     */
    private String fileSizeUnit = "MB";
    /**
     * Buffer limit: the flight list is flushed once it holds more than this many lines, the app
     * list once it holds at least this many.
     */
    private int countSave = 1000;

    /**
     * Keeps the save loop running; cleared by stopSaveDataThread and set again at the start of
     * each new thread's run.
     */
    private boolean isNeedSave = true;
    /**
     * When false the thread still writes raw packets but skips both text logs; toggled by
     * reStopSaveDataThread and reStartSaveDataThread.
     */
    private boolean isFlagNeedSave = true;//保存线程标志
    public boolean isHomepageState = false;

    /**
     * Rotation suffix counters for the app log and the flight log; both return to 0 in
     * cleanSaveTxtLogData.
     */
    private int file_subscript = 0;
    private int file_flight_subscript = 0;

    private int file_flight_hex = 0;

    private boolean isSaveType = false;
    private String gpsString = "搜星中......";
    private String gpsContentString = "";
    private String lwLogs;

    private String revFlightMFLog = " ";

    private BigDecimal bat;

    private String strIndoorMode = " ";

    private boolean isLanding = false;
    private boolean isHeadless = false;

    private String strCalibration = "";

    private String strRevFlightLog = "";//flight log

    /**
     * Passes counted toward the next status block (every 14th parsed pass) and the next kept
     * flight-log line (every 8th non-empty read).
     */
    private int countingAppLog = 0;

    private int countingFlightLog = 0;


    /**
     * Volatile so the running thread sees stopSaveDataThread set this to null, or a new thread
     * replace it, and leaves its loop.
     */
    private volatile Thread saveThread;

    /**
     * Remembers that Wi-Fi was up, so the disconnect branch flushes once per loss rather than on
     * every 20 ms pass.
     */
    private boolean isDisConnectWifi = false;


    private int countData = 0;

    /**
     * True means raw capture is paused: byteToFile writes only while this is false.
     */
    private boolean isStartSaveHex = false;

    //原始数据帧头
    byte[] headSrc = {(byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78};
    byte[] src2 = {
            (byte) 0xA5, 0x5A
    };
    /**
     * Stream fields reused by every byteToFile call, which reassigns them and closes them in its
     * finally block.
     */
    BufferedInputStream bis = null;
    FileOutputStream fos = null;
    byte[] buffer;
    BufferedOutputStream output = null;

    /**
     * Builds the three base names from the application start time with ':' and ' ' replaced by
     * '_', so a time part HH:mm:ss becomes HH_mm_ss. If getAppName returns null, lwLogs stays null
     * and the other two keep their empty defaults, and the *Other copies take those values.
     */
    public SaveTxtLog(Context mActivity) {
        this.mActivity = mActivity;
        Log.e(TAG, "Applications.getApplication().getAappStartTime()=="
                + LwcxApplication.getApplication().getAappStartTime());
        appTimeLogName = LwcxApplication.getApplication().getAappStartTime();
        String mappTime = appTimeLogName.replace(":", "_").replace(" ", "_");
        //区分不同的app
        appName = LWTools.getAppName(mActivity);
        packageName = LWTools.getCurrentPkgName(mActivity);

        if (appName != null) {
            parentFileName = "DCIM" + "/" + appName;
            android11ParentFileName = "/data/data/" + packageName + "/" + appName;
            lwLogs = appName + "_Logs_" + mappTime;//App log
            lwFlightLogs = appName + "_Flight_Logs_" + mappTime;//Flight log
            lwRawData = appName + "_RawData_" + mappTime;//Raw data
        }
        logOther = lwLogs;
        flightLogOther = lwFlightLogs;
        logBinOther = lwRawData;
        // Below API 30 files go under the external root path; from API 30 they go under the app's
        // own data directory built above.
        if (Build.VERSION.SDK_INT < 30) {
            parentSavePath = PathConfig.getRootPath();
        }

        // Clears the once-flags that callers read through getSaveFlightVersion and
        // getSaveDistantOnece.
        isSaveOnece = false;
        isSaveDistantOnece = false;

    }

    /**
     * Writes one "name : info" line straight to the current app log, bypassing the buffer; nothing
     * is written if either argument is null.
     */
    public void saveLogFirstData(String name, String info) {
        if (name==null||info==null){
            return;
        }
        List<String> saveDataTXT = new ArrayList<>();
        String str = name + " : " + info;
        saveDataTXT.add(str);
        FileTxtUtils.writeDataLogsTxtToDataFile(saveDataTXT, appTimeLogName, lwLogs);
    }

    /**
     * Same as saveLogFirstData, but into the flight-log file.
     */
    public void saveFlightLogFirstData(String name, String info) {
        if (name==null||info==null){
            return;
        }
        List<String> saveDataTXT = new ArrayList<>();
        String str = name + " : " + info;
        saveDataTXT.add(str);
        FileTxtUtils.writeFlightTxtToDataFile(saveDataTXT, appTimeLogName, lwFlightLogs);
    }


    /**
     * Writes a timestamped model and version line to the app log right away, without buffering;
     * skips when either value is null.
     */
    public void saveFlightControlVersion(String model, String version) {
        if (model==null || version==null){
            return;
        }
        Log.e(TAG, "保存一次===save_aircraft_information");
        List<String> saveStr = new ArrayList<>();
        saveStr.add("\r\n" + DateUtils.getStringDates() + "  " +
                mActivity.getString(R.string.lw_flight_read_aircraft_information) + "   " +
                mActivity.getString(R.string.lw_flight_read_aircraft) + model + "   " +
                mActivity.getString(R.string.lw_flight_read_aircraft_version) + version);
        FileTxtUtils.writeDataLogsTxtToDataFile(saveStr, appTimeLogName, lwLogs);
    }

    /**
     * Writes the maximum height, distance and return-home height right away, with no timestamp.
     */
    public void saveHeightAndDistance(int height, int distant, int backHomeHeight) {
        Log.e(TAG, "保存一次===save_aircraft_maxDistant");
        List<String> saveStr = new ArrayList<>();
        saveStr.add("\r\n"+  mActivity.getString(R.string.lw_flight_read_aircraft_max_h)+String.valueOf(height)+ "   "
                + mActivity.getString(R.string.lw_flight_read_aircraft_max_d) + String.valueOf(distant) + "   "
                + mActivity.getString(R.string.lw_flight_read_aircraft_max_homeward) + String.valueOf(backHomeHeight));
        FileTxtUtils.writeDataLogsTxtToDataFile(saveStr, appTimeLogName, lwLogs);
    }


    /**
     * Maps a channel number to a module label: 38/39, 10/11/12 and 25/16 each select one label.
     * Any other channel leaves the list empty, so FileTxtUtils gets no lines. The third argument
     * is the value printed after the channel label.
     */
    public void save_module_type(int channel,String version,int backHomeHeight) {
        // A null version is logged as 1.00.
        if (version==null){
            version ="1.00";
        }
        List<String> saveStr = new ArrayList<>();
        if (channel == 38 || channel == 39){
            String model = mActivity.getString(R.string.lw_anba) +"(AB3605)";
            saveStr.add("\r\n" + model + "  , " + mActivity.getString(R.string.lw_flight_read_aircraft_version)+ version + " , "
                    +mActivity.getString(R.string.lw_channel) +backHomeHeight );
        } else if (channel == 10 || channel == 11 || channel == 12){
            String model = mActivity.getString(R.string.lw_quanzhi) +"(QZ1005)";
            saveStr.add("\r\n" + model + "  , " + mActivity.getString(R.string.lw_flight_read_aircraft_version)+ version + " , "
                    +mActivity.getString(R.string.lw_channel) +backHomeHeight );
        } else if (channel == 25 || channel == 16){
            String model = mActivity.getString(R.string.lw_fuhan) +"(FH2535)";
            saveStr.add("\r\n" + model + "  , " + mActivity.getString(R.string.lw_flight_read_aircraft_version)+ version + " , "
                    +mActivity.getString(R.string.lw_channel) +backHomeHeight );
        }
        FileTxtUtils.writeDataLogsTxtToDataFile(saveStr, appTimeLogName, lwLogs);
    }


    //启动线程，保存App状态数据和飞控Log数据
    public void startSaveDataThread() {
        // Starts a thread only when none is alive; calling this while one runs does nothing.
        if (saveThread == null || !saveThread.isAlive()) {
            saveThread = new Thread() {
                @Override
                public void run() {
                    // Set at run start so a restart after stopSaveDataThread works; the saveThread
                    // == this check below is what makes an older thread quit even though this flag
                    // is true again.
                    isNeedSave = true;
                    Log.e(TAG, "startSaveDataThread===线程开始");
                    countingAppLog = 0;
                    countingFlightLog = 0;
                    // The check happens once per pass, so after a stop the current pass and its 20
                    // ms sleep still finish before the thread ends.
                    while (isNeedSave && saveThread == this) {
                        // Holds the instance monitor for the whole pass, the same lock taken by
                        // startSaveLog, saveFlightDataHex and cleanSaveTxtLogData.
                        synchronized (SaveTxtLog.this) {
                        if (LwcxApplication.isConnectWifi) {
                            // Armed here so the else branch can detect the next disconnect.
                            isDisConnectWifi = true;
                            // Raw packets go through the application-wide instance, which need not
                            // be this one.
                            if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                                if (FlightControl.getInstance().save_sendData != null) {
                                    try {
                                        // The outgoing packet is captured only when it is at most
                                        // 72 bytes and starts with 88 or 104; the received packet
                                        // is captured on every pass where save_sendData is
                                        // non-null. A NullPointerException raised here is
                                        // swallowed and the pass continues.
                                        if (FlightControl.getInstance().save_sendData.length <= 72) {
                                            if ((FlightControl.getInstance().save_sendData[0] == 88) || (FlightControl.getInstance().save_sendData[0] == 104)) {
                                                LwcxApplication.getApplication().mSaveTxtLog.byteToFile(FlightControl.getInstance().save_sendData);
                                            }
                                        }
                                        LwcxApplication.getApplication().mSaveTxtLog.byteToFile(FlightControl.getInstance().save_revData);
                                    } catch (NullPointerException e) {
                                    }
                                }
                            }

                            // Text logging needs both the isFlagNeedSave switch and a packet that
                            // FlightControl reports as parsed.
                            if (isFlagNeedSave && FlightControl.getInstance().isSuccessfullyParsedData) {
                                String mstrD = DateUtils.getStringDates();
                                // GpsFine 1 drops the searching line from the block; any other
                                // value prints it with the weak-signal text.
                                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                                    gpsString = "";
                                    gpsContentString = mActivity.getString(R.string.lw_gps_is_ok);
                                } else {
                                    gpsString = mActivity.getString(R.string.lw_flight_log_searching_stars) + "\r\n";
                                    gpsContentString = mActivity.getString(R.string.lw_weak_signal);
                                }

                                // Divides the raw value by 100 and rounds half-up to two places,
                                // so 1187 becomes 11.87, printed with a V suffix below.
                                bat = new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.BatVal1 / 100.0);
                                double BatVal1 = bat.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                // The mode is remapped before it indexes log_fly_mode: no GPS fix
                                // forces 1, and mode 1 with a fix becomes 2; other modes pass
                                // through. For example GpsFine 1 with mode 1 gives index 2,
                                // GpsFine 0 with mode 3 gives 1.
                                int fly_mode = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlyMode;
                                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 0) {
                                    fly_mode = 1;
                                    //定高模式
                                } else if (fly_mode == 1) {
                                    fly_mode = 2;
                                    //GPS模式
                                }
                                // Used unchanged as an index into log_fly_state in the status
                                // block.
                                int fly_state = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate;


                                String FlightLogHex = FlightControl.getInstance().mLWUartProtolSdk.LWgetRevFlightLog();
                                // Only every 8th non-empty read is kept and empty reads don't
                                // advance the counter; with a 20 ms sleep per pass that is at most
                                // one line per 160 ms.
                                if (FlightLogHex.length() > 0) {
                                    strRevFlightLog = DateUtils.getStringDates() + " Log:" + FlightLogHex;
                                    countingFlightLog++;
                                    if (countingFlightLog >= 8) {
                                        countingFlightLog = 0;
                                        dataFlight.add("\r\n" + strRevFlightLog + "\r\n");
                                        // Flushes at 1001 lines; the list is cleared even when
                                        // readStorage is false and nothing was written.
                                        if (dataFlight.size() > countSave) {
                                            if (ParamsConfig.readStorage(mActivity)) {
                                                //保存log及大小
                                                FileTxtUtils.writeFlightTxtToDataFile(dataFlight, appTimeLogName, lwFlightLogs);
                                            }
                                            if (dataFlight != null) {
                                                dataFlight.clear();
                                            }
                                        }


                                        //Flight log大小
                                        if (ParamsConfig.readStorage(mActivity)) {
                                            //获得指定文件对象
                                            String lwgGetFlightLog;
                                            // Same path rule as byteToFile: the app data directory
                                            // from API 30, the external root below it.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                lwgGetFlightLog = FileSizeUtil.getAutoFileOrFilesSize(android11ParentFileName + "/" + appTimeLogName + "/" + lwFlightLogs + ".db");
                                            } else {
                                                lwgGetFlightLog = FileSizeUtil.getAutoFileOrFilesSize(parentSavePath + "/" + parentFileName + "/" + appTimeLogName + "/" + lwFlightLogs + ".db");
                                            }

                                            // Only an MB reading is parsed; a number that fails to
                                            // parse counts as 0 and so never triggers rotation.
                                            if (lwgGetFlightLog.contains(fileSizeUnit)) {
                                                double flightLog = 0;
                                                try {
                                                    flightLog = Double.parseDouble(lwgGetFlightLog.replace(fileSizeUnit, ""));
                                                } catch (NumberFormatException e) {
                                                    // 转换失败时按 0 处理
                                                }

                                                // At 20 MB or more, pending lines go to the current
                                                // file and later lines to flightLogOther_N, so the
                                                // first rotation switches to base_1.
                                                if (flightLog >= 20) {
                                                    //保存log及大小
                                                    FileTxtUtils.writeFlightTxtToDataFile(dataFlight, appTimeLogName, lwFlightLogs);

                                                    file_flight_subscript++;
                                                    lwFlightLogs = flightLogOther + "_" + String.valueOf(file_flight_subscript);
                                                    if (dataFlight != null) {
                                                        dataFlight.clear();
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                                // Controller message text is logged on every parsed pass, not only
                                // every 14th, and is dropped when any character can't be encoded
                                // in GBK.
                                String FlightLog_apps = FlightControl.getInstance().mLWUartProtolSdk.LWgetRevFlightMFLog();
                                    if (FlightLog_apps.length() > 0) {
                                        if (!hasMessyCode(FlightLog_apps)){
                                            revFlightMFLog = FlightLog_apps;
                                            dataLog_apps.add("\r\n" + mstrD + "  " + revFlightMFLog);
                                        }
                                    }
                                //App log
                                countingAppLog++;
                                // The status block is built on every 14th parsed pass, no more
                                // often than once per 280 ms at the 20 ms sleep.
                                if (countingAppLog >= 14) {
                                    countingAppLog = 0;
                                    if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.AutoLand == 1) {
                                        if (!isLanding) {
                                            isLanding = true;
                                        }
                                    } else {
                                        isLanding = false;
                                    }


                                    // Indoor mode is logged only on change: two flags on the
                                    // application instance record which state was last written, so
                                    // the first pass in a state prints a line and later passes
                                    // print nothing.
                                    int IndoorMode = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.IndoorMode;
                                    if (IndoorMode == 0) {
                                        if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                                            if (!LwcxApplication.getApplication().mSaveTxtLog.getSaveIndoorMode_0()) {
                                                LwcxApplication.getApplication().mSaveTxtLog.setSaveIndoorMode_0(true);
                                                LwcxApplication.getApplication().mSaveTxtLog.setSaveIndoorMode_1(false);
                                                strIndoorMode = "\r\n" + LwcxApplication.getApplication().getString(R.string.lw_flight_read_aircraft_indoormode) + " ," + LwcxApplication.getApplication().getString(R.string.lw_flight_read_aircraft_indoormode_close);
                                            } else {
                                                strIndoorMode = "";
                                            }
                                        }
                                    }
                                    if (IndoorMode != 0) {
                                        if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                                            if (!LwcxApplication.getApplication().mSaveTxtLog.getSaveIndoorMode_1()) {
                                                // Entering indoor mode first flushes both text
                                                // buffers of the application instance.
                                                LwcxApplication.getApplication().mSaveTxtLog.startSaveLog();
                                                LwcxApplication.getApplication().mSaveTxtLog.setSaveIndoorMode_0(false);
                                                LwcxApplication.getApplication().mSaveTxtLog.setSaveIndoorMode_1(true);
                                                strIndoorMode = "\r\n" + LwcxApplication.getApplication().getString(R.string.lw_flight_read_aircraft_indoormode) + " ," + LwcxApplication.getApplication().getString(R.string.lw_flight_read_aircraft_indoormode_open);
                                            } else {
                                                strIndoorMode = "";
                                            }
                                        }
                                    }
                                    // GeoCalib 1 and 2 leave strCalibration as it was, so the
                                    // previous block's text repeats; 3 to 6 each set a message;
                                    // any other value clears it.
                                    int GeoCalib = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GeoCalib;
                                    if (GeoCalib == 1 || GeoCalib == 2) {
                                        //磁罗盘 未启动 正在标定
                                    } else if (GeoCalib == 3) {
                                        //正常 标定成功
                                        strCalibration = "\r\n" + LwcxApplication.getApplication().getString(R.string.str_dici_ok);
                                    } else if (GeoCalib == 4) {
                                        strCalibration = "\r\n" + LwcxApplication.getApplication().getString(R.string.str_dici_fail);
                                    } else if (GeoCalib == 5) {
                                        //水平面标定
                                        strCalibration = "\r\n" + LwcxApplication.getApplication().getString(R.string.str_start_dici_x);
                                    } else if (GeoCalib == 6) {
                                        //垂直面标定
                                        strCalibration = "\r\n" + LwcxApplication.getApplication().getString(R.string.str_start_dici_y);
                                    } else {
                                        strCalibration = "";
                                    }

                                    // One multi-line block per 14th pass, mixing telemetry with
                                    // the phone position from getMobile_phone_coordinatesLa and
                                    // the SD text from getSd_capacity.
                                    dataLog_apps.add("\r\n" + mstrD + strIndoorMode + strCalibration + "\r\n"
                                            + gpsString +
                                            mActivity.getString(R.string.lw_flight_log_num) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsNum + "   "
                                            + mActivity.getString(R.string.lw_flight_gpsaccuracy) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GPSAccuracy + "\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_geo) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.MagNoise + "\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_pitch) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.attitude.pitch + "     "
                                            + mActivity.getString(R.string.lw_flight_log_roll) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.attitude.roll + "     "
                                            + mActivity.getString(R.string.lw_flight_log_yaw) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.attitude.yaw + "\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_voltage) + BatVal1 + "V\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_dis) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant + "m\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_alt) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height + "m\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_seed) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.speed + "m/s     " + mActivity.getString(R.string.lw_flight_log_hor_speed) + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.velocity + "m/s\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_phone) + "(Lat:" + lat + ",Lon:" + log + ")\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_air_coor) +"(Lat:" + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude
                                            + ",Lon:" + FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude + ")\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_app_fly_mode) + LWCharacterString.getInstance().log_fly_mode[fly_mode] + "\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_app_fly_state) + LWCharacterString.getInstance().log_fly_state[fly_state] + "\r\n"
                                            + mActivity.getString(R.string.lw_flight_log_app_sdcard_state) + ModuleSideInformation.getInstance().getGetMemoryCardState() + "\r\n"
                                            + sd_capacity);

                                    //保存log及大小
                                    if (dataLog_apps.size() >= countSave) {
                                        // Reached at 1000 lines, one fewer than the flight list
                                        // needs.
                                        Log.e(TAG, "开始保存======保存一次");
                                        FileTxtUtils.writeDataLogsTxtToDataFile(dataLog_apps, appTimeLogName, lwLogs);
                                        if (dataLog_apps != null) {
                                            dataLog_apps.clear();
                                        }
                                    }

                                    //App log 大小
                                    if (ParamsConfig.readStorage(mActivity)) {
                                        //获得指定文件对象
                                        String lwgetAppLog;
                                        // The app log is the .txt file in the same session folder
                                        // as the .db flight log.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            lwgetAppLog = FileSizeUtil.getAutoFileOrFilesSize(android11ParentFileName + "/" + appTimeLogName + "/" + lwLogs + ".txt");
                                        } else {
                                            lwgetAppLog = FileSizeUtil.getAutoFileOrFilesSize(parentSavePath + "/" + parentFileName + "/" + appTimeLogName + "/" + lwLogs + ".txt");
                                        }
                                        if (lwgetAppLog.contains(fileSizeUnit)) {
                                            double lwgetFile = 0;
                                            try {
                                                lwgetFile = Double.parseDouble(lwgetAppLog.replace(fileSizeUnit, ""));
                                            } catch (NumberFormatException e) {
                                                // 转换失败时按 0 处理
                                            }
                                            // Rotation mirrors the flight log and also resets the
                                            // once-flags and indoor-mode flags, so their getters
                                            // report false again for the new file.
                                            if (lwgetFile >= 20) {
                                                //保存log及大小
                                                FileTxtUtils.writeDataLogsTxtToDataFile(dataLog_apps, appTimeLogName, lwLogs);

                                                file_subscript++;
                                                lwLogs = logOther + "_" + String.valueOf(file_subscript);//App log
                                                if (dataLog_apps != null) {
                                                    dataLog_apps.clear();
                                                    isSaveOnece = false;
                                                    isSaveDistantOnece = false;
                                                    isIndoorModeState_0 = false;
                                                    isIndoorModeState_1 = false;
                                                }
                                            }
                                        }
                                    }


                                }

                            }
                        } else {
                            // Runs once per Wi-Fi loss: logs a connect-state 0 line, flushes both
                            // buffers and zeroes the counters so the next connection starts
                            // counting afresh.
                            if (isDisConnectWifi) {
                                Log.e(TAG, " 设置===222wifi断开");
                                isDisConnectWifi = false;
                                dataLog_apps.add("\r\n" + DateUtils.getStringDates() + " " + mActivity.getString(R.string.lw_flight_log_app_connect_state) + "=" +0);
                                isSaveType = false;
                                startSaveLog();

                                countingAppLog = 0;
                                countingFlightLog = 0;
                            }
                        }

                        }
                        // Sleeps outside the monitor so the other synchronized methods can run
                        // between passes.
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e(TAG, "startSaveDataThread===线程停止");
                }
            };
            saveThread.start();
        }
    }

    //保存第一行Hex
    public void saveFirstFlightDataHex() {
        // Hands FileTxtUtils an empty list under the current raw-data name, so no hex lines are
        // added.
        List<String> noThingHex = new ArrayList<>();
        FileTxtUtils.writeTxtHexToData(noThingHex, appTimeLogName, lwRawData);
    }

    //保存Flight log hex
    private synchronized void saveFlightDataHex() {
        // Synchronized so it cannot run in the middle of a save-thread pass.
        FileTxtUtils.writeTxtHexToData(flightDataHex, appTimeLogName, lwRawData);
        if (flightDataHex != null) {
            flightDataHex.clear();
        }
    }

    /**
     * Pauses raw capture; byteToFile returns without writing until startSaveHex is called.
     */
    public void stopSaveHex() {
        isStartSaveHex = true;
    }

    /**
     * Resumes raw capture and zeroes countData.
     */
    public void startSaveHex() {
        isStartSaveHex = false;
        countData = 0;
    }

    /**
     * Appends one frame to the .logbin file: the 4-byte header headSrc, a 4-byte little-endian
     * timestamp in seconds, then data. Does nothing when ParamsConfig.readStorage is false or
     * while capture is paused.
     */
    public void byteToFile(byte[] data) {
        if (!ParamsConfig.readStorage(mActivity)){
            return;
        }
        if (!isStartSaveHex) {
            // The timestamp comes from parsing DateUtils.getStringDate with the pattern below; if
            // parsing fails the frame carries 0.
            long timeStamp = 0;
            try {
                String dataFormat = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat format = new SimpleDateFormat(dataFormat);
                String stringDate = DateUtils.getStringDate();
                Date date = format.parse(stringDate);
                timeStamp = date.getTime() / 1000;//获取秒
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //long 类型转字节数组
            byte[] timeStr = longToBytes(timeStamp);
            // Keeps the low 32 bits, since longToBytes is big-endian and bytes 4 to 7 are the
            // least significant.
            byte[] timeStr4 = new byte[4];
            //取后面四位
            System.arraycopy(timeStr, 4, timeStr4, 0, 4);

            byte[] timeStr42 = new byte[4];
            //四个字节顺序反转
            for (int i = 0; i < timeStr4.length - 2; i++) {
                byte b = timeStr4[i];
                timeStr42[i] = timeStr4[timeStr4.length - 1 - i];
                timeStr42[timeStr4.length - 1 - i] = b;
            }

            try {

                // Frame length is 8 plus data.length; a null data array throws here, the catch
                // below swallows it and the file is left untouched.
                byte[] src = splicingArrays(headSrc, timeStr42, data);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(src);
                bis = new BufferedInputStream(inputStream);
                //文件输出目的地
                File file = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = new File(android11ParentFileName + "/" + appTimeLogName + "/" + lwRawData + ".logbin");
                } else {
                    file = new File(parentSavePath + "/" + parentFileName + "/" + appTimeLogName + "/" + lwRawData + ".logbin");
                }
                File parent = file.getParentFile(); //得到电子档所在的文件夹目录
                if (!parent.exists()) { //如果该目录不存在
                    // Creates the session folder on the first write.
                    parent.mkdirs(); //创建有这样的名称的文件夹
                }
                // Opened in append mode, so each call adds one frame to the end of the same file.
                fos = new FileOutputStream(file, true);//创建输出流并打开
                //建立高效字节缓存输出流
                output = new BufferedOutputStream(fos);
                // The buffer is at least as large as the frame, so the loop normally copies it in
                // a single read.
                if (src.length>2048){
                    buffer = new byte[src.length];
                }else {
                    buffer = new byte[2048];
                }
                //读取数据
                int temp = bis.read(buffer); //最多读取buf.length个数据到buf中，返回读取个数
                while (temp != -1) {
                    output.write(buffer, 0, temp);//从buf中将0到temp的数据写入output中
                    temp = bis.read(buffer);
                }
                output.flush(); //将所有信息写入文件中，必须执行此命令否则文件将写不全
            } catch (Exception e) {
                // 写入失败时忽略，只关闭资源
            } finally {
                try {
                    //释放缓存存储空间
                    if (bis != null) {
                        bis.close();
                    }
                    //关闭资源
                    if (fos != null) {
                        fos.close();
                    }
                    if (output != null) {
                        output.close(); //关闭文件输出流
                    }
                } catch (IOException closeException) {
                    System.out.println("==========> create Fail");
                }

            }

        }
    }

    /**
     * Big-endian: bytes[0] holds the top 8 bits, so 258 gives 01 02 in the last two bytes and
     * zeros before them.
     */
    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) ((value >> (64 - (i + 1) * 8)) & 0xFF);
        }
        return bytes;
    }


    /**
     * Joins the arrays in argument order; the length is the sum of theirs, so 4, 4 and 20 bytes
     * give 28. A null array throws NullPointerException.
     */
    public static byte[] splicingArrays(byte[]... arrays) {
        int len = 0;
        for (byte[] array : arrays) {
            len += array.length;
        }
        byte[] src = new byte[len];
        int currentPos = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, src, currentPos, array.length);
            currentPos += array.length;
        }
        return src;
    }

    //获取手机GPS坐标
    double lat;

    double log;

    /**
     * Stores the phone position that each status block prints; both stay 0.0 until first set and
     * keep their values until replaced.
     */
    public void getMobile_phone_coordinatesLa(double lat, double log) {
        this.lat = lat;
        this.log = log;
    }


    /**
     * Default SD text showing 0G for both capacities until getSd_capacity replaces it.
     */
    String sd_capacity = LwcxApplication.getApplication().getString(R.string.lw_flight_log_app_sdcard_capcity) + "0G      " + LwcxApplication.getApplication().getString(R.string.lw_flight_log_app_sdcard_residual_capcity) + "0G";

    /**
     * Replaces the whole SD line, which ends the status block as given, with no line break added
     * after it.
     */
    public void getSd_capacity(String capacity) {
        sd_capacity = capacity;
    }


    /**
     * Flushes the app, flight and hex buffers and zeroes both counters; text logging keeps
     * running.
     */
    public void settingSaveSuccess() {
        startSaveLog();
        saveFlightDataHex();
        countingAppLog = 0;
        countingFlightLog = 0;
    }

    /**
     * Resumes text logging in the running thread; it does not start a thread.
     */
    public void reStartSaveDataThread() {
        isFlagNeedSave = true;
    }

    /**
     * Pauses text logging, flushes all three buffers and zeroes the counters; raw capture in the
     * thread continues while Wi-Fi is connected.
     */
    public void reStopSaveDataThread() {
        isFlagNeedSave = false;
        startSaveLog();
        saveFlightDataHex();
        countingAppLog = 0;
        countingFlightLog = 0;
        countData = 0;
        isSaveType = false;
    }

    /**
     * Only signals the thread; it is not joined, so its current pass may still finish after this
     * returns.
     */
    public void stopSaveDataThread() {
        isNeedSave = false;
        if (saveThread != null) {
            saveThread = null;
        }
    }

    /**
     * Writes both text buffers to their current files and empties them; called on Wi-Fi loss, on
     * entering indoor mode and from the public flush methods.
     */
    private synchronized void startSaveLog() {
        FileTxtUtils.writeFlightTxtToDataFile(dataFlight, appTimeLogName, lwFlightLogs);
        FileTxtUtils.writeDataLogsTxtToDataFile(dataLog_apps, appTimeLogName, lwLogs);

        if (dataLog_apps != null) {
            dataLog_apps.clear();
        }
        if (dataFlight != null) {
            dataFlight.clear();
        }
    }


    /**
     * Once-flag read by callers through getSaveFlightVersion; cleared on construction, on app-log
     * rotation, by cleanSaveTxtLogData and by wiFiDisconnected.
     */
    private boolean isSaveOnece = false;

    public boolean getSaveFlightVersion() {
        return isSaveOnece;
    }

    public void setSaveFlightVersion(boolean isSaveOnece) {
        this.isSaveOnece = isSaveOnece;
    }

    /**
     * Once-flag read through getSaveDistantOnece, cleared in the same places as isSaveOnece.
     */
    private boolean isSaveDistantOnece = false;

    public boolean getSaveDistantOnece() {
        return isSaveDistantOnece;
    }

    public void setSaveDistantOnece(boolean saveDistantOnece) {
        isSaveDistantOnece = saveDistantOnece;
    }

    /**
     * Indoor-mode change flags: _0 marks that the off state was logged, _1 the on state; the save
     * thread sets one true and the other false, and resets clear both.
     */
    private boolean isIndoorModeState_0 = false;

    public boolean getSaveIndoorMode_0() {
        return isIndoorModeState_0;
    }

    public void setSaveIndoorMode_0(boolean saveIndoorModeState_0) {
        isIndoorModeState_0 = saveIndoorModeState_0;
    }

    private boolean isIndoorModeState_1 = false;

    public boolean getSaveIndoorMode_1() {
        return isIndoorModeState_1;
    }

    public void setSaveIndoorMode_1(boolean saveIndoorModeState_1) {
        isIndoorModeState_1 = saveIndoorModeState_1;
    }

    /**
     * Starts a new session: drops unsaved buffers without writing them, resets suffixes and flags,
     * and builds new names from the current time, so later writes go to a new folder and new
     * files.
     */
    public synchronized void cleanSaveTxtLogData() {
        if (dataLog_apps != null) {
            dataLog_apps.clear();
        }
        if (dataFlight != null) {
            dataFlight.clear();
        }
        strRevFlightLog = "";
        revFlightMFLog = "";
        file_subscript = 0;
        file_flight_subscript = 0;
        file_flight_hex = 0;


        isSaveOnece = false;
        isSaveDistantOnece = false;
        isIndoorModeState_0 = false;
        isIndoorModeState_1 = false;
        isLanding = false;

        //更新日志文件名
        appTimeLogName = DateUtils.getStringDates();
        //文件名字不能含有冒号  所以替换为下划线
        String mappTime = appTimeLogName.replace(":", "_").replace(" ", "_");
        lwLogs = appName + "_Logs_" + mappTime;
        lwFlightLogs = appName + "_Flight_Logs_" + mappTime;
        lwRawData = appName + "_RawData_" + mappTime;

        logOther = lwLogs;
        flightLogOther = lwFlightLogs;
        logBinOther = lwRawData;
    }

    /**
     * Clears the once-flags and isSaveType only; buffers and file names are left as they are.
     */
    public void wiFiDisconnected() {
        isSaveOnece = false;
        isSaveDistantOnece = false;
        isSaveType = false;
    }

    /**
     * True when the string holds a character GBK cannot encode; an empty string gives false. A new
     * encoder is made on each call, so calls share no encoder state.
     */
    public boolean hasMessyCode(String s) {
        CharsetEncoder gbkEncoder = Charset.forName("GBK").newEncoder();
        return !gbkEncoder.canEncode(s);
    }
}
