/*
 * Lets the user place flight waypoints, or a single orbit point, on an AMap map view inside a
 * FragmentActivity, and shows the phone's position and the aircraft. The host forwards lifecycle
 * calls to it, starting with onCreate, which binds the view, sets up the map and its listeners,
 * builds the warning dialog and draws the last saved position. After that, map taps and marker
 * taps edit the route. Each tapped point is stored twice: in map coordinates in mapLatLng_line for
 * drawing, and converted to GPS84 by PositionUtil in FlightControl's shared gaode_mapLatLngList,
 * with per-point height, speed and stay-time lists at matching indices. The phone position in
 * curLatLng comes from the map's location callback or from the setPhone_Gps_LatLan fallback. It
 * centres a 300 m fence, and taps farther away than that are rejected.
 */
package com.ixrovik.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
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

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ixrovik.R;
import com.ixrovik.activity.dialog.ExceededTipsDialog;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PositionUtil;

import java.util.ArrayList;
import java.util.List;

public class GaodeMap implements AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener{
    private static final int POINT_HEIGHT_MAX = 47;
    private FragmentActivity mActivity;
    private String TAG = "GaodeMap";

    private TextureMapView gaode_mapView;
    private AMap mMap;
    private UiSettings mUisettings;

    Projection gaode_proj;
    private LinearLayout linear_delete_all;//全部删除
    private ImageView iv_waypoint_draw_selector;//航点绘图；
    private TextView tv_waypoint_title;//航点/距离航点
    private RelativeLayout re_draw_l;//航线
    private ImageView re_waypoint_draw_l;//航线
    private RelativeLayout re_draw_p;//航点
    private ImageView re_waypoint_draw_p;//航点
    private ImageView iv_map_air;//航线定位飞机
    private LinearLayout linear_waypoint_title;//航线标题条
    private ImageView re_map_start;//开始飞行
    private Marker custom_marker;
    private TextView cusTextMarkerNum;
    private int screenWidth = 0;
    private int screenHeight = 0;

    private List<LatLng> savemapLatLng = new ArrayList<LatLng>();
    /**
     * Tapped points in the map's own coordinates, index-aligned with FlightControl's
     * gaode_mapLatLngList, which holds the GPS84 conversions. The polyline and numbered markers
     * are drawn from this list, and delete mode looks up positions here.
     */
    private List<LatLng> mapLatLng_line = new ArrayList<LatLng>();

    /**
     * Every marker and polyline added for the route, kept so that all of them can be removed from
     * the map in one pass.
     */
    private List<Marker> saveMarker = new ArrayList<Marker>();
    private List<Polyline> savePolyline = new ArrayList<Polyline>();

    private Polyline mPolyline, mSearchAirPolyline;

    /**
     * Aircraft marker; each setAirMarker call removes any existing one and, when the map exists,
     * adds a fresh one.
     */
    private Marker curAirMarker = null;

    /**
     * Number shown on the most recent waypoint marker. It is incremented per added point and reset
     * to the list size after a delete, so new markers continue the numbering.
     */
    private int intMarkerCount_p = 0;
    private int twoPointDistance = 0;
    private LinearLayout linear_delete;//徘徊;
    private RelativeLayout re_map_point_params;//徘徊数据
    private TextView tv_map_point_params_height;
    private TextView tv_map_point_params_radius;
    private SeekBar sb_map_height;
    private SeekBar sb_map_radius;
    private ExceededTipsDialog warningDialog;

    private RelativeLayout re_del_p;//微调删,减按钮
    private ImageView re_map_delete_p;//微调删,减按钮
    private RelativeLayout re_del_m;//车辆微调删,减按钮
    private ImageView re_map_delete_m;// 车辆微调删,减按钮
    private ImageView iv_map_delete_selector;//删除点


    private RelativeLayout re_map_track_params;//航线数据
    private SeekBar sb_map_track_height;
    private TextView tv_map_track_params_title;
    private TextView tv_map_track_params_height;
    private TextView tv_map_track_params_stay_time;
    private SeekBar sb_map_track_stay_time;
    public boolean isDeletePoint = false;
    private ImageView iv_lw93main_move;//浮空图片;
    private boolean isStartTrackingTouchSeekBar = false;
    private View customMarkerView = null;

    private int curTrackMarkerNum = 0;
    private int curTrackHeight = 10;
    private int curTrackStayTime = 0;
    private int curTrackSpeed = 0;
    private int curCircleHeight = 10;
    private int curCircleRadius = 3;

