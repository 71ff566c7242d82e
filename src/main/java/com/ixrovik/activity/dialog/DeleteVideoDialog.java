/*
 * Video-delete confirmation that queues 7 on confirm or 8 on cancel to the Handler given at
 * construction, then closes. It sizes the window the same way as the photo dialog: super.show()
 * first, then fractions of the display size chosen by orientation, with no navigation-bar
 * handling.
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

public class DeleteVideoDialog extends Dialog {
	private RelativeLayout delete_video_cancel,delete_video_yes;
	private Context context;
	/**
	 * Must be non-null before any button is tapped, because both branches send to it.
	 */
	private Handler handler;

	public DeleteVideoDialog(Context context,Handler handler, int theme) {
		super(context, theme);
		this.context = context;
		this.handler = handler;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletevideo_dialog);
		init();
	}
	// 初始化
	private void init() {
		 
		delete_video_cancel = (RelativeLayout) findViewById(R.id.delete_video_cancel);
		delete_video_yes = (RelativeLayout) findViewById(R.id.delete_video_yes);
		delete_video_yes.setOnClickListener(listener);
		delete_video_cancel.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delete_video_cancel:// 取消
				// Queues first, then cancels; sendEmptyMessage does not run the handler inline, so
				// the code is handled later on the handler's looper.
				handler.sendEmptyMessage(8);
				cancel();
				break;
			case R.id.delete_video_yes:// 确定
				handler.sendEmptyMessage(7);
				cancel();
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
		super.show();
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setLayout((int) (outSize.x * 0.5),
					(int) (outSize.y * 0.46));
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait swaps the axes: the width is half the display's y and the height is 46% of
			// its x, e.g. 960x496 on a 1080x1920 display.
			getWindow().setLayout((int) (outSize.y * 0.5),
					(int) (outSize.x * 0.46));
		}
	}
}
