/*
 * Yes/no dialog that reports the choice to the caller's Handler as an empty message and then
 * closes. Both buttons send to the Handler passed to the constructor, so it must not be null.
 * show() measures the display, shows the window between the NavigationBarUtil calls, and picks a
 * size by orientation.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

/**
 * Confirmation whose answer reaches the caller's handler as a message: 19 for yes (delete), 20 for no.
 */
public class DeleteFlyRecordDialogTips extends Dialog {
	private RelativeLayout relative_flight_no,relative_flight_yes;
	private Context context;
	/**
	 * Receives the result codes; sendEmptyMessage only queues them, so handling happens later on
	 * that Handler's looper.
	 */
	private Handler handler;

	public DeleteFlyRecordDialogTips(Context context,Handler handler, int theme) {
		super(context, theme);
		this.context = context;
		this.handler = handler;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete_flight_record_dialog);
		init();
	}
	// 初始化
	private void init() { 
		relative_flight_yes = (RelativeLayout) findViewById(R.id.relative_flight_yes);
		relative_flight_no = (RelativeLayout) findViewById(R.id.relative_flight_no);
		relative_flight_yes.setOnClickListener(listener);
		relative_flight_no.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.relative_flight_no:// 取消
				// No sends its code and then cancels, while yes cancels first; either way the
				// message is queued, not handled inline.
				handler.sendEmptyMessage(20);
				cancel();
				break;
			case R.id.relative_flight_yes:// 确定
				cancel();
				handler.sendEmptyMessage(19);
				break;
			default:
				break;
			}
		}
		
	};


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
		  
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Landscape example: a 1920x1080 display gives 883x453 pixels.
				getWindow().setLayout((int) (outSize.x * 0.46),
						(int) (outSize.y * 0.42));
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait uses a wider, shorter box: a 1080x1920 portrait display gives 820x576
				// pixels.
				getWindow().setLayout((int) (outSize.x * 0.76),
						(int) (outSize.y * 0.3));
			}
			
	}
}
