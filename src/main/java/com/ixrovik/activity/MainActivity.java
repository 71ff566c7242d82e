/*
 * Drives the main flight-control screen: it takes video frames, flight telemetry and camera or
 * link status from the shared lwcxLibServer callbacks and turns them into widget, map, recording
 * and logging updates. Callbacks from the server only store data or call singletons such as
 * FlightControl, VideoRecording and Photograph, then post a numbered message to one Handler, whose
 * switch does the view work on the main looper. Several boolean latches hold state between
 * messages so that prompts, commands and log entries fire once per change rather than on every
 * packet. Lifecycle methods start and stop the flight-data sending thread, the text-log thread and
 * the map in matching pairs.
 */
package com.ixrovik.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixrovik.R;
import com.ixrovik.activity.dialog.BluetoothDialog;
import com.ixrovik.activity.dialog.ModefyRepyDialog;
import com.ixrovik.activity.dialog.NightModeDialog;
import com.ixrovik.activity.widget.GeomagneticCalibration;
import com.ixrovik.activity.widget.MainWidget;
import com.ixrovik.activity.widget.MemoryCardInformation;
import com.ixrovik.filter.ImageEncoderCoreCB;
import com.ixrovik.filter.widget.LWFilterView3;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.flight.control.UpdateModeStatus;
import com.ixrovik.flight.records.db.FlightRecordRelated;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.lwcxserver.lwcxLibServer;
import com.ixrovik.map.IntegrationGoogleMap;
import com.ixrovik.media.Photograph;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;

public class MainActivity extends FragmentActivity implements View.OnClickListener,lwcxLibServer.DataCb, MainWidget.OnWidgetClick, VideoRecording.OnUpdateRecordTime, Photograph.OnPhotographyCompleted {

    private String TAG = "MainActivity";

    /**
     * Live stream frames are fed into this view in onFrameRecv, and messages 3 and 4 start and
     * stop its recording. Encoded frames come back through the callback set in initView, and
     * onDestroy releases it, so it must be non-null from initView onward.
     */
    private LWFilterView3 lw_filter_view;
    private MainWidget mWidget;

    private MemoryCardInformation mMemoryCardInformation = null;
    private GeomagneticCalibration mGeomagneticCalibration = null;

    /**
     * Percent of the photo still to go, computed in onMsgStatus as 100 minus the reported count.
     * It starts at 100 so the progress view opens full if message 2 runs before any progress
     * report.
     */
    private int photo_progress = 100;

    /**
     * This is the only request code handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_BT = 2;

    /*电子围栏提示是否已显示*/
    private boolean isReachingMaximum=false;
    /**
     * Latches for the two fence prompts handled in message 6. Each stays true after its prompt
     * shows, so the voice and banner fire once per flight, and both reset when mFlySate reads 1.
     */
    private boolean isReachingFarthest=false;


    /*记录接收wifi指令状态*/
    private boolean isWifiConnectState=false;
    /**
     * Edge latches for the link status case in onMsgStatus. Setting one clears the other, so a
     * connect or disconnect log line is written once per transition and not once per status
     * report.
     */
    private boolean isWifiDisConnectState=false;



    private GoogleMap mGoogleMap = null;

    private static final int REQUEST_ENABLE_BT = 1;  //  Bluetooth 请求
    private ConstraintLayout clRid;
    private ImageView ivRidMode;
    private TextView tvRidStauts;

    private TextView tvNumber;
    private TextView tvControlVersion;
    private TextView tvBluetoothVersion;

    private boolean isConnectBluetooth = false;
    private boolean isNightMode = false;
    private boolean isNightDialogTips = false;  //是否弹出夜景对话框


    private BluetoothDialog mBluetoothDialog;
    private  NightModeDialog mNightModeDialog;


    private RelativeLayout electronicFencePrompt;
    private TextView tv_electronicFencePrompt;

    //退出电子围栏提示信息


    private Runnable exitElectronicFence = new Runnable() {
        @Override
        public void run() {
            electronicFencePrompt.setVisibility(View.GONE);
        }
    };

    /**
     * Mirrors the switch in onClick. When false the next click selects the upgrade mode and writes
     * rid_invalid 2. When true it writes 1.
     */
    private boolean isRidOpen=false;  //RID设置状态 false 正常模式，true升级模式
    private ModefyRepyDialog mModefyRepyDialog;


    /**
     * Both flags are set through the MainWidget callbacks and read only by message 0, where either
     * one hides the memory card panel.
     */
    private boolean isZoomMapState = false;
    private boolean isSplitState = false;

    /**
     * Frame size handed to startVideoRecording. It is refreshed from stream 1 only while not
     * recording, so a running recording keeps the size it started with. The 1280x720 default
     * applies if recording starts before any frame has arrived.
     */
    private int videoWidth = 1280;
    private int videoHigh = 720;
    /*是否用遥控器控制拍照*/

    public boolean isRtspPhotoState = false ;
    /**
     * Remember the last remote-control photo and video bits seen in remoteControlCamera, so that
     * only a change of those bits posts message 32, 33 or 34.
     */
    public boolean isRtspVideoState = false ;

    private boolean isVideoFlag = false;

