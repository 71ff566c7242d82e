/*
 * Confirmation dialog that reports the user's choice through an optional
 * OnOverHeightDialogListener. init binds the yes button, the no button and the whole layout to one
 * click listener. Yes passes true and no passes false, and each then cancels the dialog. Without a
 * listener set through setOverHeightListener, the buttons only close the dialog. show applies the
 * NavigationBarUtil calls around super.show() and sizes the window from the display size.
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
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.NavigationBarUtil;

public class OverHeightDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_over_reset_yes,relative_over_reset_no,ly_over_home_layout;
    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * Null until setOverHeightListener is called, and every call through it is guarded.
     */
    private OnOverHeightDialogListener mLis;

    public interface OnOverHeightDialogListener {
        /**
         * Receives true for the confirm button and false for the cancel button.
         */
        public void setOverHeightState(boolean goTo);
    };

    public void setOverHeightListener(OnOverHeightDialogListener lis) {
        this.mLis = lis;
    }

    public OverHeightDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.over_height_dialog);
        init();
    }


    private void init() {
        relative_over_reset_yes = (RelativeLayout) findViewById(R.id.relative_over_reset_yes);
        relative_over_reset_yes.setOnClickListener(listener);

        relative_over_reset_no = (RelativeLayout) findViewById(R.id.relative_over_reset_no);
        relative_over_reset_no.setOnClickListener(listener);

        ly_over_home_layout = (RelativeLayout) findViewById(R.id.ly_over_home_layout);
        // The outer layout has no case in the switch, so a click on it falls to default and
        // neither reports nor closes.
        ly_over_home_layout.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.relative_over_reset_no://取消
                    // The callback runs before cancel(), so the listener sees the choice while the
                    // dialog is still showing.
                    if (mLis != null)
                    mLis.setOverHeightState(false);
                    cancel();
                    break;
                case R.id.relative_over_reset_yes://确定
                    if (mLis != null)
                        mLis.setOverHeightState(true);
                    cancel();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void show() {
        WindowManager wm = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
        int ori = context.getResources().getConfiguration().orientation;//获取屏幕方向
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        NavigationBarUtil.focusNotAle(getWindow());
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
        // Both language branches set the same size, 44% of the width by 56% of the height, so a
        // 1920x1080 display gives 844x604.
        if(LWTools.languageType == 1) {
            getWindow().setLayout((int) (outSize.x * 0.44), (int) (outSize.y * 0.56));
        }else {
            getWindow().setLayout((int) (outSize.x*0.44), (int) (outSize.y*0.56));
        }
    }
}
