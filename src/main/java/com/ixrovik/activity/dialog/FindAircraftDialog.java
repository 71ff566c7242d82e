/*
 * Bottom-anchored chooser that lists only those of three map apps whose package is installed, plus
 * a cancel row. A tap passes 1, 2 or 3 to the registered OnMapTypelistener and closes the dialog;
 * cancel just closes it. Visibility is decided once, in init during the first show, by scanning
 * the installed package list. show() then docks the window to the bottom edge with a width of 60%
 * of the display.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FindAircraftDialog extends Dialog {

	private RelativeLayout baidu_map, gaode_map, google_map, cancle_map,
			re_line_3, re_line_4;
	private Context context;

	private OnMapTypelistener mLis;

	/**
	 * Read at click time, so it may be set before or after show; while it is null, a choice just
	 * closes the dialog.
	 */
	public void setOnMapTypelistener(OnMapTypelistener MapTypelistener) {

		mLis = MapTypelistener;

	}

	public FindAircraftDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_aircraft_dialog);
		init();
	}

	// 初始化
	private void init() {

		re_line_3 = (RelativeLayout) findViewById(R.id.re_line_3);
		re_line_4 = (RelativeLayout) findViewById(R.id.re_line_4);
		baidu_map = (RelativeLayout) findViewById(R.id.relative_baidu_map);
		baidu_map.setOnClickListener(listener);
		gaode_map = (RelativeLayout) findViewById(R.id.relative_gaode_map);
		gaode_map.setOnClickListener(listener);
		google_map = (RelativeLayout) findViewById(R.id.relative_google_map);
		google_map.setOnClickListener(listener);
		cancle_map = (RelativeLayout) findViewById(R.id.relative_cancle_map);
		cancle_map.setOnClickListener(listener);

		// Each check walks the whole installed package list, so init queries the package manager
		// three times.
		if (isAvilible(context, "com.baidu.BaiduMap")) {

			baidu_map.setVisibility(View.VISIBLE);
			re_line_3.setVisibility(View.VISIBLE);

		} else {

			// A missing app's row is GONE so it takes no space, while its separator is only
			// INVISIBLE and keeps its height.
			baidu_map.setVisibility(View.GONE);
			re_line_3.setVisibility(View.INVISIBLE);

		}

		if (isAvilible(context, "com.autonavi.minimap")) {

			gaode_map.setVisibility(View.VISIBLE);
			re_line_4.setVisibility(View.VISIBLE);

		} else {

			gaode_map.setVisibility(View.GONE);
			re_line_4.setVisibility(View.INVISIBLE);

		}

		if (isAvilible(context, "com.google.android.apps.maps")) {

			google_map.setVisibility(View.VISIBLE);

		} else {

			google_map.setVisibility(View.GONE);
			// re_line_4 is hidden here too, so it shows only when both the second and third
			// packages are installed.
			re_line_4.setVisibility(View.INVISIBLE);

		}

	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.relative_baidu_map:// 百度地图
				if (mLis != null) {
					// The first row passes 1, the second 2 and the third 3; the callback runs
					// before cancel().
					mLis.setMapType(1);
				}
				cancel();
				break;
			case R.id.relative_gaode_map:// 高德地图
				if (mLis != null) {
					mLis.setMapType(2);
				}
				cancel();
				break;
			case R.id.relative_google_map:// 谷歌地图
				if (mLis != null) {
					mLis.setMapType(3);
				}
				cancel();
				break;
			case R.id.relative_cancle_map:// 取消
				cancel();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 监测该包名所对应的应用是否存在
	 * 
	 * @param context
	 * @param packageName
	 *            包名
	 * @return true：存在 false：不存在
	 */

	private boolean isAvilible(Context context, String packageName) {

		// Copies every installed package name into a list, then checks membership; a null package
		// list yields false.
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager

		// Flag 0 requests only basic package info, which is enough to read packageName.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

		List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名

		// 从pinfo中将包名字逐一取出，压入pName list中

		if (pinfo != null) {

			for (int i = 0; i < pinfo.size(); i++) {

				String pn = pinfo.get(i).packageName;

				pName.add(pn);

			}

		}

		return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE

	}

	@Override
	@SuppressWarnings("deprecation")
	public void show() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int orientation = context.getResources().getConfiguration().orientation;
		Point outSize = new Point();
		manager.getDefaultDisplay().getSize(outSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// The attributes are edited in place and written back with setAttributes. With BOTTOM
		// gravity, y = 30 lifts the window 30 pixels off the bottom edge, and the height wraps the
		// content.
		WindowManager.LayoutParams lp = window.getAttributes();
		// E.g. a display 1920 pixels wide gives a width of 1152 pixels.
		lp.width = (int) (outSize.x * 0.60);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.y = 30;
		window.setAttributes(lp);
	}

	public interface OnMapTypelistener {

		/**
		 * Receives the chosen code, called from the click listener just before the dialog cancels.
		 */
		public void setMapType(int mapType);
	}
}
