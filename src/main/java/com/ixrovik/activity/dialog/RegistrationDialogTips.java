/*
 * Shows registration guidance with the aircraft serial and a link to a registration web page. init
 * looks up the views and binds the close, confirm and copy controls to one shared listener. It
 * also turns part of a string resource into a clickable span that dismisses the dialog and opens
 * RegistrationActivity. onCreate then fetches the ClipboardManager used by copyText and
 * getCopiedText. Each show sizes the window by orientation and refills the serial field from
 * FlightControl when its drone_sn is non-null.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.RegistrationActivity;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.NavigationBarUtil;

public class RegistrationDialogTips extends Dialog{
    private Context context;
    private String TAG = "RegistrationDialogTips";
    private RelativeLayout relative_bind_drone_yes;
    private EditText et_faa_id;
    private TextView et_drone_sn, et_drone_sn_copy,tv_reg_aircraft;
    private ImageView iv_registration_cancel;
    /**
     * Set in onCreate after init. Copy clicks can only arrive once the dialog is showing, so it is
     * ready by then.
     */
    private ClipboardManager clipboardManager;
    /**
     * Holds the last text taken from the serial field for copying.
     */
    private String  copyContext = "";
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.iv_registration_cancel:
                    cancel();
                    break;
                case R.id.relative_bind_drone_yes:
                    // The confirm button only closes the dialog, like the close icon.
                    cancel();
                    break;
                case R.id.et_drone_sn_copy:
                    copyContext = et_drone_sn.getText().toString();
                    // An empty serial field skips the copy, so the clipboard keeps whatever it
                    // held.
                    if (copyContext.length() > 0)
                        copyText(copyContext);
                    break;
                default:
                    break;
            }
        }
    };

    public RegistrationDialogTips(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_dialog);
        init();
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void init() {
        relative_bind_drone_yes = (RelativeLayout) findViewById(R.id.relative_bind_drone_yes);
        et_faa_id = (EditText) findViewById(R.id.et_faa_id);
        et_drone_sn = (TextView) findViewById(R.id.et_drone_sn);
        tv_reg_aircraft = (TextView) findViewById(R.id.tv_reg_aircraft);
        iv_registration_cancel = (ImageView) findViewById(R.id.iv_registration_cancel);
        iv_registration_cancel.setOnClickListener(listener);
        relative_bind_drone_yes.setOnClickListener(listener);
        et_drone_sn_copy = (TextView) findViewById(R.id.et_drone_sn_copy);
        et_drone_sn_copy.setOnClickListener(listener);

        String tot = LwcxApplication.getApplication().getString(R.string.lw_register_aircraft);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(tot);

        // This underline span turns underlining off and only recolours the linked text.
        UnderlineSpan myUnderlineSpan = new UnderlineSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#008000"));
                ds.setUnderlineText(false);
            }
        };

        // The link runs from the first "Register" up to, but not including, the first "and" in the
        // string. Both words must occur with "Register" first, or the span range is invalid. For a
        // text such as "Please Register here and ...", start is 7 and end is 21.
        int start = tot.indexOf("Register");

        int end = tot.indexOf("and");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity starts. The extras give the page
                // address, a source tag of "policy" and the screen title.
                dismiss();
                Intent intent = new Intent(context, RegistrationActivity.class);
                intent.putExtra("url", "https://www.faa.gov/uas/getting_started/register_drone");
                intent.putExtra("from","policy");
                intent.putExtra("title","Service agreement");
                context.startActivity(intent);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(myUnderlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_reg_aircraft.setText(ssb);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_reg_aircraft.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces the clipboard's primary clip with a plain-text clip labelled "text". onCreate must
     * have run first, since clipboardManager is null before then.
     */
    public void copyText(String text) {
        // 创建 ClipData 对象，设置要复制的文本内容
        ClipData clipData = ClipData.newPlainText("text", text);
        // 将 ClipData 对象设置为剪贴板的主要数据
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Returns the first item's text from the primary clip, or null when there is no clip, no item,
     * or an item with no text.
     */
    public String getCopiedText() {
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                return item.getText() != null ? item.getText().toString() : null;
            }
        }
        return null;
    }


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
        if(ori == Configuration.ORIENTATION_LANDSCAPE) {//横向
            // Landscape takes 66% by 62% of the display and portrait 76% by 30%, so a 1920x1080
            // landscape display gives 1267x669. Other orientation values leave the theme's size.
            getWindow().setLayout((int) (outSize.x*0.66), (int) (outSize.y*0.62));
        } else   if(ori == Configuration.ORIENTATION_PORTRAIT) {//纵向
            getWindow().setLayout((int) (outSize.x*0.76), (int) (outSize.y*0.3));
        }

        // This runs on every show, so a serial that becomes available later appears the next time
        // the dialog opens. A null serial leaves the field as it was.
        if(FlightControl.getInstance().drone_sn!=null){
            et_drone_sn.setText(FlightControl.getInstance().drone_sn);
        }
    }

    private OnJumpWeb mJump = null;

    public interface OnJumpWeb {
        public void jumpWeb();
    };

    public void setOnJumpWeb(OnJumpWeb jump) {
        this.mJump = jump;
    }
}
