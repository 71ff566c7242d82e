package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

/**
 * Tip shown when a map tap is beyond the allowed waypoint distance or no position is known.
 * The only button just closes it.
 */
public class ExceededTipsDialog extends Dialog {
	private RelativeLayout exceeded_ok;

	public ExceededTipsDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waypoint_exceeded_dialog);
		init();
	}

	private void init() {
		exceeded_ok = (RelativeLayout) findViewById(R.id.exceeded_ok);
		exceeded_ok.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.exceeded_ok:// 确认
				cancel();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void show() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Point outSize = new Point();
		manager.getDefaultDisplay().getSize(outSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		// 38% by 30% of the display in every orientation; 729x324 on 1920x1080.
		getWindow().setLayout((int) (outSize.x * 0.38), (int) (outSize.y * 0.3));
	}
}
