/*
 * Application subclass that, at process start, records itself as a static instance and creates the
 * single native server bridge. It also sets map privacy consent, starts crash reporting and writes
 * the launch entry to the text logs.
 */
package com.ixrovik.lwcxserver;

import android.app.Application;
import android.util.Log;

import com.amap.api.maps.MapsInitializer;
import com.ixrovik.R;
import com.ixrovik.flight.records.db.SaveTxtLog;
import com.ixrovik.utils.DateUtils;
import com.tencent.bugly.crashreport.CrashReport;


public class LwcxApplication extends Application {

    private String TAG = "LwcxApplication";
    private static LwcxApplication mInstance;
    public boolean isOpen = false; //密码匹配成功后，journey表进入自定义画面时的开关

    /**
     * 重要：必须在此处初始化，单例
     */
    public static lwcxLibServer mLwcxLibServer;
    public static boolean isConnectWifi = false;//判断是否连接了帧图传接收器lw23或lw93

    /**
     * Returns null until onCreate has run.
     */
    public static LwcxApplication getApplication() {
        return mInstance;
    }

    private String appStart = "";
    private String getTime = "";
    public SaveTxtLog mSaveTxtLog = null;

    public String getAappStart() {
        return appStart;
    }

    public String getAappStartTime() {
        return getTime;
    }

    /**是否保存过该版本*/
    private boolean isSaveAppVersion = false;

    public boolean isSaveAppVersion() {
        return isSaveAppVersion;
    }

    public void setSaveAppVersion(boolean saveAppVersion) {
        isSaveAppVersion = saveAppVersion;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Built after mInstance is set, since it takes its context from mInstance; the server is
        // static, so every caller shares this one object.
        mLwcxLibServer = new lwcxLibServer(mInstance.getApplicationContext());
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        Log.i(TAG, "====onCreate");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        isSaveAppVersion = true;
        // One timestamp is captured here, and the same time and launch text go to both the general
        // log and the flight log, so the two entries match.
        getTime = DateUtils.getStringDates();
        mSaveTxtLog = new SaveTxtLog(mInstance);
        appStart = mInstance.getString(R.string.lw_flight_log_app_launch);
        mSaveTxtLog.saveLogFirstData(getTime, appStart);
        mSaveTxtLog.saveFlightLogFirstData(getTime, appStart);
        mSaveTxtLog.saveFirstFlightDataHex();
    }

}