    /**
     * Once set, this class never clears it, so the night ISP command in message 24 is sent at most
     * once for this activity instance.
     */
    private boolean isNightModeFlag = false;
    /**
     * Gates the board-version request in message 24 to one request per connection. Message 25
     * clears it on disconnect, so the next connection asks again.
     */
    private boolean isGetImageVersionFlag = false;


    /**
     * Window flags are set before setContentView so the layout is laid out full screen with the
     * display kept on. initView runs before the widget is built, and it already uses the handler
     * field, which exists because field initializers run before onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LWTools.hideBottomUIMenuAppCompatActivity(MainActivity.this);

        setContentView(com.ixrovik.R.layout.activity_main);

        Photograph.getInstance().createMediaUtil();
        Log.e("MainActivity", "onCreate-----------------------");

        initView();


        mWidget = new MainWidget(MainActivity.this);
        mWidget.setWidgetClickCb(this);
        Photograph.getInstance().setPhotoCompletedCallback(this);

        mWidget.savedInstanceState(savedInstanceState);

        if(LWTools.languageType != 1) {
            if (mGoogleMap == null) {
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map_google);
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        mGoogleMap = googleMap;
                        mWidget.mIntegrationGoogleMap = new IntegrationGoogleMap(MainActivity.this, mGoogleMap);
                    }
                });
            }

            mWidget.mIntegrationGoogleMap = new IntegrationGoogleMap(MainActivity.this, mGoogleMap);
        }

        mMemoryCardInformation = new MemoryCardInformation(this);
        mGeomagneticCalibration = new GeomagneticCalibration(this);

        // The sending thread started here is stopped in onDestroy, so each create and destroy pair
        // owns exactly one start and one stop.
        FlightControl.getInstance().startSendDataThread();

        VideoRecording.getInstance().setUpdateRecordTime(this);

        // The log thread is started here and stopped in onDestroy. onResume and onStop only
        // restart and pause it through reStartSaveDataThread and reStopSaveDataThread.
        if(LwcxApplication.getApplication().mSaveTxtLog != null)
        {
            LwcxApplication.getApplication().mSaveTxtLog.startSaveDataThread();
        }

        // If night mode is already saved as on, the tip counts as already shown, so message 24
        // switches night mode directly and never opens the night mode dialog.
        if (ParamsConfig.readNightMode(LwcxApplication.getApplication())) {
            isNightDialogTips= true;
        } else {
            isNightDialogTips= false;
        }

        Log.e(TAG, "生命周期=onCreate");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the receiver of frames, UDP data and status messages each
        // time it comes to the front. The meaning of the second argument is not shown here.
        LwcxApplication.mLwcxLibServer.setDataCb(this,1);
        if (mWidget != null)
            mWidget.mapOnResume();

        /*写入飞行日志和文件日志*/
        if(LwcxApplication.getApplication().mSaveTxtLog != null) {

            LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_control_page));

            LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_control_page));

            // Setting this flag enables the one-shot connect log line in the link status case of
            // onMsgStatus. It is only set when a text log exists.
            ModuleSideInformation.getInstance().isEnteredTheControlInterface = true;

            LwcxApplication.getApplication().mSaveTxtLog.reStartSaveDataThread();
        }

        Log.e(TAG, "生命周期=onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWidget != null)
            mWidget.mapOnPause();

        // A running recording is stopped by command when the screen leaves the front. The stop
        // acknowledgement then arrives through onMsgStatus as the record-stop message.
        if(VideoRecording.getInstance().isRecordFlag())
        {
            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP,0,0,null);
        }

        // The flag is cleared before saving, so a second pause with no new takeoff does not save
        // the same flight record twice.
        if(FlightRecordRelated.getInstance().isHasTakenOff)
        {
            FlightRecordRelated.getInstance().isHasTakenOff = false;
            FlightRecordRelated.getInstance().setRecordStartFly(false);
            FlightRecordRelated.getInstance().saveFightRecord();
        }
        Log.e(TAG, "生命周期=onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop resets the click counter and the speed counter, so a return to this screen starts
        // those counts from zero.
        isConnectBluetooth=false;
        if (mWidget != null) {
            mWidget.stopScroll();
            mWidget.mapOnPause();
            mWidget.setIsClickCount(0);
        }
        UpdateModeStatus.getInstance().speedCount=0;


        if(LwcxApplication.getApplication().mSaveTxtLog != null)
        {
            LwcxApplication.getApplication().mSaveTxtLog.reStopSaveDataThread();
        }

        Log.e(TAG, "生命周期=onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e(TAG, "生命周期=onDestroy");
        // The record timer and the flight-data sending thread are stopped before the widget's GPS
        // and map are released and the filter view frees its resources. The text-log thread is
        // stopped last.
        VideoRecording.getInstance().stopCountVideoTimer();

        FlightControl.getInstance().stopSendDataThread();
        if (mWidget != null) {
            mWidget.cleanGPS();
            mWidget.mapOnDestroy();
        }
        lw_filter_view.onRelease();
        if(LwcxApplication.getApplication().mSaveTxtLog != null)
        {
            LwcxApplication.getApplication().mSaveTxtLog.stopSaveDataThread();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed runs first and finishes the activity. If the screen state reads 1,
        // the frame-rate flag is then cleared and an orientation switch command is sent.
        if (ModuleSideInformation.getInstance().getScreenStateVertical() == 1) {


            VideoRecording.getInstance().setVideoFrameRate(false);


            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_ORIENTATION_SWITCH, 0, 0, null);
        }
        Log.e(TAG, "生命周期=onBackPressed()");

    }

    private void initView() {

        // Both dialogs receive the handler, which is how messages that no code in this class
        // posts, such as 35, 36 and 37, can reach the switch.
        mModefyRepyDialog =new ModefyRepyDialog(this,R.style.PopDialog,handler);
        mModefyRepyDialog.setCanceledOnTouchOutside(false);  //设置点击外部不消失

        clRid =findViewById(R.id.cl_rid);
        ivRidMode=findViewById(R.id.iv_rid_mode);
        ivRidMode.setOnClickListener(this);
        tvRidStauts=findViewById(R.id.tv_rid_status);

        // The RID panel starts visible only if the saved flag is set; otherwise message 36 can
        // show it later.
        if(ParamsConfig.readPassModyfy(LwcxApplication.getApplication())){  //判断是否修改过密码
            clRid.setVisibility(View.VISIBLE);
        }

        tvNumber=findViewById(R.id.tv_number);
        tvControlVersion=findViewById(R.id.tv_control_version);
        tvBluetoothVersion=findViewById(R.id.tv_bluetooth_version);
        mBluetoothDialog=new BluetoothDialog(this,R.style.PopDialog);
        mNightModeDialog=new NightModeDialog(this,handler,R.style.PopDialog);
        lw_filter_view = this.findViewById(R.id.lw_filter_view);


        // Each encoded frame from the filter view is handed to VideoRecording. This callback is
        // not bound to the UI thread, so while the frame-rate flag is set the on-screen time is
        // refreshed by posting message 22 instead of touching views here.
        lw_filter_view.setImageEncodeCB(new ImageEncoderCoreCB.OnImageEncoderListener() {
            @Override
            public void onImageEncoder(ImageEncoderCoreCB.ImageInfo info) {

                VideoRecording.getInstance().takeRecordEncodeFram(info);

                if(VideoRecording.getInstance().isVideoFrameRate() && handler != null)
                {
                    handler.sendEmptyMessage(22);
                }
            }
        });


        electronicFencePrompt=findViewById(R.id.re_electronic_fence_tips);
        tv_electronicFencePrompt=findViewById(R.id.tv_electronic_fence_tips);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_rid_mode:
                // Writes the RID mode into the shared control parameters that the sending thread
                // transmits. The flag flips after the branch, so every click alternates between 2
                // and 1. Message 6 later overwrites the label with the value the aircraft reports.
                if(!isRidOpen)
                {
                    ivRidMode.setImageResource(R.drawable.setting_btn_switch_h);
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.rid_invalid =2;
                    tvRidStauts.setText("RID状态: 升级模式");
                }
                else {
                    ivRidMode.setImageResource(R.drawable.setting_btn_switch);
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.rid_invalid =1;
                    tvRidStauts.setText("RID状态: 0");
                }
                isRidOpen=!isRidOpen;
                break;
            default:
                break;
        }
    }

    @Override
    public void zoomMap(boolean isZoomMap) {

        this.isZoomMapState = isZoomMap;
    }

    @Override
    public void setSplitScreen(boolean isSplitScreen) {

        this.isSplitState = isSplitScreen;
    }

    @Override
    public void filterViewSetFilter(boolean b) {
        // The boolean argument is ignored; every call runs the same setFilter.
        lw_filter_view.setFilter();
    }

    /**
     * Built during field initialization on the main thread, so every message below runs on the
     * main looper. Callbacks that may arrive on other threads only post message numbers here.
     * Returning true marks each message as handled.
     */
    public Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Posted after every non-null frame. It refreshes control visibility from the link
                // flag, and shows the memory card panel only when neither split screen nor zoomed
                // map is active.
                case 0:

                    if (mWidget != null)
                        mWidget.hideControl(LwcxApplication.isConnectWifi);

                    if (mMemoryCardInformation != null) {

                        if (isSplitState) {
                            mMemoryCardInformation.memoryCardDisappear();
                        } else if (isZoomMapState) {
                            mMemoryCardInformation.memoryCardDisappear();
                        } else {
                            mMemoryCardInformation.memoryCardDisplay();
                        }
                    }

                    break;
                case 1:
                    if (null != mWidget)
                        mWidget.mainWidgetGetCircleProgressView().setVisibility(View.GONE);
                    break;
                // The progress view is bound again on every progress report before being driven.
                // The second argument is true only when the card state reads 1 and moduleType is
                // 38 or 39.
                case 2:
                    if (null != mWidget) {

                        Photograph.getInstance().setCircleProgressView(mWidget.mainWidgetGetCircleProgressView());

                        if(ModuleSideInformation.getInstance().getGetMemoryCardState() == 1)
                        {

                            if(ModuleSideInformation.getInstance().moduleType == 38 ||
                                    ModuleSideInformation.getInstance().moduleType == 39)
                            {
                                Photograph.getInstance().startCircleProgressView(photo_progress, true);
                            }
                            else
                            {

                                Photograph.getInstance().startCircleProgressView(photo_progress, false);
                            }

                        }
                        else
                        {

                            Photograph.getInstance().startCircleProgressView(photo_progress, false);
                        }

                    }

                    break;
                // Starts the filter view's recording and resets the counted time, then refreshes
                // the record time widget. This message is posted by both the card and the no-card
                // record start cases.
                case 3:
                    lw_filter_view.startRecording();

                    VideoRecording.getInstance().initCountVideoTime();

                    if (null != mWidget) {
                        mWidget.visualRecordTimeWidget();
                    }
                    break;
                // When isSegmentedStop is set, only the filter view stops; the timer and the time
                // widget are left running.
                case 4:
                    lw_filter_view.stopRecording();

                    if(!VideoRecording.getInstance().isSegmentedStop)
                    {
                        if (null != mWidget) {
                            VideoRecording.getInstance().stopCountVideoTimer();
                            mWidget.visualRecordTimeWidget();
                        }
                    }
                    break;
                // Posted by updateRecordTime, so each timer tick from VideoRecording repaints the
                // shown time on the main thread.
                case 5:

                    if (null != mWidget)
                        mWidget.setRecordTime();
                    break;
                // Posted after each UDP packet is parsed, so everything below reads the values
                // onUdpRecv has just stored in FlightControl's bean.
                case 6:
                    if (null != mWidget) {
                        mWidget.setWidgetState();
                        mWidget.updateFlyModeOrState(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlyMode, FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate);
                    }

                    if (null != mGeomagneticCalibration)
                        mGeomagneticCalibration.startCalibration();

                    // Heights above 520 are not passed to the altitude maximum, so a reading of
                    // 600 leaves the stored maximum unchanged.
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height <=520)  //显示520m以下高度
                    {
                        FlightRecordRelated.getInstance().maximumAltitude(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height);
                    }

                    FlightRecordRelated.getInstance().maximumSpeed(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.velocity);

                    FlightRecordRelated.getInstance().maximumLiftingSpeed(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.speed);

                    /*
                     * 电子围栏 飞行距离到5000时候提示 界面提示，提示语音
                     */
                    if(!isReachingFarthest && FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant>=5000
                            &&(electronicFencePrompt.getVisibility()== View.INVISIBLE||electronicFencePrompt.getVisibility()==View.GONE)){

                        if(ParamsConfig.readSoundSwitch(LwcxApplication.getApplication())){ //判断是否开启语音
                            UpdateModeStatus.getInstance().voiceAnnouncementPrompt(7);
                        }

                        // Both fence prompts share one banner and need it hidden before they show.
                        // When distance 5000 and height 119 are crossed in the same packet, the
                        // distance prompt wins, and the height prompt shows on a later packet
                        // after exitElectronicFence hides the banner 2000 ms later.
                        isReachingFarthest=true;
                        electronicFencePrompt.setVisibility(View.VISIBLE);
                        tv_electronicFencePrompt.setText(getString(R.string.lw_beyond_the_electronic_fence_distance));
                        handler.postDelayed(exitElectronicFence, 2000);
                    }

                    /*
                     * 电子围栏 飞行高度到119时候提示 界面提示，提示语音
                     */

                    if(!isReachingMaximum && FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height>=119
                            &&(electronicFencePrompt.getVisibility()== View.INVISIBLE||electronicFencePrompt.getVisibility()==View.GONE)){

                        if(ParamsConfig.readSoundSwitch(LwcxApplication.getApplication())) { //判断是否开启语音
                            UpdateModeStatus.getInstance().voiceAnnouncementPrompt(6);
                        }
                        isReachingMaximum=true;
                        electronicFencePrompt.setVisibility(View.VISIBLE);
                        tv_electronicFencePrompt.setText(getString(R.string.lw_beyond_the_electronic_fence_height));
                        handler.postDelayed(exitElectronicFence, 2000);
                    }

                    /*
                     * 地面电机停转清ui
                     */
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate==1)
                    {
                        // A flight state of 1 clears both fence latches, so the next flight can
                        // prompt again.
                        isReachingMaximum=false;
                        isReachingFarthest=false;
                    }

                    // Runs on every telemetry packet. It may post messages 32 to 34 back to this
                    // same handler, and those are handled after the current message finishes.
                    remoteControlCamera();
                    FlightControl.getInstance().isSuccessfullyParsedData = true;

                    int RIDUpgradeMode=FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.RIDUpgradeMode;

                    Log.e(TAG,"RIDUpgradeMode=="+RIDUpgradeMode);

                    // A reported value of 1 is labelled as the upgrade mode; any other value is
                    // shown as its number.
                    if(RIDUpgradeMode==1){
                        tvRidStauts.setText("RID状态:升级模式");
                    }else{
                        tvRidStauts.setText("RID状态:"+String.valueOf(RIDUpgradeMode));
                    }

                    break;
                // Posted after onMsgStatus has stored the card state, size and free space, so the
                // capacity shown here matches that same report.
                case 21:  //查询SD卡状态的回调
                    if (null != mMemoryCardInformation)
                        mMemoryCardInformation.memoryCardCapacity(ModuleSideInformation.getInstance().getMemoryCardSize(), ModuleSideInformation.getInstance().getMemoryCardFree());
                    break;
                case 22:  //更新帧率录像时间
                    if(null != mWidget )
                    {
                        mWidget.setFrameRateRecordTime();
                    }
                    break;
                case 23:  //连接上wifi状态
                    if (null != mWidget)
                        mWidget.hideControl(LwcxApplication.isConnectWifi);
                    break;
                // Posted only for a connected status report. It refreshes the serial and version
                // labels and the signal icon, then requests the board version once per connection.
                case 24:  //连接上wifi状态

                    tvNumber.setText("序列号: "+FlightControl.getInstance().drone_sn);
                    tvControlVersion.setText("飞控版本: "+FlightControl.getInstance().getFlightVersion());
                    tvBluetoothVersion.setText("蓝牙版本: "+FlightControl.getInstance().bluetoothVersion);
                    int drone_sn_length= FlightControl.getInstance().drone_sn.length();

                    if (null != mWidget)
                        mWidget.wiFiSignalStrength(ModuleSideInformation.getInstance().connectModuleType);

                    if(!isGetImageVersionFlag){
                        isGetImageVersionFlag = true;
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_GET_WIFI_BOARD_VERSION, 0, 0, null);
                    }

                    // Night handling needs the current time inside the DateUtils window,
                    // moduleType 25 and an imageVersion longer than 10 characters. imageVersion is
                    // filled by the board-version reply in onMsgStatus, so the first reports after
                    // connecting usually skip this block.
                    if(DateUtils.atTheCurrentTime(DateUtils.beginHour,DateUtils.beginMin ,DateUtils.endHour,DateUtils.endMin)){
                        if(ModuleSideInformation.getInstance().moduleType==25 &&
                                ModuleSideInformation.getInstance().imageVersion.length()>10) {  //低光夜视产品

                            // With night mode saved as on, the ISP mode 1 command is sent once per
                            // activity. Otherwise the dialog is offered once, guarded by
                            // isNightDialogTips. The night button is shown in both cases.
                            if (ParamsConfig.readNightMode(LwcxApplication.getApplication())) {

                                if(!isNightModeFlag)
                                {
                                    isNightModeFlag = true;
                                    LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_ISP_MODE, 1, 0, null);

                                    if (mWidget != null) {

                                        mWidget.openSetNightBtn();

                                    }

                                    Log.e(TAG, "isNightMode=1111自动切换到夜景模式");
                                }

                            } else {

                                if (!isNightDialogTips && (mNightModeDialog != null) && !mNightModeDialog.isShowing()) {

                                    mNightModeDialog.show();

                                    isNightDialogTips = true;
                                }

                            }


                            if (mWidget != null)
                                mWidget.showNightBtn();

                        }


                    }

                    break;
                // Posted on disconnect. It clears the per-connection latches and stored IDs, so
                // the next connection requests the board version again and the serial number
                // starts empty.
                case 25:  //断开连接wifi状态
                    isConnectBluetooth =false;
                    isGetImageVersionFlag = false;
                    Photograph.getInstance().isPhotographyProgress = false;

                    /*
                     * 清除数据
                     */
                    FlightControl.getInstance().isRecvUasId=false;
                    FlightControl.getInstance().drone_sn="";

                    break;
                // A snap command goes out only when no photo is in progress. The flag is cleared
                // by a progress count reaching 0, a failure report, a stream-2 frame, or a
                // disconnect.
                case 32:
                    if(!Photograph.getInstance().isPhotographyProgress) {

                        Photograph.getInstance().isPhotographyProgress = true;

                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_SNAP, 0, 0, null);
                    }
                    else
                    {

                        Log.e(TAG,"拍照中===RTSP遥控器拍照-- 拍照进行中,请等待");
                    }
                    break;
                // Messages 33 and 34 both call startRecord. remoteControlCamera posts 33 when the
                // remote video bit rises and 34 when it falls.
                case 33:
                    if(null != mWidget )
                    {
                        mWidget.startRecord();
                    }
                    break;
                case 34:
                    if(null != mWidget )
                    {
                        mWidget.startRecord();
                    }
                    break;
                // Sends ISP mode 1 and saves night mode as on. Message 24 then treats night mode
                // as already chosen and skips the dialog.
                case 35:
                    if(null != mWidget) {
                        Log.e(TAG, "isNightMode=2222自动切换到夜景模式");
                        isNightModeFlag= true;
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_ISP_MODE, 1, 0, null);
                        mWidget.openSetNightBtn();
                        ParamsConfig.writeNightMode(LwcxApplication.getApplication(), true);
                    }
                    break;
                case 36:
                    clRid.setVisibility(View.VISIBLE);

                    break;
                case 37:
                    if(null != mWidget )
                    {
                        mWidget.setIsClickCount(0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });


    /**
     * streamId 1 carries live video and streamId 2 a photo frame. Null data returns before message
     * 0 is posted.
     */
    @Override
    public void onFrameRecv(int streamId, byte[] data, int totalLen, String liveId, int videoWidth, int videoHigh, int encodeType, int cnt, int seq) {
        if (data == null)
            return;

        if (streamId == 1) {
            lw_filter_view.setVideoBuffer(data, videoWidth, videoHigh);

            if (!VideoRecording.getInstance().isRecordFlag()) {
                this.videoWidth = videoWidth;
                this.videoHigh = videoHigh;
            }


        } else if (streamId == 2) {
            // A photo frame goes through the filter view when the card state reads 1 with
            // moduleType 38 or 39, or when special-effects photography is on; otherwise the raw
            // data is saved through startTakingPhotos.
            if(ModuleSideInformation.getInstance().getGetMemoryCardState() == 1)
            {
                if(ModuleSideInformation.getInstance().moduleType == 38 ||
                       ModuleSideInformation.getInstance().moduleType == 39)

                {
                    lw_filter_view.startRecording();

                    Photograph.getInstance().isStartSpecialEffectsPhotography = true;

                }
                else
                {
                    if (Photograph.getInstance().isSpecialEffectsPhotography) {

                        lw_filter_view.startRecording();

                        Photograph.getInstance().isStartSpecialEffectsPhotography = true;

                    } else {

                        Photograph.getInstance().startTakingPhotos(data);
                    }
                }
            }
            else
            {

                if(Photograph.getInstance().isSpecialEffectsPhotography) {
                    lw_filter_view.startRecording();

                    Photograph.getInstance().isStartSpecialEffectsPhotography = true;

                }else
                {

                    Photograph.getInstance().startTakingPhotos(data);
                }
            }

            // Any photo frame ends the in-progress state, so message 32 may send the next snap.
            Photograph.getInstance().isPhotographyProgress = false;

        }

        if (handler != null)
            handler.sendEmptyMessage(0);
    }


    @Override
    public void onSendRtmBuf(byte[] bytes, int i) {

    }

    @Override
    public void onUdpRecv(byte[] bytes, int i) {
        /*
         * 飞控数据解析
         */
        FlightControl.getInstance().AnalyzeFlightControlData(bytes);

        // Parsing runs on the callback thread. Only the UI work is handed to message 6.
        if (null != handler)
            handler.sendEmptyMessage(6);
    }

    /**
     * Dispatches status messages from the server. The meaning of state, idx, cnt1, cnt2 and file
     * differs per msgid, as each case reads them.
     */
    @Override
    public void onMsgStatus(int msgid, int state, int idx, long cnt1, long cnt2, String file) {

        switch (msgid)
        {
            case Msg_Type.MSG_RECV_PHOTO_PROGRESS: //拍照进度
                if(cnt1 >= 0) {

                    // cnt1 is the count already done. For example, 30 gives photo_progress 70, and
                    // 100 gives 0, which also ends the in-progress state so the next snap can
                    // start.
                    photo_progress =100 - (int)(cnt1);

                    if(handler != null) {
                        handler.sendEmptyMessage(2);

                        if(photo_progress == 0)
                        {
                            Photograph.getInstance().isPhotographyProgress = false;
                        }

                        Log.e(TAG, "photo_progress==" +photo_progress);
                    }
                }

                // Any non-zero cnt2 counts as a failure. It clears the in-progress flag and
                // message 1 hides the progress view, so the user can shoot again.
                if(cnt2 != 0)
                {
                    /*拍照失败再拍，*/
                    Log.e(TAG, "photo_progress==" +"拍照失败");
                    if(handler != null) {

                        Photograph.getInstance().isPhotographyProgress = false;
                        handler.sendEmptyMessage(1);
                    }

                }

                break;
            case Msg_Type.MSG_RECV_CAMERA_FLIP_ACK: //相机翻转回反馈

                Log.e("onMsgStatus","MSG_TYPE_CAMERA_FLIP_ACK value="+idx);

                break;
            case Msg_Type.MSG_RECV_CAMERA_SWITCH_ACK://镜头切换

                Log.e("onMsgStatus","MSG_RECV_CAMERA_SWITCH_ACK value="+idx);

                break;
            case Msg_Type.MSG_RECV_CHANNEL_LIST_INFO: //频道信息

                // The curChannel tag stores cnt1 as the current channel, and every channel report
                // is passed on to getChannelInfo as well.
                if(file.equals("curChannel"))
                {
                    ModuleSideInformation.getInstance().curChannel = cnt1;
                }
                ModuleSideInformation.getInstance().getChannelInfo(cnt1,cnt2);
                break;
            case Msg_Type.MSG_RECV_WIFI_BOARD_VER: //图传版本

                ModuleSideInformation.getInstance().imageVersion = file;
                break;
            case Msg_Type.MSG_RECV_CAMERA_RESOLUTION_LIST:

                Log.e("onMsgStatus","MSG_RECV_CAMERA_RESOLUTION_LIST cnt=" + state+" width=" + idx+" height=" + cnt1+" fps=" + cnt2 +" "+file);

                break;
            case Msg_Type.MSG_RECV_USB_RELAY_BOARD_VER: //继电器版本

                ModuleSideInformation.getInstance().remoteVersion = file;

                Log.e("onMsgStatus","MSG_RECV_USB_RELAY_BOARD_VER ="+file);

                break;
            case Msg_Type.MSG_RECV_SDCARD_INFO: // 当前SD卡状态

                // All three card values are stored before message 21 is posted, so the handler
                // reads one consistent report.
                ModuleSideInformation.getInstance().setGetMemoryCardState(idx);

                ModuleSideInformation.getInstance().setMemoryCardSize(cnt1);

                ModuleSideInformation.getInstance().setMemoryCardFree(cnt2);

                if (handler != null)
                    handler.sendEmptyMessage(21);

                break;
            // Toggles local recording from the current flag, since the same message serves both
            // start and stop. Starting uses the last frame size captured from stream 1.
            case Msg_Type.MSG_RECV_RECORD_START_NOCARD: //本地录像开关
                if(VideoRecording.getInstance().isRecordFlag())
                {
                    Log.e(TAG, "录像===本地停止录像---");

                    VideoRecording.getInstance().stopVideoRecording();

                    VideoRecording.getInstance().setRecordFlag(false);

                    if(handler != null)
                        handler.sendEmptyMessage(4);
                }
                else
                {
                    Log.e(TAG, "录像===本地开始录像---");

                    VideoRecording.getInstance().startVideoRecording(videoWidth, videoHigh);

                    VideoRecording.getInstance().setRecordFlag(true);

                    if(handler != null)
                        handler.sendEmptyMessage(3);
                }
                break;
            // The start and stop acknowledgements set the record flag directly instead of toggling
            // it, and post messages 3 and 4 like the no-card case.
            case Msg_Type.MSG_RECV_RECORD_START://开始录像
                Log.e("onMsgStatus","MSG_RECV_RECORD_START");


                VideoRecording.getInstance().startVideoRecording(videoWidth, videoHigh);

                VideoRecording.getInstance().setRecordFlag(true);
                if(handler != null)
                    handler.sendEmptyMessage(3);

                Log.e(TAG, "录像===卡录像 开始录像---");
                break;
            case Msg_Type.MSG_RECV_RECORD_STOP://停止录像
                Log.e("onMsgStatus","MSG_RECV_RECORD_STOP");


                VideoRecording.getInstance().stopVideoRecording();

                VideoRecording.getInstance().setRecordFlag(false);

                if(handler != null)
                    handler.sendEmptyMessage(4);

                Log.e(TAG, "录像===卡录像 停止录像---");
                break;
            // file carries the connected module type, and message 23 is posted for every report.
            // cnt1 equal to 1 means connected; any other value takes the disconnect path.
            case Msg_Type.MSG_RECV_STATUS_INFO:  //wifi状态

                ModuleSideInformation.getInstance().connectModuleType = file;

                if(handler !=null)
                    handler.sendEmptyMessage(23);


                if(cnt1 == 1) {

                    if(handler !=null)
                        handler.sendEmptyMessage(24);

                    // moduleType is taken from state here, and message 24, message 2, onFrameRecv
                    // and remoteControlCamera all branch on it.
                    ModuleSideInformation.getInstance().moduleType = state;

                    LwcxApplication.isConnectWifi = true;

                    this.isWifiDisConnectState = false;

                    // The connect log line also needs the control interface flag from onResume. If
                    // it arrives earlier, isWifiConnectState stays false and the line is written
                    // on the first report after the flag is set.
                    if(ModuleSideInformation.getInstance().isEnteredTheControlInterface)
                    {
                        if(!this.isWifiConnectState )
                        {
                            if (LwcxApplication.getApplication().mSaveTxtLog != null) {

                                this.isWifiConnectState = true;
                                LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_connect_state) + "=1");

                                LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_connect_state) + "=1");

                                LwcxApplication.getApplication().mSaveTxtLog.reStartSaveDataThread();
                            }

                        }
                    }

                } else {

                    if(handler !=null)
                        handler.sendEmptyMessage(25);

                    LwcxApplication.isConnectWifi = false;

                    this.isWifiConnectState = false;

                    if(!this.isWifiDisConnectState)
                    {
                        if (LwcxApplication.getApplication().mSaveTxtLog != null) {

                            this.isWifiDisConnectState = true;

                            LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_connect_state) + "=0");

                            LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(), getString(R.string.lw_flight_log_app_connect_state) + "=0");
                        }

                    }
                }
                break;
            case Msg_Type.MSG_RECV_DELETE_FILE_SUCCESS://删除视频图片成功
                Log.e("onMsgStatus", "MSG_RECV_DELETE_FILE_SUCCESS");
                break;
            case Msg_Type.MSG_RECV_DELETE_FILE_NOTEXISTS://删除视频图片失败，文件不存在
                Log.e("onMsgStatus", "MSG_RECV_DELETE_FILE_NOTEXISTS");
                break;
            case Msg_Type.MSG_RECV_DELETE_FILE_ERROR://删除视频图片失败
                Log.e("onMsgStatus", "MSG_RECV_DELETE_FILE_ERROR");
                break;
            case Msg_Type.MSG_RECV_VIDEO_LIST_DATA: // 视频列表

                Log.e("onMsgStatus", "MSG_RECV_VIDEO_LIST_DATA:total:" + state + "  index:" + idx + "  recordTime:" + cnt1+"  startTime:"+cnt2+"  file:"+file);


                break;
            case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_START://下载视频开始
                Log.e("onMsgStatus","MSG_RECV_VIDEO_DOWNLOAD_START");
                break;
            case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_ERROR://下载视频失败
                Log.e("onMsgStatus","MSG_RECV_VIDEO_DOWNLOAD_ERROR");
                break;
            case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_PROGRESS:// 下载视频进度
                Log.e("onMsgStatus","MSG_RECV_VIDEO_DOWNLOAD_PROGRESS recvSize: "+cnt1 +"  totalSize: "+ cnt2 + "  precent: "+idx);
                break;

            case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_SUCCESS://下载视频成功
                Log.e("onMsgStatus","MSG_RECV_VIDEO_DOWNLOAD_SUCCESS");
                break;

            case Msg_Type.MSG_RECV_VIDEO_PLAYBACK_PROGRESS://回放视频进度
                Log.e("onMsgStatus","MSG_RECV_VIDEO_PLAYBACK_PROGRESS starttime: "+cnt1 +"  stoptime: "+ cnt2);
                break;

            default:
                break;
        }
    }

    /**
     * Converts remote-control bits from telemetry into camera actions, only for moduleType 38 or
     * 39. A bit at 1 triggers once, and the latch re-arms only when the bit reads 0, so a held
     * button causes one action.
     */
    private void remoteControlCamera() {

        if (ModuleSideInformation.getInstance().moduleType == 38 || ModuleSideInformation.getInstance().moduleType == 39) {

            //拍照
            int is_snap = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.Photo;

            //录像
            int is_recording_now = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.VideoOn;

            // The photo bit is handled only while the video bit is not 1, and the video bit only
            // while the photo bit is not 1. If both read 1, neither acts until one clears.
            if(is_recording_now != 1)
            {
                if (is_snap == 1) {

                    if(!isRtspPhotoState) {

                        isRtspPhotoState = true;

                        if(handler != null)
                        {
                            handler.sendEmptyMessage(32);
                        }
                    }

                }else if(is_snap == 0)
                {
                    isRtspPhotoState = false;

                }
            }


            if(is_snap != 1)
            {
                if (is_recording_now == 1) {

                    if(!isRtspVideoState) {
                        isRtspVideoState = true;
                        isVideoFlag = true;

                        if(handler != null)
                        {
                            handler.sendEmptyMessage(33);
                        }
                        Log.e(TAG, "startTakePhoto==is_recording_now93=111==返回返回00000");
                    }

                }else if(is_recording_now==0)
                {
                    // Message 34 is posted only if a start was seen first, so a video bit that is
                    // 0 from the start never calls startRecord.
                    if(isRtspVideoState)
                    {

                        isRtspVideoState = false;
                        isVideoFlag = false;
                        if(handler != null)
                        {
                            handler.sendEmptyMessage(34);
                        }
                    }


                }
            }


        }
    }


    /**
     * VideoRecording calls this for each counted tick; message 5 moves the widget update to the
     * main thread.
     */
    @Override
    public void updateRecordTime() {

        if (null != handler)
            handler.sendEmptyMessage(5);
    }

    /**
     * Callers may be on any thread, so the panel repositioning is moved to the UI thread.
     */
    @Override
    public void currentScreenStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mMemoryCardInformation.displayMemoryPosition();
            }
        });
    }

    /**
     * Debounces parameter reads: each call cancels the pending run and schedules a new one 2000 ms
     * later. Calls at 0 s and 1.5 s lead to a single read at 3.5 s.
     */
    @Override
    public void obtainAircraftSettingsParameters() {

        if (null != handler) {
            handler.removeCallbacks(obtainAircraftParameters);
            handler.postDelayed(obtainAircraftParameters, 2000);
        }

    }

    private Runnable obtainAircraftParameters = new Runnable() {
        @Override
        public void run() {
            if (null != mWidget)
                mWidget.getAircraftParameters();
        }
    };


    @Override
    public void cancelObtainingAircraftParameters() {
        if (null != handler) {
            handler.removeCallbacks(obtainAircraftParameters);
        }
    }

    /**
     * The dialog is shown on the UI thread because this callback may come from elsewhere.
     */
    @Override
    public void showPasswordPopUp() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mModefyRepyDialog.show();
            }
        });

    }

    private Runnable hideProgressView = new Runnable() {
        @Override
        public void run() {
            if(null != mWidget)
                mWidget.hideCircleProgressView(false);
        }
    };

    /**
     * Hides the progress view 500 ms after a photo completes. clickToPhoto removes this pending
     * hide, so a new shot started within that time keeps the view showing.
     */
    @Override
    public void photographyCompleted(int result) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(null != handler) {
                    handler.postDelayed(hideProgressView,500);
                }
            }
        });
    }

    @Override
    public void clickToPhoto() {

        if(null != handler)
        handler.removeCallbacks(hideProgressView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_BT:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                } else {

                }
                break;
            default:
                break;
        }
    }
}
