/*
 * Two-button dialog. One button only closes it; the other closes it and opens the system Bluetooth
 * settings screen through the Activity it was built with. It also holds a static recursive
 * directory deleter that the dialog itself never calls. show() measures the display before
 * showing, wraps super.show() in the NavigationBarUtil calls, then sizes the window by
 * orientation.
 */
package com.ixrovik.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

import java.io.File;

public class BluetoothDialog extends Dialog {

	private RelativeLayout relative_bluetooth_cancel,
			 relative_bluetooth_setting;

	/**
	 * Kept as an Activity so that startActivity can launch the settings screen from an activity
	 * context.
	 */
	private Activity context;
	
	private Handler handler;

	public BluetoothDialog(Activity context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth_dialog);
		init();
	}

	// 初始化
	private void init() {
		// These views exist only after setContentView in onCreate, so init must run after it.
		relative_bluetooth_cancel = (RelativeLayout) findViewById(R.id.relative_bluetooth_cancel);
		relative_bluetooth_setting = (RelativeLayout) findViewById(R.id.relative_bluetooth_setting);
	 
		relative_bluetooth_cancel.setOnClickListener(listener);
		relative_bluetooth_setting.setOnClickListener(listener);
	}

	 

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.relative_bluetooth_cancel:// 取消
				cancel();
				break;
			case R.id.relative_bluetooth_setting:// 蓝牙设置
				cancel();
				// Sent as a plain action Intent; cancel() has already been called on the dialog by
				// this point.
				context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
				break;
			default:
				break;
			} 
		}
		
	};

	public static void deleteDir(String stringDir) {
		File dir = new File(stringDir);
		deleteDirWihtFile(dir);
	}

	// 递归删除所有文件夹
	    public static void deleteDirWihtFile(File dir) {
	        // Null, missing or non-directory input does nothing, so the method returns quietly.
	        if (dir == null || !dir.exists() || !dir.isDirectory()) {
	        	
	        }else{
	        	// Files are deleted directly and subdirectories are recursed into first, so each
	        	// directory is emptied before its own delete runs; the delete results are not
	        	// checked.
	        	for (File file : dir.listFiles()) {
		            if (file.isFile()) {
		            	file.delete();
		            }else if (file.isDirectory()) {
		                deleteDirWihtFile(file); // 递规的方式删除文件夹
		            }
		        }
		        dir.delete();// 删除目录本身
	        }
	    }


	@Override
	@SuppressWarnings("deprecation")
	public void show() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// Orientation is read from the Activity's resources; any orientation other than landscape
		// or portrait keeps the theme's default size.
		int orientation = context.getResources().getConfiguration().orientation;
		Point outSize = new Point();
		manager.getDefaultDisplay().getSize(outSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Sizes are fractions of the display size read before showing, truncated by the int
			// cast; e.g. a 1920x1080 landscape display gives 883x453 pixels.
			getWindow().setLayout((int) (outSize.x * 0.46),
					(int) (outSize.y * 0.42));
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().setLayout((int) (outSize.x * 0.46),
					(int) (outSize.y * 0.46));
		}
	}
}
