/*
 * Full-screen settings dialog whose single click listener turns taps into three kinds of effect:
 * unit and voice choices saved through ParamsConfig, guide-line toggles reported to an
 * OnAuxiliaryLine callback, and night-mode and resolution commands sent through
 * LwcxApplication.mLwcxLibServer. onCreate inflates the layout, and init() binds the clickable
 * views to that listener. show() then reloads the voice icon, the unit highlight and, only for a
 * matching module, the night-mode row from stored settings. The guide, route and information
 * switches keep their state only in fields of this instance, so a new dialog starts with those
 * flags false.
 */
package com.ixrovik.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.NavigationBarUtil;
import com.ixrovik.utils.ParamsConfig;

public class SettingMoreDialog extends Dialog {
    /**
     * Receives one int per guide-button tap: the listener passes 1, 3 or 5 when a button turns on
     * and 2, 4 or 6 when it turns off.
     */
    public interface OnAuxiliaryLine{
        void openAuxiliaryLine(int guideIndex);
    }
    protected String Tag = "SettingMoreDialog";
    private Context context;
    private ImageView activity_setting_more_cancel_btn;
    private RelativeLayout re_foot, re_metric_system_km, re_metric_system_m;
    private TextView tv_foot,tv_metric_system_km,tv_metric_system_m;
    private ImageView iv_show_route,
            iv_show_information,
            iv_voice_prompt;
    private ImageView iv_guid_one,iv_guid_two,iv_guid_three;
    /**
     * Route and information state lives only in these fields; nothing is read from or written to
     * storage for them.
     */
    private boolean isOpenRoute = false;
    private boolean isOpenInformation = false;
    private boolean isOpenPrompt = true;
    /**
     * Loaded from ParamsConfig in show() only when the night-mode row is made visible; otherwise
     * it keeps its in-memory value, starting at false.
     */
    private boolean isNightMode = false;
    /**
     * The guide flags start false and are never read from storage, so the first tap on each guide
     * button of a new instance reports that button's turn-on index.
     */
    private boolean isGuidOne = false;
    private boolean isGuidTwo = false;
    private boolean isGuidThree = false;
    private ImageView iv_night_mode;
    private RelativeLayout rl_night_mode;
    private RelativeLayout rl_save_mode;

    private TextView tv_4K;
    private TextView tv_27;

    /**
     * May stay null; every guide case checks it before calling, so without a callback a tap only
     * flips the flag and icon.
     */
    public OnAuxiliaryLine mAuxiliaryLine = null;

    public void setAuxiliaryLine(OnAuxiliaryLine auxiliaryLine) {
        mAuxiliaryLine = auxiliaryLine;
    }

