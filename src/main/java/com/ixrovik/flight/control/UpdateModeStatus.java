/*
 * Refreshes the main flight screen's telemetry widgets and plays spoken flight prompts, all from
 * one shared instance. Each call to setWidgetState reads the latest flight info from
 * FlightControl's protocol bean, and does nothing until Wi-Fi is connected. It redraws the widgets
 * only when every widget passed in is non-null. Then, if the sound switch is on, it uses the
 * instance fields as latches so each voice prompt plays once per state change rather than on every
 * call. voiceAnnouncementPrompt stops and releases the previous player before it creates a new
 * one. Because the latches and counters persist between calls, callers must reach the class
 * through getInstance.
 */
package com.ixrovik.flight.control;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.customview.MarqueeTextView;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.utils.LWCharacterString;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 进入主页面时，更新各个组件的状态
 */
public class UpdateModeStatus {
    /**
     * Log tag used for the speed log line written on every widget refresh.
     */
    private String TAG="UpdateModeStatus";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static UpdateModeStatus mUpdateModeStatus;

    /**
     * The one player kept by this class; each prompt replaces it, so a new prompt cuts off one
     * still playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Index into str_magNoise for the marquee; set from the threshold of 200 in setWidgetState.
     */
    private int magNoiseState=0;//0：正常；1；异常
    /**
     * Index into str_lowChannel. It is set to 1 or 2 from LowBat and cleared when LowBat is 0; any
     * other non-zero LowBat keeps the previous value.
     */
    private int lowChannelState=0;//0：正常；1：遥控信号低；2：图传信号低
    /**
     * Index into over_distance for the marquee; becomes 1 when the distance reading is at least
     * 2000.
     */
    private int overDis=0;//0:正常；1：超出安全距离
    /**
     * Latch for the take-off prompt: it plays when mFlySate becomes 10 and re-arms only when
     * mFlySate is 1.
     */
    private int flyTakeoffState=0;//0:未起飞；1：已起飞
    /**
     * Latch for the landing prompt, re-armed whenever AutoLand is not 1.
     */
    private int flyLandingState=0;//0:未降落；1：已降落
    /**
     * Latch so the go-home prompt plays once while the adjusted fly mode stays 3.
     */
    private int goHomeState=0;//0:未返航；1：已返航
    /**
     * Marks that the go-home prompt played, so leaving mode 3 plays the cancel prompt exactly
     * once.
     */
    private boolean isEnterGoHome=false;//是否进入返航
    /**
     * Set to 1 while low battery is reported and cleared after 20 consecutive calls without it.
     */
    private int lowBatterySubscript=0;
    /**
     * Counts those consecutive low-battery-free calls; reset to 0 on every call that reports low
     * battery.
     */
    private int lowBatteryCount=0;
    /**
     * Latch for the low-battery prompt; cleared as soon as LowBat returns to 0.
     */
    private boolean isEnterLowBattery=false;
    /**
     * Latch for the extra go-home prompt played when LowBat is 2.
     */
    private boolean isEnterLowBattery2=false;

    //true:达到或者大于限制最大高度；false:未达到最大高度
    private boolean isReachingMaximum =false;
    //true:达到或者大于限制最长距离；false:未达到最长距离
    private boolean isReachingFarthest =false;

    /**
     * Call counter used to refresh the speed labels only every tenth call; public, so outside code
     * can reset it.
     */
    public int speedCount=0;
    public static UpdateModeStatus getInstance(){
        // The first check skips the lock once the instance exists.
        if (mUpdateModeStatus == null) {
            synchronized (UpdateModeStatus.class) {
                // The second check, inside the lock, stops two racing threads from both creating
                // an instance.
                if (mUpdateModeStatus == null) {
                    mUpdateModeStatus = new UpdateModeStatus();
                }
            }
        }
        return mUpdateModeStatus;
    }