    /**
     * isFirstLoc and isFirstLoc_googel are shared by setAirMarker, gaodeMoveMap and
     * onMyLocationChange. While isFirstLoc is true, each call bumps the counter and centres the
     * camera at zoom 19. The call that reaches 2 clears isFirstLoc and resets the counter to 0, so
     * only the first two calls across all three methods recentre.
     */
    private boolean isFirstLoc = true;
    private int isFirstLoc_googel = 0;
    /**
     * Set by a non-delete tap on a route marker, so that the next onMapClick is swallowed instead
     * of adding a point; onMapClick clears it again.
     */
    private boolean isCancelShowParams = false;
    /**
     * closeDrawWaypoint sets 0, which blocks adding points in both modes. In mode 1 only the value
     * 1 adds points; in mode 2 any nonzero value does.
     */
    private int intTrackType = 1;//航点类型：1=航点；2=绕圈
    private int indext_start = 0;
    private int indext_end = 1;

    private int distance = 0;
    /**
     * Phone position in the map's coordinate frame. It is the centre of the location disc and the
     * fence, and the origin for the tap distance check. It is seeded from ParamsConfig in
     * drawCircel.
     */
    private LatLng curLatLng;
    private LatLng searchCurLatLng;

    private Circle mCircle;
    private Marker drawCircelMarker = null;

    private Circle mEnclosureCircle;//设置围栏
    private boolean isDrawCircle = true;
    /**
     * Once true, setPhone_Gps_LatLan no longer overrides curLatLng.
     */
    private boolean map_positioning_success = false;//地图定位成功与否

    /**
     * Layout sizes derived in the constructor from the landscape screen size on a 960-unit scale.
     */
    int withBtn;
    int magin_top;//布局行于行之间的间距
    int magin_left;
    int map_w ;
    int map_h;

    public GaodeMap(FragmentActivity activity) {
        mActivity = activity;

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Uses the virtual-key-aware width from LWTools. If that width is below the height, both
        // values are taken from DisplayMetrics with the axes swapped, so the landscape layout is
        // assumed.
        screenWidth = LWTools.getHasVirtualKey(mActivity);
        screenHeight = dm.heightPixels;
        if(screenWidth < screenHeight){
            screenWidth = dm.heightPixels;
            screenHeight = dm.widthPixels;
        }

        // Integer math. With screenHeight 1080 and screenWidth 1920: withBtn = 110 and magin_left
        // = 22. magin_top is the height left after a 120-unit band and six buttons, split into
        // seven gaps: (1080 - 135 - 660) / 7 = 40. map_w = 200 and map_h = 140.
        withBtn = screenHeight * 98/960;
        magin_top = (screenHeight - 120 * screenHeight/ 960 - 6 * withBtn)/7;
        magin_left = screenHeight * 20/960;
        map_w = screenWidth * 100 / 960;
        map_h = screenWidth * 70 / 960;

    }

    //初始化
    public void onCreate(Bundle savedInstanceState) {

        // The map view is looked up by id, so the host's layout must already be set. The saved
        // state reaches the view before initMap asks it for the map.
        gaode_mapView = mActivity.findViewById(R.id.map_gaode);
        gaode_mapView.onCreate(savedInstanceState);

        // Order matters: initMap sets mMap, which drawCircel uses, and initDialog creates the
        // dialog that onMapClick shows.
        initWidget();
        initMap();
        initDialog();

        drawCircel();

        Log.e(TAG, "gaode_mapView  onCreate====");

    }

