/*
 * Confirmation for clearing waypoints. Confirm calls the registered OnDeleteWaypoint callback, if
 * there is one, and then closes; cancel just closes. The callback is read at click time, so it may
 * be set before or after show. show() wraps super.show() in the NavigationBarUtil calls and sizes
 * the window to a fixed share of the display.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

public class DeleteWaypointTipsDialog extends Dialog {
	int screenWidth = 0;
	int screenHeight = 0;

	private RelativeLayout delete_waypoint_cancel, delete_waypoint_yes;
	private Context context;
 	private Handler handler;
 	/**
 	 * Stays null until setDeleteWaypoint is called; while null, confirm simply closes the dialog.
 	 */
 	private OnDeleteWaypoint mOnDeleteWaypoint = null;

	public DeleteWaypointTipsDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletewaypoint_tips_dialog);
		init();
	}

	// 初始化
	private void init() {
		 delete_waypoint_cancel = (RelativeLayout) findViewById(R.id.delete_waypoint_cancel);
		 delete_waypoint_cancel.setOnClickListener(listener);
		 delete_waypoint_yes = (RelativeLayout) findViewById(R.id.delete_waypoint_yes);
		 delete_waypoint_yes.setOnClickListener(listener);
 	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delete_waypoint_cancel:// 取消
				cancel();
				break;
			case R.id.delete_waypoint_yes:// 确定
				// The callback runs synchronously before cancel(), so the caller's deletion
				// finishes while the dialog is still showing.
				if(mOnDeleteWaypoint != null){
					//全部删除
					mOnDeleteWaypoint.deleteAllWaypoint();
				}
				cancel();
				break;
			default:
				break;
			}
		}
	};

	public interface OnDeleteWaypoint{
		public void deleteAllWaypoint();
	}

	/**
	 * Passing null removes any callback set earlier.
	 */
	public void setDeleteWaypoint(OnDeleteWaypoint onDeleteWaypoint){
		mOnDeleteWaypoint = onDeleteWaypoint;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void show() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		context.getResources().getConfiguration();
		Point outSize = new Point();
		manager.getDefaultDisplay().getSize(outSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		// Same fraction in both directions regardless of orientation: 1920x1080 gives 729x410
		// pixels.
		getWindow().setLayout((int) (outSize.x * 0.38), (int) (outSize.y * 0.38));
	}
}
