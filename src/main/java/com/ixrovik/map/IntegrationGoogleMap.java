/*
 * Wraps a GoogleMap for a flight-control screen: the user taps points within 300 m of the device,
 * up to 15 in all, and they are drawn as numbered markers joined by a polyline, beside a marker
 * for the aircraft position read from FlightControl. Map taps, marker taps and device location
 * updates arrive through the listener methods registered in initMap. Each accepted tap updates
 * both the local map-frame list mapLatLng_line and the shared FlightControl lists, which must stay
 * index-aligned. FlightControl.airplaneMode picks the behaviour: mode 1 appends route points with
 * per-point height, speed and stay time, and mode 2 keeps a single point that each tap replaces.
 * Device fixes set curLatLng, the reference point for the distance limit, and steer the camera
 * during the first positions received.
 */
package com.ixrovik.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixrovik.R;
import com.ixrovik.activity.dialog.ExceededTipsDialog;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PositionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map-click, marker-click and my-location listener; its state lives in instance
 * fields and in the FlightControl singleton, which other code reads the point lists from.
 */
public class IntegrationGoogleMap implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationChangeListener {
    private static final int POINT_HEIGHT_MAX = 47;
    private String TAG = "GoogleMap";
    private FragmentActivity mActivity;

    private int screenWidth = 0;
    private int screenHeight = 0;
    private GoogleMap mMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象

    private List<LatLng> savemapLatLng = new ArrayList<>();
    /**
     * Tap positions in the map's own coordinate frame, used for drawing; index i here matches
     * index i of FlightControl.google_mapLatLngList, which holds the same point after conversion.
     */
    private List<LatLng> mapLatLng_line = new ArrayList<>();
    /**
     * Last tapped point after conversion by PositionUtil; this is the value stored in
     * FlightControl, not the one drawn.
     */
    private LatLng mLatLngWPS;
    private List<Marker> saveMarker = new ArrayList<>();//存放多点标题
    private List<Polyline> savePolyline = new ArrayList<>();//存放多点轨迹
    private Polyline mPolyline;
    private Marker custom_marker = null;
    /**
     * Aircraft marker; setAirMarker removes the previous one before adding a new one, so only one
     * is shown.
     */
    private Marker curAirMarker = null;

    private static final LocationRequest REQUEST = LocationRequest.create()//定位连接请求方法
            .setInterval(1500)         // Update location every 1.5 seconds
            .setFastestInterval(16)    // 16ms = 60fps
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private TextView tv_north_rocker;
    private TextView tv_east_rocker;
    private RelativeLayout layout_map_right;//更换地图模式
    private ImageView iv_lw93main_move;//地图触摸图片
    private ImageView re_waypoint_draw_p;//地图画点图标
    private ImageView re_waypoint_draw_l;//绘制地图轨迹图标

    /**
     * Number printed on the next route marker; reset by cleanTrackMapMarker and resynced to the
     * list size after a deletion.
     */
    private int intMarkerCount_p = 0;
    /**
     * Distance in whole metres from the device to the last mode-2 tap, used to cap the radius seek
     * bar.
     */
    private int twoPointDistance = 0;
    private LinearLayout linear_waypoint_title;
    private TextView tv_waypoint_title;
    public boolean isDeletePoint = false;//刪除地图點
    private LinearLayout linear_delete;
    private LinearLayout linear_delete_all;
    private RelativeLayout re_del_m;
    private RelativeLayout re_del_p;
    private ImageView iv_map_air;
    private ImageView iv_waypoint_draw_selector;//绘制航点图标选中背景
    private ImageView iv_map_delete_selector;//删除航点图标选中背景
    private ImageView re_map_delete_m;//删除航线图标
    private ImageView re_map_delete_p;//删除航点图标
    private ImageView re_map_start;//开始追踪
    private boolean isStartTrackingTouchSeekBar = false;//航线高度设置滑竿

