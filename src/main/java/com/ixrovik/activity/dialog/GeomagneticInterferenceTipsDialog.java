/*
 * Single-button tip dialog whose message text can be switched between two strings by
 * updateInterferenceInformation. The yes row only closes the dialog. show() hides the navigation
 * bar around super.show(), then gives the window a fixed fraction of the display size.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.NavigationBarUtil;

/**
 * 地磁干扰
 */


public class GeomagneticInterferenceTipsDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_interference_yes;
    private TextView tv_interference_context;
    private TextView tv_set_context;
    int screenWidth = 0;
    int screenHeight = 0;

    public GeomagneticInterferenceTipsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interference_tips_dialog);
        init();

    }

    private void init() {
        relative_interference_yes = (RelativeLayout) findViewById(R.id.relative_interference_yes);
        relative_interference_yes.setOnClickListener(listener);
        tv_interference_context = (TextView) findViewById(R.id.tv_interference_context);
    }

    /**
     * Does nothing if called before onCreate has run, because tv_interference_context is still
     * null then.
     */
    public void updateInterferenceInformation(int mType){
        if(tv_interference_context != null){
            // Only types 1 and 2 change the text; any other value leaves the current text
            // unchanged. Strings come from the application context, not from the dialog's context.
            if(mType == 1){
                tv_interference_context.setText(LwcxApplication.getApplication().getString(R.string.lw_interference_1));
            }else  if(mType == 2){
                tv_interference_context.setText(LwcxApplication.getApplication().getString(R.string.lw_interference_2));
            }
        }
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relative_interference_yes:
                    cancel();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void show() {
        WindowManager windowManager = ((WindowManager) getContext()
                .getSystemService(getContext().WINDOW_SERVICE));
        Configuration mConfiguration = this.context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation;
        Point sizePoint = new Point(); //创建一个point对象，用以接收屏幕的宽高属性
        windowManager.getDefaultDisplay().getSize(sizePoint);
        NavigationBarUtil.focusNotAle(getWindow());
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());

        // On a 1920x1080 display, this gives (int)(1920*0.38)=729 by (int)(1080*0.3)=324; the int
        // cast drops the fraction.
        getWindow().setLayout((int) (sizePoint.x * 0.38), (int) (sizePoint.y * 0.3));


    }


}