    //画圆
    private void drawCircel() {

        // Starts from the position that onMyLocationChange last saved, so the map opens there
        // before a fresh fix arrives.
        curLatLng = new LatLng(ParamsConfig.readLatitude(mActivity.getApplicationContext()),
                ParamsConfig.readLongitude(mActivity.getApplicationContext()));
        Log.e(TAG, "curLatLng====" + curLatLng);
        // Zooms to level 19 around the saved point; this relies on initMap having produced mMap.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatLng, 19));
        mMap.moveCamera(CameraUpdateFactory.changeLatLng(curLatLng));

        if (mMap != null) {
            if (curLatLng != null) {
                // A 50 m translucent disc with no outline, in the same colours as the
                // MyLocationStyle set in initMap.
                mCircle = mMap.addCircle(new CircleOptions()
                        .center(curLatLng)
                        .radius(50)
                        .strokeColor(Color.TRANSPARENT)
                        .fillColor(Color.argb(20, 0, 0, 60))
                        .strokeWidth(0));

            }

            // Centred icon at the same point; reMoveCircle removes this disc and marker pair.
            drawCircelMarker = mMap.addMarker(
                    new MarkerOptions()
                            .position(new LatLng(curLatLng.latitude, curLatLng.longitude))
                            .title("Marker")
                            .anchor((float) 0.5, (float) 0.5)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
            );


        }
    }
    //围栏
    public void drawEnclosureCircle(){
        // Redraws a 300 m black ring around curLatLng, replacing the previous one. The same 300 m
        // is the limit that onMapClick applies to new points. Nothing is drawn until curLatLng is
        // known.
        if(mMap != null) {
            if (mEnclosureCircle != null){
                mEnclosureCircle.remove();
            }

            if (curLatLng != null) {
                mEnclosureCircle = mMap.addCircle(new CircleOptions()
                        .center(curLatLng)
                        .radius(300)
                        .strokeColor(Color.BLACK)
                        .fillColor(Color.TRANSPARENT)
                        .strokeWidth(10));
            }

        }
    }

    /**
     * Only removes the ring from the map; the reference stays set.
     */
    public void removeEnclosureCircle(){
        if(mMap != null) {
            if (mEnclosureCircle != null){
                mEnclosureCircle.remove();
                Log.e(TAG,"removeEnclosureCircle---11111");
            }

        }
    }

    //没有检测到GPS时，启动手机内部定位：
    public void setPhone_Gps_LatLan(LatLng latLan) {

        // Fallback position source, used only until the map's own location callback has reported a
        // fix with a non-zero coordinate; after that, calls are ignored. A null argument leaves
        // everything unchanged.
        if (!map_positioning_success) {
            Log.e(TAG, "map_positioning_success="+map_positioning_success);
            if(latLan == null){
                return;
            }else{
                curLatLng = new LatLng(latLan.latitude,latLan.longitude);
            }

            //画圆
            reMoveCircle();//清除画的圆
            //定位点；
            if (mMap != null) {
                // Redraws the same disc and marker as drawCircel at the new position, then moves
                // the fence there.
                if (curLatLng != null) {
                    mCircle = mMap.addCircle(new CircleOptions()
                            .center(curLatLng)
                            .radius(50)
                            .strokeColor(Color.TRANSPARENT)
                            .fillColor(Color.argb(20, 0, 0, 60))
                            .strokeWidth(0));

                }
                drawCircelMarker = mMap.addMarker(
                        new MarkerOptions()
                                .position(new LatLng(curLatLng.latitude, curLatLng.longitude))
                                .title("Marker")
                                .anchor((float) 0.5, (float) 0.5)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
                );

            }

            drawEnclosureCircle();

        }

    }

    /**
     * Removes the location disc and its marker if they were drawn; the references remain set.
     */
    private void reMoveCircle(){
        if(mCircle!= null){
            mCircle.remove();
        }
        if(drawCircelMarker!= null){
            drawCircelMarker.remove();
        }

    }

    /**
     * Forwards to the map view only once initMap has produced a map. It also drops the aircraft
     * marker, which the next setAirMarker call redraws.
     */
    public void onResume() {
        if (mMap != null) {
            gaode_mapView.onResume();
            Log.e(TAG, "gaode_mapView.onResume()");
        }
        removeAirMarker();
    }

    public void onPause() {
        if (mMap != null) {
            gaode_mapView.onPause();
        }
    }

    /**
     * Clears only the locally drawn point list; FlightControl's shared lists keep their points.
     */
    public void onDestroy() {
        if (mMap != null) {
            gaode_mapView.onDestroy();
            Log.e(TAG, "gaode_mapView.onDestroy()");
        }
        mapLatLng_line.clear();
    }

    public void onSaveInstanceState(Bundle outSta) {
        if (mMap != null) {
            gaode_mapView.onSaveInstanceState(outSta);
        }
    }

    public void map_standard() {
        if (mMap != null) {
            mMap.setMapType(AMap.MAP_TYPE_NORMAL);  // 矢量地图模式；
        }
    }

    public void map_satellite() {
        if (mMap != null) {
            mMap.setMapType(AMap.MAP_TYPE_SATELLITE);  // 卫星地图模式；
        }
    }