    private TextView cusTextMarkerNum;
    /**
     * Device position from the map's my-location layer; it stays null until the first non-zero
     * fix, and while it is null taps add no points.
     */
    private LatLng curLatLng;
    private LatLng airLatLng;

    private RelativeLayout re_map_track_params;//航线飞行地图滑竿
    private TextView tv_map_track_params_title;
    private TextView tv_map_track_params_height;
    private TextView tv_map_track_params_stay_time;
    private SeekBar sb_map_track_height;
    private SeekBar sb_map_track_stay_time;
    private int curTrackMarkerNum = 0;
    private int curTrackHeight = 10;
    private int curTrackStayTime = 0;
    private int curTrackSpeed = 0;

    private RelativeLayout re_map_point_params;//地图滑竿
    private TextView tv_map_point_params_height;
    private TextView tv_map_point_params_radius;
    private SeekBar sb_map_height;
    private SeekBar sb_map_radius;
    private RelativeLayout re_draw_l;//误点位置滑竿
    private RelativeLayout re_draw_p;

    private int curCircleHeight = 10;
    private int curCircleRadius = 3;
    private View customMarkerView = null;//自定义覆盖物View
    /**
     * isFirstLoc and isFirstLoc_googel together let googleMoveMap recentre the camera on only the
     * first two positions it receives.
     */
    private boolean isFirstLoc = true;
    private int isFirstLoc_googel = 0;

    /**
     * Set by a marker tap in mode 2 so that the very next map tap is swallowed instead of adding a
     * point.
     */
    private boolean isCancleShowParams = false;
    private ExceededTipsDialog warningDialog;
    private int intTrackType = 0;//记录當前模式與航线还是航点 1航线飞行 2航点飞行

    /**
     * Reset to 0 and 1 whenever a press starts on the drag overlay.
     */
    private int indext_start = 0;
    private int indext_end = 1;
    private int distance = 0;//两点距离米

    /**
     * Screen size is read first, then the map is configured and the warning dialog created;
     * googleMap may be null, and the map calls guarded by null checks are then skipped.
     */
    public IntegrationGoogleMap(FragmentActivity activity, GoogleMap googleMap) {
        super();
        mActivity = activity;
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mMap = googleMap;
        initWidget();
        initMap();
        initDialog();
    }

    private void initWidget() {
    }

    private void initDialog() {
        // Shown from onMapClick in mode 1 when a tap is too far from the device or no device fix
        // exists yet; tapping outside dismisses it.
        warningDialog = new ExceededTipsDialog(mActivity, R.style.PopDialog);
        warningDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        // Inflated once and reused: each marker icon is a bitmap snapshot of this view taken right
        // after cusTextMarkerNum is set, so the number must be set before createDrawableFromView
        // is called.
        customMarkerView = LayoutInflater.from(mActivity).inflate(R.layout.custom_markers, null);
        cusTextMarkerNum = customMarkerView.findViewById(R.id.tv_marker_num);

        if (mMap != null) {
            mUiSettings = mMap.getUiSettings();

            // The my-location layer is turned on only with fine-location permission; without it
            // onMyLocationChange gets no fixes, curLatLng stays null and taps add no points.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (mMap != null) {
                    mMap.setMyLocationEnabled(true);
                }
            }

