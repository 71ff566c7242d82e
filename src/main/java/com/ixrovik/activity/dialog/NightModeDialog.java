/*
 * Confirms whether to enter night mode. The yes button sends message 35 to the caller's Handler
 * and then cancels. The no button only cancels, so the caller is told nothing in that case. show
 * wraps super.show() in the NavigationBarUtil calls and then sizes the window from the display
 * size and the orientation read before showing.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;

public class NightModeDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_night_yes,relative_night_no;
    /**
     * Needed only by the yes button, and it must be non-null for that path.
     */
    private Handler handler;

    public NightModeDialog(Context context, Handler handler, int theme) {
        super(context, theme);
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.night_mode_dialog);
        init();
    }


    private void init() {
        relative_night_yes = (RelativeLayout) findViewById(R.id.relative_night_yes);
        relative_night_no = (RelativeLayout) findViewById(R.id.relative_night_no);

        relative_night_yes.setOnClickListener(listener);
        relative_night_no.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.relative_night_no://不进入
                    cancel();
                    break;
                case R.id.relative_night_yes://进入
                    // The message is sent before cancel(), so it is queued even though the dialog
                    // then closes.
                    handler.sendEmptyMessage(35);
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
        // Landscape uses 44% of the width and portrait 46%, both with 46% of the height, so a
        // 1920x1080 landscape display gives 844x496. Any other orientation value sets no size.
        if(ori == Configuration.ORIENTATION_LANDSCAPE) {//横向
            getWindow().setLayout((int) (outSize.x*0.44), (int) (outSize.y*0.46));
        } else   if(ori == Configuration.ORIENTATION_PORTRAIT) {//纵向
            getWindow().setLayout((int) (outSize.x*0.46), (int) (outSize.y*0.46));
        }
    }
}