    /**
     * One listener is shared by all the clickable views and dispatches on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.activity_setting_more_cancel_btn:
                cancel();
                break;
                case R.id.iv_guid_one:
                    // The flag flips first, then the icon changes and the callback gets 1 on
                    // turning on or 2 on turning off; the other two guide buttons follow the same
                    // pattern with 3/4 and 5/6.
                    if (!isGuidOne) {
                        isGuidOne = true;
                        iv_guid_one.setImageResource(
                                R.drawable.guid_one_h);
                        if (mAuxiliaryLine != null){
                            mAuxiliaryLine.openAuxiliaryLine(1);
                        }
                    } else {
                        isGuidOne = false;
                        iv_guid_one.setImageResource(
                                R.drawable.guid_one);
                        if (mAuxiliaryLine != null){
                            mAuxiliaryLine.openAuxiliaryLine(2);
                        }
                    }
                    break;
                case R.id.iv_guid_two:
                    if (!isGuidTwo) {
                        isGuidTwo = true;
                        iv_guid_two.setImageResource(
                                R.drawable.guid_three_h);
                        if (mAuxiliaryLine != null){
                            mAuxiliaryLine.openAuxiliaryLine(3);
                        }
                    } else {
                        isGuidTwo = false;
                        iv_guid_two.setImageResource(
                                R.drawable.guid_three);
                        if (mAuxiliaryLine != null){
                            mAuxiliaryLine.openAuxiliaryLine(4);
                        }
                    }
                    break;
                case R.id.iv_guid_three:
                    if (!isGuidThree) {
                        isGuidThree = true;
                        iv_guid_three.setImageResource(
                                R.drawable.guid_two_h);
                        if (mAuxiliaryLine != null){
                            mAuxiliaryLine.openAuxiliaryLine(5);
                        }
                    } else {
                        isGuidThree = false;
                        iv_guid_three.setImageResource(
                                R.drawable.guid_two);
                        if (mAuxiliaryLine != null){
                            mAuxiliaryLine.openAuxiliaryLine(6);
                        }
                    }
                    break;
                case R.id.re_foot:
                    // Units are stored as ints: re_foot writes 1, re_metric_system_m writes 2 and
                    // re_metric_system_km writes 3. Tapping the option that is already stored
                    // writes nothing and leaves the backgrounds as they are.
                    if (ParamsConfig.readProUnit(context) != 1){
                        ParamsConfig.writeProUnit(context, 1);
                        re_foot.setBackgroundResource(R.drawable.morebtn_background_round_h);
                        re_metric_system_km.setBackgroundResource(R.drawable.morebtn_background_round);
                        re_metric_system_m.setBackgroundResource(R.drawable.morebtn_background_round);
                    }
                    break;
                case R.id.re_metric_system_km:
                    if (ParamsConfig.readProUnit(context) != 3){
                        ParamsConfig.writeProUnit(context, 3);
                        re_foot.setBackgroundResource(R.drawable.morebtn_background_round);
                        re_metric_system_km.setBackgroundResource(R.drawable.morebtn_background_round_h);
                        re_metric_system_m.setBackgroundResource(R.drawable.morebtn_background_round);
                    }

                    break;
                case R.id.re_metric_system_m:
                    if (ParamsConfig.readProUnit(context) != 2){
                        ParamsConfig.writeProUnit(context, 2);

                        re_foot.setBackgroundResource(R.drawable.morebtn_background_round);
                        re_metric_system_km.setBackgroundResource(R.drawable.morebtn_background_round);
                        re_metric_system_m.setBackgroundResource(R.drawable.morebtn_background_round_h);
                    }
                    break;
                // Only the field and icon change here; no setting is saved and no command is sent.
                case R.id.iv_show_route:
                    if (!isOpenRoute) {
                        isOpenRoute = true;
                        iv_show_route
                                .setImageResource(R.drawable.setting_btn_switch);
                    } else {
                        isOpenRoute = false;
                        iv_show_route
                                .setImageResource(R.drawable.setting_btn_switch_h);
                    }
                    break;
                case R.id.iv_show_information:
                    if (!isOpenInformation) {
                        isOpenInformation = true;
                        iv_show_information
                                .setImageResource(R.drawable.setting_btn_switch);
                    } else {
                        isOpenInformation = false;
                        iv_show_information
                                .setImageResource(R.drawable.setting_btn_switch_h);
                    }
                    break;
                case R.id.iv_voice_prompt:
                    // The current state comes from ParamsConfig rather than a field, so the toggle
                    // stays in step with the icon that show() drew from the same stored value.
                    if (ParamsConfig.readSoundSwitch(context) == false) {
                        ParamsConfig.writeSoundSwitch(context,true);
                        iv_voice_prompt.setImageResource(
                                R.drawable.setting_btn_switch_h);
                    } else {
                        ParamsConfig.writeSoundSwitch(context,false);
                        iv_voice_prompt
                                .setImageResource(R.drawable.setting_btn_switch);
                    }
                    break;
                case R.id.iv_night_mode:
                    // isNight is true when the current time falls in the DateUtils begin/end
                    // window. The ISP mode command (1 for on, 0 for off) is sent only then, while
                    // the preference is written in both cases; for example, turning the switch on
                    // outside the window saves true but sends nothing.
                    boolean isNight = DateUtils.atTheCurrentTime(
                            DateUtils.beginHour,DateUtils.beginMin, DateUtils.endHour,
                            DateUtils.endMin);
                    if (!isNightMode) {
                        isNightMode = true;
                        iv_night_mode
                                .setImageResource(R.drawable.setting_btn_switch_h);
                        if (isNight){
                            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_ISP_MODE, 1,0,null);
                        }
                    } else {
                        isNightMode = false;
                        iv_night_mode
                                .setImageResource(R.drawable.setting_btn_switch);
                        if (isNight){
                            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_CHANGE_ISP_MODE, 0,0,null);
                        }
                    }
                    // Writes through the application context, while the other ParamsConfig calls
                    // in this class use the dialog's context.
                    ParamsConfig.writeNightMode(LwcxApplication.getApplication(),isNightMode);
                    break;
            // The resolution choice is neither saved nor read back in show(). The tapped option
            // gets colour 0xff00baff, the other gets 0xff7496ad, and the command carries 1 here.
            case R.id.tv_4K:
                tv_4K.setTextColor(0xff00baff);
                tv_27.setTextColor(0xff7496ad);
                LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_SET_CAMERA_RESOLUTION, 1,0,null);
                break;
            // Mirror of the tv_4K case, but the command carries 0.
            case R.id.tv_27:
                tv_27.setTextColor(0xff00baff);
                tv_4K.setTextColor(0xff7496ad);
                LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_SET_CAMERA_RESOLUTION, 0,0,null);
                break;
            }

        }

    };

    /**
     * The context is kept for ParamsConfig reads and writes, and the theme is passed on to Dialog.
     */
    public SettingMoreDialog(Context context, int theme) {
        super(context,theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_setting_dialog);
        // init() must follow setContentView, because findViewById can only find views once the
        // layout is inflated.
        init();
    }

