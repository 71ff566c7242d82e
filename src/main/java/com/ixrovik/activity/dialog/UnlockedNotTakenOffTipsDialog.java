/*
 * Single-button tip dialog: updatePromptInformation chooses its message by whether the flight
 * controller has a drone serial, and show() sets its width from LWTools.languageType.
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
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.NavigationBarUtil;

public class UnlockedNotTakenOffTipsDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_take_off_yes;
    private TextView tv_take_off_context;

    /**
     * The only button cancels the dialog.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relative_take_off_yes:
                    cancel();
                    break;


            }

        }

    };


    public UnlockedNotTakenOffTipsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_taken_off_tips_dialog);
        init();
    }

    /**
     * Binds the button and the message view; this must run through onCreate before
     * updatePromptInformation can set any text.
     */
    private void init() {
        relative_take_off_yes = (RelativeLayout) findViewById(R.id.relative_take_off_yes);
        relative_take_off_yes.setOnClickListener(listener);
        tv_take_off_context = (TextView) findViewById(R.id.tv_take_off_context);
    }

    /**
     * Chooses lw_mode_tips_bluetooth when drone_sn is non-empty and lw_mode_tips otherwise,
     * reading both strings through the application context rather than the dialog's.
     */
    public void updatePromptInformation(int pitchValue){
        if (tv_take_off_context != null){
            if (FlightControl.getInstance().drone_sn.length() > 0){
                tv_take_off_context.setText(LwcxApplication.getApplication().getString(R.string.lw_mode_tips_bluetooth));
            }else {
                tv_take_off_context.setText(LwcxApplication.getApplication().getString(R.string.lw_mode_tips));
            }
        }
    }

    @Override
    public void show() {
        int orientation = context.getResources().getConfiguration().orientation;
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        m.getDefaultDisplay().getSize(screenSize);
        NavigationBarUtil.focusNotAle(getWindow());
        // The same NavigationBarUtil calls wrap super.show() as in the other dialogs, and the size
        // is set only after the window is showing.
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
        // Height is 65% of the screen either way, while width is 50% when languageType is 1 and
        // 58% otherwise; for example, 2000x1000 gives 1000x650 or 1160x650.
        if (LWTools.languageType == 1) {
            getWindow().setLayout((int) (screenSize.x * 0.50), (int) (screenSize.y * 0.65));
        }else {
            getWindow().setLayout((int) (screenSize.x * 0.58), (int) (screenSize.y * 0.65));
        }
    }

}