    /**
     * setWidgetState:更新各个组件的状态
     */
    public void setWidgetState(boolean controlHeightLayout, ImageView remoteLinkIcon, TextView gpsNumText, TextView speedVsText,
                               TextView speedDsText, TextView heightText, TextView distanceText, TextView batteryVoltageText,
                               ImageView batteryIcon, SeekBar batteryBar, RelativeLayout   magNoiseLayout, TextView   magNoiseText,
                               ImageView magNoiseIcon, TextView flyStatusText, RelativeLayout   heightWarningLayout,ImageView satelliteIcon,
                               MarqueeTextView statusMarquee, ImageView gpsSignalIcon) {
        // Local copies: mFlyMode is later remapped by the GPS state, and that remapped value
        // drives the marquee and the go-home check.
        int mFlyMode=0;
        int mFlySate=0;
        int gpsFine=0;
        //当且仅当wifi连接成功以后才更新
        if(!LwcxApplication.isConnectWifi){
            // Returns before any telemetry is read, so neither widgets nor voice prompts change
            // while disconnected.
            return;
        }
        // Mode, state and GPS flag are captured once, while the other fields below are read from
        // the bean each time they are used.
        mFlyMode=FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlyMode;
        mFlySate=FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate;
        gpsFine=FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsFine;
        //部分组件可能为空，此时只做语音播报
        if(remoteLinkIcon!=null&&gpsNumText!=null&&speedVsText!=null&&speedDsText!=null&&heightText!=null&&
                distanceText!=null&&batteryIcon!=null&&batteryVoltageText!=null&&batteryBar!=null&&magNoiseLayout!=null
                &&magNoiseText!=null&&magNoiseIcon!=null&&flyStatusText!=null&&heightWarningLayout!=null&&satelliteIcon!=null
                &&gpsSignalIcon!=null&&statusMarquee!=null){

            // Only the value 1 shows the connected joystick icon; any other value shows the
            // disconnected one.
            if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.rockerLink == 1) {//遥杆连接图标
                remoteLinkIcon.setImageResource(R.drawable.remote_connect);
            } else {
                remoteLinkIcon.setImageResource(R.drawable.remote_disconnect);
            }
            // Satellite count is shown unchanged on every call.
            gpsNumText.setText(String.valueOf(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GpsNum));
            Log.e(TAG,"速度==="+FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.velocity
                    +"  "+FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.speed);
            //每调用10次更新一次速度
            ++speedCount;
            // Calls 1 to 9 leave the previous speed text; the tenth redraws it and restarts the
            // count.
            if(speedCount==10){
                speedCount=0;
                // Unit setting 1 converts m/s to mph by ×2.237 and rounds half up to one decimal,
                // e.g. 4 m/s gives 8.948 and shows VS:8.9mph.
                if (ParamsConfig.readProUnit(LwcxApplication.getApplication())==1){
                    speedVsText.setText("VS:"+String.valueOf(new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.speed*2.237).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())+"mph");
                    speedDsText.setText("DS:"+String.valueOf(new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.velocity*2.237).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue())+"mph");
                }else if (ParamsConfig.readProUnit(LwcxApplication.getApplication())==3){
                    // Unit setting 3 converts by ×3.6, e.g. 5 m/s gives VS:18.0km/h.
                    speedVsText.setText("VS:"+String.valueOf(new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.speed*3.6).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())+"km/h");
                    speedDsText.setText("DS:"+String.valueOf(new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.velocity*3.6).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue())+"km/h");
                }else {
                    // Any other unit setting shows the raw reading with the m/s unit string.
                    speedVsText.setText("VS:" + String.valueOf(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.speed)+LwcxApplication.getApplication().getString(R.string.str_main_unit_m_s));
                    speedDsText.setText("DS:" + String.valueOf(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.velocity)+LwcxApplication.getApplication().getString(R.string.str_main_unit_m_s));
                }
            }
            // Height and distance refresh on every call; only unit setting 1 switches to feet
            // (×3.281, e.g. 10 m shows 32.8ft), so setting 3 still shows meters.
            if (ParamsConfig.readProUnit(LwcxApplication.getApplication())==1){
                heightText.setText("H:" + String.valueOf(new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height*3.281).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())+"ft");
                distanceText.setText("D:" + String.valueOf(new BigDecimal(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant*3.281).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())+"ft");
            }else {
                heightText.setText("H:" + String.valueOf(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height)+"m");
                distanceText.setText("D:" + String.valueOf(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant)+"m");
            }

            // The battery reading is in hundredths of a volt, e.g. 1150 gives 11.5.
            float volt = (Math.round(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.BatVal1)) / 100.0f;
            // The ".00" pattern always prints two decimals, so 11.5 shows as 11.50v.
            DecimalFormat decimalFormat = new DecimalFormat(".00");
            batteryVoltageText.setText(decimalFormat.format((double)volt) + "v");
            // 电池电量图标显示
            if ((FlightControl.getInstance().mLWUartProtolBean.mControlPara.uartProtol == ControlPara.Uart_Protocol.Protocol_HYGPS) || (FlightControl.getInstance().mLWUartProtolBean.mControlPara.uartProtol == ControlPara.Uart_Protocol.Protocol_FSGPS)) {
                // Readings of 9.0 V and above use the upper thresholds 11.8, 11.3 and 10.9, e.g.
                // 11.5 shows battery3.
                if (volt >= 9.0) {
                    if (volt >= 11.8) {
                        batteryIcon.setImageResource(R.drawable.battery4);
                    } else if (volt >= 11.3) {
                        batteryIcon.setImageResource(R.drawable.battery3);
                    } else if (volt >= 10.9) {
                        batteryIcon.setImageResource(R.drawable.battery2);
                    } else {
                        batteryIcon.setImageResource(R.drawable.battery1);
                    }
                } else {
                    // Below 9.0 V with a low flag set, only battery1 (at least 7.0) or battery0
                    // can show.
                    if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat != 0) {
                        if (volt >= 7.0) {
                            batteryIcon.setImageResource(R.drawable.battery1);
                        } else {
                            batteryIcon.setImageResource(R.drawable.battery0);
                        }
                    } else {
                        // Below 9.0 V with no low flag, the thresholds are 7.9, 7.65, 7.2 and 7.0,
                        // e.g. 7.5 shows battery2.
                        if (volt >= 7.9) {
                            batteryIcon.setImageResource(R.drawable.battery4);
                        } else if (volt >= 7.65) {
                            batteryIcon.setImageResource(R.drawable.battery3);
                        } else if (volt >= 7.2) {
                            batteryIcon.setImageResource(R.drawable.battery2);
                        } else if (volt >= 7.0) {
                            batteryIcon.setImageResource(R.drawable.battery1);
                        } else {
                            batteryIcon.setImageResource(R.drawable.battery0);
                        }
                    }
                }
            }
            // Bar progress is the raw reading minus 700, e.g. 1150 gives 450; readings under 700
            // leave the bar where it was, so progress never goes negative.
            if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.BatVal1 >= 700) {
                batteryBar.setProgress(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.BatVal1 - 700);
            }

            int magNoise = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.MagNoise;
            // The noise panel is forced visible on each refresh while data arrives.
            if(magNoiseLayout.getVisibility()==View.GONE||magNoiseLayout.getVisibility()==View.INVISIBLE){
                magNoiseLayout.setVisibility(View.VISIBLE);
            }
            magNoiseText.setText(String.valueOf(magNoise));
            // Bands for the icon: above 300 red, 201 to 300 orange, 101 to 200 yellow, 100 or less
            // green.
            if (magNoise > 300) {
                //不适合
                magNoiseIcon.setImageResource(R.drawable.mag_red);
            } else if ((magNoise > 200) && (magNoise <= 300)) {
                //较差
                magNoiseIcon.setImageResource(R.drawable.mag_orange);
            } else if ((magNoise > 100) && (magNoise <= 200)) {
                //一般
                magNoiseIcon.setImageResource(R.drawable.mag_yellow);
            } else if (magNoise <= 100) {
                //良好
                magNoiseIcon.setImageResource(R.drawable.mag_green);
            }
            //磁干扰状态(>=200表示干扰，<200表示无干扰)
            if (magNoise >= 200) {
                // Interference uses >= 200, so a reading of exactly 200 shows a yellow icon and
                // still selects the interference text in the marquee.
                magNoiseState=1;
            } else {
                magNoiseState=0;
            }

            // Shows the raw mode and state as captured, before the GPS remapping below.
            flyStatusText.setText("飞行模式="+String.valueOf(mFlyMode)+"   "+"飞行状态="+String.valueOf(mFlySate));

            // With a GPS fix the lit satellite icon shows, and the signal icon is picked by
            // whether LowBat is 0, not by the GPS reading.
            if (gpsFine == 1) {
                satelliteIcon.setImageResource(R.drawable.top_satellite_h);
                if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat==0){
                    gpsSignalIcon.setImageResource(R.drawable.gps_mode_bg);//强gps
                }else{
                    gpsSignalIcon.setImageResource(R.drawable.weak_gps_signal_bg);//弱gps
                }
                // With a fix, mode 1 is shown as mode 2; other modes pass through, so 3 still
                // triggers the go-home prompt.
                if (mFlyMode == 1){
                    mFlyMode = 2;
                }
            } else {
                satelliteIcon.setImageResource(R.drawable.top_satellite);
                gpsSignalIcon.setImageResource(R.drawable.weak_gps_signal_bg);//弱gps
                // Without a fix the mode is forced to 1, so the go-home prompt below cannot fire
                // on that call.
                mFlyMode = 1;
            }

            //低电：0:无电量低；1：遥控信号低；2：图传信号低
            if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat!=0){
                // LowBat values other than 0, 1 and 2 leave lowChannelState unchanged.
                if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat==1){
                    lowChannelState=1;
                }else if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat==2){
                    lowChannelState=2;
                }
            }else{
                lowChannelState=0;
            }

            // The 2000 limit is compared in the raw distance units, before any feet conversion.
            if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.distant>=2000) {
                overDis=1;
            } else {
                overDis=0;
            }

            //controlHeightLayout为true时才控制高度警告布局的显示
            if (controlHeightLayout) {
                // Above 127 in raw height units the warning shows; at 127 or below it is hidden,
                // and only when the caller passes controlHeightLayout true.
                if (FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.height>127) {
                    if (heightWarningLayout.getVisibility() == View.INVISIBLE || heightWarningLayout.getVisibility() == View.GONE) {
                        heightWarningLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (heightWarningLayout.getVisibility() == View.VISIBLE) {
                        heightWarningLayout.setVisibility(View.GONE);
                    }
                }
            }


            //滚动提示：距离、GPS、磁干扰、低电、飞行模式
            statusMarquee.setMyContext(LWCharacterString.getInstance().over_distance[overDis]+"         "
                    +LWCharacterString.getInstance().fly_gps_mode[gpsFine] + "         "
                    + LWCharacterString.getInstance().str_magNoise[magNoiseState] + "         "
                    + LWCharacterString.getInstance().str_lowChannel[lowChannelState] + "         "
                    + LWCharacterString.getInstance().fly_mode[mFlyMode]);
        }

        //语音播报提示
        if (ParamsConfig.readSoundSwitch(LwcxApplication.getApplication())) {
            //正在起飞
            if(mFlySate==10){
                // Plays the take-off prompt once; states other than 10 and 1 leave the latch as it
                // is.
                if(flyTakeoffState==0){
                    flyTakeoffState=1;
                    voiceAnnouncementPrompt(1);
                }
            }else if(mFlySate==1){
                flyTakeoffState=0;
            }
            //已经着陆
            if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.AutoLand==1){
                // Plays the landing prompt once per AutoLand episode.
                if(flyLandingState==0){
                    flyLandingState=1;
                    voiceAnnouncementPrompt(2);
                }
            }else{
                flyLandingState=0;
            }
            //返航
            if(mFlyMode==3){
                // Uses the remapped mode when widgets were updated, but the raw mode if any widget
                // was null. The prompt is skipped entirely while LowBat is non-zero.
                if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat==0&&goHomeState==0){
                    goHomeState=1;
                    voiceAnnouncementPrompt(3);
                    isEnterGoHome=true;
                }
            }else {
                // Reached on the first call after leaving mode 3; the cancel prompt also needs
                // LowBat to be 0.
                if(isEnterGoHome){
                    isEnterGoHome=false;
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat==0){
                        voiceAnnouncementPrompt(4);
                    }
                }
                goHomeState=0;
            }

            //电量低
            if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat!=0){
                // Any non-zero LowBat restarts the 20-call recovery count.
                lowBatterySubscript=1;
                lowBatteryCount=0;
                // Low-battery prompts play only when the flight state is above 2; the state is
                // read live here rather than from the captured copy.
                if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate>2){
                    if(!isEnterLowBattery){
                        isEnterLowBattery=true;
                        voiceAnnouncementPrompt(5);
                    }
                    // LowBat 2 also plays the go-home clip (theme 3) once, which replaces the
                    // low-battery clip if that just started.
                    if(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.LowBat==2){
                        if(!isEnterLowBattery2){
                            isEnterLowBattery2=true;
                            voiceAnnouncementPrompt(3);
                        }
                    }
                }
            }else {
                // Clearing both latches lets the prompts play again on the next low-battery
                // report.
                isEnterLowBattery=false;
                isEnterLowBattery2=false;
                if(lowBatterySubscript==1){
                    ++lowBatteryCount;
                    // After 20 consecutive calls without low battery, the subscript returns to 0.
                    if (lowBatteryCount == 20) {
                        lowBatterySubscript=0;
                        lowBatteryCount=0;
                    }
                }
            }
        }

    }

    /**
     * Themes map to clips: 1 take-off, 2 landing, 3 go-home, 4 go-home cancelled, 5 low battery, 6
     * max height, 7 max distance, 8 obstacle. languageType 1 picks the _zh clip, any other value
     * the _en clip. setWidgetState only uses themes 1 to 5.
     */
    public void voiceAnnouncementPrompt(int musicTheme) {
        // Releasing the old player first frees its resources and stops the earlier clip before the
        // new one starts.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (musicTheme == 1) {
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.taking_off_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.taking_off_en);
            }
        }else if (musicTheme == 2) {
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.landing_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.landing_en);
            }
        }else if (musicTheme == 3) {
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.homeward_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.homeward_en);
            }
        }else if (musicTheme == 4) {//取消返航
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.homeward_canceled_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.homeward_canceled_en);
            }
        }else if (musicTheme == 5) {
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.bttery_low_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.bttery_low_en);
            }
        }else if (musicTheme == 6) {
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.maximum_height_reached_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.maximum_height_reached_en);
            }
        }else if (musicTheme == 7) {
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.longest_distance_reached_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.longest_distance_reached_en);
            }
        }else if (musicTheme == 8) {//obstacle
            if (LWTools.languageType == 1) {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.obstacle_zh);
            } else {
                mediaPlayer = MediaPlayer.create(LwcxApplication.getApplication(), R.raw.obstacle_en);
            }
        }
        // Each clip plays once; create already prepares the player, so start can follow directly.
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

    /**
     * Stops and releases the current prompt without starting another, leaving the field null for
     * the next voiceAnnouncementPrompt.
     */
    private void stopRing() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
