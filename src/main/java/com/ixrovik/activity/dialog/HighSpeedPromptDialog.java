/*
 * Single-button prompt dialog whose yes row only closes it. show() hides the navigation bar around
 * super.show(), then sizes the window as a fraction of the display. The fraction depends on
 * LWTools.languageType.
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

import com.ixrovik.R;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.NavigationBarUtil;

/**
 * 高速提示
 */


public class HighSpeedPromptDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_high_seed_tips_yes;

    public HighSpeedPromptDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.high_speed_prompt_dialog);
        init();
    }

    private void init() {
        relative_high_seed_tips_yes = (RelativeLayout) findViewById(R.id.relative_high_seed_tips_yes);
        relative_high_seed_tips_yes.setOnClickListener(listener);
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relative_high_seed_tips_yes:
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
        // On 1920x1080, languageType 1 gives 1152 by (int)(1080*0.48)=518; any other value gives
        // 1344 by 540.
        if (LWTools.languageType == 1) {

            getWindow().setLayout((int) (sizePoint.x * 0.6), (int) (sizePoint.y * 0.48));
        } else {

            getWindow().setLayout((int) (sizePoint.x * 0.7), (int) (sizePoint.y * 0.5));
        }



    }


}
