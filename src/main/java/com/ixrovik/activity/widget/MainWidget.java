/*
 * Drives the main flight screen: it looks up the activity's views, sizes and places them in units
 * of 1/960 of the screen height or width, and routes every tap through one onClick switch to
 * helpers for the map, camera, flight modes and screen layout. Telemetry comes in through
 * setWidgetState and updateFlyModeOrState, which read the FlightControl singleton's
 * mLWUartProtolBean, refresh icons, and show or clear tip dialogs. Commands go out either through
 * LwcxApplication.mLwcxLibServer.sendCmdMsg or by writing fields of mControlPara. The
 * constructor's order matters: views are found, then laid out, then the helpers and dialogs that
 * later calls use are built. Panels are toggled through shared boolean flags, and each toggle also
 * closes related panels by calling the other toggles. The map back end is chosen everywhere by
 * LWTools.languageType == 1 (mGaodeMap) or otherwise (mIntegrationGoogleMap), and events for the
 * host go out through the OnWidgetClick callback.
 */
package com.ixrovik.activity.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Outline;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.R;
import com.ixrovik.activity.HomePageActivity;
import com.ixrovik.activity.customview.LWCustomDialog;
import com.ixrovik.activity.customview.MarqueeTextView;
import com.ixrovik.activity.customview.ProgressView;
import com.ixrovik.activity.customview.VerticalZoomSeekBar;
import com.ixrovik.activity.dialog.CancelObTipsDialog;
import com.ixrovik.activity.dialog.DeleteWaypointTipsDialog;
import com.ixrovik.activity.dialog.FunctionTipsDialog;
import com.ixrovik.activity.dialog.GPSFollowTipsDialog;
import com.ixrovik.activity.dialog.GeomagneticInterferenceTipsDialog;
import com.ixrovik.activity.dialog.HighSpeedPromptDialog;
import com.ixrovik.activity.dialog.LocationDialog;
import com.ixrovik.activity.dialog.MainSettingDialog;
import com.ixrovik.activity.dialog.SoarTipsDialog;
import com.ixrovik.activity.dialog.UnlockedNotTakenOffTipsDialog;
import com.ixrovik.filter.LWFilterFactory;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.flight.control.UpdateModeStatus;
import com.ixrovik.flight.records.db.FlightRecordRelated;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.map.GaodeMap;
import com.ixrovik.map.IntegrationGoogleMap;
import com.ixrovik.media.Photograph;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;

/**
 * Implements six listener interfaces so that one instance receives view clicks, the
 * waypoint-delete confirmation, zoom-slider moves, orientation-sensor angles, filter-panel events
 * and settings-dialog events, all of which act on the same fields.
 */
public class MainWidget implements View.OnClickListener, DeleteWaypointTipsDialog.OnDeleteWaypoint, VerticalZoomSeekBar.SlideChangeListener, OrientationSensors.OnOrientationSensorValue, FilterWidget.OnFilterWidgetClick, MainSettingDialog.OnMainSettingDialog {
    private String TAG = "MainWidget";
    private FragmentActivity mActivity;
    /**
     * Read once in the constructor from the display metrics and never refreshed, so every later
     * layout calculation, including the portrait layout, scales from these two values.
     */
    private int screenWidth;
    private int screenHeight;

    /**屏幕相关控件*/
    private TextView testState;
    private RelativeLayout moreFunctionBtn;
    private ImageView mapClick;
    private ImageView nightView;
    /**
     * Mirrors the night-view button's lit state; the click handler flips it, sends the matching
     * ISP-mode command and saves it with ParamsConfig.writeNightMode, while openSetNightBtn and
     * closeSetNightBtn change only the icon and this flag.
     */
    private boolean isOpenNightView = false;
    private RelativeLayout multifunctional;
    private RelativeLayout mainFlyUp;
    private RelativeLayout mainReturnFlight;
    private RelativeLayout mainStartPhotoOrRecord;
    private RelativeLayout mainSelectPhotoOrVideo;
    private ImageView startReturnFlight;
    private ImageView showMultifunctional;
    private ImageView selectPhotoOrVideo;
    /**
     * Decides whether the start button takes a snapshot or starts and stops recording; the
     * selector click refuses to switch while a photo is in progress or a recording is running, and
     * startSoar, openDelayRecord and visualRecordTimeWidget force it to false.
     */
    private boolean isSelectPhoto = true;    //是否为按钮(true:图片,false:视频)
    private ImageView startPhotoOrVideo;
    /**
     * Shows the running recording time; VideoRecording writes into it through setRecordTime and
     * setFrameRateRecordTime, and visualRecordTimeWidget hides it and resets it to "00:00" once
     * recording stops.
     */
    private TextView recordTime; //录像计时
    private LinearLayout waypointItemBtn;
    private LinearLayout mapLocationBtn;
    private LinearLayout mapSelectType;
    private RelativeLayout mapStandard;
    private RelativeLayout mapSatellite;
    private RelativeLayout mapHybird;
    private RelativeLayout waypointBtn;
    private ImageView waypointIcon;
    private TextView waypointCharacters;
    private RelativeLayout mainCircle;
    private ImageView circleIcon;
    private TextView circleCharacters;
    private RelativeLayout gpsFollow;
    private ImageView gpsFollowIcon;
    private TextView gpsFollowCharacters;
    private RelativeLayout mainSoaring;
    private ImageView soaringIcon;
    private TextView soaringCharacters;
    private RelativeLayout mainRecess;
    private ImageView recessIcon;
    private TextView recessCharacters;
    private RelativeLayout mainSpiral;
    private ImageView spiralIcon;
    private TextView spiralCharacters;
    private RelativeLayout openVerticalScreen;
    private ImageView verticalScreenIcon;
    private TextView verticalScreenCharacters;
    private RelativeLayout delayShooting;
    private ImageView delayShootingIcon;
    private TextView delayShootingCharacters;
    private RelativeLayout filterEffect;
    private ImageView filterIcon;
    private TextView filterCharacters;
    private RelativeLayout mainMusic;
    private ImageView musicIcon;
    private TextView musicCharacters;
    private RelativeLayout musicWidget;
    private RelativeLayout musicOk;
    private ImageView sendWaypoint;
    private ImageView deleteAllWaypoint;
    private ImageView delete_a_waypoint;
    private ImageView locationMap;
    private ImageView airLocationMap;
    private ImageView phoneLocationMap;
    private ImageView compass;
    private ImageView mapType;
    private RelativeLayout exitFlyMode;
    private RelativeLayout mainSplit;  //分屏
    private LinearLayout cancelMainVR;
    private ImageView cancelLeftVR;
    private ImageView cancelRightVR;
    private RelativeLayout mainCameraAngle;
    private TextView cameraAngleCharacters;
    private ImageView cameraAngleIcon;
    private RelativeLayout re_rotateBg;
    private ImageView iv_rotateBg;
    private ImageView iv_rotate_air_angle;
    private TextView obstacleAvoidanceDistance;

    /**正视图参数**/
    private int btnSize = 0;        //按钮正方形大小
    private int btnMarginLeft = 0;
    private int heightBtn ;         //按钮高度
    private int widthBtn;           //按钮宽度
    private int magin_top;
    /**
     * Scratch reference that gets a new LayoutParams before each view is placed; a view keeps the
     * object passed to setLayoutParams, so editing an earlier instance would move that view too,
     * which is why mapLayout and mapClick move together whenever they are given the same instance.
     */
    private RelativeLayout.LayoutParams widgetParams;
    private RelativeLayout topMainBack; //返回HomePageActivity
    private ImageView connectWifiBg;
    private ImageView mainConnectWifi;
    private ImageView remoteConnect;/**遥控是否连接*/
    private ImageView mainSatellite;/**卫星标识*/
    private TextView satelliteNumber;/**卫星个数*/
    private ImageView mainBattery;/**电池标识*/
    private TextView batteryNumber;/**电池百分比*/
    private RelativeLayout viewBatteryLine;
    private SeekBar seekBarBatteryLine;
    private LinearLayout main_height_etc;/*高度距离*/
    private TextView mainHeight;/**飞高*/
    private TextView mainDistance;/**飞远*/
    private RelativeLayout mapLayout;
    private RelativeLayout mainBackground; /**app初始界面*/
    private TextView tv_speed_v,tv_speed_h;/**速度*/
    private WifiInfo wifiInfo; //用于实时获取wifi强度
    private WifiManager wifiManager;
    /**
     * Only a change in this flag rewrites the marquee text in hideControl, so repeated reports of
     * the same connection state leave the scrolling text alone.
     */
    private boolean isWifiConnected = false; //连接状态,防止重复设置
    private RelativeLayout mainTopSetting;//跳转到设置界面
    private RelativeLayout mainTopInterfere;/**磁场干扰*/
    private ImageView interfereState;
    private TextView interfereNumber;
    /**
     * Arms the obstacle-avoidance reaction in setWidgetState: it is set whenever a report carries
     * a warning or a short distance, and it is consumed the first time OASensor is 1;
     * count_obstacle counts the clear reports between re-arms.
     */
    private boolean isCancelObstacle = false;
    private int count_obstacle;
    private RelativeLayout superHighWarning;     //120米预警

    private LinearLayout mainTopWidget;
    private RelativeLayout mainLeftWidget; /**左侧功能键*/
    private RelativeLayout mainRightWidget; /**右侧控制键*/

    /**其他控件*/
    private MainMVMusic mMainMVMusic = null;
    private FilterWidget mFilterWidget = null;
    private TimeLapseWidget mTimeLapseWidget = null; /**定时拍匀速延时拍UI界面*/
    private ImageView photoGuideLine1;
    private ImageView photoGuideLine2;
    private ImageView photoGuideLine3;
    private ProgressView circleProgressView;
    private RelativeLayout mainZoom;
    private ImageView zoomIcon;
    private TextView zoomCharacters;
    private LinearLayout zoomWidget;
    private VerticalZoomSeekBar zoomSeekBar;
    private int countInterference_1 = 0;//磁场干扰计数1
    private int countInterference_2 = 0;//磁场干扰计数2
    private boolean isInterferenceTips = false; //是否已提示第一阶段
    private boolean isInterferenceTips_300 = false;//是否弹出第二阶段提示
    private boolean isHighway = false;//是否正在弹出高速提示
    private boolean unlockedButNotTakenOff = false;//是否提示解锁未起飞
    private boolean hasTakenOff = false;//是否提示起飞

    /**
     * Public map back end used when languageType is not 1; this class only reads it, and every use
     * is null-checked, so calls are skipped while it is null.
     */
    public IntegrationGoogleMap mIntegrationGoogleMap;       /**google地图*/

    private GaodeMap mGaodeMap = null;
    private MainSettingDialog mMainSettingDialog = null;//主页面设置对话框
    private MyGPSLocation mMyGPSLocation = null;

    private LocationDialog mLocationDialog = null; //开启GPS定位对话框
    private FunctionTipsDialog mFunctionTipsDialog = null;//提示不可用功能弹窗
    private DeleteWaypointTipsDialog mDeleteWaypointTipsDialog = null; //是否删除航点提示
    private LWCustomDialog.Builder mBuilder;
    private CancelObTipsDialog mCancelObTipsDialog = null; //取消避障弹窗
    private SoarTipsDialog mSoarTipsDialog = null; //单程提升 单程下降 原地盘旋提示
    private UnlockedNotTakenOffTipsDialog notTakeOff=null;//已解锁未起飞提示
    private GeomagneticInterferenceTipsDialog mInterferenceTipsDialog = null;//磁场干扰提示
    private HighSpeedPromptDialog mHighSpeedPromptDialog = null;    //高速提示弹窗

    private boolean isShowMoreFunction = false; //默认不显示多功能
    private boolean isShowMap = false; //默认不显示地图
    private boolean isEnterPointMode = false; //是否启用航线航点模式提示
    /**
     * True while one of the three single-shot flight modes has been picked but not cleared;
     * startSoar toggles it, and while it is set the start button sends the chosen mode instead of
     * a plain record command.
     */
    private boolean isClickSoar = false; //防止多次点击进入飞行模式
    /**
     * Which single-shot mode was picked: 0 means none, and onClick sets 1 for main_soaring, 2 for
     * main_recess and 3 for main_spiral before calling startSoar, which uses it to pick the dialog
     * page; the start button passes it to sendSoarRecessSpiral.
     */
    private int selectSoar = 0;//选中的哪个飞行模式
    private boolean isClickMapLoction = false; //地图定位
    private boolean isShowMapType = false; //地图类型
    private boolean isVerticalScreenState = false;
    private boolean isOpenDelay = false;    //是否打开了延时记录
    private boolean isDisplayMusic = false; //是否显示MV音乐控件
    private boolean isDisplayFilter = false;
    private boolean isZoom = false; //是否弹出放大控件
    private boolean isFlipState = false;//是否处于翻滚状态