    /**
     * Looks up each view and attaches the shared listener. The tv_foot and metric TextViews,
     * rl_night_mode and rl_save_mode get no listener, so the unit rows react through their
     * RelativeLayouts and the night-mode switch through iv_night_mode.
     */
    private void init() {
        activity_setting_more_cancel_btn = (ImageView) findViewById(R.id.activity_setting_more_cancel_btn);
        activity_setting_more_cancel_btn.setOnClickListener(listener);

        re_foot = (RelativeLayout) findViewById(R.id.re_foot);
        re_foot.setOnClickListener(listener);
        tv_foot = (TextView) findViewById(R.id.tv_foot);

        re_metric_system_km = (RelativeLayout) findViewById(R.id.re_metric_system_km);
        re_metric_system_km.setOnClickListener(listener);
        tv_metric_system_km = (TextView) findViewById(R.id.tv_metric_system_km);

        re_metric_system_m = (RelativeLayout) findViewById(R.id.re_metric_system_m);
        re_metric_system_m.setOnClickListener(listener);
        tv_metric_system_m = (TextView) findViewById(R.id.tv_metric_system_m);

        iv_show_route = (ImageView) findViewById(R.id.iv_show_route);
        iv_show_route.setOnClickListener(listener);
        iv_show_information = (ImageView) findViewById(R.id.iv_show_information);
        iv_show_information.setOnClickListener(listener);
        iv_voice_prompt = (ImageView) findViewById(R.id.iv_voice_prompt);
        iv_voice_prompt.setOnClickListener(listener);
        iv_guid_one = (ImageView) findViewById(R.id.iv_guid_one);
        iv_guid_one.setOnClickListener(listener);
        iv_guid_two = (ImageView) findViewById(R.id.iv_guid_two);
        iv_guid_two.setOnClickListener(listener);
        iv_guid_three = (ImageView) findViewById(R.id.iv_guid_three);
        iv_guid_three.setOnClickListener(listener);
        rl_night_mode = (RelativeLayout) findViewById(R.id.rl_night_mode);
        rl_save_mode = (RelativeLayout) findViewById(R.id.rl_save_mode);
        tv_4K = (TextView) findViewById(R.id.tv_4K);
        tv_4K.setOnClickListener(listener);
        tv_27 = (TextView) findViewById(R.id.tv_27);
        tv_27.setOnClickListener(listener);
        iv_night_mode = (ImageView) findViewById(R.id.iv_night_mode);
        iv_night_mode.setOnClickListener(listener);
    }

