/*
 * Collects per-flight statistics in one process-wide instance and turns them into a saved history
 * row. Callers feed samples through countMileage, maximumAltitude, maximumSpeed and
 * maximumLiftingSpeed, which keep running totals and maxima in plain, unsynchronized instance
 * fields. saveFightRecord reads those values, writes one row through LWHistoryDao inside an
 * LWDBManager transaction, then zeroes the statistics and restarts the clock. queryMileageData
 * reads every stored row back and binds it to a ListView.
 */
package com.ixrovik.flight.records.db;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import com.ixrovik.activity.adapter.FlightRecordDialogListViewAdapter;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.ParamsConfig;

import java.math.BigDecimal;
import java.util.List;

public class FlightRecordRelated {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static FlightRecordRelated mFlightRecordRelated;

    private String TAG = FlightRecordRelated.class.getSimpleName();
    //************************************************
    //当前是否开始了记录 针对于显示里程
    private boolean isRecordStartFly = false;
    /**
     * Text form of the start time, stored unchanged as the row's time key.
     */
    public String startFlyTimeDate = "";
    /**
     * Epoch milliseconds from which getTimeDuration measures the flight, and which saveFightRecord
     * resets to the save moment.
     */
    public long startFlyTime = 0;
    //是否已起飞
    public boolean isHasTakenOff = false;
    //************************************************
    //飞行计数
    private int count1 = 0;

    /**
     * mMileage1 and mMileage2 hold the two most recent distance samples, taken alternately, and
     * mMileage3 holds the gap between them.
     */
    private double mMileage1 = 0;//模块返回的里程
    private double mMileage2 = 0;//模块返回的里程
    private double mMileage3 = 0;//模块返回的里程
    /**
     * Running total of sample-to-sample distance changes. getM keeps that total rounded to one
     * decimal as the last value returned.
     */
    private double sum = 0;
    private float getM = 0;
    //************************************************
    //时长当前
    private String timeDuration = "0";
    //最大高度
    private boolean isMAlt = false;
    private float alt_1 = 0;
    private float alt_2 = 0;
    private float maxA = 0;//最大高度
    //最大平飞速度
    private float maxSpeed = 0;//最大平飞速度
    //最大升速
    private float maxFS = 0;//最大升速
    //************************************************
    public static FlightRecordRelated getInstance() {
        if (mFlightRecordRelated == null) {
            synchronized (FlightRecordRelated.class){
                if (mFlightRecordRelated == null) {
                    mFlightRecordRelated = new FlightRecordRelated();
                }
            }
        }
        return mFlightRecordRelated;
    }

    public boolean isRecordStartFly() {
        return isRecordStartFly;
    }

    public void setRecordStartFly(boolean recordStartFly) {
        isRecordStartFly = recordStartFly;
    }

