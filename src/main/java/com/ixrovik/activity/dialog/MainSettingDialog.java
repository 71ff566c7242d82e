/*
 * Runs the aircraft settings dialog, which has four tabbed panels: flight limits, flight-record
 * totals, calibration, and device and channel information. Each show() refreshes all of them. It
 * reads the beginner switch from ParamsConfig, copies the limits reported in FlightControl's
 * mFlyInfo onto three sliders, reloads history rows into mil_list and recomputes the totals in
 * getData, and fills the version and channel views from ModuleSideInformation. Saving writes the
 * slider values into FlightControl's mControlPara, holds pointset at 1 for 500 ms, then compares
 * the echoed height. A channel tap sends a command through LwcxApplication.mLwcxLibServer, and a
 * Timer asks for channel info two ticks later.
 */
package com.ixrovik.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.ixrovik.R;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.flight.records.db.LWDBManager;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.utils.NavigationBarUtil;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PositionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as FindAircraftDialog's map-type listener, opening an external map app at the stored
 * aircraft position. Acts as SettingMoreDialog's auxiliary-line listener, passing line types on to
 * the OnMainSettingDialog callback. It needs an Activity rather than any Context because the timer
 * task posts back through runOnUiThread and the map branches start activities from it.
 */
public class MainSettingDialog extends Dialog implements FindAircraftDialog.OnMapTypelistener, SettingMoreDialog.OnAuxiliaryLine{
    protected String TAG = "MaxSettingDialog";
    private Activity context;
    private RelativeLayout re_setpara, re_serial_number, re_channel_message, re_serial_adapter;
    private ImageView activity_setting_cancel_btn, activity_setting_more_btn, iv_beginner_mode;
    private RelativeLayout activity_setting_paramter, activity_setting_trajectory, activity_setting_calibration, activity_setting_information,
            re_setting_track, re_setting_parameter, re_setting_ca_btn, re_setting_information, re_return_height, rl_curve_36,
            re_save, re_setting_level_calibration, re_setting_geomagnetic_calibration, re_setting_all_flight_records, re_setting_find_airplan;
    private ImageView iv_channel_36, iv_channel_40, iv_channel_44, iv_channel_48, iv_channel_149, iv_channel_153, iv_channel_157, iv_channel_161,iv_channel_165,
            iv_curve_36, iv_curve_40, iv_curve_44, iv_curve_48, iv_curve_149, iv_curve_153, iv_curve_157, iv_curve_161,iv_curve_165;
    private LinearLayout ll_channel_36, ll_channel_40, ll_channel_44, ll_channel_48, ll_channel_149, ll_channel_153, ll_channel_157, ll_channel_161,ll_channel_165;
    private TextView tv_channel_36, tv_channel_40, tv_channel_44, tv_channel_48, tv_channel_149, tv_channel_153, tv_channel_157, tv_channel_161,tv_channel_165,
            tv_setting_track, tv_setting_parameter, tv_setting_ca_btn, tv_setting_information, tv_setpara;
    private TextView tv_setting_total_flight_time_con,tv_setting_total_flight_distance_con,tv_setting_number_of_flights_con, tv_region, tv_iv_mileage_con, tv_iv_maximum_speed_con, tv_iv_highest_altitude_con;
    private SeekBar sb_set_maxdistance, sb_set_maxheight, sb_set_maxreturn_height;
    private TextView tv_distance_con, tv_distance_range, tv_height_range, tv_height_con, tv_return_height_range, tv_retrun_con, tv_remarks,tv_image_version,
            tv_flight_serial_number,tv_remote_version,tv_rid_version,tv_image_serial_number;

    /**
     * The four child dialogs stay null until onCreate builds them, so the click handlers check for
     * null before showing one.
     */
    private SettingMoreDialog mSettingMoreDialog = null;
    private FlightRecordDialog mFlightRecordDialog = null;
    private FindAircraftDialog mFindAircraftDialog = null;
    private OverHeightDialog mOverHeightDialog = null;

    /**
     * Mirrors the stored beginner flag from ParamsConfig. It is re-read in show() and on every
     * toggle tap. When true, the three sliders are enabled; when false, they are disabled.
     */
    private boolean isBeginnerModeState = false;
    /**
     * Pixel height of rl_curve_36, measured in a post() after layout in show(). Every channel bar
     * is scaled against it, so while it is still 0 each bar gets zero height.
     */
    private int channelHeight = 0;

    /**
     * One Timer lives for the dialog's whole life and is created in onCreate. Each changeChannel
     * call replaces showTimerTask with a fresh task.
     */
    private ShowTimerTask showTimerTask;
    private Timer showTimer;

    /**
     * May be null. Every call through it is guarded, so slider moves and line-type events are
     * simply dropped when no callback is set.
     */
    private OnMainSettingDialog mSettingDialog = null;
    /**
     * Running totals and maxima. getData resets and rebuilds all of them from mil_list on every
     * call, so none carries over between openings.
     */
    private float getDurationSum = 0;
    private float getDistanceSum = 0;
    private int flyNumeber = 0;
    private int arriveRegion = 0;
    private float maxDistance = 0;
    private float maxHeight = 0;
    private float maxSpeed = 0;
    /**
     * Stays null until querMileageData first succeeds. deleteMelFlightRecord and getData
     * dereference it, so a query must have succeeded before either runs.
     */
    List<LWHistoryItem> mil_list ;
    /**
     * Records to drop from both the database and mil_list. It is cleared after each deletion pass,
     * so a pass with nothing added hands an empty list to delHistoryList.
     */
    List<LWHistoryItem> delList = new ArrayList<>();
    /**
     * Per-record values copied out of mil_list so getMaxNum can scan them as arrays. All three are
     * cleared at the start of each getData.
     */
    List<Float> listMil = new ArrayList<>();
    List<Float> listHei = new ArrayList<>();
    List<Float> listSpeed = new ArrayList<>();
    Float[] fMil,fHei,fSpeed;
    /**
     * Number of records excluded from the flight count in the current getData pass.
     */
    private int count_mil = 0;
    /**
     * Last slider values in metres, as shown in the labels. The defaults match the label texts set
     * in init because the slider listeners are attached after the initial setProgress calls and do
     * not run for them.
     */
    private int sendDistance = 5000;
    private int sendHegith = 120;
    private int sendReturnHeight = 20;
    LatLng testLatLng;

    /**
     * Only stores the activity; no view exists yet. The first show() call runs onCreate and init
     * through Dialog's own lifecycle.
     */
    public MainSettingDialog(Activity context, int style) {
        super(context, style);
        this.context = context;
    }

