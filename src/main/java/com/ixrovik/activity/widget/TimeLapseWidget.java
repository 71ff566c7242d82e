/*
 * Wires the time-lapse panel of the hosting activity, a container, an OK button, a seek bar and a
 * label, found by id. The constructor needs the activity's layout already inflated, or the
 * listener setup fails on a missing view. Moving the seek bar updates the "NX" label as it goes.
 * Releasing the bar sends the value to the VideoRecording singleton, and the OK button hides the
 * panel.
 */
package com.ixrovik.activity.widget;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.R;
import com.ixrovik.media.VideoRecording;

public class TimeLapseWidget implements View.OnClickListener{
    private FragmentActivity mActivity;
    private String TAG = "TimeLapseWidget";
    private LinearLayout delayWidget;
    private RelativeLayout delayOk;
    private SeekBar seekBarDelay;
    private TextView tv_main_delay_bg_z;
    /**
     * Time-lapse multiplier, always 4 plus the seek bar progress.
     */
    private int countDelay = 4;

    private int screenHeight;
    private int screenWidth;

    public TimeLapseWidget(FragmentActivity mActivity){
        this.mActivity=mActivity;
        DisplayMetrics metric = mActivity.getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
        initTimeLapseWidget();
    }

    private void initTimeLapseWidget(){
        delayWidget = (LinearLayout) mActivity.findViewById(R.id.main_delay_btn);
        delayWidget.setOnClickListener(this);
        delayOk = (RelativeLayout) mActivity.findViewById(R.id.main_delay_ok);
        delayOk.setOnClickListener(this);
        tv_main_delay_bg_z=(TextView)mActivity.findViewById(R.id.tv_main_delay_bg_z);
        // The bar is set to 0 before its listener is attached, so no callback fires here; the
        // label is set to match 4X by hand.
        tv_main_delay_bg_z.setText("4X");
        seekBarDelay=(SeekBar)mActivity.findViewById(R.id.sb_set_delay);
        // Progress 0..46 maps to multipliers 4..50.
        seekBarDelay.setMax(46);
        seekBarDelay.setProgress(0);

        seekBarDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                countDelay=4+progress;
                tv_main_delay_bg_z.setText(String.valueOf(countDelay)+"X");
                Log.e(TAG, "sb_set_delay==onProgressChanged=="+(4+progress)+"   countDelay=="+countDelay);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "sb_set_delay==onStopTrackingTouch==countDelay="+countDelay);
                // Only the value at release reaches VideoRecording; intermediate positions change
                // only the label.
                VideoRecording.getInstance().setSetTheDelayTime(countDelay);
            }
        });
    }

    /**
     * 延时摄影
     */
    public void displayDelayWidget(boolean istrue) {
        if (istrue) {
            delayWidget.setVisibility(View.VISIBLE);
        } else {
            delayWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Returns raw progress, not the multiplier: a progress of 6 means 10X.
     */
    public int getDelayProgress(){
        return seekBarDelay.getProgress();
    }

    @Override
    public void onClick(View view) {
        // Clicks on the container reach here too, but only the OK view's id hides the panel.
        if(view.getId() == R.id.main_delay_ok){
            delayWidget.setVisibility(View.GONE);
        }
    }
}
