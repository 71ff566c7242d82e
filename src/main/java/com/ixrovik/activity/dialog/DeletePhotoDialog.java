/*
 * Photo-delete confirmation that queues 9 on confirm or 16 on cancel to the caller's Handler and
 * then closes. Unlike the navigation-bar-aware dialogs, show() calls super.show() directly. It
 * then sizes the window from the display size and orientation read beforehand.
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

public class DeletePhotoDialog extends Dialog {

	
	private RelativeLayout delete_photo_cancel,delete_photo_yes;
	private Context context;
	private Handler handler;

	public DeletePhotoDialog(Context context,Handler handler, int theme) {
		super(context, theme);
		this.context = context;
		this.handler = handler;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletephoto_dialog);
		init();
	}

	
	// 初始化
	private void init() {
		
		delete_photo_yes = (RelativeLayout) findViewById(R.id.delete_photo_yes);
		delete_photo_cancel = (RelativeLayout) findViewById(R.id.delete_photo_cancel);
		delete_photo_yes.setOnClickListener(listener);
		delete_photo_cancel.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delete_photo_cancel:// 取消
				// The code is queued before cancel(), so the handler still receives it after the
				// dialog closes; a null handler would throw here.
				handler.sendEmptyMessage(16);
				cancel();
				break;
			case R.id.delete_photo_yes:// 确定
				handler.sendEmptyMessage(9);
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
			// Landscape example: a 1920x1080 display gives 960x496 pixels.
			getWindow().setLayout((int) (outSize.x * 0.5),
					(int) (outSize.y * 0.46));
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// In portrait the width comes from the display's y and the height from its x, so a
			// 1080x1920 display gives 960x496 pixels.
			getWindow().setLayout((int) (outSize.y * 0.5),
					(int) (outSize.x * 0.46));
		}
	}
}
