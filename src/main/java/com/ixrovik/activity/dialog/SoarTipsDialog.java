/*
 * Confirmation dialog whose message is set by one of three select methods after creation, while
 * both of its buttons just cancel it. selectSoarFlyMode chooses between two texts from the flight
 * controller's version string, and show() sizes the window to 46% of the screen in each dimension.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.utils.NavigationBarUtil;

public class SoarTipsDialog extends Dialog {
	private Context context;
	private RelativeLayout relative_reset_yes, relative_reset_no;
	private TextView tv_reset_context;
	/**
	 * Yes and no behave the same way: each only cancels the dialog.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.relative_soar_yes:
					cancel();
					break;
				case R.id.relative_soar_no:
					cancel();
					break;
			}

		}

	};

	public SoarTipsDialog(Context context, int theme) {
		super(context,theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soar_tips_dialog);
		init();
	}

	private void init() {
		relative_reset_yes = (RelativeLayout) findViewById(R.id.relative_soar_yes);
		relative_reset_no = (RelativeLayout) findViewById(R.id.relative_soar_no);
		relative_reset_yes.setOnClickListener(listener);
		relative_reset_no.setOnClickListener(listener);
		tv_reset_context = (TextView) findViewById(R.id.tv_soar_context);
	}

	/**
	 * Has an effect only after onCreate; before that tv_reset_context is null and every setText is
	 * skipped.
	 */
	public void selectSoarFlyMode() {
		if (tv_reset_context != null){
			tv_reset_context.setText(context.getString(R.string.lw_soar_tips_2));
		}

		// A version shorter than six characters or not ending in digits keeps the
		// lw_soar_tips_2 text set above.
		if (FlightControl.getInstance().getFlightVersionNumber() != null && FlightControl.getInstance().getFlightVersionNumber().length() >= 6){

			// numeric value of the last six characters of the firmware version
			int flightNub;
			try {
				flightNub = Integer.parseInt(
					FlightControl.getInstance().getFlightVersionNumber().
							substring(FlightControl.getInstance().getFlightVersionNumber().length()-6,
									FlightControl.getInstance().getFlightVersionNumber().length()));
			} catch (NumberFormatException e) {
				return;
			}
			Log.e("","flightVersion==flightNub=="+flightNub);
			// For example, a version ending in "220601" parses to 220601, which is at least 220530
			// and keeps lw_soar_tips_2, while one ending in "220401" switches the text to
			// lw_soar_tips.
			if (flightNub >= 220530){
				if (tv_reset_context != null){
					tv_reset_context.setText(context.getString(R.string.lw_soar_tips_2));
				}
			}else {
				if (tv_reset_context != null){
					tv_reset_context.setText(context.getString(R.string.lw_soar_tips));
				}
			}
		}else {
			// With a missing or shorter version only this type-name check runs, and it sets the
			// same text already applied at the top.
			if (FlightControl.getInstance().getFlightTypeName() != null
                    && FlightControl.getInstance().getFlightTypeName().contains("HF-XL-XL193D107.D22.06")){
				if (tv_reset_context != null){
					tv_reset_context.setText(context.getString(R.string.lw_soar_tips_2));
				}
			}
		}
	}

	/**
	 * Unlike selectSoarFlyMode, this sets a fixed text with no version check; selectScrewFlyMode
	 * works the same way.
	 */
	public void selectRecessFlyMode() {
		if (tv_reset_context != null){
			tv_reset_context.setText(context.getString(R.string.lw_recess_tips_2));
		}
	}

	public void selectScrewFlyMode() {
		if (tv_reset_context != null){
			tv_reset_context.setText(context.getString(R.string.lw_screw_tips_2));
		}
	}

	@Override
	public void show() {
		WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Point screenSize = new Point();
		m.getDefaultDisplay().getSize(screenSize);
		NavigationBarUtil.focusNotAle(getWindow());
		super.show();
		NavigationBarUtil.hideNavigationBar(getWindow());
		NavigationBarUtil.clearFocusNotAle(getWindow());
		// Width and height are each 46% of the display, truncated by the int cast; for example,
		// 1920x1080 gives 883x496.
		getWindow().setLayout((int) (screenSize.x * 0.46), (int) (screenSize.y * 0.46));
	}

}