    /**云台角度按钮:按下高亮,抬起时发送命令*/
    private View.OnTouchListener onTouchCameraAngle = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A touch listener is used instead of a click listener so the icon lights up on press;
            // the flip command MSG_CMD_CAMERA_FLIP goes out only on ACTION_UP, and the
            // more-function panel is closed if it is open.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cameraAngleCharacters.setTextColor(0xFF61AFFF);
                    cameraAngleIcon.setImageResource(R.drawable.camera_angle_h);
                    break;
                case MotionEvent.ACTION_UP:
                    cameraAngleCharacters.setTextColor(0xFFFFFFFF);
                    cameraAngleIcon.setImageResource(R.drawable.camera_angle);
                    LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CAMERA_FLIP, 0, 0, null);
                    if (isShowMoreFunction) {
                        showFlyModeType();
                    }
                    break;
            }
            // Returning true claims the whole gesture; without it the view would not receive the
            // ACTION_UP that sends the command.
            return true;
        }
    };

    /**
     * Oval clip used to make the map thumbnail round; it is created only on Lollipop and later,
     * and each place that installs it repeats the same version check, so it is never used while
     * null.
     */
    private ViewOutlineProvider viewOutlineProvider;

    /**
     * Last heading received through getAircraftAngle, applied as the rotation of the aircraft icon
     * when GPS is fine.
     */
    private int airAngle = 0;//机头朝向

    /**
     * The orientation sensor is created first because the runnable posted from initWidget and the
     * getAircraftAngle callback both read mOrientationSensors; then views are found, laid out, the
     * helper objects and dialogs are built, and finally the marquee starts.
     */
    public MainWidget(FragmentActivity activity) {
        this.mActivity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mOrientationSensors = new OrientationSensors(mActivity);
        mOrientationSensors.setOnOrientationSensorValue(this);

        initWidget();
        widgetPosition();
        createObject();
        initScroll();
    }
    /**跑马灯*/
    private MarqueeTextView flyModeAndStateTips;
    /**
     * Starts the status marquee with the not-connected text; hideControl later swaps the text on
     * connection changes, and setL2r(false) with setMySpeed(4) set MarqueeTextView's direction
     * flag and speed as that class defines them.
     */
    private void initScroll() {
        flyModeAndStateTips = (MarqueeTextView) mActivity.findViewById(R.id.tv_fly_mode);
        flyModeAndStateTips.setMyContext(mActivity.getString(R.string.lw_device_not_connected));
        flyModeAndStateTips.setL2r(false);
        flyModeAndStateTips.setMySpeed(4);
        flyModeAndStateTips.startScroll();
    }
    /**
     * Halts the marquee started by initScroll; flyModeAndStateTips is assigned only there, which
     * the constructor always runs first.
     */
    public void stopScroll(){
        flyModeAndStateTips.stopScroll();
    }

    /**
     * UI控件初始化
     */
    private void initWidget() {
        // Kept GONE here, yet it is still handed to UpdateModeStatus.setWidgetState with the other
        // status views on every update.
        testState = (TextView) mActivity.findViewById(R.id.test_state);//测试属性信息查看
        testState.setOnClickListener(this);
        testState.setVisibility(View.GONE);

        photoGuideLine1 = (ImageView) mActivity.findViewById(R.id.iv_crossline);
        photoGuideLine2 = (ImageView) mActivity.findViewById(R.id.iv_gridlines);
        photoGuideLine3 = (ImageView) mActivity.findViewById(R.id.iv_cross_center_line);
        layoutMain = (RelativeLayout) mActivity.findViewById(R.id.layout_main);
        circleProgressView = (ProgressView) mActivity.findViewById(R.id.circle_progress_view);
        mainWidgetSetCircleProgressView(circleProgressView);

        mainBackground = (RelativeLayout) mActivity.findViewById(R.id.main_background);


        mainRightWidget = (RelativeLayout) mActivity.findViewById(R.id.main_right_widget);
        mainLeftWidget = (RelativeLayout) mActivity.findViewById(R.id.main_left_widget);
        mainTopWidget = (LinearLayout) mActivity.findViewById(R.id.main_top_widget);

        topMainBack = (RelativeLayout) mActivity.findViewById(R.id.re_top_main_top_back);
        topMainBack.setOnClickListener(this);
        mainTopSetting = (RelativeLayout) mActivity.findViewById(R.id.re_main_top_more);//更多设置部分
        mainTopSetting.setOnClickListener(this);
        mapLayout = (RelativeLayout) mActivity.findViewById(R.id.layout_map);
        mapLayout.setOnClickListener(this);

        mainTopInterfere = (RelativeLayout) mActivity.findViewById(R.id.mag_noise);
        interfereState = (ImageView) mActivity.findViewById(R.id.iv_main_top_mag_noise);
        interfereNumber = (TextView) mActivity.findViewById(R.id.tv_main_top_mag_noise);

        superHighWarning = (RelativeLayout) mActivity.findViewById(R.id.re_over_120m);//120米预警

        connectWifiBg = (ImageView) mActivity.findViewById(R.id.iv_connect_wifi_bg);
        mainConnectWifi = (ImageView) mActivity.findViewById(R.id.iv_main_top_connect_wifi);
        remoteConnect = (ImageView) mActivity.findViewById(R.id.iv_main_top_remote_connect);
        mainSatellite = (ImageView) mActivity.findViewById(R.id.iv_main_top_satellite);
        satelliteNumber = (TextView) mActivity.findViewById(R.id.tv_top_satellite);
        mainBattery = (ImageView) mActivity.findViewById(R.id.iv_main_top_battery);
        batteryNumber = (TextView) mActivity.findViewById(R.id.tv_lw93main_battery);
        viewBatteryLine = (RelativeLayout) mActivity.findViewById(R.id.battery_view_line);
        seekBarBatteryLine = (SeekBar) mActivity.findViewById(R.id.battery_seekbar_line);
        // Starts the battery bar full by setting progress equal to its max; setWidgetState passes
        // this bar to UpdateModeStatus for later changes.
        seekBarBatteryLine.setMax(170);
        seekBarBatteryLine.setProgress(170);
        main_height_etc = (LinearLayout) mActivity.findViewById(R.id.main_height_etc);
        mainHeight = (TextView) mActivity.findViewById(R.id.tv_altitude);
        mainDistance = (TextView) mActivity.findViewById(R.id.tv_distance);
        tv_speed_v = (TextView) mActivity.findViewById(R.id.tv_speed_v);
        tv_speed_h = (TextView) mActivity.findViewById(R.id.tv_speed_h);

        moreFunctionBtn = (RelativeLayout) mActivity.findViewById(R.id.more_function_btn);
        moreFunctionBtn.setOnClickListener(this);
        mapClick = (ImageView) mActivity.findViewById(R.id.iv_main_map_click);
        mapClick.setOnClickListener(this);
        nightView = (ImageView) mActivity.findViewById(R.id.iv_night_view);
        nightView.setOnClickListener(this);
        // The night-view button starts hidden and only becomes visible through showNightBtn or
        // openSetNightBtn.
        nightView.setVisibility(View.GONE);
        multifunctional = (RelativeLayout) mActivity.findViewById(R.id.multifunctional);
        multifunctional.setOnClickListener(this);

        mainFlyUp = (RelativeLayout) mActivity.findViewById(R.id.main_fly_up);
        mainReturnFlight = (RelativeLayout) mActivity.findViewById(R.id.main_return_flight);
        mainStartPhotoOrRecord = (RelativeLayout) mActivity.findViewById(R.id.main_start_photo_or_record);
        mainSelectPhotoOrVideo = (RelativeLayout) mActivity.findViewById(R.id.main_select_photo_or_video);

        startReturnFlight = (ImageView) mActivity.findViewById(R.id.iv_main_return_flight);
        startReturnFlight.setOnClickListener(this);
        showMultifunctional = (ImageView) mActivity.findViewById(R.id.iv_multifunctional);
        showMultifunctional.setOnClickListener(this);
        selectPhotoOrVideo = (ImageView) mActivity.findViewById(R.id.iv_main_select_photo_or_video);
        selectPhotoOrVideo.setOnClickListener(this);
        startPhotoOrVideo = (ImageView) mActivity.findViewById(R.id.iv_main_start_photo_or_record);
        startPhotoOrVideo.setOnClickListener(this);
        recordTime = (TextView) mActivity.findViewById(R.id.tv_record_time);

        waypointItemBtn = (LinearLayout) mActivity.findViewById(R.id.layout_waypoint_item);
        mapLocationBtn = (LinearLayout) mActivity.findViewById(R.id.map_location_btn);
        mapSelectType = (LinearLayout) mActivity.findViewById(R.id.map_select_type);
        mapStandard = (RelativeLayout) mActivity.findViewById(R.id.re_map_standard);
        mapStandard.setOnClickListener(this);
        mapSatellite = (RelativeLayout) mActivity.findViewById(R.id.re_map_satellite);
        mapSatellite.setOnClickListener(this);
        mapHybird = (RelativeLayout) mActivity.findViewById(R.id.re_map_hybird);
        mapHybird.setOnClickListener(this);

        waypointBtn = (RelativeLayout) mActivity.findViewById(R.id.main_track_waypoint_btn);
        waypointBtn.setOnClickListener(this);
        waypointIcon = (ImageView) mActivity.findViewById(R.id.iv_main_route_planning);
        waypointCharacters = (TextView) mActivity.findViewById(R.id.tv_route_planning);
        mainCircle = (RelativeLayout) mActivity.findViewById(R.id.main_circle);
        mainCircle.setOnClickListener(this);
        circleIcon = (ImageView) mActivity.findViewById(R.id.iv_main_circle);
        circleCharacters = (TextView) mActivity.findViewById(R.id.tv_main_circle);
        gpsFollow = (RelativeLayout) mActivity.findViewById(R.id.main_gps_follow);
        gpsFollow.setOnClickListener(this);
        gpsFollowIcon = (ImageView) mActivity.findViewById(R.id.iv_main_gps_follow);
        gpsFollowCharacters = (TextView) mActivity.findViewById(R.id.tv_main_gps_follow);
        mainSoaring = (RelativeLayout) mActivity.findViewById(R.id.main_soaring);
        mainSoaring.setOnClickListener(this);
        soaringIcon = (ImageView) mActivity.findViewById(R.id.iv_main_soaring);
        soaringCharacters = (TextView) mActivity.findViewById(R.id.tv_main_soaring);
        mainRecess = (RelativeLayout) mActivity.findViewById(R.id.main_recess);
        mainRecess.setOnClickListener(this);
        recessIcon = (ImageView) mActivity.findViewById(R.id.iv_main_recess);
        recessCharacters = (TextView) mActivity.findViewById(R.id.tv_main_recess);
        mainSpiral = (RelativeLayout) mActivity.findViewById(R.id.main_spiral);
        mainSpiral.setOnClickListener(this);
        spiralIcon = (ImageView) mActivity.findViewById(R.id.iv_main_spiral);
        spiralCharacters = (TextView) mActivity.findViewById(R.id.tv_main_spiral);
        openVerticalScreen = (RelativeLayout) mActivity.findViewById(R.id.main_vertical_screen);
        openVerticalScreen.setOnClickListener(this);
        verticalScreenIcon = (ImageView) mActivity.findViewById(R.id.iv_main_vertical_screen);
        verticalScreenCharacters = (TextView) mActivity.findViewById(R.id.tv_main_vertical_screen);

        delayShooting = (RelativeLayout) mActivity.findViewById(R.id.main_delay_shooting);
        delayShooting.setOnClickListener(this);
        delayShootingIcon = (ImageView) mActivity.findViewById(R.id.iv_main_delay_shooting);
        delayShootingCharacters = (TextView) mActivity.findViewById(R.id.tv_main_delay_shooting);
        filterEffect = (RelativeLayout) mActivity.findViewById(R.id.main_filter_effect);
        filterEffect.setOnClickListener(this);
        filterIcon = (ImageView) mActivity.findViewById(R.id.iv_main_filter_effect);
        filterCharacters = (TextView) mActivity.findViewById(R.id.tv_main_filter_effect);
        mainMusic = (RelativeLayout) mActivity.findViewById(R.id.main_music);
        mainMusic.setOnClickListener(this);
        musicIcon = (ImageView) mActivity.findViewById(R.id.iv_main_music);
        musicCharacters = (TextView) mActivity.findViewById(R.id.tv_main_music);
        musicWidget = (RelativeLayout) mActivity.findViewById(R.id.main_mv_music);
        musicWidget.setOnClickListener(this);
        musicOk = (RelativeLayout) mActivity.findViewById(R.id.re_music_ok);
        musicOk.setOnClickListener(this);

        sendWaypoint = (ImageView) mActivity.findViewById(R.id.iv_send_waypoint);
        sendWaypoint.setOnClickListener(this);
        deleteAllWaypoint = (ImageView) mActivity.findViewById(R.id.iv_delete_all_waypoint);
        deleteAllWaypoint.setOnClickListener(this);
        delete_a_waypoint = (ImageView) mActivity.findViewById(R.id.iv_delete_a_waypoint);
        delete_a_waypoint.setOnClickListener(this);
        locationMap = (ImageView) mActivity.findViewById(R.id.iv_location_map);
        locationMap.setOnClickListener(this);
        airLocationMap = (ImageView) mActivity.findViewById(R.id.iv_air_location_map);
        airLocationMap.setOnClickListener(this);
        phoneLocationMap = (ImageView) mActivity.findViewById(R.id.iv_phone_location_map);
        phoneLocationMap.setOnClickListener(this);
        compass = (ImageView) mActivity.findViewById(R.id.iv_compass);
        compass.setOnClickListener(this);
        mapType = (ImageView) mActivity.findViewById(R.id.iv_map_type);
        mapType.setOnClickListener(this);
        exitFlyMode = (RelativeLayout) mActivity.findViewById(R.id.re_exit_fly_mode);
        exitFlyMode.setOnClickListener(this);

        mainSplit = (RelativeLayout) mActivity.findViewById(R.id.main_split);
        mainSplit.setOnClickListener(this);
        cancelMainVR = (LinearLayout) mActivity.findViewById(R.id.main_cancel_vr);
        cancelLeftVR = (ImageView) mActivity.findViewById(R.id.iv_cancel_vr_left);
        cancelLeftVR.setOnClickListener(this);
        cancelRightVR = (ImageView) mActivity.findViewById(R.id.iv_cancel_vr_right);
        cancelRightVR.setOnClickListener(this);

        zoomWidget = (LinearLayout) mActivity.findViewById(R.id.main_zoom_widget);
        mainZoom = (RelativeLayout) mActivity.findViewById(R.id.main_zoom);
        mainZoom.setOnClickListener(this);
        zoomIcon = (ImageView) mActivity.findViewById(R.id.iv_main_zoom);
        zoomCharacters = (TextView) mActivity.findViewById(R.id.tv_main_zoom);
        zoomSeekBar = (VerticalZoomSeekBar) mActivity.findViewById(R.id.seek_zoom_btn);
        zoomSeekBar.setOnSlideChangeListener(this);

        mainCameraAngle = (RelativeLayout) mActivity.findViewById(R.id.main_camera_angle);
        // The gimbal button gets only the touch listener above, not this class's click listener,
        // so it has no case in onClick.
        mainCameraAngle.setOnTouchListener(onTouchCameraAngle);
        cameraAngleCharacters = (TextView) mActivity.findViewById(R.id.tv_main_camera_angle);
        cameraAngleIcon = (ImageView) mActivity.findViewById(R.id.iv_main_camera_angle);
        //旋转控件
        re_rotateBg = (RelativeLayout) mActivity.findViewById(R.id.re_rotate);
        re_rotateBg.setOnClickListener(this);
        iv_rotateBg = (ImageView) mActivity.findViewById(R.id.iv_main_rotate_icon);
        iv_rotate_air_angle = (ImageView) mActivity.findViewById(R.id.iv_main_rotate_air);//朝向
        // View sizes are zero until the first layout pass, so the compass geometry is computed in
        // a runnable posted to re_rotateBg. Example: a 200 px wide compass at left 860 and top 500
        // gives a rotate diameter of 100 and a centre of (960, 600).
        re_rotateBg.post(new Runnable() {
            @Override
            public void run() {
                //获取view  控件的宽高是在 oncreate 方法执行完成后才走完 measure 和 layout 后才有宽高的数值
                mOrientationSensors.setRotate_diameter(re_rotateBg.getWidth() / 2.0F);
                // The centre is the view's left and top edges plus the value stored as the rotate
                // diameter, which is half the width, so it lands in the middle of a square
                // compass.
                mOrientationSensors.central_angle.x = (int) (re_rotateBg.getLeft() + mOrientationSensors.getRotate_diameter());
                mOrientationSensors.central_angle.y = (int) (re_rotateBg.getTop() + mOrientationSensors.getRotate_diameter());
                RelativeLayout.LayoutParams lp_air = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                // The aircraft icon is a square of 50/960 of the screen height: on a 1080 px tall
                // screen, 1080 * 50 / 960 = 56 px after integer division.
                lp_air.width = screenHeight * 50 / 960;
                lp_air.height = screenHeight * 50 / 960;
                lp_air.addRule(RelativeLayout.CENTER_HORIZONTAL, layoutMain.getId());
                lp_air.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, layoutMain.getId());
                // Without a GPS fix the icon sits centred at the bottom, raised by the rotate
                // diameter minus 20 px; a diameter of 100 gives a bottom margin of 80, and
                // getAircraftAngle rebuilds this same layout when GpsFine is not 1.
                lp_air.bottomMargin = (int) (mOrientationSensors.getRotate_diameter()) - 20;
                iv_rotate_air_angle.setLayoutParams(lp_air);
            }
        });

        obstacleAvoidanceDistance = (TextView) mActivity.findViewById(R.id.tv_obstacle_avoidance_distance);
        obstacleAvoidanceDistance.setVisibility(View.GONE);
    }

    /**
     * Set by setSplitScreen and cleared by cancelSplitScreen; each change is passed to the host
     * through OnWidgetClick.setSplitScreen.
     */
    private boolean isSplitScreen = false;//是否启用分屏
    /**
     * UI控件位置设置和图片缩放
     */
    private void widgetPosition() {
        // ViewOutlineProvider and setClipToOutline exist from Lollipop on, so the oval provider is
        // only created there, and every later clip call checks the same version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            };
        }
        //初始化空间关键位置
        btnSize = screenHeight * 120 / 960;
        // Integer math on a 1080 px tall screen: btnSize = 135, and btnMarginLeft = 123 + (540 -
        // 135 - 123 - 67) / 2 = 123 + 107 = 230, where each division truncates on its own.
        btnMarginLeft = screenHeight * 110 / 960 + (screenHeight / 2 - btnSize - screenHeight * 110 / 960 - btnSize / 2) / 2;
        // With 1080 px the column buttons come out 110 wide (98/960) and 117 high (104/960).
        widthBtn = screenHeight * 98 / 960;
        heightBtn = screenHeight * 104 / 960;
        // Splits what is left of the height after a 120/960 strip and six widthBtn-sized slots
        // into seven gaps: (1080 - 135 - 660) / 7 = 40 px.
        magin_top = (screenHeight - screenHeight * 120 / 960 - widthBtn * 6) / 7;

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The top status bar spans the full width and is 110/960 of the height tall, 123 px for a
        // 1080 px screen.
        widgetParams.height = screenHeight * 110 / 960;
        widgetParams.leftMargin = 0;
        widgetParams.topMargin = 0;
        mainTopWidget.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The right column is 60/960 of the width wide with a 10/960 right margin: 120 px and 20
        // px on a 1920 px wide screen.
        widgetParams.width = screenWidth * 60 / 960;
        widgetParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
        widgetParams.rightMargin = screenWidth * 10 / 960;
        mainRightWidget.setLayoutParams(widgetParams);

        /**功能按钮左侧竖直排列按钮*/
        defaultLandscapeWidget();
        /**地图控件位置*/
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The map thumbnail is a btnSize square at the bottom right, raised by btnMarginLeft so it
        // lines up with the left column's lower button.
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        widgetParams.bottomMargin = btnMarginLeft;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.layout_main);
        widgetParams.rightMargin = screenWidth * 10 / 960;
        mapLayout.setLayoutParams(widgetParams);
        // mapClick gets the very same params object as mapLayout, so the two stay the same size
        // and position until one of them is given a new object.
        mapClick.setLayoutParams(widgetParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping to the oval outline makes the map thumbnail and its tap target round;
            // enlargeMap turns clipping off again for the full-screen map.
            mapLayout.setOutlineProvider(viewOutlineProvider);
            mapLayout.setClipToOutline(true);
            mapClick.setOutlineProvider(viewOutlineProvider);
            mapClick.setClipToOutline(true);
        }
        /**航点按钮*/
        setBtnLocation(widthBtn * 8, heightBtn, magin_top, magin_top, waypointItemBtn);
        /**位置按钮*/
        setBtnLocation(widthBtn * 8, widthBtn, magin_top, widthBtn + magin_top + 30, mapLocationBtn);
        /**地图选择按钮*/
        setBtnLocation(widthBtn * 6, widthBtn * 2, magin_top + 12, widthBtn + magin_top + 30, mapSelectType);
        /**MV音乐控件*/
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The MV music panel spans the width along the bottom and is 260/960 of the height tall.
        widgetParams.height = screenHeight * 260 / 960;
        widgetParams.leftMargin = 0;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.layout_main);
        musicWidget.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        widgetParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Places the height warning 30/960 of the width from the left and 120/960 of the height
        // down, just below the top bar.
        widgetParams.leftMargin = screenWidth * 30 / 960;
        widgetParams.topMargin = screenHeight * 120 / 960;
        superHighWarning.setLayoutParams(widgetParams);

    }

    /**
     * Builds LinearLayout.LayoutParams, so it fits only views whose parent layout accepts that
     * type; the WRAP_CONTENT and MATCH_PARENT given to the constructor are overwritten at once by
     * width and height.
     */
    private void setBtnLocation(int width, int height, int rightMargin, int topMargin, View view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.width = width;
        lp.height = height;
        lp.rightMargin = rightMargin;
        lp.topMargin = topMargin;
        view.setLayoutParams(lp);
    }

    /**
     * 创建对象实例
     */
    private void createObject() {
        // mGaodeMap is created only when languageType is 1; in every other case it stays null, and
        // each map call checks both the language and null.
        if (LWTools.languageType == 1) {
            //地图初始化
            mGaodeMap = new GaodeMap(mActivity);
        }

        // wifiManager is used only by wiFiSignalStrength to read the current RSSI.
        wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mMainMVMusic = new MainMVMusic(mActivity);
        mFilterWidget = new FilterWidget(mActivity);
        mFilterWidget.setFilterWidgetClickCallback(this);
        mTimeLapseWidget = new TimeLapseWidget(mActivity);//在UI显示之前实例化
        mMyGPSLocation = new MyGPSLocation(mActivity);

        // Each dialog is built once and reused; setCanceledOnTouchOutside(false) means a tap
        // outside does not dismiss it, so it closes only through its own controls or a cancel
        // call.
        mFunctionTipsDialog = new FunctionTipsDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mFunctionTipsDialog.setCanceledOnTouchOutside(false);
        mDeleteWaypointTipsDialog = new DeleteWaypointTipsDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mDeleteWaypointTipsDialog.setCanceledOnTouchOutside(false);
        mDeleteWaypointTipsDialog.setDeleteWaypoint(this);
        mLocationDialog = new LocationDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mLocationDialog.setCanceledOnTouchOutside(false);

        // This builder is handed to FlightControl for the return-home and cancel-return
        // confirmations started from the return button.
        mBuilder = new LWCustomDialog.Builder(mActivity);

        mCancelObTipsDialog = new CancelObTipsDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mCancelObTipsDialog.setCanceledOnTouchOutside(false);
        mSoarTipsDialog = new SoarTipsDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mSoarTipsDialog.setCanceledOnTouchOutside(false);
        //已解锁未起飞弹窗
        notTakeOff = new UnlockedNotTakenOffTipsDialog(mActivity, com.ixrovik.R.style.PopDialog);
        notTakeOff.setCanceledOnTouchOutside(false);
        //磁场干扰提示
        mInterferenceTipsDialog = new GeomagneticInterferenceTipsDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mInterferenceTipsDialog.setCanceledOnTouchOutside(false);
        //高速提示
        mHighSpeedPromptDialog = new HighSpeedPromptDialog(mActivity, com.ixrovik.R.style.PopDialog);
        mHighSpeedPromptDialog.setCanceledOnTouchOutside(false);

        mMainSettingDialog = new MainSettingDialog(mActivity,com.ixrovik.R.style.PopDialog);
        mMainSettingDialog.setCanceledOnTouchOutside(false);
        mMainSettingDialog.setSettingDialogCallback(this);
        // When settings close, the log save thread restarts if a log object exists, the
        // calibration display timer stops, and, inside the DateUtils begin/end window, the night
        // button is set to match the saved night-mode preference.
        mMainSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (LwcxApplication.getApplication().mSaveTxtLog != null)
                    LwcxApplication.getApplication().mSaveTxtLog.reStartSaveDataThread();
                mMainSettingDialog.cancelCalibrateShowTimer();
                // openSetNightBtn only acts for the moduleType and imageVersion checks it makes
                // itself, so outside those cases only the "off" path has a visible effect here.
                if(DateUtils.atTheCurrentTime(DateUtils.beginHour,DateUtils.beginMin,DateUtils.endHour,DateUtils.endMin)){
                    if(!ParamsConfig.readNightMode(LwcxApplication.getApplication()))
                        closeSetNightBtn();
                    else
                        openSetNightBtn();
                }
            }
        });

    }

    /**
     * 高德地图生命周期管理方法
     **/
    public void savedInstanceState(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        if (LWTools.languageType == 1) {
            if (null != mGaodeMap) {
                mGaodeMap.onCreate(savedInstanceState);
            }
        }
    }

    /**
     * Forwards the activity's lifecycle to mGaodeMap, as do the pause and destroy methods below;
     * when languageType is not 1 they do nothing, because mIntegrationGoogleMap gets no lifecycle
     * calls from this class.
     */
    public void mapOnResume() {
        if (LWTools.languageType == 1) {
            if (null != mGaodeMap) {
                mGaodeMap.onResume();
            }
        }
    }

    public void mapOnPause() {
        if (LWTools.languageType == 1) {
            if (null != mGaodeMap) {
                mGaodeMap.onPause();
            }
        }
    }

    public void mapOnDestroy() {
        if (LWTools.languageType == 1) {
            if (null != mGaodeMap) {
                mGaodeMap.onDestroy();
            }
        }
    }

    /**获取飞机当前参数*/
    public void getAircraftParameters() {
        // Asks the settings dialog to read the current aircraft parameters; it has no effect if
        // the dialog was never built.
        if (mMainSettingDialog != null) {
            mMainSettingDialog.getCurPamrameter();
        }
    }

    /**---------主界面UI-------*/
    private void enlargeMap() {
        // The waypoint send and delete buttons come back only in waypoint mode, while the
        // location, compass and map-type buttons always show with the enlarged map.
        if (isEnterPointMode) {
            sendWaypoint.setVisibility(View.VISIBLE);
            deleteAllWaypoint.setVisibility(View.VISIBLE);
            delete_a_waypoint.setVisibility(View.VISIBLE);
        }
        locationMap.setVisibility(View.VISIBLE);
        compass.setVisibility(View.VISIBLE);
        mapType.setVisibility(View.VISIBLE);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The enlarged map fills the screen both ways in either orientation.
        widgetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        widgetParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // mapLayout gets a new params object here, so mapClick keeps its own small corner params
        // and is painted opaque black.
        mapLayout.setLayoutParams(widgetParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping is turned off so the full-screen map is not cut to the oval used for the
            // thumbnail.
            mapLayout.setClipToOutline(false);
        }
        mapClick.setBackgroundColor(0xFF000000);
    }

    /**
     * 正视图缩小与横屏的一致
     */
    private void narrowMap() {
        // Open location or map-type pickers are closed by calling their toggles, which flip the
        // flags back to false and hide the rows before the buttons are hidden.
        if (isClickMapLoction) {
            showMapLocation();
        }
        if (isShowMapType) {
            showMapType();
        }
        sendWaypoint.setVisibility(View.INVISIBLE);
        deleteAllWaypoint.setVisibility(View.INVISIBLE);
        delete_a_waypoint.setVisibility(View.INVISIBLE);

        locationMap.setVisibility(View.INVISIBLE);
        compass.setVisibility(View.INVISIBLE);
        mapType.setVisibility(View.INVISIBLE);
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        widgetParams.rightMargin = screenWidth * 10 / 960;
        // A vertical state of 1 puts the thumbnail at 360/960 of the height plus half the width
        // from the top; with a 1080 high, 1920 wide reading that is 405 + 960 = 1365 px. Otherwise
        // it returns to the bottom-right corner used at startup.
        if (ModuleSideInformation.getInstance().getScreenStateVertical() == 1) {
            widgetParams.topMargin = screenHeight * 360 / 960 + screenWidth / 2;
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
        } else {
            widgetParams.bottomMargin = btnMarginLeft;
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.layout_main);
        }
        mapLayout.setLayoutParams(widgetParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mapLayout.setClipToOutline(true);
        }
        // Turns the tap target transparent again, undoing the black fill from enlargeMap.
        mapClick.setBackgroundColor(0x00000000);
    }

    /**
     * Toggles between the full-screen map and the thumbnail, then tells the host the new state
     * through zoomMap.
     */
    private void showMapView() {
        if (!isShowMap) {
            isShowMap = true;
            enlargeMap();
        } else {
            isShowMap = false;
            narrowMap();
        }

        if (mWidgetClick != null) {
            mWidgetClick.zoomMap(isShowMap);
        }
    }

    /**
     * Enters waypoint mode: the waypoint buttons show, the left column gives way to the exit
     * button, FlightControl's airplaneMode becomes 1, the active map starts waypoint drawing, and
     * the map is enlarged if it was a thumbnail.
     */
    private void startPointMode() {
        isEnterPointMode = true;
        sendWaypoint.setVisibility(View.VISIBLE);
        deleteAllWaypoint.setVisibility(View.VISIBLE);
        delete_a_waypoint.setVisibility(View.VISIBLE);
        hideFlyMode();
        FlightControl.getInstance().airplaneMode = 1;

        if (LWTools.languageType == 1) {
            if (null != mGaodeMap) {
                mGaodeMap.drawWaypoint(); /**打开航点绘制*/
            }
        } else {
            if (null != mIntegrationGoogleMap) {
                mIntegrationGoogleMap.drawWaypoint(); /**打开航点绘制*/
            }
        }

        if (!isShowMap) {
            showMapView();
        }
        if (isShowMoreFunction) {
            showFlyModeType();
        }
    }

    /**
     * Leaves waypoint mode: the left column comes back, the waypoint buttons hide, airplaneMode
     * returns to 0, and the active map drops its waypoint markers and stops drawing.
     */
    private void cancelPointMode() {
        isEnterPointMode = false;
        exitFightMode();
        sendWaypoint.setVisibility(View.INVISIBLE);
        deleteAllWaypoint.setVisibility(View.INVISIBLE);
        delete_a_waypoint.setVisibility(View.INVISIBLE);
        FlightControl.getInstance().airplaneMode = 0;

        if (LWTools.languageType == 1) {
            if (null != mGaodeMap) {
                mGaodeMap.cleanTrackMapMarker();/**清除航点Marker*/
                mGaodeMap.closeDrawWaypoint();/**关闭航点绘制*/
            }
        } else {
            if (null != mIntegrationGoogleMap) {
                mIntegrationGoogleMap.cleanTrackMapMarker();/**清除航点Marker*/
                mIntegrationGoogleMap.closeDrawWaypoint();/**关闭航点绘制*/
            }
        }
    }

    /**
     * Only changes the button's visibility; the lit state and isOpenNightView are left alone.
     */
    public void showNightBtn() {
        if (nightView.getVisibility() == View.GONE || nightView.getVisibility() == View.INVISIBLE)
            nightView.setVisibility(View.VISIBLE);
    }
    public void openSetNightBtn(){
       // Acts only when ModuleSideInformation reports moduleType 25 and an imageVersion longer
       // than 10 characters; in every other case the button, its icon and isOpenNightView stay as
       // they were. It updates the UI only and sends no ISP command.
       if(ModuleSideInformation.getInstance().moduleType==25) {
           if (ModuleSideInformation.getInstance().imageVersion.length() <= 10) return;
           if (nightView.getVisibility() == View.GONE || nightView.getVisibility() == View.INVISIBLE)
               nightView.setVisibility(View.VISIBLE);
           isOpenNightView = true;
           nightView.setImageResource(R.drawable.night_view_h);
       }
    }
    /**
     * Only resets the icon and flag; the button stays visible and no command goes to the camera.
     */
    public void closeSetNightBtn(){
        isOpenNightView = false;
        nightView.setImageResource(R.drawable.night_view);
    }

    /**智能飞行部分*/
    private void stopSoar() {
        // Clears the single-shot mode selection and stops any running recording;
        // updateFlyModeOrState calls it when the aircraft leaves mode 11, 12 or 13.
        isClickSoar = false;
        selectSoar = 0;
        if (VideoRecording.getInstance().isRecordFlag()) {
            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP, 0, 0, null);//停止录像
        }
    }

    /**
     * Works as a toggle. The first call shows the tips dialog at the page chosen by selectSoar,
     * swaps the left column for the exit button and switches the camera control to video; the next
     * call clears the choice and shows the disabled video icon. Since onClick sets selectSoar
     * before calling, a tap on any of the three mode buttons while one is chosen lands in the
     * clearing branch.
     */
    private void startSoar() {
        if (!isClickSoar) {
            if(mSoarTipsDialog!=null&&!mSoarTipsDialog.isShowing()) {
                mSoarTipsDialog.show();
                if (selectSoar == 1) {
                    mSoarTipsDialog.selectSoarFlyMode();
                } else if (selectSoar == 2) {
                    mSoarTipsDialog.selectRecessFlyMode();
                } else if (selectSoar == 3) {
                    mSoarTipsDialog.selectScrewFlyMode();
                }
            }

            // hideFlyMode also closes the more-function panel if it is open, so the check at the
            // end of this method sees it already shut in this branch.
            hideFlyMode();
            isClickSoar = true;
            isSelectPhoto = false;
            selectPhotoOrVideo.setImageResource(R.drawable.iv_video);
            startPhotoOrVideo.setImageResource(R.drawable.iv_start);
        } else {
            // selectSoar is reset to 0 here, so a later start-button tap records normally instead
            // of sending a mode.
            isClickSoar = false;
            selectSoar = 0;
            startPhotoOrVideo.setImageResource(R.drawable.videodis);
        }
        if (isShowMoreFunction) {
            showFlyModeType();
        }
    }

    /**设备连接状态变化时更新界面*/
    public void hideControl(boolean isConnected) {
        // Connection state drives only transitions: the marquee text changes when isWifiConnected
        // flips, the splash background is removed on the first connect, and each disconnected call
        // sets the disconnected icons again.
        if (isConnected) {
            if (mainBackground != null && mainBackground.getVisibility() == View.VISIBLE) {
                mainBackground.setVisibility(View.GONE);
            }
            if (!isWifiConnected) {
                isWifiConnected = true;
                flyModeAndStateTips.setMyContext(mActivity.getString(R.string.lw_device_connected));
            }
        } else {
            if (isWifiConnected) {
                isWifiConnected = false;
                flyModeAndStateTips.setMyContext(mActivity.getString(R.string.lw_device_not_connected));
            }
            connectWifiBg.setImageResource(R.drawable.weak_gps_signal_bg);
            mainConnectWifi.setImageResource(R.drawable.wifi_disconnect);
        }
    }

    /**更新wifi信号强度图标*/
    public void wiFiSignalStrength(String connectType) {
        // A connection type containing "CONNECT_USB" always shows full strength; otherwise the
        // RSSI picks one of five icons, for example -65 dBm gives btn_wifi4 and -90 gives
        // btn_wifi2, while a positive value or anything below -100 falls through to btn_wifi1.
        if (connectType.contains("CONNECT_USB")) {
            mainConnectWifi.setImageResource(R.drawable.btn_wifi5);
        } else {
            wifiInfo = wifiManager.getConnectionInfo();
            int rssi = wifiInfo.getRssi();
            if (rssi <= 0 && rssi >= -50) {
                mainConnectWifi.setImageResource(R.drawable.btn_wifi5);
            } else if (rssi < -50 && rssi >= -70) {
                mainConnectWifi.setImageResource(R.drawable.btn_wifi4);
            } else if (rssi < -70 && rssi >= -80) {
                mainConnectWifi.setImageResource(R.drawable.btn_wifi3);
            } else if (rssi < -80 && rssi >= -100) {
                mainConnectWifi.setImageResource(R.drawable.btn_wifi2);
            } else {
                mainConnectWifi.setImageResource(R.drawable.btn_wifi1);
            }
        }
    }

    /**界面信息更新*/
    public void setWidgetState() {
        // The status views are all passed to UpdateModeStatus, which fills them from the
        // telemetry; this method then handles the map marker, obstacle avoidance, magnetic
        // interference and fast-mode prompts in that order.
        UpdateModeStatus.getInstance().setWidgetState(FlightControl.getInstance().isOverHeight, remoteConnect, satelliteNumber,
                tv_speed_v, tv_speed_h, mainHeight, mainDistance, batteryNumber, mainBattery, seekBarBatteryLine,
                mainTopInterfere, interfereNumber, interfereState, testState, superHighWarning, mainSatellite,
                flyModeAndStateTips, connectWifiBg);
        // The aircraft marker on the active map moves only while GpsFine is 1.
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
            if (LWTools.languageType == 1) {
                if (null != mGaodeMap) {
                    mGaodeMap.setAirMarker();
                }
            } else {
                if (null != mIntegrationGoogleMap) {
                    mIntegrationGoogleMap.setAirMarker();
                }
            }
        }
        //避障
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.OAWarn != 1
                && FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.OADis > 8) {
            // When a report has no warning and a distance above 8, every 200th such report clears
            // the flag, so an arming left over from earlier warnings expires after 200 clear
            // reports. Any report with a warning or a distance of 8 or less arms it again.
            if (++count_obstacle == 200) {
                count_obstacle = 0;
                isCancelObstacle = false;
            }
        } else {
            isCancelObstacle = true;
        }
        // An armed flag with OASensor 1 is consumed here, so the reaction runs once per arming; a
        // report that both arms and has OASensor 1 reacts in the same call.
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.OASensor == 1 && isCancelObstacle) {
            isCancelObstacle = false;
            if (FlightControl.getInstance().isGPSFollowState()) {
                if (mCancelObTipsDialog != null && !mCancelObTipsDialog.isShowing()) {
                    mCancelObTipsDialog.show();
                }
                // Hover command: stamps saveCommandTime, sets hover to 1 and returns ctlmode to
                // joystick control; deleteAllWaypoint writes the same three fields.
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.hover = 1;
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
                exitFightMode();
                if (ParamsConfig.readSoundSwitch(mActivity)) {
                    UpdateModeStatus.getInstance().voiceAnnouncementPrompt(8);
                }
            }
            // In the track-route branch, cancelPointMode runs only when the dialog was not already
            // showing, so a repeat while the dialog is open leaves waypoint mode as it is.
            if (FlightControl.getInstance().isTrackRouteState()) {
                if (mCancelObTipsDialog != null && !mCancelObTipsDialog.isShowing()) {
                    mCancelObTipsDialog.show();
                    cancelPointMode();
                }
                if (ParamsConfig.readSoundSwitch(mActivity)) {
                    UpdateModeStatus.getInstance().voiceAnnouncementPrompt(8);
                }
            }
        }
        //磁场干扰
        int magNoise = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.MagNoise;
        // Noise above 200 up to 300 counts toward the first-stage tip, and above 300 toward the
        // second. The dialog is shown or updated only when a counter reaches exactly 120, so each
        // stage fires once until noise falls to 200 or less and everything resets. Example: 120
        // reports at 250 show level 1; if the dialog is already open it is only updated.
        if (magNoise > 200 && magNoise <= 300) {
            if (++countInterference_1 == 120) {
                if (mInterferenceTipsDialog != null && mInterferenceTipsDialog.isShowing()) {
                    mInterferenceTipsDialog.updateInterferenceInformation(1);
                } else if (!isInterferenceTips) {
                    isInterferenceTips = true;
                    if (mInterferenceTipsDialog != null && !mInterferenceTipsDialog.isShowing()) {
                        mInterferenceTipsDialog.show();
                        mInterferenceTipsDialog.updateInterferenceInformation(1);
                    }
                }
            }
        } else if (magNoise > 300) {
            // The two counters are independent: going from 250 to 350 freezes countInterference_1
            // and starts countInterference_2 from wherever it was.
            if (++countInterference_2 == 120) {
                if (mInterferenceTipsDialog != null && mInterferenceTipsDialog.isShowing()) {
                    mInterferenceTipsDialog.updateInterferenceInformation(2);
                } else if (!isInterferenceTips_300) {
                    isInterferenceTips_300 = true;
                    if (mInterferenceTipsDialog != null && !mInterferenceTipsDialog.isShowing()) {
                        mInterferenceTipsDialog.show();
                        mInterferenceTipsDialog.updateInterferenceInformation(2);
                    }
                }
            }
        } else {
            // Only noise at or below 200 rearms both stages, by clearing the counters and the
            // shown flags.
            countInterference_1 = 0;
            countInterference_2 = 0;
            isInterferenceTips = false;
            isInterferenceTips_300 = false;
        }
        //高速模式
        int rcFastMode = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.RcFastMode;
        // RcFastMode 0 clears isHighway and closes the prompt, which lets it show again the next
        // time mode 1 arrives while OASensor is 1.
        if (rcFastMode == 0) {
            isHighway = false;
            if (mHighSpeedPromptDialog != null && mHighSpeedPromptDialog.isShowing()) {
                mHighSpeedPromptDialog.cancel();
            }
        } else if (rcFastMode == 1 && !isHighway && FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.OASensor == 1) {
            // isHighway is set only when the dialog is actually shown here, so a report that
            // arrives while it is already showing leaves the flag unset.
            if (mHighSpeedPromptDialog != null && !mHighSpeedPromptDialog.isShowing()) {
                mHighSpeedPromptDialog.show();
                isHighway = true;
            }
        }
    }

    /**更新界面飞行控制*/
    public void updateFlyModeOrState(int flyMode,int flyState){
        // Each mode section lights its icon and sets its FlightControl flag while the reported
        // flyMode matches. On the first report with another mode it clears the flag, resets the
        // icon and runs that mode's exit steps, and because the else branch tests the flag, those
        // steps run once per exit. Mode 3 drives the return state and return icon this way.
        if(flyMode ==3){
            FlightControl.getInstance().isReturnState = true;
            startReturnFlight.setImageResource(R.drawable.fly_return_h);
        }else if(FlightControl.getInstance().isReturnState){
            FlightControl.getInstance().isReturnState = false;
            startReturnFlight.setImageResource(R.drawable.fly_return);
        }

        // Mode 6 is tied to the track-route state; leaving it also calls cancelPointMode, which
        // restores the left column and clears waypoints from the map.
        if (flyMode == 6) {
            waypointIcon.setImageResource(R.drawable.track_waypoint_btn_h);
            waypointCharacters.setTextColor(0xFF61AFFF);
            FlightControl.getInstance().setTrackRouteState(true);
        } else if(FlightControl.getInstance().isTrackRouteState()){
            FlightControl.getInstance().setTrackRouteState(false);
            waypointIcon.setImageResource(R.drawable.track_waypoint_btn);
            waypointCharacters.setTextColor(0xFFFFFFFF);
            cancelPointMode();
        }
        // Mode 7 is tied to the GPS-follow state; entering hides the left column, and leaving
        // calls cancelGPSFollow and brings the column back.
        if (flyMode == 7) {
            gpsFollowIcon.setImageResource(R.drawable.follow_mode_gps_h);
            gpsFollowCharacters.setTextColor(0xFF61AFFF);
            FlightControl.getInstance().setGPSFollowState(true);
            hideFlyMode();
        }else if(FlightControl.getInstance().isGPSFollowState()){
            gpsFollowIcon.setImageResource(R.drawable.follow_mode_gps);
            gpsFollowCharacters.setTextColor(0xFFFFFFFF);
            FlightControl.getInstance().setGPSFollowState(false);
            FlightControl.getInstance().cancelGPSFollow();
            exitFightMode();
        }
        // Mode 8 is tied to the surround state; its exit calls cancelGPSFollow, the same call the
        // GPS-follow exit makes.
        if (flyMode == 8) {
            circleIcon.setImageResource(R.drawable.top_circle_h);
            circleCharacters.setTextColor(0xFF61AFFF);
            FlightControl.getInstance().setSurroundState(true);
            hideFlyMode();
        }else if(FlightControl.getInstance().isSurroundState()){
            circleIcon.setImageResource(R.drawable.top_circle);
            circleCharacters.setTextColor(0xFFFFFFFF);
            FlightControl.getInstance().setSurroundState(false);
            FlightControl.getInstance().cancelGPSFollow();
            exitFightMode();
        }

        // Modes 11, 12 and 13 each map to a single-shot flag; leaving any of them calls
        // cancelSoarRecessSpiral, restores the left column and runs stopSoar, which also stops a
        // running recording.
        if (flyMode == 11) {
            recessIcon.setImageResource(R.drawable.shortvideoupaway_h);
            recessCharacters.setTextColor(0xFF61AFFF);
            FlightControl.getInstance().setGraduallyFadingMode(true);
            hideFlyMode();
        }else if(FlightControl.getInstance().isGraduallyFadingMode()){
            FlightControl.getInstance().cancelSoarRecessSpiral();
            recessIcon.setImageResource(R.drawable.shortvideoupaway);
            recessCharacters.setTextColor(0xFFFFFFFF);
            FlightControl.getInstance().setGraduallyFadingMode(false);
            exitFightMode();
            stopSoar();
        }
        if (flyMode == 12) {
            soaringIcon.setImageResource(R.drawable.shortvideo_rocket_h);
            soaringCharacters.setTextColor(0xFF61AFFF);
            FlightControl.getInstance().setSoaringMode(true);
            hideFlyMode();
        }else if(FlightControl.getInstance().isSoaringMode()){
            FlightControl.getInstance().cancelSoarRecessSpiral();
            soaringIcon.setImageResource(R.drawable.shortvideo_rocket);
            soaringCharacters.setTextColor(0xFFFFFFFF);
            FlightControl.getInstance().setSoaringMode(false);
            exitFightMode();
            stopSoar();
        }
        if (flyMode == 13) {
            spiralIcon.setImageResource(R.drawable.shortvideospiral_h);
            spiralCharacters.setTextColor(0xFF61AFFF);
            FlightControl.getInstance().setSpiralMode(true);
            hideFlyMode();
        }else if(FlightControl.getInstance().isSpiralMode()){
            // The spiral exit also zeroes circleSendFlag in mControlPara, which the other two
            // single-shot exits leave alone.
            FlightControl.getInstance().cancelSoarRecessSpiral();
            FlightControl.getInstance().mLWUartProtolBean.mControlPara.circleSendFlag = 0;
            spiralIcon.setImageResource(R.drawable.shortvideospiral);
            spiralCharacters.setTextColor(0xFFFFFFFF);
            FlightControl.getInstance().setSpiralMode(false);
            exitFightMode();
            stopSoar();
        }

        // Every report with a state above 2 marks the flight as taken off and calls countMileage
        // again, so mileage is updated on each telemetry cycle.
        if(flyState>2){
            FlightRecordRelated.getInstance().isHasTakenOff = true;
            FlightRecordRelated.getInstance().countMileage();
        }
        // State 1 clears both prompt flags and closes the prompt, so the unlock and indoor prompts
        // can show once more on the next flight.
        if(flyState==1){
            //待机状态
            unlockedButNotTakenOff = false;
            hasTakenOff = false;
            if(notTakeOff!=null&&notTakeOff.isShowing()) notTakeOff.cancel();
        }else if(flyState==2){
            //解锁状态
            if(!unlockedButNotTakenOff&&FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.IndoorMode==0&&
                    FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine==0&&FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate<3){
                // Reached only in state 2 with no unlock prompt shown yet, IndoorMode 0, GpsFine 0
                // and mFlyInfo.mFlySate below 3; the dialog opens at page 2, and the flag keeps it
                // from coming back until state 1.
                if(notTakeOff!=null&&!notTakeOff.isShowing()) {
                    notTakeOff.show();
                    notTakeOff.updatePromptInformation(2);
                    unlockedButNotTakenOff = true;
                }
            }
        }else if(flyState==3){
            //起飞状态
            if (!FlightRecordRelated.getInstance().isRecordStartFly()) {
                // The start time is stored only once; the flag stays set until the settings button
                // saves the flight record and clears it.
                FlightRecordRelated.getInstance().setRecordStartFly(true);
                FlightRecordRelated.getInstance().startFlyTimeDate = DateUtils.getStringDate();
                FlightRecordRelated.getInstance().startFlyTime = System.currentTimeMillis();
            }
            // The page-3 prompt needs IndoorMode 1 and GpsFine 0, and hasTakenOff keeps it to once
            // per flight.
            if(!hasTakenOff&&FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.IndoorMode==1&&
                    FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine==0){
                if(notTakeOff!=null&&!notTakeOff.isShowing()){
                    notTakeOff.show();
                    notTakeOff.updatePromptInformation(3);
                    hasTakenOff = true;
                }
            }
        }else if(flyState==4||flyState==5||flyState==6||flyState==7||flyState==8||flyState==9){
            //降落0-30状态
        }else if(flyState==10){
            //空转状态
            if (!FlightRecordRelated.getInstance().isRecordStartFly()) {
                // State 10 repeats the state 3 steps, so whichever of the two arrives first
                // records the start time and may raise the indoor prompt.
                FlightRecordRelated.getInstance().setRecordStartFly(true);
                FlightRecordRelated.getInstance().startFlyTimeDate = DateUtils.getStringDate();
                FlightRecordRelated.getInstance().startFlyTime = System.currentTimeMillis();
            }
            if(!hasTakenOff&&FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.IndoorMode==1&&
                    FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine==0){
                if(notTakeOff!=null&&!notTakeOff.isShowing()){
                    notTakeOff.show();
                    notTakeOff.updatePromptInformation(3);
                    hasTakenOff = true;
                }
            }
        }else if(flyState ==13){
            // State 13 starts recording if none is running and state 14 stops it, so the
            // aircraft's state drives the camera without a tap.
            if (!VideoRecording.getInstance().isRecordFlag()) {
                LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_START, 0, 0, null);
                Log.e(TAG,"录像==="+"开始录像");
            }
        }else if(flyState ==14){
            // visionPara.start is cleared before any recording stops, and this happens on every
            // state 14 report.
            FlightControl.getInstance().mLWUartProtolBean.mControlPara.visionPara.start = 0;
            if (VideoRecording.getInstance().isRecordFlag()) {
                LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP, 0, 0, null);
                Log.e(TAG,"录像==="+"停止录像");
            }
        }
    }

    /**
     * 返回退出模式恢复到以前的界面
     */
    private void exitFightMode() {
        // Undoes hideFlyMode: the exit button hides and the left column comes back.
        exitFlyMode.setVisibility(View.GONE);
        mainLeftWidget.setVisibility(View.VISIBLE);
    }

    /**
     * The location row and the map-type row are exclusive. Each toggle first closes the other
     * through its own toggle, and the recursion stops because the callee finds its partner's flag
     * already false. Example: with the location row open, tapping map type closes the location row
     * and then opens the type row.
     */
    private void showMapLocation() {
        if (isShowMapType) {
            showMapType();
        }
        if (!isClickMapLoction) {
            isClickMapLoction = true;
            mapLocationBtn.setVisibility(View.VISIBLE);
        } else {
            isClickMapLoction = false;
            mapLocationBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showMapLocation, with the roles of the two rows swapped.
     */
    private void showMapType() {
        if (isClickMapLoction) {
            showMapLocation();
        }
        if (!isShowMapType) {
            isShowMapType = true;
            mapSelectType.setVisibility(View.VISIBLE);
        } else {
            isShowMapType = false;
            mapSelectType.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles portrait mode. It records 1 or 0 in ModuleSideInformation, requests the matching
     * activity orientation, lays the widgets out for it, closes the more-function, filter and
     * music panels, tells the host, and sends the new value to the module.
     */
    private void openVerticalScreen() {
        if (!isVerticalScreenState) {
            isVerticalScreenState = true;
            // Must run before the layout step, because narrowMap and cancelSplitScreen read this
            // value to choose their placement.
            ModuleSideInformation.getInstance().setScreenStateVertical(1);//1是正,0反

            verticalScreenCharacters.setTextColor(0xFF61AFFF);
            verticalScreenIcon.setImageResource(R.drawable.v_screen_h);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            displayVerticalScreenView();
        } else {
            isVerticalScreenState = false;
            ModuleSideInformation.getInstance().setScreenStateVertical(0);

            verticalScreenCharacters.setTextColor(0xFFFFFFFF);
            verticalScreenIcon.setImageResource(R.drawable.v_screen);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            displayHorizontalScreenView();
        }
        if (isShowMoreFunction) {
            showFlyModeType();
        }
        if (isDisplayFilter) {
            displayFilterEffect();
        }
        if (isDisplayMusic) {
            displayMusic();
        }
        if (mWidgetClick != null) {
            mWidgetClick.currentScreenStatus();
        }

        // setVideoFrameRate is also called with isOpenDelay in openDelayRecord, so whichever
        // toggle runs last sets the rate.
        VideoRecording.getInstance().setVideoFrameRate(isVerticalScreenState);
        // The command's first argument is the value just stored: 1 for portrait, 0 for landscape.
        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_ORIENTATION_SWITCH, ModuleSideInformation.getInstance().getScreenStateVertical(), 0, null);
    }

    private void displayVerticalScreenView() {
        //功能键左侧竖直排列
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // With screenWidth 1920 the portrait left column is 140 px wide with a 20 px margin, wider
        // than the 120 px landscape column.
        widgetParams.width = screenWidth * 70 / 960;
        widgetParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        widgetParams.leftMargin = screenWidth * 10 / 960;
        mainLeftWidget.setLayoutParams(widgetParams);

        /**多功能飞行模式布局,正视图抽屉模式*/
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The more-function drawer fills the width less a margin of 10/960 of the width plus half
        // a button on each side, and is 500/960 of the height tall and centred vertically: for
        // 1920 by 1080 that is 562 px high with 87 px side margins.
        widgetParams.height = screenHeight * 500 / 960;
        widgetParams.addRule(RelativeLayout.CENTER_VERTICAL, R.id.layout_main);
        widgetParams.leftMargin = screenWidth * 10 / 960 + btnSize / 2;
        widgetParams.rightMargin = screenWidth * 10 / 960 + btnSize / 2;
        moreFunctionBtn.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        // The return button sits at 600/960 of the height minus half a button: 675 - 67 = 608 px
        // on a 1080 px tall screen.
        widgetParams.topMargin = screenHeight * 600 / 960 - btnSize / 2;
        mainReturnFlight.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        // Uses the same 360/960 height plus half width formula as the portrait map thumbnail, so
        // the multifunction button lines up with it.
        widgetParams.topMargin = screenHeight * 360 / 960 + screenWidth / 2;
        multifunctional.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        widgetParams.topMargin = screenHeight * 600 / 960 - btnSize / 2;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.main_left_widget);
        mainSelectPhotoOrVideo.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        widgetParams.rightMargin = screenWidth * 10 / 960;
        widgetParams.topMargin = screenHeight * 360 / 960 + screenWidth / 2;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
        mapClick.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // In portrait the exit button drops to eight top gaps instead of the four used in
        // landscape.
        widgetParams.topMargin = magin_top * 8;
        widgetParams.leftMargin = magin_top;
        exitFlyMode.setLayoutParams(widgetParams);
        // A full-screen map stays full screen across the orientation change; otherwise the
        // thumbnail is rebuilt at the portrait position and clipped round again.
        if (isShowMap) {
            widgetParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            widgetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            widgetParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            widgetParams.leftMargin = 0;
            widgetParams.topMargin = 0;
            mapLayout.setLayoutParams(widgetParams);
        } else {
            widgetParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            widgetParams.width = btnSize;
            widgetParams.height = btnSize;
            widgetParams.rightMargin = screenWidth * 10 / 960;
            widgetParams.topMargin = screenHeight * 360 / 960 + screenWidth / 2;
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
            mapLayout.setLayoutParams(widgetParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mapLayout.setOutlineProvider(viewOutlineProvider);
                mapLayout.setClipToOutline(true);
            }
        }
        // Portrait hides the top bar, battery line, height readout and compass widgets;
        // displayHorizontalScreenView and cancelSplitScreen bring them back.
        mainTopWidget.setVisibility(View.INVISIBLE);
        viewBatteryLine.setVisibility(View.INVISIBLE);
        main_height_etc.setVisibility(View.INVISIBLE);
        re_rotateBg.setVisibility(View.INVISIBLE);
        iv_rotateBg.setVisibility(View.INVISIBLE);
        iv_rotate_air_angle.setVisibility(View.INVISIBLE);

    }

    /**默认横屏控件位置*/
    private void defaultLandscapeWidget(){
        // Shared by the constructor's first layout and the return to landscape, so both arrive at
        // the same left column, drawer and button positions.
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = screenWidth * 60 / 960;
        widgetParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        widgetParams.leftMargin = screenWidth * 10 / 960;
        mainLeftWidget.setLayoutParams(widgetParams);

        /**多功能飞行模式布局,正视图抽屉模式*/
        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // On 1920 by 1080 the drawer is 920 by 562 px.
        widgetParams.width = screenWidth * 460 / 960;
        widgetParams.height = screenHeight * 500 / 960;
        // Centres the drawer: top (1080 - 562) / 2 = 259 and left (1920 - 920) / 2 = 500.
        widgetParams.topMargin = (screenHeight - widgetParams.height) / 2;
        widgetParams.leftMargin = (screenWidth - widgetParams.width) / 2;
        moreFunctionBtn.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        // ALIGN_PARENT_TOP takes no anchor; RelativeLayout treats any non-zero subject as true, so
        // the id passed here only acts as that flag, and the same holds for the other ALIGN_PARENT
        // and CENTER rules in this class.
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.main_fly_up);
        // 290/960 of 1080 is 326 px, and multifunctional below uses the same distance from the
        // bottom, so the two buttons sit symmetrically.
        widgetParams.topMargin = screenHeight * 290 / 960;
        mainReturnFlight.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.main_fly_up);
        widgetParams.bottomMargin = screenHeight * 290 / 960;
        multifunctional.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        // Using btnMarginLeft (230 px at 1080) as the top margin mirrors the map thumbnail's
        // bottom margin on the right side.
        widgetParams.topMargin = btnMarginLeft;
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.main_left_widget);
        mainSelectPhotoOrVideo.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        widgetParams.width = btnSize;
        widgetParams.height = btnSize;
        // The start button is centred vertically against the column's right edge.
        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.main_left_widget);
        widgetParams.addRule(RelativeLayout.CENTER_VERTICAL, R.id.main_left_widget);
        mainStartPhotoOrRecord.setLayoutParams(widgetParams);

        widgetParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Four top gaps, 160 px when magin_top is 40.
        widgetParams.topMargin = magin_top * 4;
        widgetParams.leftMargin = magin_top;
        exitFlyMode.setLayoutParams(widgetParams);
    }

    /**水平状态*/
    private void displayHorizontalScreenView() {
        //功能键左侧竖直排列
        defaultLandscapeWidget();
        // With the map open, mapLayout stays full screen while mapClick gets its own corner
        // params; otherwise both share one object again, exactly as at startup.
        if (isShowMap) {
            widgetParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            widgetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            widgetParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            widgetParams.leftMargin = 0;
            widgetParams.topMargin = 0;
            mapLayout.setLayoutParams(widgetParams);

            widgetParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            widgetParams.width = btnSize;
            widgetParams.height = btnSize;
            widgetParams.bottomMargin = btnMarginLeft;
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.layout_main);
            widgetParams.rightMargin = screenWidth * 10 / 960;
            mapClick.setLayoutParams(widgetParams);
        } else {
            // Same corner placement as widgetPosition, rebuilt because portrait mode moved the
            // thumbnail.
            widgetParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            widgetParams.width = btnSize;
            widgetParams.height = btnSize;
            widgetParams.bottomMargin = btnMarginLeft;
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.layout_main);
            widgetParams.rightMargin = screenWidth * 10 / 960;
            mapLayout.setLayoutParams(widgetParams);
            mapClick.setLayoutParams(widgetParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mapLayout.setOutlineProvider(viewOutlineProvider);
                mapLayout.setClipToOutline(true);
            }
        }
        // Restores the status widgets that displayVerticalScreenView hid.
        mainTopWidget.setVisibility(View.VISIBLE);
        viewBatteryLine.setVisibility(View.VISIBLE);
        main_height_etc.setVisibility(View.VISIBLE);
        re_rotateBg.setVisibility(View.VISIBLE);
        iv_rotateBg.setVisibility(View.VISIBLE);
        iv_rotate_air_angle.setVisibility(View.VISIBLE);
    }

    /**多功能控件*/
    private void showFlyModeType() {
        // Plain toggle of the more-function drawer; most callers invoke it only while
        // isShowMoreFunction is true, which closes the drawer after another action.
        if (!isShowMoreFunction) {
            isShowMoreFunction = true;
            showMultifunctional.setImageResource(R.drawable.fly_more_mode_h);
            moreFunctionBtn.setVisibility(View.VISIBLE);
        } else {
            isShowMoreFunction = false;
            moreFunctionBtn.setVisibility(View.GONE);
            showMultifunctional.setImageResource(R.drawable.fly_more_mode);
        }
    }
    /**进入智能飞行模式*/
    private void hideFlyMode() {
        // Swaps the left column for the exit button while a flight mode runs and closes the drawer
        // if it is open.
        exitFlyMode.setVisibility(View.VISIBLE);
        mainLeftWidget.setVisibility(View.INVISIBLE);
        if (isShowMoreFunction) {
            showFlyModeType();
        }
    }
    /**开启延时记录*/
    private void openDelayRecord() {
        // Toggles time-lapse recording. On: the delay becomes 4 plus the time-lapse widget's
        // progress, for example progress 6 gives 10, the camera control switches to video, and a
        // running recording is stopped. Off: the delay returns to 4 and the start icon follows the
        // recording flag.
        if (!isOpenDelay) {
            isOpenDelay = true;
            delayShootingIcon.setImageResource(R.drawable.v_screen_h);
            delayShootingCharacters.setTextColor(0xFF61AFFF);
            startPhotoOrVideo.setImageResource(R.drawable.delay_record); //设置启用延时记录按钮图片
            /**设置延时时间*/
            int delayTime = 4;
            // Without a time-lapse widget the delay stays at the base value of 4.
            if (mTimeLapseWidget != null) {
                delayTime += mTimeLapseWidget.getDelayProgress();
            }
            VideoRecording.getInstance().setSetTheDelayTime(delayTime); //设置当前更新的的延时时间
            if (isSelectPhoto) {
                isSelectPhoto = false;
                selectPhotoOrVideo.setImageResource(R.drawable.iv_video);
            }
            if (VideoRecording.getInstance().isRecordFlag()) {
                LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP, 0, 0, null);//停止录像
            }
        } else {
            isOpenDelay = false;
            delayShootingIcon.setImageResource(R.drawable.v_screen);
            delayShootingCharacters.setTextColor(0xFFFFFFFF);
            startPhotoOrVideo.setImageResource(R.drawable.delay_record);
            if (VideoRecording.getInstance().isRecordFlag()) {
                startPhotoOrVideo.setImageResource(R.drawable.videoen);
            } else {
                startPhotoOrVideo.setImageResource(R.drawable.videodis);
            }
            VideoRecording.getInstance().setSetTheDelayTime(4);

        }
        if (mTimeLapseWidget != null) {
            mTimeLapseWidget.displayDelayWidget(isOpenDelay);//显示或隐藏延时记录控件UI
        }
        // VideoRecording receives the new switch state and frame-rate choice in both branches,
        // after the widget panel has been shown or hidden.
        VideoRecording.getInstance().setStartDelayedShooting(isOpenDelay);//更新延时记录开关
        VideoRecording.getInstance().setVideoFrameRate(isOpenDelay);
        if (isShowMoreFunction) {
            showFlyModeType();
        }
        if (isDisplayFilter) {
            displayFilterEffect();
        }
        if (isDisplayMusic) {
            displayMusic();
        }
    }
    /**显示MV入口*/
    private void displayMusic() {
        // Music and filter panels are exclusive: opening one closes the other through its toggle,
        // and the drawer closes after either change.
        if (!isDisplayMusic) {
            isDisplayMusic = true;
            musicWidget.setVisibility(View.VISIBLE);
            musicCharacters.setTextColor(0xFF61AFFF);
            musicIcon.setImageResource(R.drawable.mv_rand_h);
            if (isDisplayFilter) {
                displayFilterEffect();
            }
        } else {
            isDisplayMusic = false;
            musicWidget.setVisibility(View.GONE);
            musicCharacters.setTextColor(0xFFFFFFFF);
            musicIcon.setImageResource(R.drawable.mv_rand);
        }
        if (isShowMoreFunction) {
            showFlyModeType();
        }
    }
    /**显示滤镜效果入口*/
    private void displayFilterEffect() {
        // The filter panel itself is shown or hidden by mFilterWidget from the new flag; only the
        // drawer icon and text change here.
        if (!isDisplayFilter) {
            isDisplayFilter = true;
            filterCharacters.setTextColor(0xFF61AFFF);
            filterIcon.setImageResource(R.drawable.iv_filter_h);
            if (isDisplayMusic) {
                displayMusic();
            }
        } else {
            isDisplayFilter = false;
            filterCharacters.setTextColor(0xFFFFFFFF);
            filterIcon.setImageResource(R.drawable.iv_filter);
        }
        if (mFilterWidget != null) {
            mFilterWidget.displayFilterWidget(isDisplayFilter);//显示或隐藏滤镜UI
        }
        if (isShowMoreFunction) {
            showFlyModeType();
        }
    }
    /**显示放大控件*/
    private void displayZoomWidget() {
        // Shows or hides the vertical zoom slider whose moves arrive in onZoomProgress.
        if (!isZoom) {
            isZoom = true;
            zoomWidget.setVisibility(View.VISIBLE);
            zoomCharacters.setTextColor(0xFF61AFFF);
            zoomIcon.setImageResource(R.drawable.zoom_h);
        } else {
            isZoom = false;
            zoomWidget.setVisibility(View.GONE);
            zoomCharacters.setTextColor(0xFFFFFFFF);
            zoomIcon.setImageResource(R.drawable.zoom);
        }

        if (isShowMoreFunction) {
            showFlyModeType();
        }
    }
    /**获取翻滚标志位*/
    public boolean isFlipState() {
        // The flip flag is only read and written through these two accessors; nothing else in this
        // class changes it.
        return isFlipState;
    }
    public void setFlipState(boolean flipState) {
        isFlipState = flipState;
    }

    /**显示分屏*/
    private void setSplitScreen() {
        // Enters split view: the filter factory is switched with setLWLw9x9Filter(2,1), every
        // overlay is hidden except the cancel icons, all open pickers and panels are closed
        // through their toggles, and the host is told.
        isSplitScreen = true;
        LWFilterFactory.getInstance().setLWLw9x9Filter(2,1);
        cancelMainVR.setVisibility(View.VISIBLE);
        viewBatteryLine.setVisibility(View.INVISIBLE);
        mainTopWidget.setVisibility(View.INVISIBLE);
        mainRightWidget.setVisibility(View.INVISIBLE);
        mainLeftWidget.setVisibility(View.INVISIBLE);
        main_height_etc.setVisibility(View.INVISIBLE);
        mapLayout.setVisibility(View.INVISIBLE);
        mapClick.setVisibility(View.INVISIBLE);
        re_rotateBg.setVisibility(View.INVISIBLE);
        iv_rotateBg.setVisibility(View.INVISIBLE);
        iv_rotate_air_angle.setVisibility(View.INVISIBLE);
        locationMap.setVisibility(View.INVISIBLE);
        compass.setVisibility(View.INVISIBLE);
        mapType.setVisibility(View.INVISIBLE);

        if (isClickMapLoction) {
            showMapLocation();
        }
        if (isShowMapType) {
            showMapType();
        }
        if (isShowMoreFunction) {
            showFlyModeType();
        }
        if (isZoom) {
            displayZoomWidget();
        }
        if (isDisplayFilter) {
            displayFilterEffect();
        }
        if (isDisplayMusic) {
            displayMusic();
        }
        if (mWidgetClick != null) {
            mWidgetClick.setSplitScreen(isSplitScreen);
        }
    }
    /**取消分屏*/
    private void cancelSplitScreen() {
        // setLWLw9x9Filter(1,1) undoes the split setting; the top status widgets return only in
        // landscape, because portrait keeps them hidden.
        isSplitScreen = false;
        LWFilterFactory.getInstance().setLWLw9x9Filter(1,1);
        if (ModuleSideInformation.getInstance().getScreenStateVertical() != 1) {
            mainTopWidget.setVisibility(View.VISIBLE);
            viewBatteryLine.setVisibility(View.VISIBLE);
            main_height_etc.setVisibility(View.VISIBLE);
            re_rotateBg.setVisibility(View.VISIBLE);
            iv_rotateBg.setVisibility(View.VISIBLE);
            iv_rotate_air_angle.setVisibility(View.VISIBLE);
        }
        cancelMainVR.setVisibility(View.GONE);
        mainRightWidget.setVisibility(View.VISIBLE);
        mainLeftWidget.setVisibility(View.VISIBLE);
        mapLayout.setVisibility(View.VISIBLE);
        mapClick.setVisibility(View.VISIBLE);
        // The map tool buttons come back only when the map is full screen, matching what
        // enlargeMap shows.
        if (isShowMap) {
            locationMap.setVisibility(View.VISIBLE);
            compass.setVisibility(View.VISIBLE);
            mapType.setVisibility(View.VISIBLE);
        }
        if (mWidgetClick != null) {
            mWidgetClick.setSplitScreen(isSplitScreen);
        }
    }

    /**gps 定位图像复位; MainActivity calls it from onDestroy, so it also stops the orientation sensor*/
    public void cleanGPS() {
        // Clears the GPS helper's state and also releases the orientation sensor, so the aircraft
        // icon gets no more angle updates afterwards.
        if (mMyGPSLocation != null) {
            mMyGPSLocation.cleanGPS();
        }
        mOrientationSensors.releaseSensorManager();
    }

    /**
     * 显示录像计时动画
     */
    public void setRecordTime() {
        // Both helpers hand the time TextView to VideoRecording, which writes the elapsed time
        // into it.
        VideoRecording.getInstance().setRecordTime(recordTime);
    }
    public void setFrameRateRecordTime() {
        VideoRecording.getInstance().setFrameRateRecordTime(recordTime);
    }

    /**
     * Brings the record controls in line with VideoRecording's flag. While recording, the timer
     * shows and video mode is forced, with the time-lapse or plain recording icon; once stopped,
     * the timer is hidden, reset and cleared in VideoRecording.
     */
    public void visualRecordTimeWidget() {
        if (VideoRecording.getInstance().isRecordFlag()) { //正在录像
            if (recordTime.getVisibility() == View.GONE || recordTime.getVisibility() == View.INVISIBLE) {
                recordTime.setVisibility(View.VISIBLE); //点击拍照或者录像按钮之后显示录像时间
            }
            isSelectPhoto = false;//选择录像按钮
            selectPhotoOrVideo.setImageResource(R.drawable.iv_video);
            if (VideoRecording.getInstance().isStartDelayedShooting()) {
                startPhotoOrVideo.setImageResource(R.drawable.delay_record_h);
            } else {
                startPhotoOrVideo.setImageResource(R.drawable.videoen);
            }
        } else { //停止录像
            if (VideoRecording.getInstance().isStartDelayedShooting()) {
                startPhotoOrVideo.setImageResource(R.drawable.delay_record);
            } else {
                startPhotoOrVideo.setImageResource(R.drawable.photo_selector);
            }
            recordTime.setVisibility(View.GONE);
            recordTime.setText("00:00");
            VideoRecording.getInstance().cleanRecordTime();
        }
    }

    /**
     * 开始或停止录像
     */
    public void startRecord() {
        // Stopping updates the UI at once by stopping the timer and calling
        // visualRecordTimeWidget; starting only sends the command and clears isSegmentedStop,
        // leaving the UI to a later visualRecordTimeWidget call.
        if (VideoRecording.getInstance().isRecordFlag()) {
            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP, 0, 0, null);//停止录像
            //摄像机停止录像
            VideoRecording.getInstance().stopCountVideoTimer();//取消定时器
            visualRecordTimeWidget();//隐藏录像时间
            Log.e(TAG,"录像===app "+"点击停止录像");
        } else {
            VideoRecording.getInstance().isSegmentedStop = false;
            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_START, 0, 0, null);//开始录像
            Log.e(TAG,"录像===app "+"点击开始录像");
        }
    }
    /**
     * The tap counter behind the compass shortcut; only the 20th tap opens the password prompt,
     * and later taps do nothing until the host resets it with setIsClickCount.
     */
    public int getIsClickCount() {
        return isClickCount;
    }

    public void setIsClickCount(int isClickCount) {
        this.isClickCount = isClickCount;
    }

    private int isClickCount = 0;//设置点击次数

    @Override
    public void onClick(View view) {
        // One switch for every view registered with this listener; some cases return early when a
        // check fails, and an id without a case is ignored.
        switch (view.getId()) {
            case R.id.re_main_top_more://点击设置按钮,弹出设置界面
                // The dialog opens only if it is not already showing, and the Wi-Fi board version
                // and channel info are requested only while connected over Wi-Fi.
                if(mMainSettingDialog!=null&&!mMainSettingDialog.isShowing()) {
                    mMainSettingDialog.show();
                    if (LwcxApplication.isConnectWifi) {
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_GET_WIFI_BOARD_VERSION,0,0,null);
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_GET_CHANNEL_INFO,0,0,null);
                    }
                }
                //设置读取参数命令
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                // Asks the aircraft for its settings: pointget is raised with a fresh command time
                // and pointset cleared, and the delayed runnable below lowers pointget again after
                // 2000 ms.
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointset = 0;
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointget = 1;
                if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                    LwcxApplication.getApplication().mSaveTxtLog.settingSaveSuccess();
                    LwcxApplication.getApplication().mSaveTxtLog.saveLogFirstData(DateUtils.getStringDates(), mActivity.getString(R.string.lw_flight_log_app_enter_setting));
                    LwcxApplication.getApplication().mSaveTxtLog.saveFlightLogFirstData(DateUtils.getStringDates(), mActivity.getString(R.string.lw_flight_log_app_enter_setting));
                }
                // Opening settings after a take-off closes that flight: the record is saved and
                // both start flags are cleared, so the next take-off starts a new record.
                if(FlightRecordRelated.getInstance().isHasTakenOff){
                    FlightRecordRelated.getInstance().isHasTakenOff = false;
                    FlightRecordRelated.getInstance().setRecordStartFly(false);
                    FlightRecordRelated.getInstance().saveFightRecord();
                }

                //2秒后取消读取设置参数位
                new Handler().postDelayed(new Runnable() {
                    // The Handler is created on the UI thread, so this runnable runs there after
                    // 2000 ms.
                    @Override
                    public void run() {
                        FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointget = 0;
                    }
                }, 2000);

                //通知获取飞机设置参数
                if (mWidgetClick != null) {
                    mWidgetClick.obtainAircraftSettingsParameters();
                }
                break;
            case R.id.re_top_main_top_back://进入系统主界面
                // Opens the home page activity and then sets the log's home-page flag when a log
                // object exists.
                intentActivity();
               // mSaveTxtLog is null-checked here, like the other uses in this class.
               if (LwcxApplication.getApplication().mSaveTxtLog != null)
                   LwcxApplication.getApplication().mSaveTxtLog.isHomepageState = true;
                break;
            case R.id.iv_send_waypoint:      //发送航点航线控制数据
                // FlightControl sends the planned route itself; no waypoint check is made here.
                FlightControl.getInstance().sendTrackRouteControlData();
                break;
            case R.id.iv_delete_all_waypoint://删除所有航点
                // The confirmation opens only when either map's waypoint list has entries;
                // confirming it calls back into deleteAllWaypoint.
                if (mDeleteWaypointTipsDialog != null &&
                        (FlightControl.getInstance().gaode_mapLatLngList.size() > 0 || FlightControl.getInstance().google_mapLatLngList.size() > 0)) {
                    mDeleteWaypointTipsDialog.show();
                }
                break;
            case R.id.iv_delete_a_waypoint://删除一个航点: the next marker tap removes it
                // Only arms delete mode on the active map by setting its isDeletePoint; the map
                // object decides what to remove.
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.isDeletePoint = true;
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.isDeletePoint = true;
                    }
                }
                break;
            case R.id.iv_main_map_click:
                showMapView();
                break;
            case R.id.iv_multifunctional: //打开飞行模式
                showFlyModeType();
                break;
            case R.id.iv_location_map:      //地图定位
                showMapLocation();
                break;
            case R.id.iv_air_location_map://地图定位到飞机
                // Centres the active map on the aircraft; the next case centres it on the phone
                // instead.
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.setAirPointCenter();
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.setAirPointCenter();
                    }
                }
                break;
            case R.id.iv_phone_location_map://地图定位到手机
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.setMapPointCenter();
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.setMapPointCenter();
                    }
                }
                break;
            case R.id.iv_map_type://地图类型
                showMapType();
                break;
            case R.id.re_map_standard:
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.map_standard();
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.map_standard();
                    }
                }
                //设置标准地图
                if (isShowMapType) {
                    // Picking a map style also closes the type row if it is open, as the satellite
                    // and hybrid cases below do.
                    showMapType();
                }
                break;
            case R.id.re_map_satellite:
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.map_satellite();
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.map_satellite();
                    }
                }

                if (isShowMapType) {
                    showMapType();
                }
                break;
            case R.id.re_map_hybird:
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.map_hybrid();
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.map_hybrid();
                    }
                }

                if (isShowMapType) {
                    showMapType();
                }
                break;
            case R.id.iv_main_select_photo_or_video://切换拍照或录象
                // Switching away from photo waits for isPhotographyProgress to clear, and
                // switching away from video waits for recording to stop; a refused switch only
                // writes a log line.
                if (isSelectPhoto) { //当前为图片
                    if (!Photograph.getInstance().isPhotographyProgress) {
                        isSelectPhoto = false;
                        selectPhotoOrVideo.setImageResource(R.drawable.iv_video);
                    }else{
                        Log.e(TAG,"拍照中===拍照进行中,不允许切换,请等待");
                    }
                } else { //当前为视频
                    if (!VideoRecording.getInstance().isRecordFlag()) {
                        isSelectPhoto = true;
                        selectPhotoOrVideo.setImageResource(R.drawable.iv_photo);
                    }else{
                        Log.e(TAG,"拍照中===录像进行中,不允许切换,请等待");
                    }
                }
                break;
            case R.id.iv_night_view: //设置夜间模式
                // Sends MSG_CMD_CHANGE_ISP_MODE with 1 to turn night mode on or 0 to turn it off,
                // and the new state is then saved so the settings dialog's dismiss handler can
                // restore it.
                if (!isOpenNightView) {
                    isOpenNightView = true;
                    nightView.setImageResource(R.drawable.night_view_h);
                    LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_ISP_MODE, 1, 0, null);//开启夜间模式
                } else {
                    isOpenNightView = false;
                    nightView.setImageResource(R.drawable.night_view);
                    LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_ISP_MODE, 0, 0, null);//关闭夜间模式
                }
                ParamsConfig.writeNightMode(LwcxApplication.getApplication(),isOpenNightView);
                break;
            case R.id.iv_main_start_photo_or_record://开启拍照或录像
                if (isSelectPhoto) { //拍照
                    // The in-progress flag is raised before the snap command so a second tap is
                    // refused until something clears it.
                    if (!Photograph.getInstance().isPhotographyProgress) { //未在拍照
                        Photograph.getInstance().isPhotographyProgress = true;
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_SNAP, 0, 0, null); //拍照
                        // The circular progress view is driven only when connectModuleType equals
                        // the "CONNECT_LW23" constant.
                        if (ModuleSideInformation.getInstance().connectModuleType.equals("CONNECT_LW23")) {
                            Photograph.getInstance().setCircleProgressView(circleProgressView);
                            Photograph.getInstance().startCircleProgressView(100,true);
                        }
                    } else {
                        Log.e(TAG,"拍照中===app拍照-- 拍照进行中,请等待");
                    }
                } else { //录像
                    // With a single-shot mode chosen, the video button sends that mode unless
                    // mFlyMode is already between 11 and 13, in which case nothing is sent;
                    // otherwise it starts or stops a plain recording.
                    if(isClickSoar){
                        //手动触发飞行模式录像
                        if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlyMode >=11&&FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlyMode<=13) {
                        }else {
                            FlightControl.getInstance().sendSoarRecessSpiral(selectSoar);
                        }
                    }else {
                        startRecord();
                    }
                }
                break;
            case R.id.iv_main_return_flight:
                // FlightControl's isReturnState chooses between starting and cancelling the
                // return; updateFlyModeOrState sets that flag from the reported flyMode 3.
                if(!FlightControl.getInstance().isReturnState){
                    FlightControl.getInstance().oneClickReturn(mBuilder);

                }else{
                    FlightControl.getInstance().cancelReturn(mBuilder);
                }
                break;
            case R.id.re_rotate:
                // The pre-increment reaches 20 only once unless setIsClickCount lowers the counter
                // again.
                if (++isClickCount == 20) {
                    if (mWidgetClick != null) {
                        mWidgetClick.showPasswordPopUp();
                    }
                }
                break;
            case R.id.main_track_waypoint_btn:
                // Raises pointget with a fresh command time, the same read request the settings
                // button makes.
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointset = 0;
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointget = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
                // The waypoint button and the circle, GPS-follow, soaring, recess and spiral
                // buttons all share these gates: without GpsFine 1 the unavailable-function dialog
                // opens, and a non-zero LowBat shows a toast and returns before anything else.
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0){
                        Toast.makeText(mActivity,mActivity.getString(R.string.lw_no_user),Toast.LENGTH_LONG).show();
                        return;
                    }
                    startPointMode();
                } else {
                    //弹出不可用功能提示
                    if (mFunctionTipsDialog != null) {
                        mFunctionTipsDialog.show();
                    }
                }
                break;
            case R.id.main_circle:
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0){
                        Toast.makeText(mActivity,mActivity.getString(R.string.lw_no_user),Toast.LENGTH_LONG).show();
                        return;
                    }
                    // After the surround command is sent, an open full-screen map is shrunk back
                    // to the thumbnail.
                    FlightControl.getInstance().sendSurroundData();
                    if (isShowMap) {
                        showMapView();
                    }
                } else {
                    if (mFunctionTipsDialog != null && !mFunctionTipsDialog.isShowing()) {
                        mFunctionTipsDialog.show();
                    }
                }
                break;
            case R.id.main_vertical_screen:     //放在了连接成功后开启
                // The orientation toggle is refused with a toast while recording, and is ignored
                // without a message while Wi-Fi is not connected.
                if (!VideoRecording.getInstance().isRecordFlag()) {
                    if (LwcxApplication.isConnectWifi) {
                        openVerticalScreen();
                    }
                }else{
                    Toast.makeText(mActivity,mActivity.getString(R.string.lw_re_tips),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.main_delay_shooting: //定时/匀速延时
                openDelayRecord();
                break;
            case R.id.main_music: //MV 音乐
                displayMusic();
                break;
            case R.id.main_filter_effect:
                displayFilterEffect();
                break;
            case R.id.main_gps_follow:  //GPS follow
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0){
                        Toast.makeText(mActivity,mActivity.getString(R.string.lw_no_user),Toast.LENGTH_LONG).show();
                        return;
                    }
                    // GPS follow also needs the phone's own GPS, and the location dialog opens
                    // when it is off.
                    if (!mMyGPSLocation.isOpenGPS()) {//没有开启GPS定位
                        if (mLocationDialog != null) {
                            mLocationDialog.show();
                        }
                    } else {//已开启GPS定位
                        //提示是否开启避障
                        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.OASensor == 1) {
                            // A new tips dialog is built on every such tap; it only informs, and
                            // the follow command is sent right after it regardless.
                            GPSFollowTipsDialog mGPSFollowTipsDialog = new GPSFollowTipsDialog(mActivity, R.style.PopDialog);
                            mGPSFollowTipsDialog.show();
                        }
                        FlightControl.getInstance().sendGPSFollowData();
                        if (isShowMap) {
                            showMapView();
                        }
                    }
                } else {
                    if (mFunctionTipsDialog != null && !mFunctionTipsDialog.isShowing()) {
                        mFunctionTipsDialog.show();
                    }
                }
                break;
            case R.id.main_soaring:
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0){
                        Toast.makeText(mActivity,mActivity.getString(R.string.lw_no_user),Toast.LENGTH_LONG).show();
                        return;
                    }
                    // selectSoar is set before startSoar so the dialog opens at the page for this
                    // mode.
                    selectSoar = 1;
                    startSoar();
                } else {
                    if (mFunctionTipsDialog != null && !mFunctionTipsDialog.isShowing()) {
                        mFunctionTipsDialog.show();
                    }
                }
                break;
            case R.id.main_recess:
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0){
                        Toast.makeText(mActivity,mActivity.getString(R.string.lw_no_user),Toast.LENGTH_LONG).show();
                        return;
                    }
                    selectSoar = 2;
                    startSoar();
                } else {
                    if (mFunctionTipsDialog != null && !mFunctionTipsDialog.isShowing()) {
                        mFunctionTipsDialog.show();
                    }
                }
                break;
            case R.id.main_spiral:
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine == 1) {
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0){
                        Toast.makeText(mActivity,mActivity.getString(R.string.lw_no_user),Toast.LENGTH_LONG).show();
                        return;
                    }
                    selectSoar = 3;
                    startSoar();
                } else {
                    if (mFunctionTipsDialog != null && !mFunctionTipsDialog.isShowing()) {
                        mFunctionTipsDialog.show();
                    }
                }
                break;
            case R.id.re_exit_fly_mode://退出GPS FOLLOW 和 航迹飞行
                // Only the first active FlightControl flag is cancelled, checked in this order;
                // the UI is restored later by updateFlyModeOrState when the reported mode changes.
                if (FlightControl.getInstance().isGPSFollowState()) {//退出GPS FOLLOW
                    FlightControl.getInstance().cancelGPSFollow();
                }else if (FlightControl.getInstance().isSurroundState()) {//退出环绕
                    FlightControl.getInstance().cancelSurround();
                } else if (FlightControl.getInstance().isTrackRouteState()) {
                    FlightControl.getInstance().cancelTrackRoute();
                }else if(FlightControl.getInstance().isSoaringMode()){
                    FlightControl.getInstance().cancelSoarRecessSpiral();
                }else if(FlightControl.getInstance().isGraduallyFadingMode()){
                    FlightControl.getInstance().cancelSoarRecessSpiral();
                }else if(FlightControl.getInstance().isSpiralMode()){
                    FlightControl.getInstance().cancelSoarRecessSpiral();
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.circleSendFlag = 0;
                }else { //退出航点或者飞行模式
                    // With no FlightControl flag set, this branch restores the screen locally: it
                    // leaves waypoint mode, clears a chosen single-shot mode and shows the left
                    // column again.
                    cancelPointMode();     //退出航点航线
                    // startSoar in its clearing branch resets isClickSoar and selectSoar.
                    if(isClickSoar){
                        startSoar();
                    }
                    exitFightMode();
                }
                break;
            case R.id.main_zoom:
                displayZoomWidget();
                break;
            case R.id.re_music_ok:
                // The music panel's OK button only closes the panel, and only when it is open.
                if (isDisplayMusic) {
                    displayMusic();
                }
                break;
            case R.id.main_split:
                setSplitScreen();
                break;
            // Either split-view cancel icon leaves split view the same way.
            case R.id.iv_cancel_vr_left:    //左  退出控件
            case R.id.iv_cancel_vr_right:   //右  退出控件
                cancelSplitScreen();
                break;
        }
    }

    /**
     * Starts HomePageActivity on top of this activity.
     */
    public void intentActivity() {
        startIntent(mActivity, HomePageActivity.class);
    }

    private void startIntent(Context from, Class<?> cls) {
        // The intent is always built from mActivity, whatever context is passed in.
        Intent intent = new Intent(mActivity, cls);
        mActivity.startActivity(intent);
    }

    /**
     * ---------------DeleteWaypointTipsDialog 弹窗回调--------------
     */
    @Override
    public void deleteAllWaypoint() {
        // The confirmation may arrive off the UI thread, so the map work is posted to it. Markers
        // are cleared on the active map, and a hover command is written if the aircraft still
        // reports mFlyMode 6.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LWTools.languageType == 1) {
                    if (null != mGaodeMap) {
                        mGaodeMap.cleanTrackMapMarker();/**清除航点Marker*/
                    }
                } else {
                    if (null != mIntegrationGoogleMap) {
                        mIntegrationGoogleMap.cleanTrackMapMarker();/**清除航点Marker*/
                    }
                }
                // Hover is commanded only while the aircraft reports mode 6, so a cleared route
                // cannot leave the aircraft flying it.
                if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlyMode == 6){
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.hover = 1;
                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.ctlmode = ControlPara.ControlMode.CTL_Joystick;
                }
            }
        });
    }

    /**拍照进度控件*/
    public ProgressView mainWidgetGetCircleProgressView() {
        // Gives access to the photo progress ring found in initWidget.
        return circleProgressView;
    }

    public void mainWidgetSetCircleProgressView(ProgressView circleProgressView) {
        this.circleProgressView = circleProgressView;
    }

    /**
     * True makes the ring visible and false sets it to GONE.
     */
    public void hideCircleProgressView(boolean isShow) {
        if (isShow) {
            circleProgressView.setVisibility(View.VISIBLE);
        } else {
            circleProgressView.setVisibility(View.GONE);
        }
    }

    /****************************************** 监测摇动手机****************************************/
    private OrientationSensors mOrientationSensors;
    /**主布局*/
    private RelativeLayout layoutMain;

    @Override
    public void onZoomStart(VerticalZoomSeekBar verticalSeekBar, int zoomIndex) {//开始
    }

    @Override
    public void onZoomStop(VerticalZoomSeekBar verticalSeekBar, int zoomIndex) {//暂停
    }

    @Override
    public void onZoomProgress(VerticalZoomSeekBar verticalSeekBar, int zoomIndex) {//进度条
        // Maps the slider index to a zoom factor of 1 + 0.03 per step, counting from index 0:
        // index 0 gives 1.03 and index 9 gives 1.30.
        LWFilterFactory.getInstance().setFactorPart3((zoomIndex + 1) * 0.03F + 1.0F);
    }

    /**获取飞机机头角度*/
    @Override
    public void getAircraftAngle(int angle) {
        // Stores the heading, then places the icon on the UI thread: with GpsFine 1 at the
        // sensor-computed air_icon_x and air_icon_y and rotated to the heading, otherwise back at
        // the bottom-centre spot used at startup.
        airAngle = angle;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The centre is recomputed from re_rotateBg's current position each time, so a
                // moved compass still gives the sensor the right pivot.
                if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine==1){

                    mOrientationSensors.central_angle.x = (int) (re_rotateBg.getLeft() + mOrientationSensors.getRotate_diameter());
                    mOrientationSensors.central_angle.y = (int) (re_rotateBg.getTop() + mOrientationSensors.getRotate_diameter());
                    RelativeLayout.LayoutParams lp_air = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp_air.width = screenHeight * 50 / 960;
                    lp_air.height = screenHeight * 50 / 960;
                    // air_icon_x and air_icon_y come from OrientationSensors and are used as plain
                    // left and top margins.
                    lp_air.leftMargin = (int) mOrientationSensors.air_icon_x;
                    lp_air.topMargin = (int) mOrientationSensors.air_icon_y;
                    iv_rotate_air_angle.setLayoutParams(lp_air);

                    iv_rotate_air_angle.setRotation(airAngle);
                }else {
                    // Without a GPS fix the rotation is left as it was; only the position resets.
                    RelativeLayout.LayoutParams lp_air = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp_air.width = screenHeight * 50 / 960;
                    lp_air.height = screenHeight * 50 / 960;
                    lp_air.addRule(RelativeLayout.CENTER_HORIZONTAL, layoutMain.getId());
                    lp_air.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, layoutMain.getId());
                    lp_air.bottomMargin = (int) (mOrientationSensors.getRotate_diameter()) - 20;
                    iv_rotate_air_angle.setLayoutParams(lp_air);
                }
            }
        });
    }
    /****************************************滤镜*****************************************************/
    @Override
    public void filterViewSetFilter(boolean isSetting) {
        // Passes the filter panel's request straight to the host, if one is registered.
        if (mWidgetClick != null) {
            mWidgetClick.filterViewSetFilter(isSetting);//要显示或隐藏的
        }
    }
    /**确定*/
    @Override
    public void filterSure() {
        // The confirm event is posted to the UI thread, where it closes the filter panel if it is
        // still open.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDisplayFilter) {
                    displayFilterEffect();
                }
            }
        });
    }

    /**-----------------------引导线业务-----------------------*/
    @Override
    public void settingLineType(final int cmdMsg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Odd codes show and even codes hide one of the three guide lines in pairs 1/2,
                // 3/4 and 5/6; any other code is ignored.
                if (cmdMsg == 0x01) {
                    photoGuideLine1.setVisibility(View.VISIBLE);
                } else if (cmdMsg == 0x02) {
                    photoGuideLine1.setVisibility(View.GONE);
                } else if (cmdMsg == 0x03) {
                    photoGuideLine2.setVisibility(View.VISIBLE);
                } else if (cmdMsg == 0x04) {
                    photoGuideLine2.setVisibility(View.GONE);
                } else if (cmdMsg == 0x05) {
                    photoGuideLine3.setVisibility(View.VISIBLE);
                } else if (cmdMsg == 0x06) {
                    photoGuideLine3.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Registers the host callback; every use in this class checks for null, so events are dropped
     * until one is set.
     */
    public void setWidgetClickCb(OnWidgetClick callback) {
        mWidgetClick = callback;
    }

    private OnWidgetClick mWidgetClick = null;

    /**
     * Events this widget raises toward its host, each sent at the point where the matching state
     * changes.
     */
    public interface OnWidgetClick {
        void filterViewSetFilter(boolean isSetting);

        void zoomMap(boolean showMap);

        void obtainAircraftSettingsParameters();//获取飞机设置参数

        void cancelObtainingAircraftParameters();//取消获取参数

        void currentScreenStatus();//当前屏幕状态

        void setSplitScreen(boolean isSplitScreen);//当前分屏状态发送

        void showPasswordPopUp();//弹出
    }

    @Override
    public void slideTheProgressBar() {
        if (mWidgetClick != null) {
            mWidgetClick.cancelObtainingAircraftParameters();
        }
    }

}
