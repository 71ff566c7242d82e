/*
 * One-button notice dialog where tapping the confirm area only cancels it. init looks up the two
 * text views but sets nothing on them. show() reads the display size and shows the dialog between
 * the NavigationBarUtil calls. It then applies a fixed fraction of the screen, whatever the
 * orientation.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

public class CancelObTipsDialog extends Dialog {
	int screenWidth = 0;
	int screenHeight = 0;

	private RelativeLayout relative_reset_yes;

	private TextView tv_reset_context, tv_reset_yes;
	private Context context;

	public CancelObTipsDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cancel_obstacles_tips_dialog);
		init();
	}

	// 初始化
	private void init() {

		relative_reset_yes = (RelativeLayout) findViewById(R.id.relative_reset_yes);
		// The shared listener handles only this one id; any other click falls to the empty
		// default.
		relative_reset_yes.setOnClickListener(listener);
		tv_reset_context = (TextView) findViewById(R.id.tv_reset_context);
		tv_reset_yes = (TextView) findViewById(R.id.tv_reset_yes);

	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.relative_reset_yes:// 确认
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
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		// Here the size is set before the navigation-bar calls rather than after them; e.g. a
		// 1920x1080 display gives 825x324 pixels.
		getWindow().setLayout((int) (outSize.x * 0.43),
				(int) (outSize.y * 0.3));
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
	}
}
