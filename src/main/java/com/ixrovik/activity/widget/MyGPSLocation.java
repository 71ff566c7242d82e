/*
 * Tracks the phone's own position through the platform GPS provider and feeds each fix to the text
 * log. During GPS follow, it also feeds the fix to the flight control's user coordinate. The
 * constructor creates a prompt dialog, then registers a listener only if the GPS provider is
 * enabled and fine location permission is granted; if GPS is off, it shows the dialog instead.
 * cleanGPS unregisters the listener and drops the manager. isOpenGPS fetches the manager again on
 * every call.
 */
package com.ixrovik.activity.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.R;
import com.ixrovik.activity.dialog.LocationDialog;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;

/**
 * 手机GPS定位
 */
public class MyGPSLocation {
    private String TAG = "MyGPSLocation";

    private FragmentActivity mActivity;
    //判断GPS是否开启的Dialog
    private LocationDialog mLocationDialog = null;
    //定位管理
    private LocationManager gpsManager;
    //定位监听
    private MyLocationListener mLocation = null;

    //获取手机当前坐标--纬
    private double getLatCoordinate = 0;
    //获取手机当前坐标--经
    private double getLogCoordinate = 0;


    public MyGPSLocation(FragmentActivity activity){
        this.mActivity = activity;

        //创建定位提示Dialog
        mLocationDialog = new LocationDialog(mActivity, R.style.PopDialog);
        mLocationDialog.setCanceledOnTouchOutside(true);

        // Runs after the dialog is created because it shows that dialog when GPS is off.
        mobileGPS();
    }


    //判断GPS是否开启
    public boolean isOpenGPS(){
        // Fetched anew on every call, which also restores the manager after cleanGPS set it to
        // null; mobileGPS relies on this call to set gpsManager before registering.
        gpsManager  = (LocationManager) LwcxApplication.getApplication().getSystemService(Context.LOCATION_SERVICE);
        //通过GPS卫星定位
        if (gpsManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }
    private void mobileGPS(){
        if (isOpenGPS()){
            // The listener is assigned before the permission check, so once set it stays non-null
            // and this block is skipped on later calls.
            if (mLocation == null){
                Criteria criteria = new Criteria(); //创建一个新的 Criteria 对象。
                criteria.setAccuracy(Criteria.ACCURACY_FINE);      // 精确度
                criteria.setAltitudeRequired(false);               // 高度要求
                criteria.setBearingRequired(false);                // 方位要求
                criteria.setCostAllowed(true);                     // 花费代价
                criteria.setPowerRequirement(Criteria.POWER_LOW);  // 电量要求
                criteria.setSpeedRequired(false);                  // 速度要求

                mLocation = new MyLocationListener();
                //没有定位权限时不请求定位更新
                if(mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限
                    return;
                }
                // Zero minimum time and distance ask for every fix the GPS provider delivers;
                // callbacks arrive on the calling thread's looper.
                gpsManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocation);
                Log.e(TAG, "gps==启动gps------");
            }

        }else{
            mLocationDialog.show();
        }
    }


    /**
     * 清除gps
     */
    public void cleanGPS(){
        // Does nothing when the manager is already null; otherwise it removes the listener so no
        // more fixes arrive and clears both references.
        if (gpsManager != null) {
            if (mLocation != null) {
                gpsManager.removeUpdates(mLocation);
                mLocation = null;
            }
            gpsManager = null;
            Log.e(TAG, "gps==清除gps");
        }
    }


    private class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // The coordinate fields are updated and logged on every fix, even outside follow mode.
            if (location != null) {
                getLatCoordinate = location.getLatitude();
                getLogCoordinate = location.getLongitude();
                if (LwcxApplication.getApplication().mSaveTxtLog != null){
                    LwcxApplication.getApplication().mSaveTxtLog.getMobile_phone_coordinatesLa(getLatCoordinate, getLogCoordinate);
                }
                //判断是否处于GPS跟随状态
                if (FlightControl.getInstance().isGPSFollowState()){
                    //判断手机是否有坐标
                    if (getLatCoordinate != 0 && getLogCoordinate != 0){
                        // A phone fix with both values nonzero is used directly. A fix at exactly
                        // 0 latitude or 0 longitude falls back to the mFlyInfo coordinate, which
                        // is copied only if either of its values is nonzero.
                        FlightControl.getInstance().mLWUartProtolBean.mControlPara.userCoordinate.latitude = location.getLatitude();
                        FlightControl.getInstance().mLWUartProtolBean.mControlPara.userCoordinate.longitude = location.getLongitude();
                    }else  if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude != 0 || FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude != 0){
                        FlightControl.getInstance().mLWUartProtolBean.mControlPara.userCoordinate.latitude = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude;
                        FlightControl.getInstance().mLWUartProtolBean.mControlPara.userCoordinate.longitude = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude;
                    }
                }
            }
        }
        /**
         * Status and provider changes are ignored, so switching GPS off or on here neither removes
         * nor re-registers the listener.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
