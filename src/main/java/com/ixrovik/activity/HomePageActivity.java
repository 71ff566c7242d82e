/*
 * Home screen for the drone app: it opens the other screens from five tiles, requests location
 * permissions at start, and listens to the lwcxLibServer library through the DataCb callbacks.
 * Three tiles first check media or storage permission, and they navigate only when it is already
 * granted. When the library reports a connected status, a background thread asks FlightControl to
 * send a drone ID request every 40 ms until a serial number arrives. Once that serial is known,
 * the registration tile is shown and the Bluetooth state is checked. The FlightControl singleton's
 * drone_sn and rec_thread fields are shared between the lifecycle methods, the library callbacks
 * and the polling thread.
 */
package com.ixrovik.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrovik.R;
import com.ixrovik.activity.dialog.BluetoothDialog;
import com.ixrovik.activity.dialog.RegistrationDialogTips;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.lwcxLibServer;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends Activity implements View.OnClickListener, lwcxLibServer.DataCb {

    /**
     * Tag for every Log.e call in this class.
     */
    private String TAG = "HomePageActivity";
    private int screenWidth;
    private int screenHeight;
    private RelativeLayout startFlight;
    private RelativeLayout album;
    private RelativeLayout flyRecord;
    private TextView appVersion;
    private LinearLayout flightLearning;
    private RelativeLayout re_register;
    /**
     * Created in initHomePageView; shown when Bluetooth permission is missing or the adapter is
     * off, and hidden again from onResume, onStop and enableBluetooth.
     */
    private BluetoothDialog mBluetoothDialog;
    /**
     * Makes checkBluetoothPermission run only once per connection, even though onMsgStatus fires
     * repeatedly; cleared on disconnect and in onStop so the next connection checks again.
     */
    private boolean isConnectBluetooth = false;
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Request code matched in onRequestPermissionsResult; when its first two results are both
     * granted, enableBluetooth runs again.
     */
    private static final int REQUEST_PERMISSION_BT = 2;
    /**
     * Request code for the location batch sent from requestPermissions; its results update the
     * location flag and the denial timestamp.
     */
    private final int LOCATION_PERMISSION = 10000;
    /**
     * Request code shared by the three gated tiles in onClick; its results set the storage flag
     * and write the launch log headers.
     */
    private final int STORAGE_PERMISSION = 10001;

    /**
     * Sets up the window, registers for library callbacks, requests permissions, then builds the
     * views; onResume runs after this and relies on mBluetoothDialog already existing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LWTools.hideBottomUIMenuAppCompatActivity(this);
        setContentView(R.layout.activity_home_page);
        // Registers this activity as the library's data callback, with the same second argument
        // used in onResume and clearDataCb, so onUdpRecv and onMsgStatus are delivered here.
        LwcxApplication.mLwcxLibServer.setDataCb(this, 1);
        requestPermissions();
        initHomePageView();
        LWTools.getLanguageType();
        // Prepares FlightControl's outgoing data before onResume can start the thread that calls
        // sendDroneID.
        FlightControl.getInstance().initSendData();
        // Log writing is skipped when the logger is absent. The app version line is written only
        // while isSaveAppVersion is set, and that flag is cleared first, so the version goes out
        // once; the home page line is written on every create.
        if (LwcxApplication.getApplication().mSaveTxtLog != null) {
            if (LwcxApplication.getApplication().isSaveAppVersion()) {
                LwcxApplication.getApplication().setSaveAppVersion(false);
                LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(),
                        getString(R.string.lw_flight_log_app_version) + LWTools.getAppVersionName(this));
                LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(),
                        getString(R.string.lw_flight_log_app_version) + LWTools.getAppVersionName(this));
            }
            LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_home_page));
            LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_home_page));
        }
        Log.e(TAG, "生命周期=onCreate()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, so that a screen closed on the way back here no
        // longer receives the library's callbacks.
        LwcxApplication.mLwcxLibServer.setDataCb(this, 1);
        Log.e(TAG, "onCreate()=" + "drone_sn=" + FlightControl.getInstance().drone_sn.length() + " "+ FlightControl.getInstance().drone_sn);
        // An empty serial means no drone has been identified yet. In that case the ID polling
        // thread starts and any Bluetooth prompt is hidden; otherwise Bluetooth permission and
        // state are checked.
        if (FlightControl.getInstance().drone_sn.length() == 0) {
            startSendThread();
            if (mBluetoothDialog != null && mBluetoothDialog.isShowing()) {
                mBluetoothDialog.dismiss();
            }
        }else {
            checkBluetoothPermission();
        }
        isAppOnForeground();
        Log.e(TAG, "生命周期=onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "生命周期=onPause()");
    }

    /**
     * Hides the Bluetooth prompt and resets the per-connection guard. Setting rec_thread to true
     * ends the polling loop on its next pass, within about 40 ms.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mBluetoothDialog != null && mBluetoothDialog.isShowing()) {
            mBluetoothDialog.cancel();
        }
        isConnectBluetooth = false;
        FlightControl.getInstance().rec_thread = true;
        Log.e(TAG, "生命周期=onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop in case onStop did not run first.
        FlightControl.getInstance().rec_thread = true;
        // Released unless another screen has registered since, so that the library's messages no
        // longer reach this closed screen.
        LwcxApplication.mLwcxLibServer.clearDataCb(this, 1);
        Log.e(TAG, "生命周期=onDestroy()");
    }


    /**
     * Binds the five tiles to onClick. The Bluetooth dialog is created here, so later null checks
     * on mBluetoothDialog pass once onCreate has run.
     */
    private void initHomePageView() {
        mBluetoothDialog = new BluetoothDialog(this, R.style.PopDialog);
        re_register = findViewById(R.id.re_register);
        re_register.setOnClickListener(this);
        appVersion = findViewById(R.id.tv_main_app_version);
        appVersion.setText(getString(R.string.str_app_version) + LWTools.getAppVersionName(HomePageActivity.this));

        flightLearning = findViewById(R.id.re_learn);
        flightLearning.setOnClickListener(this);
        flyRecord = findViewById(R.id.re_fly_record);
        flyRecord.setOnClickListener(this);
        album = findViewById(R.id.re_album);
        album.setOnClickListener(this);
        startFlight = findViewById(R.id.re_control);
        startFlight.setOnClickListener(this);
    }

    /**
     * The flight record, album and control tiles are gated the same way. On API 33 and later they
     * need all three READ_MEDIA permissions; below that, WRITE_EXTERNAL_STORAGE. If a permission
     * is missing, the tap only starts a request and does not navigate, so the user must tap again
     * after granting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_register:
                // Registration dialog that touches outside its bounds cannot close.
                RegistrationDialogTips mRegistrationDialogTips = new RegistrationDialogTips(this, R.style.PopDialog);
                mRegistrationDialogTips.setCanceledOnTouchOutside(false);
                mRegistrationDialogTips.show();
                break;
            case R.id.re_learn:
             startIntent(this,PDFViewActivity.class);
                break;
            case R.id.re_fly_record:
                // TIRAMISU is API 33, where the READ_MEDIA permissions replace the external
                // storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int checkPermission2ReadImage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    int checkPermission2ReadVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                    int checkPermission2ReadAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
                    //有一个权限未授予，就申请
                    if (checkPermission2ReadImage != PackageManager.PERMISSION_GRANTED ||
                            checkPermission2ReadVideo != PackageManager.PERMISSION_GRANTED ||
                            checkPermission2ReadAudio != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO}, STORAGE_PERMISSION);
                        // Stores the storage flag as false right away; onRequestPermissionsResult
                        // sets it back to true only when every result in the batch is granted.
                        ParamsConfig.writeStorage(this, false);
                        Log.e(TAG, "安卓applyPermission===申请存储权限");
                    } else {
                        //已经都同意了
                        ParamsConfig.writeStorage(this, true);
                        startIntent(this, FlightRecordActivity.class);
                    }
                } else {
                    // The list holds at most the one storage permission here.
                    List<String> permissions = new ArrayList();
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "applyPermission===申请权限");
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        String[] permissionStrs = permissions.toArray(new String[permissions.size()]);
                        ActivityCompat.requestPermissions(this, permissionStrs, STORAGE_PERMISSION);
                        ParamsConfig.writeStorage(this, false);
                    } else {
                        //已经有权限了
                        Log.e(TAG, "applyPermission===已经允许权限");
                        ParamsConfig.writeStorage(this, true);
                        startIntent(this, FlightRecordActivity.class);
                    }
                }
            break;
            case R.id.re_album:
                // Same permission gate as the flight record tile, leading to AlbumActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int checkPermission2ReadImage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    int checkPermission2ReadVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                    int checkPermission2ReadAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
                    //有一个权限未授予，就申请
                    if (checkPermission2ReadImage != PackageManager.PERMISSION_GRANTED ||
                            checkPermission2ReadVideo != PackageManager.PERMISSION_GRANTED ||
                            checkPermission2ReadAudio != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO}, STORAGE_PERMISSION);
                        ParamsConfig.writeStorage(this, false);
                        Log.e(TAG, "安卓applyPermission===申请存储权限");
                    } else {
                        //已经都同意了
                        ParamsConfig.writeStorage(this, true);
                        startIntent(this, AlbumActivity.class);
                    }
                } else {
                    List<String> permissions = new ArrayList();
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "applyPermission===申请权限");
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        String[] permissionStrs = permissions.toArray(new String[permissions.size()]);
                        ActivityCompat.requestPermissions(this, permissionStrs, STORAGE_PERMISSION);
                        ParamsConfig.writeStorage(this, false);
                    } else {
                        //已经有权限了
                        Log.e(TAG, "applyPermission===已经允许权限");
                        ParamsConfig.writeStorage(this, true);
                        startIntent(this, AlbumActivity.class);
                    }
                }

                break;
            case R.id.re_control:
                // Same permission gate again, leading to MainActivity, the flight control screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int checkPermission2ReadImage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    int checkPermission2ReadVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                    int checkPermission2ReadAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
                    //有一个权限未授予，就申请
                    if (checkPermission2ReadImage != PackageManager.PERMISSION_GRANTED ||
                            checkPermission2ReadVideo != PackageManager.PERMISSION_GRANTED ||
                            checkPermission2ReadAudio != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO}, STORAGE_PERMISSION);
                        ParamsConfig.writeStorage(this, false);
                        Log.e(TAG, "安卓applyPermission===申请存储权限");
                    } else {
                        //已经都同意了
                        ParamsConfig.writeStorage(this, true);
                        startIntent(this, MainActivity.class);
                    }
                } else {
                    List<String> permissions = new ArrayList();
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "applyPermission===申请权限");
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        String[] permissionStrs = permissions.toArray(new String[permissions.size()]);
                        ActivityCompat.requestPermissions(this, permissionStrs, STORAGE_PERMISSION);
                        ParamsConfig.writeStorage(this, false);
                    } else {
                        //已经有权限了
                        Log.e(TAG, "applyPermission===已经允许权限");
                        ParamsConfig.writeStorage(this, true);
                        startIntent(this, MainActivity.class);
                    }
                }

                break;
        }
    }

    /**
     * Launches the given activity class from this screen with a plain explicit Intent that has no
     * extras or flags.
     */
    private void startIntent(Context context, Class<?> c) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
    }

    /**
     * Defers to the default back behaviour, which finishes this activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * From API 23, both BLUETOOTH and BLUETOOTH_ADMIN must be granted before the adapter state is
     * checked; otherwise the prompt is shown. The isShowing check keeps repeated calls from
     * showing it twice.
     */
    private void checkBluetoothPermission() {
        // 安卓6.0以下不判断权限；6.0及以上未授权时弹出蓝牙提示框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED) {
                enableBluetooth();
            } else {
                if (mBluetoothDialog != null && !mBluetoothDialog.isShowing()) {
                    mBluetoothDialog.show();
                }
            }
        } else {
            enableBluetooth();
        }
    }

    /**
     * Does nothing until a drone serial is known. A device with no Bluetooth adapter returns
     * quietly. A disabled adapter brings up the prompt, and an enabled one dismisses it.
     */
    private void enableBluetooth() {
        if (FlightControl.getInstance().drone_sn.length() > 0) {
            // 获取 BluetoothAdapter
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                return;
            }
            // 判断蓝牙是否开启
            if (!mBluetoothAdapter.isEnabled()) {
                if (mBluetoothDialog != null && !mBluetoothDialog.isShowing()) {
                   mBluetoothDialog.show();
                }
            } else {
                if (mBluetoothDialog.isShowing()) {
                    mBluetoothDialog.dismiss();
                }
            }
        }
    }


    /**
     * Collects the missing permissions among INTERNET, coarse location and fine location. When
     * readAgreeState is true, the request is sent only if at least 48 hours have passed since the
     * time saved by writeSaveTimePermission. The elapsed string is split at its first colon and
     * the part before it is parsed as hours: for example, an elapsed value with 50 before the
     * colon asks again, and one with 30 does not.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.INTERNET); // 网络权限
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION); // 大概位置权限
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION); // 精准位置权限
        }
        if (!permissions.isEmpty()) {
            //  权限被拒绝后48小时内不再申请
            if (ParamsConfig.readAgreeState(this)) {
                String[] timeExpendTime = DateUtils.getTimeExpend(ParamsConfig.readSaveTimePermission(this),
                        DateUtils.getStringDate()).split(":", 2);
                String substringHour = "";
                String substringMin = "";
                if (timeExpendTime.length == 2) {
                    substringHour = timeExpendTime[0];
                    substringMin = timeExpendTime[1];
                }
                int hour = Integer.parseInt(substringHour);
                if (hour >= 48) {
                    // 申请权限
                    ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), LOCATION_PERMISSION);
                }
            } else {
                // 申请权限
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), LOCATION_PERMISSION);
            }
            // Each pass overwrites the same flag, so the last entry decides. INTERNET is always
            // added before the location permissions, so the flag ends up false whenever either
            // location permission is missing. For example, INTERNET and COARSE missing writes true
            // and then false. The flag is written even when the 48-hour back-off skipped the
            // request.
            for (int permission_i = 0; permission_i < permissions.size(); permission_i++) {
                String s = permissions.get(permission_i);
                if (s.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        s.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ParamsConfig.writeLocation(this, false);
                } else {
                    ParamsConfig.writeLocation(this, true);
                }
            }
        } else {
            // Nothing was missing, so location counts as available.
            ParamsConfig.writeLocation(this, true);
        }
    }

    /**
     * Returns true for an empty array, since there is no entry to reject.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Bluetooth path needs at least two results, and both of the first two must be
        // granted, before the adapter is checked again.
        if (requestCode == REQUEST_PERMISSION_BT && grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[0 + 1] == PackageManager.PERMISSION_GRANTED) {
            enableBluetooth();
        }
        switch (requestCode) {
            // Results are walked in array order. Any denied storage or location permission saves
            // the current time, which starts the 48-hour back-off read by requestPermissions. For
            // location, a denial writes false and a grant writes true, so the last location entry
            // wins: coarse granted and fine denied leaves the flag false.
            case LOCATION_PERMISSION: { //权限回调
                if (grantResults.length > 0) {
                    for (int grant_i = 0; grant_i < grantResults.length; grant_i++) {
                        if (grantResults[grant_i] == PackageManager.PERMISSION_DENIED) {
                            String s = permissions[grant_i];
                            if (s.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                    s.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                    s.contains(Manifest.permission.ACCESS_FINE_LOCATION)) { //权限被拒绝
                                ParamsConfig.writeSaveTimePermission(this, DateUtils.getCurStringDate());
                            }
                            if (s.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                    s.contains(Manifest.permission.ACCESS_FINE_LOCATION)) { //权限被拒绝
                                ParamsConfig.writeLocation(this, false);
                            }
                        } else {
                            String s = permissions[grant_i];
                            if (s.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                    s.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ParamsConfig.writeLocation(this, true);
                            }
                        }
                    }
                }
                break;
            }
            // A value of -1 equals PERMISSION_DENIED, and a denied entry is only logged. The
            // success branch runs only on the last index and only when every result is granted, so
            // a three-permission batch triggers it at most once. It records the storage flag and
            // writes the launch, hex and version log headers, but it does not open the tapped
            // screen.
            case STORAGE_PERMISSION: {
                if (grantResults.length > 0) {
                    //请求是否获得指定权限，拿到状态
                    for (int i = 0; i < grantResults.length; i++) {
                        //如果状态不等于指定权限授权成功，则进行拦截
                        if (grantResults[i] == -1) {
                            //拿到是哪个权限被拒绝授权了，然后进行提示特定的内容
                            String s = permissions[i];
                            Log.e(TAG, "applyPermission===s=" + s);
                            if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Log.e(TAG, "applyPermission===s=权限被拒绝");
                            }
                        } else if (i == grantResults.length - 1 && allGranted(grantResults)) {
                            //授权成功处理
                            ParamsConfig.writeStorage(this, true);
                            if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                                LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(LwcxApplication.getApplication().getAappStartTime(),
                                        getString(R.string.lw_flight_log_app_launch));
                                LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(LwcxApplication.getApplication().getAappStartTime(),
                                        getString(R.string.lw_flight_log_app_launch));
                                LwcxApplication.getApplication().mSaveTxtLog.saveFirstFlightDataHex();
                                LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(),
                                        getString(R.string.lw_flight_log_app_version) + LWTools.getAppVersionName(this));
                                LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(),
                                        getString(R.string.lw_flight_log_app_version) + LWTools.getAppVersionName(this));
                            }
                            Log.e(TAG, "applyPermission===s=权限授权成功");
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 判断App是否在前台
     */
    public boolean isAppOnForeground() {
        // Scans the running processes for one whose name equals this package and whose importance
        // is IMPORTANCE_FOREGROUND; if the system returns no process list, the app counts as not
        // in the foreground.
        android.app.ActivityManager activityManager = (android.app.ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the polling thread, so that startSendThread does not start a second one while the
     * first is still alive.
     */
    private Thread recThread = null;

    /**
     * rec_thread is cleared before the alive check. A thread that onStop told to stop but that has
     * not yet exited therefore keeps looping instead of being replaced.
     */
    private void startSendThread() {
        // 启动线程，连接后每40ms发送一次获取机身ID指令
        FlightControl.getInstance().rec_thread = false;
        if (recThread == null || !recThread.isAlive()) {
            recThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Cleared again inside the thread, so a stop request that arrived before the
                    // thread began does not end it at once.
                    FlightControl.getInstance().rec_thread = false;
                    while (!FlightControl.getInstance().rec_thread) {
                        // While the loop runs, the ID request is sent only during a reported
                        // connection. At one pass per 40 ms sleep, that is about 25 requests a
                        // second. An interrupt is printed and the loop carries on.
                        if (isConnectStatus) {
                            FlightControl.getInstance().sendDroneID();
                        }
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            recThread.start();
        }
    }

    /**
     * Each UDP packet is handed to the UART protocol parser as HYGPS data, which fills
     * FlightControl's shared mLWUartProtolBean; null packets are dropped.
     */
    @Override
    public void onUdpRecv(byte[] buf, int len) {
        if (buf == null) {
            return;
        }
        FlightControl.getInstance().mLWUartProtolSdk.LWUartProtolFlyInfoParseData(buf, buf.length,
                ControlPara.Uart_Protocol.Protocol_HYGPS, FlightControl.getInstance().mLWUartProtolBean);
    }

    /**
     * Video frames are not used on this screen, so the callback body is empty.
     */
    @Override
    public void onFrameRecv(int type, byte[] buffer, int size, String from, int has_key_frame, int i_key_frame, int stride, int width, int height) {

    }

    /**
     * Written by onMsgStatus on the library's callback thread and read by the polling thread to
     * decide whether sendDroneID is called.
     */
    private boolean isConnectStatus = false;

    /**
     * Only MSG_RECV_STATUS_INFO is handled. An err_code of 1 marks a connection, and any other
     * value is treated as a disconnect. View changes are posted through runOnUiThread because this
     * callback does not run on the UI thread.
     */
    @Override
    public void onMsgStatus(int type, int clt_id, int http_code, long err_code, long micro_sec, String info) {
        if (type == Msg_Type.MSG_RECV_STATUS_INFO) {
            if (err_code == 1) {
                isConnectStatus = true;
                // 开始连接, 去实体的UI 线程去改对应的相关页面
                HomePageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The registration tile is visible only while a drone serial is known. The
                        // isConnectBluetooth guard limits the Bluetooth check to the first status
                        // message of each connection.
                        if (FlightControl.getInstance().drone_sn.length() > 0) {
                            if (re_register.getVisibility() == View.GONE || re_register.getVisibility() == View.INVISIBLE) {
                                re_register.setVisibility(View.VISIBLE);
                            }
                            if (isConnectBluetooth == false) {
                                isConnectBluetooth = true;
                                checkBluetoothPermission();
                            }
                        } else {
                            if (re_register.getVisibility() == View.VISIBLE) {
                                re_register.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
            } else {
                // Resetting the guard lets the next connection check Bluetooth again; the polling
                // thread keeps running but stops sending.
                isConnectStatus = false;
                isConnectBluetooth = false;
                // 断开连接, 清除机身序列号
                FlightControl.getInstance().isRecvUasId = false;
                // The empty serial sends the next onResume down the polling branch and makes
                // enableBluetooth return without doing anything.
                FlightControl.getInstance().drone_sn = "";
            }
        }
    }


    /**
     * Nothing is done with send results on this screen, so the body is empty.
     */
    @Override
    public void onSendRtmBuf(byte[] payload, int ret) {

    }
}
