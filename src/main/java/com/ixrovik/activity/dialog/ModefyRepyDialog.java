/*
 * Asks for a password and reports the outcome to the caller's Handler. init binds the confirm and
 * cancel buttons to one listener. Cancel sends message 37 and closes the dialog. Confirm compares
 * the typed text with a fixed literal, stores the result through ParamsConfig.writePassModyfy and
 * shows a toast. Only a match also sends message 36 and closes the dialog, while a mismatch leaves
 * it open for another try. show brackets super.show() with the NavigationBarUtil calls and then
 * sizes the window.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixrovik.R;
import com.ixrovik.utils.NavigationBarUtil;
import com.ixrovik.utils.ParamsConfig;

public class ModefyRepyDialog extends Dialog {
    private Context context;
    private RelativeLayout relative_reset_yes,relative_reset_no;
    private EditText edt_main_modify_password;
    /**
     * Receives messages 36 and 37. It must be non-null, since both button paths call it without a
     * check.
     */
    private Handler handler;

    public ModefyRepyDialog(Context context, int theme,Handler handler) {
        super(context, theme);
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mody_repy_dialog);
        init();
    }


    private void init() {
        edt_main_modify_password = (EditText) findViewById(R.id.edt_main_modify_password);
        relative_reset_yes = (RelativeLayout) findViewById(R.id.relative_reset_yes);
        relative_reset_no = (RelativeLayout) findViewById(R.id.relative_reset_no);

        relative_reset_yes.setOnClickListener(listener);
        relative_reset_no.setOnClickListener(listener);
    }


    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.relative_reset_no:
                    handler.sendEmptyMessage(37);
                    cancel();
                    break;
                case R.id.relative_reset_yes:
                    // The whole text is compared exactly and case-sensitively, so an empty field
                    // never matches and takes the false branch.
                    if(edt_main_modify_password.getText().toString().equals("XL2021")){
                        ParamsConfig.writePassModyfy(context,true);
                        Toast.makeText(context, "密码正确!",Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(36);
                        cancel();
                    }else{
                        // The false flag is written on every wrong attempt, overwriting an earlier
                        // true value.
                        ParamsConfig.writePassModyfy(context,false);
                        Toast.makeText(context, "密码错误!",Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void show() {
        WindowManager wm = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        NavigationBarUtil.focusNotAle(getWindow());
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
        // The size is 46% of display width and height whatever the orientation, so 1920x1080 gives
        // 883x496.
        getWindow().setLayout((int) (outSize.x*0.46), (int) (outSize.y*0.46));
    }

}
