/*
 * Asks the user whether to open the system location settings. onCreate inflates the layout, and
 * init binds both buttons to one shared listener. The no button only cancels. The yes button
 * cancels and then starts the location source settings screen through the Context given to the
 * constructor. show sizes the window as a fraction of the display, choosing the fractions by the
 * current orientation.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;

public class LocationDialog extends Dialog{
    private RelativeLayout relative_location_yes,relative_location_no;
    private TextView tv_setting_word,tv_reset_context,tv_reset_no,tv_reset_yes;
    /**
     * The caller's Context, used both to start the settings activity and to read the orientation
     * in show.
     */
    private Context context;

    public LocationDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_dialog);
        init();
    }


    private void init() {
        relative_location_yes = (RelativeLayout) findViewById(R.id.relative_location_yes);
        relative_location_no = (RelativeLayout) findViewById(R.id.relative_location_no);
        tv_setting_word = (TextView) findViewById(R.id.tv_location_word);
        tv_reset_context = (TextView) findViewById(R.id.tv_reset_context);
        tv_reset_no = (TextView) findViewById(R.id.tv_reset_no);
        tv_reset_yes = (TextView) findViewById(R.id.tv_reset_yes);
        relative_location_yes.setOnClickListener(listener);
        relative_location_no.setOnClickListener(listener);
    }


    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.relative_location_no://取消
                    cancel();
                    break;
                case R.id.relative_location_yes://去设置
                    // Cancelling first means the dialog is already closed when the user comes back
                    // from the settings screen.
                    cancel();
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(locationIntent);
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
        // super.show() runs onCreate on the first call, so the layout exists before the window is
        // resized below.
        super.show();
        // For a 1920x1080 landscape display this gives (int)883.2 = 883 by (int)453.6 = 453
        // pixels, since the int casts truncate. If the orientation is neither landscape nor
        // portrait, no size is set and the theme's size stays.
        if(ori == Configuration.ORIENTATION_LANDSCAPE) {//横向
            getWindow().setLayout((int) (outSize.x*0.46), (int) (outSize.y*0.42));
        } else   if(ori == Configuration.ORIENTATION_PORTRAIT) {//纵向
            getWindow().setLayout((int) (outSize.x*0.46), (int) (outSize.y*0.46));
        }
    }
}