    /**
     * Returns this app's own PackageInfo, or null when the lookup throws; the exception is only
     * printed.
     */
    private PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * Returns versionName taken from getPackageInfo for the given context.
     */
    public String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Highlights the row that matches the stored unit, using the same 1/2/3 mapping as the click
     * handler. A stored value outside 1 to 3 leaves all three backgrounds unchanged.
     */
    private void setUnit(){
        if (ParamsConfig.readProUnit(context) == 1){
            re_foot.setBackgroundResource(R.drawable.morebtn_background_round_h);
            re_metric_system_km.setBackgroundResource(R.drawable.morebtn_background_round);
            re_metric_system_m.setBackgroundResource(R.drawable.morebtn_background_round);
        }else if (ParamsConfig.readProUnit(context) == 2){
            re_foot.setBackgroundResource(R.drawable.morebtn_background_round);
            re_metric_system_km.setBackgroundResource(R.drawable.morebtn_background_round);
            re_metric_system_m.setBackgroundResource(R.drawable.morebtn_background_round_h);
        }else if (ParamsConfig.readProUnit(context) == 3){
            re_foot.setBackgroundResource(R.drawable.morebtn_background_round);
            re_metric_system_km.setBackgroundResource(R.drawable.morebtn_background_round_h);
            re_metric_system_m.setBackgroundResource(R.drawable.morebtn_background_round);
        }
    }

    /**
     * Each call reloads the voice, night-mode and unit state from storage, so values written
     * elsewhere show up whenever the dialog is shown again.
     */
    @Override
    public void show() {
        WindowManager m = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        m.getDefaultDisplay().getSize(screenSize);
        NavigationBarUtil.focusNotAle(getWindow());
        // On its first call Dialog.show() runs onCreate and therefore init(), so the view fields
        // used below are set only after this line. The NavigationBarUtil calls wrap it, with
        // hideNavigationBar applied once the window is showing.
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        boolean voiceMode = ParamsConfig.readSoundSwitch(context);
        if (voiceMode) {
            iv_voice_prompt.setImageResource(
                    R.drawable.setting_btn_switch_h);
        }else {
            iv_voice_prompt.setImageResource(R.drawable.setting_btn_switch);
        }
        // The night and save rows appear only when the module reports type 25 and an imageVersion
        // longer than 10 characters. Otherwise both rows are gone and isNightMode is not
        // refreshed.
        if (ModuleSideInformation.getInstance().moduleType == 25 && ModuleSideInformation.getInstance().imageVersion.length() > 10){
            rl_night_mode.setVisibility(View.VISIBLE);
            rl_save_mode.setVisibility(View.VISIBLE);
            if (ParamsConfig.readNightMode(context)) {
                iv_night_mode.setImageResource(
                        R.drawable.setting_btn_switch_h);
            }else {
                iv_night_mode
                        .setImageResource(R.drawable.setting_btn_switch);
            }
            //读取配置文件，获取夜间模式开关
            isNightMode = ParamsConfig.readNightMode(context);
        }else {
            rl_night_mode.setVisibility(View.GONE);
            rl_save_mode.setVisibility(View.GONE);
        }

        // Runs last, so the unit highlight reflects the stored value each time the dialog is
        // shown.
        setUnit();
    }

}
