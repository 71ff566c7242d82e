/*
 * Maps the geomagnetic calibration step read from FlightControl onto a CalibrationDialog created
 * once in the constructor. Step 3 closes the dialog, steps 5 and 6 open it or switch it to the x
 * or y view, and any other value leaves it unchanged.
 */
package com.ixrovik.activity.widget;

import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.R;
import com.ixrovik.activity.dialog.CalibrationDialog;
import com.ixrovik.flight.control.FlightControl;

public class GeomagneticCalibration {
	private int screenWidth;
	private int screenHeight;
	private FragmentActivity mActivity;
	private String TAG="GeomagneticCalibration";
	private CalibrationDialog mCalibrationDialog = null;
	
	public GeomagneticCalibration(FragmentActivity mActivity){
		this.mActivity = mActivity;
		DisplayMetrics metric = mActivity.getResources().getDisplayMetrics(); 
		screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
		screenHeight = metric.heightPixels;   // 屏幕高度（像素）
		initCalibration();
		mCalibrationDialog = new CalibrationDialog(mActivity, R.style.PopDialog);
		// A dialog dismissed by an outside tap is shown again by the next call that reads step 5
		// or 6.
		mCalibrationDialog.setCanceledOnTouchOutside(true);  //点击Dialog外关闭
	}

	private void initCalibration() {

	}
	/** 多种状态 显示 不同 UI 校准过程中不同*/
	public void startCalibration() {
		int geoCalibStep = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.GeoCalib;
		switch (geoCalibStep) {
		case 0:
			
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			if (mCalibrationDialog != null && mCalibrationDialog.isShowing()) {
				mCalibrationDialog.cancel();
			}
			break;
		case 4:
			break;
		case 5:
			// A step-5 call that finds the dialog hidden only shows it; setVisibility_x runs on a
			// later call that still reads 5, and step 6 works the same way with setVisibility_y.
			if(mCalibrationDialog != null){
				if (mCalibrationDialog.isShowing()) {
					mCalibrationDialog.setVisibility_x();
				}else{
					mCalibrationDialog.show();
				}
			}
			break;
		case 6:
			if(mCalibrationDialog != null){
				if (mCalibrationDialog.isShowing()) {
					mCalibrationDialog.setVisibility_y();
				}else{
					mCalibrationDialog.show();
				}
			}
			
			break;

		default:
			break;
		}
	}
	
}
