/*
 * Dialog whose only button, relative_storage_yes, cancels it on click. show() measures the
 * display, calls the NavigationBarUtil helpers before and after super.show(), and finally gives
 * the window a size taken as fractions of the display.
 */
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
 * Tip shown by MemoryCardInformation when the camera's memory card is nearly full. The only
 * button just closes it.
 */
public class MemoryFullTipsDialog extends Dialog {
	private RelativeLayout relative_storage_yes;

	public MemoryFullTipsDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must follow setContentView: before it, findViewById has no content to search, so
		// the button lookup would fail and no click listener would be set.
		setContentView(R.layout.storage_is_full_dialog);
		init();
	}

	private void init() {
		relative_storage_yes = (RelativeLayout) findViewById(R.id.relative_storage_yes);
		relative_storage_yes.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.relative_storage_yes:// 确认
				// cancel() closes the dialog and also fires any cancel listener set on it, just as
				// the back key does.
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
		// outSize receives the display's current size, so x and y swap when the device is rotated.
		manager.getDefaultDisplay().getSize(outSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		// 38% by 30% of the display in every orientation; 729x324 on 1920x1080.
		getWindow().setLayout((int) (outSize.x * 0.38), (int) (outSize.y * 0.3));
	}
}
