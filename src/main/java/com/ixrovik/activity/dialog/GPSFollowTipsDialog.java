/*
 * Single-button tip dialog; its yes row only closes the dialog. show() hides the navigation bar
 * around super.show() and then sizes the window from the display size. The width fraction depends
 * on LWTools.languageType.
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
 * 跟随手机辅助
 */


public class GPSFollowTipsDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_follow_yes;
    /**
     * These two fields are only set to 0 in the code shown here; the window size comes from
     * sizePoint in show().
     */
    int screenWidth = 0;
    int screenHeight = 0;

    public GPSFollowTipsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_gps_tips_dialog);
        init();

    }

    private void init() {
        relative_follow_yes = (RelativeLayout) findViewById(R.id.relative_follow_yes);
        relative_follow_yes.setOnClickListener(listener);
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relative_follow_yes:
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

        // languageType 1 gives a narrower window. On 1920x1080, that is (int)(1920*0.38)=729 by
        // 702; any other value gives (int)(1920*0.52)=998 by 702.
        if (LWTools.languageType == 1) {
            getWindow().setLayout((int) (sizePoint.x * 0.38), (int) (sizePoint.y * 0.65));
        } else {
            getWindow().setLayout((int) (sizePoint.x * 0.52), (int) (sizePoint.y * 0.65));
        }

    }


}