    /**
     * Sets the satellite type, the same as map_satellite.
     */
    public void map_hybrid() {
        if (mMap != null) {
            mMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
    }


    private void  initWidget() {
    }

    //地图初始化
    private void  initMap() {
        // Guarded so that repeated calls keep the first map and its listeners.
        if (mMap == null) {
            mMap = gaode_mapView.getMap();
            // A single inflated marker layout is reused for every waypoint. Its number TextView is
            // set first, then createDrawableFromView renders the view to a bitmap for the marker
            // icon.
            customMarkerView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.custom_markers, null);
            cusTextMarkerNum = customMarkerView.findViewById(R.id.tv_marker_num);

            if (mMap != null) {
                gaode_proj = mMap.getProjection();
                mUisettings = mMap.getUiSettings();
                mUisettings.setZoomControlsEnabled(false);
                // This object receives marker taps, map taps and location updates.
                mMap.setOnMarkerClickListener(this);//添加Marker的监听
                mMap.setOnMapClickListener(this);

                mMap.setOnMyLocationChangeListener(this);//定位监听
                MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝色点样式类
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));

                myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
                myLocationStyle.radiusFillColor(Color.argb(20, 0, 0, 60));//设置圆形的填充颜色
                myLocationStyle.strokeWidth(0);   //设置圆形的边框粗细

                mMap.setMyLocationStyle(myLocationStyle);//设置定位蓝色点的Style
                mMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            }
        }
    }
    //指南针
    public void  compass() {
        if (mUisettings != null) {
            mUisettings.setCompassEnabled(false);// 设置指南针指南针不显示
        }

    }
    //绘图
    public void  drawWaypoint () {
        // In mode 1, taps add points only while this is 1. It also leaves delete mode, so marker
        // taps stop deleting points.
        intTrackType = 1;//1=航点;2=绕圈
        isDeletePoint = false;
    }
    //关闭绘图
    public void  closeDrawWaypoint() {
        // 0 blocks adding points in both modes until drawWaypoint runs again.
        intTrackType = 0;//1=航点;2=绕圈
    }
    //清除轨迹
    public void cleanTrackMapMarker() {
        // Drawn route objects are removed only when the map exists, but the lists and counters are
        // cleared either way, so the next tap numbers its marker 1. FlightControl's circle height
        // and radius are not reset here.
        if (mMap != null) {
            for (int i = 0; i < saveMarker.size(); i++) {
                saveMarker.get(i).remove();
            }
            for (int i = 0; i < savePolyline.size(); i++) {
                savePolyline.get(i).remove();
            }
            saveMarker.clear();
            savePolyline.clear();
        }

        FlightControl.getInstance().gaode_mapLatLngList.clear();
        mapLatLng_line.clear();

        FlightControl.getInstance().mapTrackPointHeight.clear();// 地图上传的航点高度
        FlightControl.getInstance().mapTrackPointSpeed.clear(); // 地图上传的航点速度
        FlightControl.getInstance().mapTrackPointStayTime.clear();// 地图上传的航点停留时间

        savemapLatLng.clear();
        curTrackMarkerNum = 0;
        intMarkerCount_p = 0;
        isDeletePoint = false;
    }
    //清除飞机标记
    public void  removeAirMarker() {

        if (curAirMarker != null) {
            curAirMarker.remove();
        }

    }
    //设置飞机标记
    public void  setAirMarker() {
        if (curAirMarker != null) {
            curAirMarker.remove();
        }

        if (mMap != null) {
            // The aircraft's GPS84 coordinate from FlightControl's latest flight info is converted
            // by PositionUtil into the map's frame before it is placed.
            LatLng curAirLatLng = PositionUtil.gaode_gps84_To_Gcj02(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude,
                    FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude);
            curAirMarker = mMap.addMarker(
                    new MarkerOptions()
                            .position(curAirLatLng)
                            .title("飞机位置")
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodeaircraft_point))
            );
            // Laid flat on the map and rotated by the reported yaw, so the icon shows heading.
            curAirMarker.setFlat(true);
            curAirMarker.setRotateAngle(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.attitude.yaw);

            // Shared first-location centering (see isFirstLoc). Once the first two counted calls
            // have run, later aircraft updates leave the camera where the user put it.
            if (isFirstLoc) {
                isFirstLoc_googel = isFirstLoc_googel + 1;
            }
            if (isFirstLoc_googel == 1) {

                mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(curAirLatLng));

            }
            if (isFirstLoc_googel == 2) {
                mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(curAirLatLng));
                isFirstLoc = false;
                isFirstLoc_googel = 0;
            }

        }
    }

    /**
     * Centres at zoom 19 on the phone position; it does nothing until curLatLng is set and expects
     * initMap to have run.
     */
    public void  setMapPointCenter() {
        if (curLatLng != null) {
            mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));
        }

    }

    public void  setAirPointCenter() {
        // A zero latitude or longitude is treated as no aircraft fix, and the camera stays put.
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude != 0
                && FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude != 0) {
            LatLng curAirLatLng = PositionUtil.gaode_gps84_To_Gcj02(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude,
                    FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude);
            curAirLatLng = new LatLng(curAirLatLng.latitude, curAirLatLng.longitude);

            mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(curAirLatLng));
        }
    }

    /**
     * Same first-two-calls centering as setAirMarker. A null argument is ignored and does not
     * advance the shared counter.
     */
    public void  gaodeMoveMap(LatLng latLan) {

        if (latLan != null) {
            if (isFirstLoc) {
                isFirstLoc_googel = isFirstLoc_googel + 1;
            }
            if (isFirstLoc_googel == 1) {

                mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLan));

            }
            if (isFirstLoc_googel == 2) {
                mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLan));
                isFirstLoc = false;
                isFirstLoc_googel = 0;
            }
        }
    }
    //浮空移动地图函数；
    private View.OnTouchListener map_move = new View.OnTouchListener(){

        Point p;
        int x,y;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // DOWN resets indext_start and indext_end and wipes the whole route through
            // cleanTrackMapMarker. UP hides iv_lw93main_move. Returning true consumes every event,
            // so MOVE and UP keep arriving after DOWN.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    indext_start = 0;
                    indext_end = 1;
                    x = (int) event.getX();
                    y = (int) event.getY();
                    p = new Point(x,y);
                    cleanTrackMapMarker();
                    break;
                case MotionEvent.ACTION_MOVE:

                    x = (int) event.getX();
                    y = (int) event.getY();
                    p = new Point(x,y);
                    break;
                case MotionEvent.ACTION_UP:
                    iv_lw93main_move.setVisibility(View.GONE);//隐藏浮空图片;
                    break;
            }

            return true;
        }

    };
    //seekBar参数
    // 半径
    private  SeekBar.OnSeekBarChangeListener seekBarListenerRadius = new SeekBar.OnSeekBarChangeListener(){
        // All three callbacks are empty, so dragging a bar with this listener changes no state.
        @Override
        public void onProgressChanged(
                SeekBar seekBar,
                int progess,
                boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };



    /**
     * Last address string from the location extras; it is replaced only when the extras carry an
     * Address entry.
     */
    private String address = "";
    @Override
    public void onMapClick(LatLng mapPoint) {
        // Caps the shared point list at 15; further taps only show a toast.
        if (FlightControl.getInstance().gaode_mapLatLngList.size() >= 15) {
            Toast myToast = Toast.makeText(mActivity, mActivity.getString(R.string.str_limited_point), Toast.LENGTH_LONG);
            myToast.show();
            return;
        }

        Log.e(TAG, "点击了高德地图=" + mapPoint.latitude + "," + mapPoint.longitude);

        // Swallows the map tap that follows a marker tap (see isCancelShowParams) and resets the
        // flag.
        if (isCancelShowParams) {
            isCancelShowParams = false;

        } else {
            // The converted copy goes to FlightControl. mapPoint itself stays in map coordinates
            // for drawing and for the distance check, which compares it with curLatLng in the same
            // frame.
            LatLng mapConvertLatLng = PositionUtil.gaode_gcj_To_Gps84(mapPoint.latitude, mapPoint.longitude);
            if (curLatLng != null) {
                double circleDistance = gps2m(curLatLng.latitude, curLatLng.longitude, mapPoint.latitude, mapPoint.longitude);
                // Points must lie within 300 m of the phone, the same radius as the fence ring.
                // Because gps2m truncates to whole metres, a point 300.9 m away counts as 300 and
                // is accepted. A point 301 m away opens warningDialog in mode 1 and is silently
                // dropped in mode 2.
                if (circleDistance <= 300) {
                    if (FlightControl.getInstance().airplaneMode == 1) {

                        if (intTrackType == 1) {
                            // The four FlightControl lists and mapLatLng_line grow together, so
                            // index i describes the same point in each; onMarkerClick deletes by
                            // that shared index. Height is the aircraft's current height truncated
                            // to int; speed and stay time are the current wayPointSeep and
                            // wayPointTime values.
                            FlightControl.getInstance().gaode_mapLatLngList.add(mapConvertLatLng);
                            mapLatLng_line.add(mapPoint);
                            FlightControl.getInstance().mapTrackPointHeight.add((int) FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height);
                            FlightControl.getInstance().mapTrackPointSpeed.add(FlightControl.getInstance().wayPointSeep);
                            FlightControl.getInstance().mapTrackPointStayTime.add(FlightControl.getInstance().wayPointTime);

                            intMarkerCount_p++;
                            // The label must be set before the marker bitmap is rendered below;
                            // for example, the third accepted tap renders "3".
                            cusTextMarkerNum.setText(Integer.toString(intMarkerCount_p));
                            if (mMap != null) {
                                // Each tap adds a new polyline through all points so far. Earlier
                                // polylines stay on the map and in savePolyline, so the lines
                                // overlap rather than being replaced.
                                mPolyline = mMap.addPolyline(new PolylineOptions()
                                        .addAll(mapLatLng_line).width(15)
                                        .color(0xCC00A2E6)
                                        .geodesic(true));
                                savePolyline.add(mPolyline);

                                custom_marker = mMap.addMarker(
                                        new MarkerOptions()
                                                .position(new LatLng(mapPoint.latitude, mapPoint.longitude))
                                                .title("Marker " + intMarkerCount_p)
                                                .anchor((float) 0.5, (float) 0.5)
                                                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(mActivity, customMarkerView)))
                                );

                                // Flat markers lie on the map surface and turn with it.
                                custom_marker.setFlat(true);
                                saveMarker.add(custom_marker);
                            }
                        }

                    } else if (FlightControl.getInstance().airplaneMode == 2) {// 绕圈标识物位置坐标点
                        // Distance truncated to whole metres; it sets the radius bar limit below.
                        twoPointDistance = (int) gps2m(curLatLng.latitude, curLatLng.longitude, mapPoint.latitude, mapPoint.longitude);

                        // Mode 2 keeps exactly one point: previous markers and lists are cleared,
                        // and the new point is stored alone. The height, speed and stay-time lists
                        // are emptied, and the circle height and radius are reset to 10 and 3.
                        // Polylines are not removed here.
                        if (intTrackType != 0) {
                            isDeletePoint = false;

                            if (mMap != null) {
                                for (int i = 0; i < saveMarker.size(); i++) {
                                    saveMarker.get(i).remove();
                                }
                                saveMarker.clear();
                            }

                            FlightControl.getInstance().gaode_mapLatLngList.clear();
                            mapLatLng_line.clear();
                            FlightControl.getInstance().gaode_mapLatLngList.add(mapConvertLatLng);
                            mapLatLng_line.add(mapPoint);

                            FlightControl.getInstance().mapTrackPointHeight.clear();// 地图上传的航点高度
                            FlightControl.getInstance().mapTrackPointSpeed.clear(); // 地图上传的航点速度
                            FlightControl.getInstance().mapTrackPointStayTime.clear();// 地图上传的航点停留时间
                            FlightControl.getInstance().mapCirclePointHeight = 10;
                            FlightControl.getInstance().mapCirclePointRadius = 3;


                            // The bar maximum shrinks with distance from the phone; a point 5 m
                            // away allows 20 - 5 = 15.
                            sb_map_radius.setMax(20 - twoPointDistance);

                            cusTextMarkerNum.setText("1");
                            if (mMap != null) {
                                // Unlike mode 1, this marker uses the default anchor and is always
                                // labelled 1.
                                custom_marker = mMap.addMarker(
                                        new MarkerOptions()
                                                .position(new LatLng(mapPoint.latitude, mapPoint.longitude))
                                                .title("Marker 1")
                                                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(mActivity, customMarkerView)))
                                );
                                custom_marker.setFlat(true);
                                saveMarker.add(custom_marker);
                            }
                        }
                    }

                } else {
                    // Out-of-range taps warn only in mode 1; any other mode drops the tap without
                    // feedback.
                    if (FlightControl.getInstance().airplaneMode == 1) {
                        warningDialog.show();
                    }

                }
            } else {
                // No phone position yet: handled like an out-of-range tap.
                if (FlightControl.getInstance().airplaneMode == 1) {
                    warningDialog.show();
                }
            }
        }
    }

    //删除点后需要重绘Polyline和标记点
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Outside delete mode, a tap on one of the route markers sets isCancelShowParams and, in
        // mode 2, fills the parameter panel. Taps on other markers change nothing unless delete
        // mode is on.
        for (int i = 0; i < saveMarker.size(); i++) {
            if (marker.equals(saveMarker.get(i))) {
                if (!isDeletePoint) {
                    isDeletePoint = false;
                    isCancelShowParams = true;

                    if (FlightControl.getInstance().airplaneMode == 1) {
                        for (int p = 0; p < mapLatLng_line.size(); p++) {
                            if (mapLatLng_line.get(p).equals(marker.getPosition())) {
                            }
                        }
                    } else if (FlightControl.getInstance().airplaneMode == 2) {
                        for (int p = 0; p < mapLatLng_line.size(); p++) {
                            if (mapLatLng_line.get(p).equals(marker.getPosition())) {
                                tv_map_point_params_height.setText(mActivity.getString(R.string.str_height) + " " + FlightControl.getInstance().mapCirclePointHeight + mActivity.getString(R.string.str_unit));
                                tv_map_point_params_radius.setText(mActivity.getString(R.string.str_radius) +  " "+ FlightControl.getInstance().mapCirclePointRadius  + mActivity.getString(R.string.str_unit));
                                // The bars are offset by 3: height 10 shows progress 7 and radius
                                // 3 shows progress 0, so progress p corresponds to p + 3.
                                sb_map_height.setProgress(FlightControl.getInstance().mapCirclePointHeight - 3);
                                sb_map_radius.setProgress(FlightControl.getInstance().mapCirclePointRadius - 3);
                            }
                        }
                    }
                }
            }
        }


        // Delete mode finds the tapped marker's position in mapLatLng_line and removes that index
        // from both point lists, and in mode 1 also from the height, speed and stay-time lists. It
        // then rebuilds the whole drawing, even if no position matched.
        if (isDeletePoint) {

            for (int i = 0; i < FlightControl.getInstance().gaode_mapLatLngList.size(); i++) {
                if (mapLatLng_line.get(i).equals(marker.getPosition())) {
                    // remove(Object) drops the first equal element, which is index i unless the
                    // same point was added twice.
                    FlightControl.getInstance().gaode_mapLatLngList.remove(FlightControl.getInstance().gaode_mapLatLngList.get(i));
                    mapLatLng_line.remove(mapLatLng_line.get(i));

                    if (FlightControl.getInstance().airplaneMode == 1) {
                        FlightControl.getInstance().mapTrackPointHeight.remove(i);
                        FlightControl.getInstance().mapTrackPointSpeed.remove(i);
                        FlightControl.getInstance().mapTrackPointStayTime.remove(i);
                    } else if (FlightControl.getInstance().airplaneMode == 2) {
                        // In mode 2 the single orbit point is discarded entirely, and the circle
                        // parameters go back to 10 and 3.
                        FlightControl.getInstance().mapCirclePointHeight = 10;
                        FlightControl.getInstance().mapCirclePointRadius = 3;

                        FlightControl.getInstance().gaode_mapLatLngList.clear();
                        mapLatLng_line.clear();
                    }
                }
            }

            if (mMap != null) {
                for (int t = 0; t < saveMarker.size(); t++) {
                    saveMarker.get(t).remove();
                }
                for (int p = 0; p < savePolyline.size(); p++) {
                    savePolyline.get(p).remove();
                }

                saveMarker.clear();
                savePolyline.clear();
                // One polyline through the remaining points replaces all previous ones, and
                // markers are renumbered from 1 in list order. For example, deleting the second of
                // A, B and C leaves A labelled 1 and C labelled 2.
                mPolyline = mMap.addPolyline(new PolylineOptions()
                        .addAll(mapLatLng_line).width(15)
                        .color(0xCC00A2E6)
                        .geodesic(true));
                for (int i = 0; i < mapLatLng_line.size(); i++) {
                    cusTextMarkerNum.setText(Integer.toString(i + 1));
                    custom_marker = mMap.addMarker(
                            new MarkerOptions()
                                    .position(new LatLng(mapLatLng_line.get(i).latitude, mapLatLng_line.get(i).longitude))
                                    .title("Marker " + i)
                                    .anchor((float) 0.5, (float) 0.5)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(mActivity, customMarkerView)))
                    );

                    custom_marker.setFlat(true);
                    saveMarker.add(custom_marker);
                    // The same polyline reference is added once per marker, so savePolyline lists
                    // it repeatedly.
                    savePolyline.add(mPolyline);
                }
            }

            // Resyncs the counter with the remaining points, so after deleting one of four the
            // next marker added in onMapClick is numbered 4.
            intMarkerCount_p = FlightControl.getInstance().gaode_mapLatLngList.size();
            Log.e(TAG,"intMarkerCount_p="+intMarkerCount_p);
        }


        // Returning true marks the tap as handled by this listener.
        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            LatLng gaodeLoc = new LatLng(location.getLatitude(), location.getLongitude());

            if (location.getExtras() != null && location.getExtras().getString("Address") != null) {
                address = location.getExtras().getString("Address");
            }

            LatLng mapLatLan = PositionUtil.gaode_gcj_To_Gps84(location.getLatitude(), location.getLongitude());

            if (mMap != null) {
                // Only a fix with a non-zero coordinate counts. It marks positioning as
                // successful, which ends the setPhone_Gps_LatLan fallback, and becomes curLatLng
                // in map coordinates. It is also saved for drawCircel on the next start.
                if ((location.getLatitude() != 0) || (location.getLongitude() != 0)) {
                    map_positioning_success = true;
                    //高德的  设置最新的经纬度给当前定位变量
                    curLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    //保存到本地配置
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Stored as float, so about seven significant digits of each coordinate are
                    // kept.
                    ParamsConfig.writeLatitude(mActivity,(float) latitude);
                    ParamsConfig.writeLongitude(mActivity,(float) longitude);

                    //画圆
                    reMoveCircle();//清除画的圆

                    // The hand-drawn disc and marker were just removed and are not redrawn; from
                    // here on, the map's own location layer, styled in initMap, shows the
                    // position. Camera centering follows the shared first-two-calls rule.
                    if (isFirstLoc) {
                        isFirstLoc_googel = isFirstLoc_googel + 1;
                    }
                    if (isFirstLoc_googel == 1) {

                        mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));

                    }
                    if (isFirstLoc_googel == 2) {
                        mMap.moveCamera(CameraUpdateFactory.zoomTo(19));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));
                        isFirstLoc = false;
                        isFirstLoc_googel = 0;
                    }
                    // The fence follows the latest fix.
                    drawEnclosureCircle();
                }

                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    int errorCode = bundle.getInt("errorCode");
                    String errorInfo = bundle.getString("errorInfo");
                    int locationType = bundle.getInt("locationType");

                }
            }
        }
    }
    public static Bitmap createDrawableFromView(Context context, View view) {
        // The context must be an Activity, because its window manager supplies the display size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts passed as measure specs carry the UNSPECIFIED mode, so the view
        // measures to its wrap-content size. The bitmap below matches that size, not the screen.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // A fresh ARGB_8888 bitmap is made on each call, and whatever text the view holds at this
        // moment is baked into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    private final double EARTH_RADIUS = 6378137.0;//地球半径，单位是米
    /**
     * Haversine great-circle distance in metres on a sphere of radius 6378137 m.
     */
    private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long and the division is integer, so the result is truncated to
        // whole metres: 123.45678 becomes 1234568 / 10000 = 123.
        s = Math.round(s * 10000) / 10000;
        return s;
    }
    /**
     * Spherical law of cosines on a 6371 km sphere, scaled to metres. Its smaller radius makes it
     * about 0.1% shorter than gps2m for the same pair of points, before gps2m's truncation.
     */
    private double getGaodeDistance(LatLng latlng1, LatLng latlng2) {
        double lat1 = (Math.PI / 180) * latlng1.latitude;
        double lat2 = (Math.PI / 180) * latlng2.latitude;
        double long1 = (Math.PI / 180) * latlng1.longitude;
        double long2 = (Math.PI / 180) * latlng2.longitude;

        // 地球半径
        double R = 6371;
        // 两点间距离 km，如果想要米的话，结果*1000就可以了
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(long2 - long1))
                * R * 1000;
        return d;

    }
    private void  initDialog() {
        // Shown from onMapClick for rejected taps; it closes when the user touches outside it.
        warningDialog = new ExceededTipsDialog(mActivity, R.style.PopDialog);
        warningDialog.setCanceledOnTouchOutside(true);
    }
}