    /**
    * @Description: OnMainSettingDialog主信息弹框
    */
     public void setSettingDialogCallback(OnMainSettingDialog mDialog) {
        // Can be set before or after the dialog is first shown, because every use checks it for
        // null at the time of the event.
        this.mSettingDialog = mDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before init(), because every findViewById there resolves
        // against this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_setting_dialog);
        init();
        // The child dialogs share the PopDialog style. This dialog registers itself as their
        // listener so that line types and map choices come back here.
        mSettingMoreDialog = new SettingMoreDialog(context, R.style.PopDialog);
        mFlightRecordDialog = new FlightRecordDialog(context, R.style.PopDialog);
        mSettingMoreDialog.setAuxiliaryLine(this);
        mFindAircraftDialog =  new FindAircraftDialog(context, R.style.PopDialog);
        mFindAircraftDialog.setCanceledOnTouchOutside(false);
        mFindAircraftDialog.setOnMapTypelistener(this);//注册监听
        // startCalibrateShowTimer schedules on this Timer, so a channel tap only works after
        // onCreate has run.
        showTimer = new Timer();
        // This pairs with the all-records click, which stops log saving before opening the records
        // dialog. On dismiss it restarts saving, then re-queries the database and runs a deletion
        // pass so the totals show whatever the records dialog left behind.
        mFlightRecordDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                    LwcxApplication.getApplication().mSaveTxtLog.reStartSaveDataThread();
                    LwcxApplication.getApplication().mSaveTxtLog.startSaveHex();
                }
                querMileageData();
                deleteMelFlightRecord();
            }
        });
        mOverHeightDialog = new OverHeightDialog(context, R.style.PopDialog);
        mOverHeightDialog.setCanceledOnTouchOutside(false);
        mOverHeightDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.e(TAG, "11对话框消失");
            }
        });
    }

    /**
     * Loads every history row inside a transaction. On success the transaction ends marked
     * successful. On an exception the stack trace is printed, the transaction ends unsuccessful,
     * and mil_list keeps its previous value, which is null on the first call.
     */
    private void querMileageData() {
        LWHistoryDao mHisDao = new LWHistoryDao(context);
        LWDBManager dbManager = LWDBManager.getInstance(context);
        //开始事务
        dbManager.beginTransaction();

        boolean isSuccess = false;
        try {
            // If queryHistoryList returned null, the size() call in the next log line would throw
            // and the flow would land in the catch below.
            mil_list = mHisDao.queryHistoryList();
            Log.e(TAG,"mil_list=="+mil_list.size());
            for (int i=0;i<mil_list.size();i++){

            }
            //事务是否成功
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        } finally {
            //结束事务
            dbManager.endTransaction(isSuccess);
        }
    }

    /**
     * Deletes delList from the database, then removes the same items from the in-memory mil_list,
     * clears delList and recomputes the totals. Each show() and each records-dialog dismiss
     * therefore ends by rewriting the statistics texts through getData.
     */
    private void deleteMelFlightRecord() {
        LWHistoryDao mHisDao = new LWHistoryDao(context);
        LWDBManager dbManager = LWDBManager.getInstance(context);
        //开始事务
        dbManager.beginTransaction();

        try {
            for (int i=0;i<delList.size();i++){
                Log.e(TAG,"删除飞行记录数据delList=="+i+"  "+delList.get(i).toString());
            }
            // Called even when delList is empty. Any exception from it is printed and swallowed.
            mHisDao.delHistoryList(delList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //结束事务
            dbManager.endTransaction(true);
        }

        // removeAll matches by LWHistoryItem.equals, so only entries equal to those in delList
        // leave the list shown in the totals.
        mil_list.removeAll(delList);
        delList.clear();
        getData();
    }

    /**
     * Rebuilds every total from mil_list and writes it to the record panel. For an empty list it
     * writes zeros, replacing any text from an earlier opening.
     */
    private void getData(){
        getDurationSum = 0;
        getDistanceSum = 0;
        count_mil = 0;
        // arriveRegion is given the same value as flyNumeber at every assignment. tv_region shows
        // that count between two string resources.
        flyNumeber = mil_list.size();
        arriveRegion = mil_list.size();
        maxDistance = 0;
        maxHeight = 0;
        maxSpeed = 0;
        listMil.clear();
        listHei.clear();
        listSpeed.clear();

        // The zero branch still writes every view so values from a previous, longer list do not
        // stay on screen.
        if (mil_list.size()>0){
            for (int i=0;i<mil_list.size();i++){
                // A record whose max distance equals 0.01, or whose time text is "0.0", is
                // left out of the flight count. It still adds to the time and distance totals and
                // the maxima. For example, 5 records with 2 such records show 3 flights.
                if ((mil_list.get(i).getMax_distance()==0.01)||(mil_list.get(i).getFly_time_length().equals("0.0"))){
                    count_mil++;
                    flyNumeber = mil_list.size() - count_mil;
                    arriveRegion = mil_list.size() - count_mil;
                }

                // The time text has quote characters and "min" removed before parsing. For
                // example, "\"12.5min\"" becomes 12.5f. Text that is still not a number throws
                // NumberFormatException. Nothing here catches it, so it propagates out of show()
                // or the dismiss listener.
                Float f3 = Float.parseFloat(stringReplace(mil_list.get(i).getFly_time_length().toString()));
                getDurationSum = getDurationSum + f3;
                // The distance total is the sum of each record's max distance. For example,
                // records of 100.0 and 250.5 give 350.5.
                getDistanceSum = getDistanceSum + (float)(mil_list.get(i).getMax_distance());
                listMil.add((float)mil_list.get(i).getMax_distance());
                listHei.add((float)mil_list.get(i).getMax_height());
                listSpeed.add((float)mil_list.get(i).getMax_speed());
            }

            // String.format without a Locale uses the device default, so the decimal separator in
            // these texts follows the device language.
            tv_setting_total_flight_time_con.setText(String.format("%.1f",getDurationSum)+"min");
            tv_setting_total_flight_distance_con.setText(String.format("%.1f",getDistanceSum)+context.getString(R.string.lw_unit));
            tv_setting_number_of_flights_con.setText(String.valueOf(flyNumeber));
            tv_region.setText(context.getString(R.string.lw_setting_region_2)+String.valueOf(arriveRegion)+ context.getString(R.string.lw_setting_region_3));
             // getMaxNum reads element 0 unguarded, so it is called only inside this branch, where
             // the list has at least one entry.
             fMil = new Float[listMil.size()];
            listMil.toArray(fMil);
            maxDistance = getMaxNum(fMil);
            tv_iv_mileage_con.setText(String.format("%.1f",maxDistance)+context.getString(R.string.lw_unit));
            fHei = new Float[listHei.size()];
            listHei.toArray(fHei);
            maxHeight = getMaxNum(fHei);
            tv_iv_highest_altitude_con.setText(String.format("%.1f",maxHeight)+context.getString(R.string.lw_unit));
            // Sizing from listHei works because listHei and listSpeed each receive exactly one
            // entry per record in the loop above, so their sizes are equal.
            fSpeed = new Float[listHei.size()];
            listSpeed.toArray(fSpeed);
            maxSpeed = getMaxNum(fSpeed);
            tv_iv_maximum_speed_con.setText(String.format("%.1f",maxSpeed)+context.getString(R.string.lw_unit_m));
        }else {
            tv_setting_total_flight_time_con.setText(String.format("%.1f",getDurationSum)+"min");
            tv_setting_total_flight_distance_con.setText(String.format("%.1f",getDistanceSum)+context.getString(R.string.lw_unit));
            tv_setting_number_of_flights_con.setText(String.valueOf(flyNumeber));
            tv_region.setText(context.getString(R.string.lw_setting_region_2)+String.valueOf(arriveRegion)+ context.getString(R.string.lw_setting_region_3));
            tv_iv_mileage_con.setText(String.format("%.1f",maxDistance)+context.getString(R.string.lw_unit));
            tv_iv_highest_altitude_con.setText(String.format("%.1f",maxHeight)+context.getString(R.string.lw_unit));
            tv_iv_maximum_speed_con.setText(String.format("%.1f",maxSpeed)+context.getString(R.string.lw_unit_m));
        }
    }

    /**
     * Returns the largest element and needs at least one element. Trace for [3, 7, 5]: MaxNum
     * starts at 3. At i=0, ++i gives 1 and 3<7, so MaxNum becomes 7. At i=1, ++i gives 2 and 7<5
     * fails. At i=2, ++i gives 3, which is not below the length, so nothing changes and the loop
     * ends. The result is 7. A null element throws when unboxed for the comparison.
     */
    private static Float getMaxNum(Float[] args){
        Float MaxNum = args[0];
        // The index is advanced inside the condition. The ++i < args.length test stops the last
        // pass from reading past the end.
        for (int i = 0; i < args.length; ) {
            if (++i < args.length && MaxNum < args[i]) {
                MaxNum = args[i];
            }
        }
        return MaxNum;
    }

    /**
     * Removes every double quote and every "min" substring and leaves everything else, including
     * spaces. For example, "\"8.0min\"" becomes "8.0".
     */
    public static String stringReplace(String temp){
        String newStr1= temp.replace("\"","");
        String newStr2= newStr1.replace("min","");
        return newStr2;
    }

    /**
     * Binds the views of main_setting_dialog and puts the one shared click listener on every
     * tappable row. It also sets each slider's range, starting value and label. It runs once per
     * dialog instance, from onCreate.
     */
    private void init() {
        tv_channel_36 = (TextView)findViewById(R.id.tv_channel_36);
        tv_channel_40 = (TextView)findViewById(R.id.tv_channel_40);
        tv_channel_44 = (TextView)findViewById(R.id.tv_channel_44);
        tv_channel_48 = (TextView)findViewById(R.id.tv_channel_48);
        tv_channel_149 = (TextView)findViewById(R.id.tv_channel_149);
        tv_channel_153 = (TextView)findViewById(R.id.tv_channel_153);
        tv_channel_157 = (TextView)findViewById(R.id.tv_channel_157);
        tv_channel_161 = (TextView)findViewById(R.id.tv_channel_161);
        tv_channel_165 = (TextView)findViewById(R.id.tv_channel_165);

        re_serial_number = (RelativeLayout)findViewById(R.id.re_serial_number);
        re_channel_message = (RelativeLayout)findViewById(R.id.re_channel_message);
        re_serial_adapter = (RelativeLayout)findViewById(R.id.re_serial_adapter);
        tv_image_version = (TextView)findViewById(R.id.tv_image_version);
        tv_flight_serial_number = (TextView)findViewById(R.id.tv_flight_serial_number);
        tv_remote_version = (TextView)findViewById(R.id.tv_remote_version);
        tv_rid_version = (TextView)findViewById(R.id.tv_rid_version);
        tv_image_serial_number = (TextView)findViewById(R.id.tv_image_serial_number);

        rl_curve_36 = (RelativeLayout)findViewById(R.id.rl_curve_36);

        iv_curve_36 = (ImageView)findViewById(R.id.iv_curve_36);
        iv_curve_40 = (ImageView)findViewById(R.id.iv_curve_40);
        iv_curve_44 = (ImageView)findViewById(R.id.iv_curve_44);
        iv_curve_48 = (ImageView)findViewById(R.id.iv_curve_48);
        iv_curve_149 = (ImageView)findViewById(R.id.iv_curve_149);
        iv_curve_153 = (ImageView)findViewById(R.id.iv_curve_153);
        iv_curve_157 = (ImageView)findViewById(R.id.iv_curve_157);
        iv_curve_161 = (ImageView)findViewById(R.id.iv_curve_161);
        iv_curve_165 = (ImageView)findViewById(R.id.iv_curve_165);

        ll_channel_36 = (LinearLayout)findViewById(R.id.ll_channel_36);
        ll_channel_36.setOnClickListener(listener);
        ll_channel_40 = (LinearLayout)findViewById(R.id.ll_channel_40);
        ll_channel_40.setOnClickListener(listener);
        ll_channel_44 = (LinearLayout)findViewById(R.id.ll_channel_44);
        ll_channel_44.setOnClickListener(listener);
        ll_channel_48 = (LinearLayout)findViewById(R.id.ll_channel_48);
        ll_channel_48.setOnClickListener(listener);
        ll_channel_149 = (LinearLayout)findViewById(R.id.ll_channel_149);
        ll_channel_149.setOnClickListener(listener);
        ll_channel_153 = (LinearLayout)findViewById(R.id.ll_channel_153);
        ll_channel_153.setOnClickListener(listener);
        ll_channel_157 = (LinearLayout)findViewById(R.id.ll_channel_157);
        ll_channel_157.setOnClickListener(listener);
        ll_channel_161 = (LinearLayout)findViewById(R.id.ll_channel_161);
        ll_channel_161.setOnClickListener(listener);
        ll_channel_165= (LinearLayout)findViewById(R.id.ll_channel_165);
        ll_channel_165.setOnClickListener(listener);

        iv_channel_36 = (ImageView)findViewById(R.id.iv_channel_36);
        iv_channel_40 = (ImageView)findViewById(R.id.iv_channel_40);
        iv_channel_44 = (ImageView)findViewById(R.id.iv_channel_44);
        iv_channel_48 = (ImageView)findViewById(R.id.iv_channel_48);
        iv_channel_149 = (ImageView)findViewById(R.id.iv_channel_149);
        iv_channel_153 = (ImageView)findViewById(R.id.iv_channel_153);
        iv_channel_157 = (ImageView)findViewById(R.id.iv_channel_157);
        iv_channel_161 = (ImageView)findViewById(R.id.iv_channel_161);
        iv_channel_165 = (ImageView)findViewById(R.id.iv_channel_165);

        iv_channel_36 = (ImageView)findViewById(R.id.iv_channel_36);
        iv_channel_40 = (ImageView)findViewById(R.id.iv_channel_40);
        iv_channel_44 = (ImageView)findViewById(R.id.iv_channel_44);
        iv_channel_48 = (ImageView)findViewById(R.id.iv_channel_48);
        iv_channel_149 = (ImageView)findViewById(R.id.iv_channel_149);
        iv_channel_153 = (ImageView)findViewById(R.id.iv_channel_153);
        iv_channel_157 = (ImageView)findViewById(R.id.iv_channel_157);
        iv_channel_161 = (ImageView)findViewById(R.id.iv_channel_161);

        re_save = (RelativeLayout)findViewById(R.id.re_save);
        re_save.setOnClickListener(listener);
        re_setpara = (RelativeLayout)findViewById(R.id.re_setpara);
        tv_setpara = (TextView)findViewById(R.id.tv_setpara);
        re_setting_level_calibration = (RelativeLayout)findViewById(R.id.re_setting_level_calibration);
        re_setting_level_calibration.setOnClickListener(listener);
        re_setting_geomagnetic_calibration = (RelativeLayout)findViewById(R.id.re_setting_geomagnetic_calibration);
        re_setting_geomagnetic_calibration.setOnClickListener(listener);

        tv_setting_total_flight_time_con = (TextView)findViewById(R.id.tv_setting_total_flight_time_con);
        tv_setting_total_flight_distance_con = (TextView)findViewById(R.id.tv_setting_total_flight_distance_con);
        tv_setting_number_of_flights_con = (TextView)findViewById(R.id.tv_setting_number_of_flights_con);
        re_setting_all_flight_records = (RelativeLayout)findViewById(R.id.re_setting_all_flight_records);
        re_setting_all_flight_records.setOnClickListener(listener);
        re_setting_find_airplan = (RelativeLayout)findViewById(R.id.re_setting_find_airplan);
        re_setting_find_airplan.setOnClickListener(listener);

        tv_region = (TextView)findViewById(R.id.tv_region);
        tv_iv_mileage_con = (TextView)findViewById(R.id.tv_iv_mileage_con);
        tv_iv_highest_altitude_con = (TextView)findViewById(R.id.tv_iv_highest_altitude_con);
        tv_iv_maximum_speed_con = (TextView)findViewById(R.id.tv_iv_maximum_speed_con);

        activity_setting_cancel_btn = (ImageView)findViewById(R.id.activity_setting_cancel_btn);
        activity_setting_cancel_btn.setOnClickListener(listener);
        activity_setting_more_btn = (ImageView)findViewById(R.id.activity_setting_more_btn);
        activity_setting_more_btn.setOnClickListener(listener);

        re_setting_track = (RelativeLayout)findViewById(R.id.re_setting_track);
        re_setting_track.setOnClickListener(listener);
        re_setting_parameter = (RelativeLayout)findViewById(R.id.re_setting_parameter);
        re_setting_parameter.setOnClickListener(listener);
        re_setting_ca_btn = (RelativeLayout)findViewById(R.id.re_setting_ca_btn);
        re_setting_ca_btn.setOnClickListener(listener);
        re_setting_information = (RelativeLayout)findViewById(R.id.re_setting_information);
        re_setting_information.setOnClickListener(listener);

        activity_setting_paramter = (RelativeLayout)findViewById(R.id.activity_setting_paramter);
        activity_setting_trajectory = (RelativeLayout)findViewById(R.id.activity_setting_trajectory);
        activity_setting_calibration = (RelativeLayout)findViewById(R.id.activity_setting_calibration);
        activity_setting_information = (RelativeLayout)findViewById(R.id.activity_setting_information);
        tv_setting_track = (TextView)findViewById(R.id.tv_setting_track);
        tv_setting_parameter = (TextView)findViewById(R.id.tv_setting_parameter);
        tv_setting_ca_btn = (TextView)findViewById(R.id.tv_setting_ca_btn);
        tv_setting_information = (TextView)findViewById(R.id.tv_setting_information);

        iv_beginner_mode = (ImageView)findViewById(R.id.iv_beginner_mode);
        iv_beginner_mode.setOnClickListener(listener);
        tv_distance_range = (TextView)findViewById(R.id.tv_distance_range);
        tv_distance_con = (TextView)findViewById(R.id.tv_distance_con);
        sb_set_maxdistance = (SeekBar)findViewById(R.id.sb_set_maxdistance);
        tv_distance_range.setText(context.getString(R.string.lw_distance_range));
        // Progress 0..4980 maps to 20..5000 m through the +20 in the listener. setProgress(5000)
        // is clamped by SeekBar to the maximum of 4980. The listener is not attached yet, so the
        // label is set by hand to the matching 5000m.
        sb_set_maxdistance.setMax(4980);
        sb_set_maxdistance.setProgress(5000);
        tv_distance_con.setText("5000m");
        // The listener runs on every progress change, whether from the user or from setProgress
        // calls in getCurPamrameter and the beginner toggle. Each change notifies the callback and
        // rewrites sendDistance and its label. For example, progress 980 shows 1000m.
        sb_set_maxdistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mSettingDialog != null){
                    mSettingDialog.slideTheProgressBar();
                }
                sendDistance = progress + 20;
                tv_distance_con.setText(String.valueOf(sendDistance)+"m");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG,"飞行距离onStartTrackingTouch==");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG,"飞行距离onStopTrackingTouch=="+sendDistance);

            }
        });

        tv_height_range = (TextView)findViewById(R.id.tv_height_range);
        tv_height_con = (TextView)findViewById(R.id.tv_height_con);
        sb_set_maxheight = (SeekBar)findViewById(R.id.sb_set_maxheight);
        tv_height_range.setText(context.getString(R.string.lw_height_range));
        // Progress 0..110 maps to 10..120 m. setProgress(120) is clamped to 110, which is 120 m,
        // matching the hand-set label.
        sb_set_maxheight.setMax(110);
        sb_set_maxheight.setProgress(120);
        tv_height_con.setText("120m");
        sb_set_maxheight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mSettingDialog != null){
                    mSettingDialog.slideTheProgressBar();
                }
                // Example: progress 50 sets sendHegith to 60 and shows 60m.
                sendHegith = progress + 10;
                tv_height_con.setText(String.valueOf(sendHegith)+"m");
                Log.e(TAG,"飞行高度onProgressChanged=="+sendHegith);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG,"飞行高度onStartTrackingTouch==");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG,"飞行高度onStopTrackingTouch==");
            }
        });

        tv_remarks = (TextView)findViewById(R.id.tv_remarks);
        re_return_height = (RelativeLayout)findViewById(R.id.re_return_height);
        tv_retrun_con = (TextView)findViewById(R.id.tv_retrun_con);
        tv_return_height_range = (TextView)findViewById(R.id.tv_return_height_range);
        sb_set_maxreturn_height = (SeekBar)findViewById(R.id.sb_set_maxreturn_height);
        // Same 0..110 to 10..120 m mapping as the height slider. The starting progress of 10 gives
        // 20 m, matching both the label and the sendReturnHeight default.
        sb_set_maxreturn_height.setMax(110);
        sb_set_maxreturn_height.setProgress(10);
        tv_retrun_con.setText("20m");
        sb_set_maxreturn_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mSettingDialog != null){
                    mSettingDialog.slideTheProgressBar();
                }
                sendReturnHeight = progress + 10;
                tv_retrun_con.setText(String.valueOf(sendReturnHeight)+"m");
                Log.e(TAG,"飞行返航高度onProgressChanged=="+sendReturnHeight);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                Log.e(TAG,"飞行返航高度onStartTrackingTouch==");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release only the field is clamped to the height limit; the slider and its
                // label keep the dragged value. For example, with height 60, dragging return
                // height to 90 sends 60. re_save clamps again just before sending.
                if (sendReturnHeight >= sendHegith){
                    sendReturnHeight = sendHegith;
                }

                Log.e(TAG,"飞行返航高度onStopTrackingTouch==");
            }
        });
    }

    /**
     * Returns at once without a Wi-Fi connection. Otherwise it writes the three limits into the
     * shared mControlPara, raises pointset, and lowers it after 500 ms. Unlike the save button, it
     * does not compare any echoed value afterwards.
     */
    private void sendPamrameter(int dis, int height, int rerturnHeight){
        if (!LwcxApplication.isConnectWifi){
            return;
        }
        //控制参数初始为0， 组包判断参数 单次存储标志位
        FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointget = 0;
        FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
        FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointset = 1;
        Log.e(TAG,"dis===="+dis+"  height="+ height + "   rerturnHeight="+rerturnHeight);
        FlightControl.getInstance().mLWUartProtolBean.mControlPara.flyParaInfo.limitedRadius = dis;
        FlightControl.getInstance().mLWUartProtolBean.mControlPara.flyParaInfo.limitedHeight = height;
        FlightControl.getInstance().mLWUartProtolBean.mControlPara.flyParaInfo.homewardHeight = rerturnHeight;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. Otherwise the constructor throws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭存储标志位 单次存储标志位
                FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointset = 0;
            }
        }, 500);
    }
    /**
     * Reverses the slider mappings: radius-20, height-10 and return height-10. For example, radius
     * 1000, height 80 and return 30 give progress 980, 70 and 20. Each setProgress that changes
     * the value fires that slider's listener, so the send fields, labels and callback follow the
     * aircraft's values.
     */
    public void getCurPamrameter(){
        if (!LwcxApplication.isConnectWifi){
            return;
        }

        //参数尚未获取时不刷新
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedHeight<=0){
            return;
        }

        int dis = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedRadius-20;
        sb_set_maxdistance.setProgress(dis);
        // Height 120 is special-cased, but both branches end the same way: setProgress(120) is
        // clamped to 110, which is also 120-10.
        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedHeight == 120){
            sb_set_maxheight.setProgress(120);
        }else {
            sb_set_maxheight.setProgress(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedHeight-10);
        }

        // Nothing is clamped here. SeekBar pins out-of-range progress to 0..max, so a reported 5
        // would give progress -5, pinned to 0, shown as 10m.
        sb_set_maxreturn_height.setProgress(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.homewardHeight-10);
    }

    /**
     * The first super.show() call is what runs onCreate and init. Every view access in this method
     * therefore has to come after it, while getWindow() is already usable before.
     */
    @Override
    public void show() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // The three NavigationBarUtil calls bracket super.show() in this order. focusNotAle runs
        // before the window appears, then the bar is hidden, then clearFocusNotAle runs. Keep this
        // order when moving code here.
        NavigationBarUtil.focusNotAle(getWindow());
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
        //判断初学者模式是否开启
        isBeginnerModeState = ParamsConfig.readBeginnerSet(context);
        if (!isBeginnerModeState){
            iv_beginner_mode.setImageResource(R.drawable.setting_btn_switch_h);
            sb_set_maxdistance.setEnabled(false);
            sb_set_maxheight.setEnabled(false);
            sb_set_maxreturn_height.setEnabled(false);
        }else {
            iv_beginner_mode.setImageResource(R.drawable.setting_btn_switch);
            sb_set_maxdistance.setEnabled(true);
            sb_set_maxheight.setEnabled(true);
            sb_set_maxreturn_height.setEnabled(true);
        }
        //设置参数弹框，获取控制器实时参数，做进度显示
        getCurPamrameter();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The query must come first so mil_list is non-null for the deletion pass, which ends in
        // getData and redraws the totals.
        querMileageData();
        deleteMelFlightRecord();

       // Parses the last six characters of the version string as an integer. For example, a
       // version ending in 220601 gives 220601 ≥ 220530, so the return-height row is shown. A
       // string shorter than six characters, or with non-digits in those positions, throws
       // uncaught StringIndexOutOfBoundsException or NumberFormatException. Both branches set the
       // same remark text.
       if (FlightControl.getInstance().getFlightVersionNumber()!=null && FlightControl.getInstance().getFlightVersionNumber().length()>0) {
            if(Integer.parseInt(
                    FlightControl.getInstance().getFlightVersionNumber().substring(FlightControl.getInstance().getFlightVersionNumber().length()-6,
                            FlightControl.getInstance().getFlightVersionNumber().length()))>=220530){
                re_return_height.setVisibility(View.VISIBLE);
                tv_remarks.setText(context.getString(R.string.lw_remarks));
            }else {
                re_return_height.setVisibility(View.INVISIBLE);
                tv_remarks.setText(context.getString(R.string.lw_remarks));
            }
        } else {
            // With no version string, only a type name containing that marker makes the row
            // visible. In every other case its visibility is left as the layout or an earlier
            // opening set it.
            if (FlightControl.getInstance().getFlightTypeName()!=null && FlightControl.getInstance().getFlightTypeName().contains("HF-XL-XL193D107.D22.06")) {
                re_return_height.setVisibility(View.VISIBLE);
                tv_remarks.setText(context.getString(R.string.lw_remarks));
            }
        }
        // equals is called on connectModuleType itself, so that field must be non-null. A USB link
        // shows the channel section and remote version; any other value shows the adapter section.
        if (ModuleSideInformation.getInstance().connectModuleType.equals("CONNECT_USB")){
            re_serial_number.setVisibility(View.VISIBLE);
            re_channel_message.setVisibility(View.VISIBLE);
            re_serial_adapter.setVisibility(View.GONE);
            tv_remote_version.setVisibility(View.VISIBLE);
        }else {
            re_serial_number.setVisibility(View.VISIBLE);
            re_channel_message.setVisibility(View.GONE);
            re_serial_adapter.setVisibility(View.VISIBLE);
            tv_remote_version.setVisibility(View.GONE);
        }

        tv_flight_serial_number.setText(LwcxApplication.getApplication().getString(R.string.lw_flight_serial_number)+FlightControl.getInstance().getFlightTypeName());

        // An empty image version shows the label followed by a single space.
        if (ModuleSideInformation.getInstance().imageVersion.length()>0){
            tv_image_version.setText(LwcxApplication.getApplication().getString(R.string.lw_image_version)+ModuleSideInformation.getInstance().imageVersion);
        }else {
            tv_image_version.setText(LwcxApplication.getApplication().getString(R.string.lw_image_version)+" ");
        }

        if (ModuleSideInformation.getInstance().remoteVersion.length()>0){
            tv_remote_version.setText(LwcxApplication.getApplication().getString(R.string.lw_remote_version)+ModuleSideInformation.getInstance().remoteVersion);
        }else {
            // An empty remote version is shown as "1.0".
            tv_remote_version.setText(LwcxApplication.getApplication().getString(R.string.lw_remote_version)+"1.0");
        }

        tv_flight_serial_number.setText(LwcxApplication.getApplication().getString(R.string.lw_flight_serial_number)+FlightControl.getInstance().getFlightTypeName());
       // A non-empty drone_sn shows the bluetoothVersion and serial-number lines. Otherwise they
       // become INVISIBLE, so their space in the layout is kept.
       if (FlightControl.getInstance().drone_sn.length()>0){
            tv_rid_version.setVisibility(View.VISIBLE);
            tv_image_serial_number.setVisibility(View.VISIBLE);
            tv_rid_version.setText(LwcxApplication.getApplication().getString(R.string.lw_rid_version)+FlightControl.getInstance().bluetoothVersion);
            tv_image_serial_number.setText(LwcxApplication.getApplication().getString(R.string.lw_image_serial_number)+FlightControl.getInstance().drone_sn
            );
        }else {
            tv_rid_version.setVisibility(View.INVISIBLE);
            tv_image_serial_number.setVisibility(View.INVISIBLE);
        }

        // post() runs after the pending layout pass, so getHeight() returns the measured bar
        // container height rather than 0. The bars are then drawn against it.
        rl_curve_36.post(new Runnable() {
            @Override
            public void run() {
                channelHeight = rl_curve_36.getHeight();
                setChannel();
            }
        });
    }

    /**
     * First highlights the current channel. If curChannel matches none of the nine values, every
     * indicator image keeps its previous state. Then each of the nine quality bars gets a colour
     * and a height of quality/100 × channelHeight, truncated to an int. For example, quality 75
     * with a 200 px container gives 150 px.
     */
    public void setChannel() {
        // curChannel is compared against long literals, one per channel row in the layout.
        if (ModuleSideInformation.getInstance().curChannel == 36L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 40L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 44L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 48L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 149L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 153L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 157L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 161L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn_h);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn);
        } else if (ModuleSideInformation.getInstance().curChannel == 165L) {
            iv_channel_36.setImageResource(R.drawable.channel_select_btn);
            iv_channel_40.setImageResource(R.drawable.channel_select_btn);
            iv_channel_44.setImageResource(R.drawable.channel_select_btn);
            iv_channel_48.setImageResource(R.drawable.channel_select_btn);
            iv_channel_149.setImageResource(R.drawable.channel_select_btn);
            iv_channel_153.setImageResource(R.drawable.channel_select_btn);
            iv_channel_157.setImageResource(R.drawable.channel_select_btn);
            iv_channel_161.setImageResource(R.drawable.channel_select_btn);
            iv_channel_165.setImageResource(R.drawable.channel_select_btn_h);
        }

        // The colour threshold is strict. Quality 49 gets the yellows drawable; quality 50 gets
        // red.
        if (ModuleSideInformation.getInstance().channel_quality_36 < 50) {
            iv_curve_36.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_36.setImageResource(R.drawable.sine_curve_red);
        }
        // Fresh params replace whatever the layout had. Width is forced to MATCH_PARENT over the
        // constructor's WRAP_CONTENT. ALIGN_PARENT_BOTTOM is given a non-zero id, so the bar is
        // pinned to its parent's bottom and grows upward as its height rises.
        RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Quality above 100 would make the bar taller than channelHeight. Quality 0 gives a
        // zero-height bar.
        rl1.height = (int)((ModuleSideInformation.getInstance().channel_quality_36 / 100.0) * channelHeight);
        rl1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_36);
        iv_curve_36.setLayoutParams(rl1);

        if (ModuleSideInformation.getInstance().channel_quality_40 < 50) {
            iv_curve_40.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_40.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl2.height = (int)((ModuleSideInformation.getInstance().channel_quality_40 / 100.0) * channelHeight);
        rl2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_40);
        iv_curve_40.setLayoutParams(rl2);

        if (ModuleSideInformation.getInstance().channel_quality_44 < 50) {
            iv_curve_44.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_44.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl3.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl3.height = (int)((ModuleSideInformation.getInstance().channel_quality_44 / 100.0) * channelHeight);
        rl3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_44);
        iv_curve_44.setLayoutParams(rl3);

        if (ModuleSideInformation.getInstance().channel_quality_48 < 50) {
            iv_curve_48.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_48.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl4 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl4.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl4.height = (int)((ModuleSideInformation.getInstance().channel_quality_48 / 100.0) * channelHeight);
        rl4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_48);
        iv_curve_48.setLayoutParams(rl4);

        if (ModuleSideInformation.getInstance().channel_quality_149 < 50) {
            iv_curve_149.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_149.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl5 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl5.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl5.height = (int)((ModuleSideInformation.getInstance().channel_quality_149 / 100.0) * channelHeight);
        rl5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_149);
        iv_curve_149.setLayoutParams(rl5);

        if (ModuleSideInformation.getInstance().channel_quality_153 < 50) {
            iv_curve_153.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_153.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl6 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl6.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl6.height = (int)((ModuleSideInformation.getInstance().channel_quality_153 / 100.0) * channelHeight);
        rl6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_153);
        iv_curve_153.setLayoutParams(rl6);

        if (ModuleSideInformation.getInstance().channel_quality_157 < 50) {
            iv_curve_157.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_157.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl7 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl7.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl7.height = (int)((ModuleSideInformation.getInstance().channel_quality_157 / 100.0) * channelHeight);
        rl7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_157);
        iv_curve_157.setLayoutParams(rl7);

        if (ModuleSideInformation.getInstance().channel_quality_161 < 50) {
            iv_curve_161.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_161.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl8 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl8.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl8.height = (int)((ModuleSideInformation.getInstance().channel_quality_161 / 100.0) * channelHeight);
        rl8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_161);
        iv_curve_161.setLayoutParams(rl8);

        if (ModuleSideInformation.getInstance().channel_quality_165 < 50) {
            iv_curve_165.setImageResource(R.drawable.sine_curve_yellows);
        } else {
            iv_curve_165.setImageResource(R.drawable.sine_curve_red);
        }
        RelativeLayout.LayoutParams rl9 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl9.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl9.height = (int)((ModuleSideInformation.getInstance().channel_quality_165 / 100.0) * channelHeight);
        rl9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_curve_165);
        iv_curve_165.setLayoutParams(rl9);
    }

    /**
     * Collects the package name of every installed package and checks for an exact string match.
     * If the package list is null, the result is false. setMapType calls it once per map request.
     */
    private boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName);
    }


    /**
     * Coordinates of the last aircraft position read from ParamsConfig. They are refreshed on each
     * setMapType call.
     */
    private double getAirLat = 0;
    //经度
    private double getAirLon = 0;
    /**
     * Destination label inserted without URL encoding into the Baidu and Amap URIs.
     */
    private String mAreaName = "飞机位置";
    /**
     * Called back by FindAircraftDialog with the chosen map type. Types 1, 2 and 3 each check that
     * their app is installed and otherwise show the lw_not_map toast; any other value does
     * nothing. The stored position is read before the type is checked, so it is refreshed on every
     * call.
     */
    @Override
    public void setMapType(int mapType) {

        getAirLat = (double) (ParamsConfig.readAirLatitude(context));
        //经度
        getAirLon = (double) (ParamsConfig.readAirLongitude(context));
        testLatLng = new LatLng(getAirLat, getAirLon);
        Log.e(TAG,"getAirLat=="+getAirLat+","+getAirLon);
        //1：百度地图 2：高德地图 3：谷歌地图
        if (mapType ==1){
            if (isAvilible(context,"com.baidu.BaiduMap")){// 传入指定应用包名
                Log.e(TAG,"跳到百度地图");
                try {
                    // The Baidu branch converts the stored position with gaode_gps84_To_Gcj02 and
                    // then gcj02_To_Bd09, recomputing the second conversion at each use. Any
                    // exception inside this try, including having no activity to handle the URI,
                    // is only logged.
                    LatLng aFinal = PositionUtil.gaode_gps84_To_Gcj02(testLatLng.latitude, testLatLng.longitude);
                    PositionUtil.gcj02_To_Bd09(aFinal.latitude,aFinal.longitude).getWgLat();
                    Log.e(TAG,"444=="+PositionUtil.gcj02_To_Bd09(aFinal.latitude,aFinal.longitude).getWgLat()+";"+PositionUtil.gcj02_To_Bd09(aFinal.latitude,aFinal.longitude).getWgLon());

                    // Asks Baidu Maps for walking directions to the converted latitude and
                    // longitude, labelled with mAreaName.
                    Uri mUri = Uri.parse(
                            "baidumap://map/direction?destination=latlng:"+PositionUtil.gcj02_To_Bd09(aFinal.latitude,aFinal.longitude).getWgLat()+","+PositionUtil.gcj02_To_Bd09(aFinal.latitude,aFinal.longitude).getWgLon()+  "|name:"+mAreaName+        //终点
                                    "&mode=walking");
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                }
            } else {
                Toast.makeText(context, context.getString(R.string.lw_not_map), Toast.LENGTH_LONG).show();
            }
        }else if (mapType == 2){
            if (isAvilible(context,"com.autonavi.minimap")){// 传入指定应用包名

                // The Amap branch uses only the first conversion. Its output goes straight into
                // dlat and dlon. The conversion sits outside the try, so only failures in building
                // or starting the intent are caught.
                LatLng aFinal = PositionUtil.gaode_gps84_To_Gcj02(testLatLng.latitude, testLatLng.longitude);
                try {
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat="+aFinal.latitude+"&dlon="+aFinal.longitude+"&dname="+mAreaName+"&dev=0&t=2");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.lw_not_map), Toast.LENGTH_LONG).show();
            }
        }else if (mapType == 3){
            if (isAvilible(context,"com.google.android.apps.maps")){// 传入指定应用包名
                // The Google branch passes the raw stored coordinates with no conversion.
                // setPackage limits the intent to the Maps app. There is no try here, so a failure
                // to start the activity propagates to the caller.
                final com.google.android.gms.maps.model.LatLng minhang =
                        new com.google.android.gms.maps.model.LatLng(getAirLat, getAirLon);
                Uri gmmIntentUri = Uri.parse("google.navigation:q="+minhang.latitude+","+minhang.longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            } else {
                Toast.makeText(context, context.getString(R.string.lw_not_map), Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Forwards the line type chosen in SettingMoreDialog to the callback, and drops it when no
     * callback is set.
     */
    @Override
    public void openAuxiliaryLine(int auxLineType) {
        if (mSettingDialog !=null){
            mSettingDialog.settingLineType(auxLineType);
        }
    }

    /**
     * 设置飞机参数dialog主信息弹框应用接口
     */
    public interface OnMainSettingDialog {
        /**
         * Called on every progress change of any of the three sliders, including programmatic
         * changes from getCurPamrameter and the beginner toggle. It carries no values; the
         * receiver gets only the notice.
         */
        void slideTheProgressBar();

        //通知地图程序辅助线显示类型
        void settingLineType(int auxLineType);
    }

    /**
     * One handler serves every tappable view registered in init, dispatching on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_setting_cancel_btn:
                    // Closes the dialog. The next show() reloads every value, so no slider change
                    // survives unless it was saved.
                    cancel();
                    break;
                case R.id.activity_setting_more_btn: //显示更多设置弹框
                    // Opens More Settings only if it is not already showing, and asks the library
                    // server for the camera resolution each time it opens.
                    if (mSettingMoreDialog != null && !mSettingMoreDialog.isShowing()) {
                        mSettingMoreDialog.show();
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_GET_CAMERA_RESOLUTION, 0, 0, null);
                    }
                    break;
                case R.id.iv_beginner_mode://初学者模式
                    // This return leaves onClick entirely, so without a Wi-Fi connection the
                    // switch does nothing.
                    if (!LwcxApplication.isConnectWifi) {return;}
                    //正在飞行禁止飞行参数设置
                    if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate == 1) {
                        //获取ParamsConfig 设置状态，判断当前模式关闭或开启状态做出对应模式切换
                        isBeginnerModeState = ParamsConfig.readBeginnerSet(context);
                        // Turning the mode off disables the sliders and stores false. It then sets
                        // progress 10 on each, which the listeners turn into 30 m distance, 20 m
                        // height and 20 m return height. setProgress still fires listeners on a
                        // disabled SeekBar. The aircraft receives these values only when save is
                        // pressed.
                        if (isBeginnerModeState) {
                            sb_set_maxdistance.setEnabled(false);
                            sb_set_maxheight.setEnabled(false);
                            sb_set_maxreturn_height.setEnabled(false);
                            isBeginnerModeState = false;
                            //写入ParamsConfig 设置状态
                            ParamsConfig.writeBeginnerSet(context, isBeginnerModeState);
                            iv_beginner_mode.setImageResource(R.drawable.setting_btn_switch_h);
                            sb_set_maxdistance.setProgress(10);
                            sb_set_maxheight.setProgress(10);
                            sb_set_maxreturn_height.setProgress(10);
                        } else {
                            // Turning the mode on enables the sliders and stores true. Progress
                            // 4980, 110 and 10 become 5000 m, 120 m and 20 m through the listener
                            // offsets.
                            sb_set_maxdistance.setEnabled(true);
                            sb_set_maxheight.setEnabled(true);
                            sb_set_maxreturn_height.setEnabled(true);
                            isBeginnerModeState = true;
                            //写入ParamsConfig 设置状态
                            ParamsConfig.writeBeginnerSet(context, isBeginnerModeState);
                            iv_beginner_mode.setImageResource(R.drawable.setting_btn_switch);
                            sb_set_maxdistance.setProgress(4980);
                            sb_set_maxheight.setProgress(110);
                            sb_set_maxreturn_height.setProgress(10);
                        }
                    } else {
                        // When mFlySate is not 1, the re_setpara banner shows lw_flying for 1000
                        // ms and the mode stays unchanged.
                        if (LwcxApplication.isConnectWifi){
                            tv_setpara.setText(context.getString(R.string.lw_flying));
                            re_setpara.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    re_setpara.setVisibility(View.GONE);
                                }
                            }, 1000);
                        }
                    }
                    break;
                // A save goes through only when mFlySate is 1. Unlike the beginner toggle, this
                // path has no Wi-Fi check before writing mControlPara.
                case R.id.re_save:
                    if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate == 1) {
                            //控制参数初始为0， 组包判断参数 单次存储标志位
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointget = 0;
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointset = 1;
                            // Return height is capped at the height limit before sending, and the
                            // field keeps the capped value. For example, height 50 with return 80
                            // writes 50 to both.
                            int dis =sendDistance;
                            if (sendReturnHeight>sendHegith){
                                sendReturnHeight = sendHegith;
                            }
                            Log.e(TAG,"dis===="+dis+"  sendHegith=="+sendHegith+"  sendReturnHeight=="+sendReturnHeight);
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.flyParaInfo.limitedRadius = dis;
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.flyParaInfo.limitedHeight = sendHegith;
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.flyParaInfo.homewardHeight = sendReturnHeight;
                            // After 500 ms pointset is lowered. Success is then judged only by
                            // whether the height echoed in mFlyInfo.paraInfo equals the height
                            // sent. Distance and return height are not compared.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //关闭存储标志位 单次存储标志位
                                    FlightControl.getInstance().mLWUartProtolBean.mControlPara.pointset = 0;

                                    // On a match, the beginner state is persisted, a success
                                    // banner shows for 1000 ms, the save is logged, and then the
                                    // dialog closes and setSaveDistantOnece(false) is called.
                                    if (sendHegith == FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.paraInfo.limitedHeight) {
                                        //写入ParamsConfig 设置状态
                                        if (isBeginnerModeState){
                                            //写入ParamsConfig 设置状态
                                            ParamsConfig.writeBeginnerSet(context,true);
                                        }else {
                                            ParamsConfig.writeBeginnerSet(context,false);
                                        }
                                        tv_setpara.setText(context.getString(R.string.str_settings_ok));
                                        re_setpara.setVisibility(View.VISIBLE);
                                        LwcxApplication.getApplication().mSaveTxtLog.settingSaveSuccess();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                re_setpara.setVisibility(View.GONE);
                                                MainSettingDialog.this.cancel();
                                                LwcxApplication.getApplication().mSaveTxtLog.setSaveDistantOnece(false);
                                            }
                                        }, 1000);
                                    } else {
                                        // On a mismatch, a failure banner shows for 1000 ms and
                                        // the dialog stays open, so the user can retry with the
                                        // same slider values.
                                        tv_setpara.setText(context.getString(R.string.str_settings_fail));
                                        re_setpara.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                re_setpara.setVisibility(View.GONE);
                                            }
                                        }, 1000);
                                    }
                                }
                            }, 500);
                    } else {
                        // When mFlySate is not 1, nothing is written and, if connected, the
                        // lw_flying banner shows for 1000 ms.
                        if (LwcxApplication.isConnectWifi){
                            tv_setpara.setText(context.getString(R.string.lw_flying));
                            re_setpara.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    re_setpara.setVisibility(View.GONE);
                                }
                            }, 1000);
                        }
                    }
                    break;
                // The four tab rows show exactly one panel and hide the other three as INVISIBLE,
                // which keeps their layout space. The chosen tab's text turns white and the rest
                // turn gray.
                case R.id.re_setting_track:
                    activity_setting_paramter.setVisibility(View.INVISIBLE);
                    activity_setting_trajectory.setVisibility(View.VISIBLE);
                    activity_setting_calibration.setVisibility(View.INVISIBLE);
                    activity_setting_information.setVisibility(View.INVISIBLE);
                    tv_setting_parameter.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_track.setTextColor(context.getResources().getColor(R.color.white));
                    tv_setting_ca_btn.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_information.setTextColor(context.getResources().getColor(R.color.gray));

                    break;
                case R.id.re_setting_parameter:
                    activity_setting_paramter.setVisibility(View.VISIBLE);
                    activity_setting_trajectory.setVisibility(View.INVISIBLE);
                    activity_setting_calibration.setVisibility(View.INVISIBLE);
                    activity_setting_information.setVisibility(View.INVISIBLE);
                    tv_setting_parameter.setTextColor(context.getResources().getColor(R.color.white));
                    tv_setting_track.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_ca_btn.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_information.setTextColor(context.getResources().getColor(R.color.gray));

                    break;
                case R.id.re_setting_ca_btn:

                    activity_setting_paramter.setVisibility(View.INVISIBLE);
                    activity_setting_trajectory.setVisibility(View.INVISIBLE);
                    activity_setting_calibration.setVisibility(View.VISIBLE);
                    activity_setting_information.setVisibility(View.INVISIBLE);

                    tv_setting_parameter.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_track.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_ca_btn.setTextColor(context.getResources().getColor(R.color.white));
                    tv_setting_information.setTextColor(context.getResources().getColor(R.color.gray));
                    break;

                case R.id.re_setting_information:
                    activity_setting_paramter.setVisibility(View.INVISIBLE);
                    activity_setting_trajectory.setVisibility(View.INVISIBLE);
                    activity_setting_calibration.setVisibility(View.INVISIBLE);
                    activity_setting_information.setVisibility(View.VISIBLE);
                    tv_setting_parameter.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_track.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_ca_btn.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_setting_information.setTextColor(context.getResources().getColor(R.color.white));
                    // Opening the information tab redraws the channel indicators and bars from
                    // ModuleSideInformation, using the channelHeight measured at the last show().
                    setChannel();
                    break;

                // Every channel row highlights the tapped channel right away, before the module
                // confirms, and then calls changeChannel. A later setChannel redraws from
                // ModuleSideInformation.curChannel rather than from this tap.
                case R.id.ll_channel_36:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);
                    changeChannel(36);
                    break;
                case R.id.ll_channel_40:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);
                    changeChannel(40);
                    break;
                case R.id.ll_channel_44:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);

                    changeChannel(44);
                    break;
                case R.id.ll_channel_48:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);

                    changeChannel(48);
                    break;

                case R.id.ll_channel_149:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);

                    changeChannel(149);
                    break;
                case R.id.ll_channel_153:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);

                    changeChannel(153);
                    break;
                case R.id.ll_channel_157:
                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);

                    changeChannel(157);
                    break;
                case R.id.ll_channel_161:

                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn_h);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn);

                    changeChannel(161);
                    break;
                case R.id.ll_channel_165:

                    iv_channel_36.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_40.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_44.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_48.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_149.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_153.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_157.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_161.setImageResource(R.drawable.channel_select_btn);
                    iv_channel_165.setImageResource(R.drawable.channel_select_btn_h);

                    changeChannel(165);
                    break;
                // When connected and mFlySate is 1, this stamps saveCommandTime and sets
                // accCalibrate to 1. Otherwise it shows the lw_flying toast. Without Wi-Fi it does
                // nothing at all. The flag is not lowered anywhere in this class.
                case R.id.re_setting_level_calibration:
                    if (LwcxApplication.isConnectWifi){
                        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate == 1) {
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.accCalibrate = 1;
                        } else {
                            Toast.makeText(context,context.getString(R.string.lw_flying), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                // Same pattern as level calibration, except that the flag raised is geoCalibrate.
                case R.id.re_setting_geomagnetic_calibration:
                    if (LwcxApplication.isConnectWifi){
                        if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate == 1) {
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.saveCommandTime = System.currentTimeMillis();
                            FlightControl.getInstance().mLWUartProtolBean.mControlPara.geoCalibrate = 1;
                        } else {
                            Toast.makeText(context,context.getString(R.string.lw_flying), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                // Log saving is stopped even if the records dialog is already open. It is
                // restarted by the records dialog's dismiss listener set in onCreate.
                case R.id.re_setting_all_flight_records://所有飞行记录
                    if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                        LwcxApplication.getApplication().mSaveTxtLog.reStopSaveDataThread();
                        LwcxApplication.getApplication().mSaveTxtLog.stopSaveHex();
                    }
                    if (mFlightRecordDialog!= null && !mFlightRecordDialog.isShowing()) {
                        mFlightRecordDialog.show();
                    }
                    break;
                // The map choice made in this dialog comes back through setMapType.
                case R.id.re_setting_find_airplan://寻找飞机
                    if (mFindAircraftDialog!= null && !mFindAircraftDialog.isShowing()) {
                        mFindAircraftDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The flag is set before the command so the timer task will follow up. The sequence is: tap,
     * MSG_CMD_CHANGE_TMP_CHANNEL, two ticks of about 1 s each, then MSG_CMD_GET_CHANNEL_INFO.
     */
    private void changeChannel(int channel) {
        isClickChangeChannel = true;
        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_TMP_CHANNEL, channel, 0, null);
        startCalibrateShowTimer();
    }

    //校准显示显示定时器
    public void startCalibrateShowTimer() {
        // count is reset and any pending task is cancelled before the new one is scheduled, so
        // repeated taps within two seconds restart the wait and send only one info query.
        count = 0;
        if (showTimer != null && showTimerTask != null) {
            showTimerTask.cancel();
        }
        showTimerTask = new ShowTimerTask();
        // The first tick comes after 1000 ms and then one every 1000 ms, so count reaches 2 about
        // 2 s after the tap. The task cancels itself after that tick.
        showTimer.schedule(showTimerTask, 1000, 1000);
    }

    //取消校准显示定时器
    public void cancelCalibrateShowTimer() {
        // Clears the flag so that a tick already posted to the UI thread sends nothing, then stops
        // the task. The Timer itself stays alive for later taps.
        isClickChangeChannel = false;
        if (showTimer != null && showTimerTask != null) {
            showTimerTask.cancel();
        }
    }
    /**
     * Ticks since the last startCalibrateShowTimer. It is written on the Timer thread and read
     * inside the runnable posted to the UI thread.
     */
    private int count = 0;
    /**
     * Set by changeChannel and cleared once the info query goes out or by
     * cancelCalibrateShowTimer, so each series of taps yields at most one query.
     */
    private boolean isClickChangeChannel = false;

    /**
     * Runs on the Timer's background thread. The flag check and the server command are moved to
     * the main thread through runOnUiThread.
     */
    private class ShowTimerTask extends TimerTask {
        @Override
        public void run() {
            // First tick: count becomes 1 and the posted runnable sends nothing. Second tick:
            // count becomes 2, the runnable sends the info query, and the task cancels itself
            // below.
            count++;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isClickChangeChannel && count == 2) {
                        isClickChangeChannel = false;
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_GET_CHANNEL_INFO, 0, 0, null);
                    }
                }
            });
            // This is TimerTask.cancel, which stops only this task's later runs. The shared Timer
            // remains usable for the next channel tap.
            if (count >= 2) {
                cancel();
            }
        }
    }
}
