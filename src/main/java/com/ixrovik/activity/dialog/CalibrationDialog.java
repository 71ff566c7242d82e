/*
 * Full-screen dialog whose single image is switched between two drawables by setVisibility_x and
 * setVisibility_y. Those setters use a view that onCreate looks up, so callers must show the
 * dialog first. show() wraps super.show() in the NavigationBarUtil calls and then stretches the
 * window to match the parent in both directions.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

public class CalibrationDialog extends Dialog {
	int screenWidth = 0;
	int screenHeight = 0;
	private ImageView iv_c_x;
	private TextView iv_c_x_con;
	private RelativeLayout relative_cancle;

	private Context context;

	public CalibrationDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calibration_dialog);
		init();
	}

	// 初始化
	private void init() {
		iv_c_x = (ImageView) findViewById(R.id.iv_c_x);
		iv_c_x_con = (TextView) findViewById(R.id.iv_c_x_con);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			v.getId();
		}
	};

	public void setProgress(int progress) {
	}

	/**
	 * Swaps the image to the c_x drawable; the view is found in init, so this works only after the
	 * first show.
	 */
	public void setVisibility_x() {
		iv_c_x.setImageResource(R.drawable.c_x);

	}

	public void setVisibility_y() {
		iv_c_x.setImageResource(R.drawable.c_y);

	}

	@Override
	@SuppressWarnings("deprecation")
	public void show() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Point outSize = new Point();
		manager.getDefaultDisplay().getSize(outSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		// Set after super.show() so that full width and height replace the size from the theme.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
	}
}
