/*
 * Confirmation dialog for formatting the SD card. The yes row sends command 16 through
 * LwcxApplication.mLwcxLibServer and closes the dialog. The no row only closes it. Each show()
 * sizes the window as a fraction of the display, based on the current orientation.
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
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.NavigationBarUtil;

/**
 * 格式化SD卡的界面
 */
public class FormatSDCardDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_format_card_yes;
    private RelativeLayout relative_format_card_no;

    public FormatSDCardDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.format_dialog);
        init();
    }

    private void init() {
        relative_format_card_yes = (RelativeLayout) findViewById(R.id.relative_format_card_yes);
        relative_format_card_no = (RelativeLayout) findViewById(R.id.relative_format_card_no);
        relative_format_card_yes.setOnClickListener(listener);
        relative_format_card_no.setOnClickListener(listener);
    }
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relative_format_card_yes:
                    // Both values are sent as 0 together with the string "null".
                    int action = 0;
                    int mode = 0;
                    // 16: 格式化SD卡命令
                    LwcxApplication.mLwcxLibServer.sendCmdMsg(
                            16, action, mode,"null");
                    // The dialog is closed right after the command is sent; the command's result
                    // is not handled here.
                    cancel();
                    break;
                case R.id.relative_format_card_no:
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
        // Orientation is read from the stored context's configuration when show() runs, so each
        // showing uses the orientation current at that time.
        Configuration mConfiguration = this.context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation;
        Point sizePoint = new Point(); //创建一个point对象，用以接收屏幕的宽高属性
        windowManager.getDefaultDisplay().getSize(sizePoint);
        NavigationBarUtil.focusNotAle(getWindow());
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());

        // In landscape on a 1920x1080 display, the window becomes (int)(1920*0.46)=883 by
        // (int)(1080*0.42)=453. If the orientation is neither landscape nor portrait, setLayout is
        // not called.
        if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {
            // 横屏
            getWindow().setLayout((int) (sizePoint.x * 0.46), (int) (sizePoint.y * 0.42));
        } else if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
            // 竖屏

            getWindow().setLayout((int) (sizePoint.x * 0.46), (int) (sizePoint.y * 0.46));
        }

    }
}