            mUiSettings.setMyLocationButtonEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            // Registering this object routes taps and location updates into onMapClick,
            // onMarkerClick and onMyLocationChange.
            mMap.setOnMapClickListener(this);
            mMap.setOnMarkerClickListener(this);
            mMap.setOnMyLocationChangeListener(this);
        }

    }


    //地图模式--普通图1
    public void map_standard() {
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    //地图模式--卫星图 2
    public void map_satellite() {
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    //地图模式--混合图4
    public void map_hybrid() {
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        }
    }

    /**
     * Touch handler for the drag overlay; returning true consumes every event so the map beneath
     * does not pan. A press clears the whole current route and resets the drag indexes, a move
     * records the finger position, and lifting hides iv_lw93main_move.
     */
    private View.OnTouchListener map_move = new View.OnTouchListener() {
        Point p;
        int x;
        int y;

        @Override
        public boolean onTouch(View v, MotionEvent me) {
            //判断当前动作 
            int action = me.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    iv_lw93main_move.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_DOWN:
                    indext_start = 0;
                    indext_end = 1;
                    x = (int) me.getX();
                    y = (int) me.getY();
                    p = new Point(x, y);
                    cleanTrackMapMarker();
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = (int) me.getX();
                    y = (int) me.getY();
                    p = new Point(x, y);
                    Log.e(TAG, "22222====");
                    break;
            }
            return true;
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListenerRadius = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    // 创建绘制航点
    public void drawWaypoint() {
        // With intTrackType 1, onMapClick adds route points in mode 1 and single points in mode 2;
        // clearing isDeletePoint means marker taps stop removing points.
        intTrackType = 1;//航线飞行标记模式
        isDeletePoint = false;

    }

    //关闭绘制航点
    public void closeDrawWaypoint() {
        // With intTrackType 0, map taps add no points in either mode, since mode 1 needs 1 and
        // mode 2 needs a non-zero value.
        intTrackType = 0;
    }

    /**
     * Removes every route marker and polyline from the map when a map exists, and in every case
     * empties the shared FlightControl point lists and the per-point height, speed and stay-time
     * lists, so numbering restarts at 1.
     */
    public void cleanTrackMapMarker() {
        if (mMap != null) {
            for (int i = 0; i < saveMarker.size(); i++) {
                Marker marker = saveMarker.get(i);
                marker.remove();
            }

            for (int i = 0; i < savePolyline.size(); i++) {
                Polyline polyline = savePolyline.get(i);
                polyline.remove();
            }
            saveMarker.clear();
            savePolyline.clear();
        }
        FlightControl.getInstance().google_mapLatLngList.clear();
        mapLatLng_line.clear();

        FlightControl.getInstance().mapTrackPointHeight.clear();
        FlightControl.getInstance().mapTrackPointSpeed.clear();
        FlightControl.getInstance().mapTrackPointStayTime.clear();

        savemapLatLng.clear();
        curTrackMarkerNum = 0;
        intMarkerCount_p = 0;
        isDeletePoint = false;
    }


    //移出飞机所在位置
    public void removeAirMarker() {
        if (curAirMarker != null) {
            curAirMarker.remove();
        }
    }

    // 设置飞机所在位置
    public void setAirMarker() {

        // Removing first keeps a single aircraft marker on the map.
        if (curAirMarker != null) {
            curAirMarker.remove();
        }
        if (mMap != null) {
            // Aircraft coordinates come from the telemetry held in FlightControl; they are used
            // as-is when PositionUtil.outOfChina is true and otherwise go through gps84_To_Gcj02
            // before being placed.
            LatLng curLatLng = new LatLng(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude, FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude);

            if (PositionUtil.outOfChina(curLatLng.latitude, curLatLng.longitude)) {
                curAirMarker = mMap.addMarker(new MarkerOptions()
                        .position(curLatLng)  //设置中心点经纬度
                        .title("飞机位置")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodeaircraft_point)));
            } else {
                curAirMarker = mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(PositionUtil.gps84_To_Gcj02(curLatLng.latitude, curLatLng.longitude).latitude, PositionUtil.gps84_To_Gcj02(curLatLng.latitude, curLatLng.longitude).longitude))  //设置中心点经纬度
                        .title("飞机位置")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodeaircraft_point)));
            }

            // googleMoveMap shares its counter with onMyLocationChange, so aircraft and device
            // updates together use up the two initial camera moves.
            googleMoveMap(curAirMarker.getPosition());

        }
    }

    //设置地图中心为磁点位置
    public void setMapPointCenter() {
        // curLatLng is the device position; the camera jumps there, then animates to zoom level
        // 18.
        if (curLatLng != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));//地图移动到指定位置
            mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
        }
    }

    //设置地图中心为飞机位置
    public void setAirPointCenter() {
        // Both coordinates must be non-zero, so a telemetry value of 0 on either axis counts as no
        // fix; here the conversion is applied without the outOfChina check that setAirMarker
        // makes.
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude != 0 && FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude != 0) {
            LatLng curLatLng = new LatLng(PositionUtil.gaode_gps84_To_Gcj02(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude, FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude).latitude, PositionUtil.gaode_gps84_To_Gcj02(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude, FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude).longitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));//地图移动到指定位置
            mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
        }
    }

    //地图自适应路径
    public void googleMoveMap(LatLng latLng) {
        // While isFirstLoc is true each call bumps the counter: the first call (counter 1) centres
        // and zooms to 18, the second (counter 2) does the same, resets the counter to 0 and
        // clears isFirstLoc. After that the counter stays 0 and calls leave the camera alone.
        if (latLng != null) {
            if (mMap != null) {
                if (isFirstLoc) {

                    isFirstLoc_googel++;
                }

                if (isFirstLoc_googel == 1) {

                    LatLng curLatLng = new LatLng(latLng.latitude, latLng.longitude);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
                }
                if (isFirstLoc_googel == 2) {
                    LatLng curLatLng = new LatLng(latLng.latitude, latLng.longitude);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
                    isFirstLoc_googel = 0;
                    isFirstLoc = false;
                }
            }
        }
    }


    /**
     * 覆盖物点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {//重点为此函数，覆盖物marker点击事件
        Log.e(TAG, "谷歌地图onMarkerClick点击");


        // Outside delete mode a marker tap only prepares the parameter panel: it matches the
        // tapped marker among the route markers, then finds its point by position in
        // mapLatLng_line.
        for (int i = 0; i < saveMarker.size(); i++) {

            //多点
            if (marker.equals(saveMarker.get(i))) {

                if (!isDeletePoint) {
                    isDeletePoint = false;
                    // In mode 2 this makes the next onMapClick return without adding a point, so
                    // tapping a marker and then the map does not move the single point.
                    isCancleShowParams = FlightControl.getInstance().airplaneMode == 2;

                    if (FlightControl.getInstance().airplaneMode == 1) {
                        for (int j = 0; j < mapLatLng_line.size(); j++) {
                            if (mapLatLng_line.get(j).equals(marker.getPosition())) {

                            }
                        }
                    } else if (FlightControl.getInstance().airplaneMode == 2)//航点
                    {
                        for (int j = 0; j < mapLatLng_line.size(); j++) {
                            if (mapLatLng_line.get(j).equals(marker.getPosition())) {

                                tv_map_point_params_height.setText(mActivity.getString(R.string.str_height) + " " + FlightControl.getInstance().mapCirclePointHeight + mActivity.getString(R.string.str_unit));
                                tv_map_point_params_radius.setText(mActivity.getString(R.string.str_radius) + " " + FlightControl.getInstance().mapCirclePointRadius + mActivity.getString(R.string.str_unit));
                                // Seek bars are offset by 3, so a height of 10 shows as progress 7
                                // and the default radius of 3 as progress 0.
                                sb_map_height.setProgress(FlightControl.getInstance().mapCirclePointHeight - 3);
                                sb_map_radius.setProgress(FlightControl.getInstance().mapCirclePointRadius - 3);
                            }
                        }
                    }
                }
            }
        }

        // Delete mode: the point whose map-frame position equals the marker's position is removed
        // from both point lists at the same index j, keeping them aligned.
        if (isDeletePoint) {
            for (int j = 0; j < FlightControl.getInstance().google_mapLatLngList.size(); j++) {
                {

                    if (mapLatLng_line.get(j).equals(marker.getPosition())) {

                        FlightControl.getInstance().google_mapLatLngList.remove(FlightControl.getInstance().google_mapLatLngList.get(j));
                        mapLatLng_line.remove(mapLatLng_line.get(j));

                        if (FlightControl.getInstance().airplaneMode == 1) {
                            // The per-point height, speed and stay time share the point's index,
                            // so they are removed at j too.
                            FlightControl.getInstance().mapTrackPointHeight.remove(j);
                            FlightControl.getInstance().mapTrackPointSpeed.remove(j);
                            FlightControl.getInstance().mapTrackPointStayTime.remove(j);

                        } else if (FlightControl.getInstance().airplaneMode == 2) {
                            // Mode 2 has only one point, so deleting it resets circle height and
                            // radius to their defaults of 10 and 3 and empties both lists.
                            FlightControl.getInstance().mapCirclePointHeight = 10;
                            FlightControl.getInstance().mapCirclePointRadius = 3;

                            FlightControl.getInstance().google_mapLatLngList.clear();
                            mapLatLng_line.clear();
                        }
                    }
                }
            }

            // After a deletion every marker and polyline is rebuilt from mapLatLng_line: one
            // polyline through the remaining points and markers renumbered from 1, so deleting
            // point 2 of 4 leaves markers numbered 1, 2 and 3.
            if (mMap != null) {
                for (int i = 0; i < saveMarker.size(); i++) {
                    Marker mark = saveMarker.get(i);
                    mark.remove();
                }

                for (int i = 0; i < savePolyline.size(); i++) {
                    Polyline line = savePolyline.get(i);
                    line.remove();
                }
                saveMarker.clear();
                savePolyline.clear();

                mPolyline = mMap.addPolyline(new PolylineOptions().addAll(mapLatLng_line).width(10).color(0xFF00A2E6).geodesic(true));
                for (int i = 0; i < mapLatLng_line.size(); i++) {

                    cusTextMarkerNum.setText(Integer.toString(i + 1));

                    custom_marker = mMap.addMarker(new MarkerOptions().
                            position(new LatLng(mapLatLng_line.get(i).latitude, mapLatLng_line.get(i).longitude))
                            .title("Marker " + i)
                            .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(mActivity, customMarkerView))));
                    saveMarker.add(custom_marker);
                    // The one rebuilt polyline is stored once per marker, so cleanTrackMapMarker
                    // and the next redraw find it in savePolyline.
                    savePolyline.add(mPolyline);
                }
            }

            // Resyncing the counter lets the next map tap continue the numbering: with 3 points
            // left, the next marker is number 4.
            intMarkerCount_p = FlightControl.getInstance().google_mapLatLngList.size();
            Log.e(TAG, "intMarkerCount_p=" + intMarkerCount_p);

        }

        // Returning true consumes the tap, so the map neither centres on the marker nor opens its
        // info window.
        return true;
    }


    /**
     * 对地图进行单击事件
     */
    @Override
    public void onMapClick(LatLng latLng) {//地图上添加一个点
        // At most 15 points: this check runs first, so a 16th tap only shows a toast.
        if (FlightControl.getInstance().google_mapLatLngList.size() >= 15) {
            Toast.makeText(mActivity, mActivity.getString(R.string.str_limited_point), Toast.LENGTH_LONG).show();
            return;
        }

        // A pending flag from onMarkerClick swallows this one tap and clears itself.
        if (isCancleShowParams) {
            isCancleShowParams = false;
        } else {

            // mLatLngWPS gets the tap as-is when outOfChina is true and otherwise the gcj_To_Gps84
            // result; the map-frame latLng is kept separately for drawing.
            if (PositionUtil.outOfChina(latLng.latitude, latLng.longitude)) {
                mLatLngWPS = new LatLng(latLng.latitude, latLng.longitude);
            } else {
                mLatLngWPS = PositionUtil.gcj_To_Gps84(latLng.latitude, latLng.longitude);
            }

            if (curLatLng != null) {
                // Points are accepted only within 300 m of the device's own location, using gps2m,
                // which returns metres.
                if (gps2m(curLatLng.latitude, curLatLng.longitude, latLng.latitude, latLng.longitude) <= 300.0) {
                    if (FlightControl.getInstance().airplaneMode == 1) {

                        if (intTrackType == 1) {

                            // Each route point is appended to five parallel lists at the same
                            // index: converted coordinate, map coordinate, current aircraft height
                            // truncated to int, and the shared waypoint speed and stay time.
                            FlightControl.getInstance().google_mapLatLngList.add(mLatLngWPS);
                            mapLatLng_line.add(latLng);

                            FlightControl.getInstance().mapTrackPointHeight.add((int) FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height);
                            FlightControl.getInstance().mapTrackPointSpeed.add(FlightControl.getInstance().wayPointSeep);
                            FlightControl.getInstance().mapTrackPointStayTime.add(FlightControl.getInstance().wayPointTime);

                            intMarkerCount_p++;
                            cusTextMarkerNum.setText(Integer.toString(intMarkerCount_p));//编号

                            if (mMap != null) {

                                // A new polyline through all points so far is added on every tap
                                // and kept in savePolyline; earlier, shorter polylines stay on the
                                // map until cleared.
                                mPolyline = mMap.addPolyline(new PolylineOptions().addAll(mapLatLng_line).width(10).color(0xFF00A2E6).geodesic(true));
                                savePolyline.add(mPolyline);
                                custom_marker = mMap.addMarker(new MarkerOptions().
                                        position(new LatLng(latLng.latitude, latLng.longitude))
                                        .title("Marker " + intMarkerCount_p)
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(mActivity, customMarkerView))));
                                saveMarker.add(custom_marker);

                            }
                        }
                    } else if (FlightControl.getInstance().airplaneMode == 2)//航点
                    {
                        if (curLatLng != null) {
                            // The cast truncates to whole metres, so 5.7 m becomes 5.
                            twoPointDistance = (int) gps2m(curLatLng.latitude, curLatLng.longitude, latLng.latitude, latLng.longitude);

                        }
                        if (intTrackType != 0)//航点
                        {
                            // Mode 2 keeps exactly one point: old markers and both point lists are
                            // emptied before the new point is added, and the per-point route lists
                            // are cleared.
                            isDeletePoint = false;
                            //第一次点添加任意点
                            if (mMap != null) {
                                for (int i = 0; i < saveMarker.size(); i++) {
                                    Marker marker = saveMarker.get(i);
                                    marker.remove();
                                }
                                saveMarker.clear();
                            }
                            FlightControl.getInstance().google_mapLatLngList.clear();
                            mapLatLng_line.clear();

                            FlightControl.getInstance().google_mapLatLngList.add(mLatLngWPS);
                            mapLatLng_line.add(latLng);

                            FlightControl.getInstance().mapTrackPointHeight.clear();//地图航点高度设置
                            FlightControl.getInstance().mapTrackPointSpeed.clear();//地图航点速度设置
                            FlightControl.getInstance().mapTrackPointStayTime.clear();//地图航点停留时间

                            FlightControl.getInstance().mapCirclePointHeight = 10;
                            FlightControl.getInstance().mapCirclePointRadius = 3;
                            // The radius bar's maximum shrinks with distance from the device: a
                            // tap 5 m away gives a maximum of 15.
                            sb_map_radius.setMax(20 - twoPointDistance);
                            cusTextMarkerNum.setText("1");
                            if (mMap != null) {

                                custom_marker = mMap.addMarker(new MarkerOptions().
                                        position(new LatLng(latLng.latitude, latLng.longitude))
                                        .title("Marker " + 1)//编号
                                        .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(mActivity, customMarkerView))));

                            }
                            saveMarker.add(custom_marker);
                        }
                    }
                } else {
                    //飞机位置更新了 也超过距离 ，需要重新画航点
                    if (FlightControl.getInstance().airplaneMode == 1) {
                        // Outside the 300 m range only mode 1 warns; in mode 2 the tap adds
                        // nothing and shows nothing.
                        warningDialog.show();
                    }
                }
            } else {
                // With no device fix yet, no point is added in any mode, and mode 1 also shows the
                // warning.
                if (FlightControl.getInstance().airplaneMode == 1) {
                    //第一次取不到磁点 需要重新画航点
                    warningDialog.show();
                }
            }
        }
    }

    @Override
    public void onMyLocationChange(Location location) {//获取当前位置坐标
        // A fix of exactly (0, 0) is ignored; any other becomes curLatLng, the reference for the
        // 300 m tap limit, and may recentre the camera during the first two positions.
        if (location != null) {
            if (location.getLatitude() != 0.0 || location.getLongitude() != 0.0) {
                curLatLng = new LatLng(location.getLatitude(), location.getLongitude());//当前位置
                googleMoveMap(curLatLng);
                // When LwcxApplication.isConnectWifi is false the address is geocoded only once,
                // guarded by isLocationOK; otherwise ParamsConfig.readAddressName runs on every
                // update.
                if (!LwcxApplication.isConnectWifi) {
                    if (!isLocationOK)//只获取第一次位置
                    {
                        isLocationOK = true;
                        new GeocodeAddress().execute(location);
                    }
                } else {
                    ParamsConfig.readAddressName(LwcxApplication.getApplication());
                }
            }
        }

    }



    /**
     * Set when the first geocoding task starts so later fixes do not start another one.
     */
    private boolean isLocationOK = false;
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }
    };

    //将布局转化为Bitmap
    public static Bitmap createDrawableFromView(Context context, View view) {
        // Renders a view into a bitmap for a marker icon: the view is laid out within the screen
        // size and drawn into an ARGB_8888 bitmap of its measured size. context must be an
        // Activity, because it is cast to one to reach the window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(metrics.widthPixels, metrics.heightPixels);
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    // 根据经纬度的点算两点之间的距离

    /**
     * @param lat1 第一个点
     * @param lat2 第二个点
     * @return double 返回单位是米
     */
    public double getDistance(LatLng lat1, LatLng lat2) {
        // Multiplying degrees by pi/180 gives radians; the spherical law of cosines on a 6371 km
        // sphere then yields metres. Two points one degree apart on the same meridian give
        // 0.0174533 × 6371000 ≈ 111195 m.
        double radLat1 = lat1.latitude * 0.017453292519943295;
        double radLat2 = lat2.latitude * 0.017453292519943295;
        double radLng1 = lat1.longitude * 0.017453292519943295;
        double radLng2 = lat2.longitude * 0.017453292519943295;
        // 球面余弦公式, 地球半径6371千米
        return Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1)) * 6371.0 * 1000.0;
    }


    //计算两点间经纬度距离，单位米
    private final double EARTH_RADIUS = 6378137.0;

    /**
     * Haversine distance on a sphere of radius EARTH_RADIUS, rounded to four decimals: a raw
     * 123.456789 m becomes round(1234567.89) / 10000 = 123.4568. The radius is larger than
     * getDistance's, so its results come out about 0.11% higher.
     */
    private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }


    /**
     * Runs the platform Geocoder off the main thread; doInBackground returns the first address
     * line of at most one result, or null when the location is null, no address is found or the
     * lookup throws IOException.
     */
    public class GeocodeAddress extends AsyncTask<Location, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Location... params) {

            if (params[0] != null) {
                Geocoder gc = new Geocoder(mActivity);
                List<Address> addresses;
                try {
                    addresses = gc.getFromLocation(params[0].getLatitude(), params[0].getLongitude(), 1);
                    if (addresses.size() > 0) {
                        Address address = addresses.get(0);
                        return address.getAddressLine(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