    /**
     *返回里程
     */
    public float countMileage(){
        // Samples the module distance roughly every fifteen calls, alternating between the two
        // slots, and adds the absolute change to sum. For example, with mMileage2 at 0, a first
        // sample of 40 adds 40, and a next sample of 55 adds 15, giving 55.0. Calls between
        // samples only advance the counter and return the previous rounded total.
        if (count1 == 15) {
            count1 += 1;
            mMileage1 = Math.abs(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant);
            mMileage3 = Math.abs(mMileage1 - mMileage2);
            sum += mMileage3;
            //保留1位
            BigDecimal b = new BigDecimal(sum);
            // HALF_UP to one place, so a total of 12.35 is returned as 12.4.
            getM = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else if (count1 == 30) {
            count1 = 0;
            mMileage2 = Math.abs(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant);
            mMileage3 = Math.abs(mMileage1 - mMileage2);
            sum += mMileage3;
            //保留1位
            BigDecimal b = new BigDecimal(sum);
            getM = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            count1 += 1;
        }
        return getM;
    }

    /**
     *返回时长单位分钟1位小数点
     */
    private String getTimeDuration() {
        //获取飞行时长
        long timee = (System.currentTimeMillis() - startFlyTime)/1000;
        // Whole minutes plus the leftover seconds as a fraction rounded to tenths. 754 s gives 12
        // + 0.6 = "12.6", and 58 s gives 0 + 1.0. Minutes are not wrapped, so 3700 s gives "61.7".
        long timee1 = timee%60;
        double v1 = timee1 / 60.0;
        BigDecimal b = new BigDecimal(v1);
        float v = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        timeDuration = String.valueOf(timee/60 + v);
        return timeDuration;
    }

    /**
     *最大高度
     */
    public void maximumAltitude(float data){
        // Alternates each call between two slots, each keeping the highest value seen on its
        // turns. maxA ends as the larger of the two, which is the highest sample overall.
        if (!isMAlt) {
            isMAlt = true;
            if (data < alt_1) {
                return;
            }
            alt_1 = data;
        } else {
            isMAlt = false;
            if (data < alt_2) {
                return;
            }
            alt_2 = data;
        }
        if (alt_1 > alt_2) {
            maxA = alt_1;
        } else {
            maxA = alt_2;
        }
    }
    private float getMaxAltitude(){
        return maxA;
    }

    /**
     *最大平飞速度
     */
    public void maximumSpeed(float data){
        // Magnitude only, so a reading of -5 counts as 5 toward the maximum.
        data = Math.abs(data);
        if (maxSpeed < data) {
            maxSpeed = data;
        }
    }
    private float getMaxSpeed(){
        return maxSpeed;
    }

    /**
     *最大升速
     */
    public void maximumLiftingSpeed(float data){
        data = Math.abs(data);
        if (maxFS < data) {
            maxFS = data;
        }
    }
    //返回最大升速
    private float getMaxLiftingSpeed(){
        return maxFS;
    }

    /**
     * Saves the last aircraft position to preferences, then stores one history row and resets
     * every statistic for the next flight.
     */
    public void saveFightRecord(){
        //保存 数据到数据库
        //保存飞机最后坐标
        ParamsConfig.writeAirLatitude(LwcxApplication.getApplication(), (float) FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.latitude);
        ParamsConfig.writeAirLongitude(LwcxApplication.getApplication(), (float) FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.coordinate.longitude);

        String getT = getTimeDuration();
        // The duration is compared numerically but stored as the text from getTimeDuration.
        float gt = Float.valueOf(getT);
        Log.e(TAG, "飞行记录保存==getT===" + getT);
        // A zero duration ends here before any row is written, and the statistics are not reset.
        if (gt <= 0) {
            return;
        }

        LWHistoryDao lwHistoryDao = new LWHistoryDao(LwcxApplication.getApplication());
        LWDBManager dbManager = LWDBManager.getInstance(LwcxApplication.getApplication());
        boolean isSuccess = false;
        // The flag records whether the insert finished. endTransaction in finally receives false
        // when any step in the try throws.
        dbManager.beginTransaction();
        try {
            LWHistoryItem item = new LWHistoryItem();
            item.setTime(startFlyTimeDate);
            item.setMax_distance(countMileage());
            item.setMax_height(getMaxAltitude());
            item.setFly_time_length(getT);
            Log.e(TAG, "飞行记录保存==setFightRecord2()==countMileage里程===" + countMileage() + "  时长getT==" + getT);

            //最大速度
            item.setMax_speed(getMaxSpeed());
            //升速度
            item.setMax_lifting_speed(getMaxLiftingSpeed());

            lwHistoryDao.insert(item);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbManager.endTransaction(isSuccess);
        }

        // Clears every accumulator so the next flight starts from zero.
        alt_1 = 0;
        alt_2 = 0;
        maxA = 0;//最大高度
        maxFS = 0;//最大升速
        maxSpeed = 0;//最大平飞速度
        count1 = 0;//计数
        mMileage1 = 0;//模块返回的里程
        mMileage2 = 0;//模块返回的里程
        mMileage3 = 0;//模块返回的里程
        sum = 0;
        getM = 0;//返回里程
        // Restarts the duration clock at the save moment.
        startFlyTime = System.currentTimeMillis();
        isRecordStartFly = false;//当前是否开始了记录 针对于显示里程
        timeDuration = "0";
    }

    /**
     插入一条数据
     */
    public void insertMileageData(Context context){
        // Writes one row whose time is now and whose distance, height, duration, speeds and
        // position are fixed values.
        String strDate = DateUtils.getStringDate();
        LWHistoryDao lwHistoryDao  = new LWHistoryDao(context);
        LWDBManager dbManager = LWDBManager.getInstance(context);
        boolean isSuccess = false;

        dbManager.beginTransaction();
        try {
            LWHistoryItem historyItem = new LWHistoryItem();
            historyItem.setTime(strDate);
            historyItem.setMax_distance(89.9F);
            historyItem.setMax_height(128.0F);
            historyItem.setFly_time_length("5");
            historyItem.setMax_speed(2.8F);
            historyItem.setMax_lifting_speed(3.2F);

            historyItem.setLatitude(23.47867688);
            historyItem.setLongitude(116.75885507);

            lwHistoryDao.insert(historyItem);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbManager.endTransaction(isSuccess);
        }
    }

    /**
     查询mil数据
     */
    public void queryMileageData(Context context, FlightRecordDialogListViewAdapter adapter, List<LWHistoryItem> mLists, ListView listView){
        LWHistoryDao lwHistoryDao  = new LWHistoryDao(context);
        LWDBManager dbManager = LWDBManager.getInstance(context);
        dbManager.beginTransaction();
        //只有查询失败时才以失败结束事务
        boolean isSuccess = true;
        // The inner catch marks the query as failed before rethrowing, so an exception from the
        // query ends the transaction with false while the outer catch only logs it.
        try {
            List<LWHistoryItem> mil_list;
            try {
                mil_list = lwHistoryDao.queryHistoryList();
                Log.e(TAG, "mil_list==" + mil_list.size());
            } catch (Throwable t) {
                isSuccess = false;
                throw t;
            }
            for (int i = 0; i < mil_list.size(); i++) {
            }
            // On success the list view gets a fresh adapter over the queried rows. On failure it
            // is left unchanged.
            listView.setAdapter(new FlightRecordDialogListViewAdapter(context, mil_list));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbManager.endTransaction(isSuccess);
        }
    }

}
