package com.ixrovik.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.widget.MainScreenCase;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainSettingDialogTest extends MainScreenCase {

    private MainSettingDialog openSettings() {
        main.findViewById(R.id.re_main_top_more).performClick();
        idle(2500);
        return showing(MainSettingDialog.class);
    }

    private static String text(MainSettingDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void limitsAreReadBackFromTheAircraftAndSaved() {
        openMainScreen();
        MainSettingDialog settings = openSettings();
        // The stand-in starts with 500 m radius, 120 m height, 30 m return height.
        assertEquals("500m", text(settings, R.id.tv_distance_con));
        assertEquals("120m", text(settings, R.id.tv_height_con));
        assertEquals("30m", text(settings, R.id.tv_retrun_con));

        ((SeekBar) settings.findViewById(R.id.sb_set_maxdistance)).setProgress(980);
        ((SeekBar) settings.findViewById(R.id.sb_set_maxheight)).setProgress(50);
        ((SeekBar) settings.findViewById(R.id.sb_set_maxreturn_height)).setProgress(70);
        settings.findViewById(R.id.re_save).performClick();
        idle(600);
        assertEquals(main.getString(R.string.str_settings_ok), text(settings, R.id.tv_setpara));
        idle(1200);
        assertFalse(settings.isShowing());

        // Read back on the next opening: the return height was capped at the flight height.
        settings = openSettings();
        assertEquals("1000m", text(settings, R.id.tv_distance_con));
        assertEquals("60m", text(settings, R.id.tv_height_con));
        assertEquals("60m", text(settings, R.id.tv_retrun_con));
    }

    @Test
    public void beginnerSwitchLocksLowLimitsAndIsKept() {
        openMainScreen();
        MainSettingDialog settings = openSettings();
        assertTrue(settings.findViewById(R.id.sb_set_maxheight).isEnabled());
        settings.findViewById(R.id.iv_beginner_mode).performClick();
        assertFalse(ParamsConfig.readBeginnerSet(main));
        assertFalse(settings.findViewById(R.id.sb_set_maxheight).isEnabled());
        settings.findViewById(R.id.re_save).performClick();
        idle(1800);

        settings = openSettings();
        assertFalse(settings.findViewById(R.id.sb_set_maxdistance).isEnabled());
        assertEquals("30m", text(settings, R.id.tv_distance_con));
        assertEquals("20m", text(settings, R.id.tv_height_con));
        assertEquals("20m", text(settings, R.id.tv_retrun_con));
    }

    @Test
    public void levelCalibrationStartsOnTheGroundOnly() {
        openMainScreen();
        MainSettingDialog settings = openSettings();
        settings.findViewById(R.id.re_setting_ca_btn).performClick();
        int sent = ShadowLwcxLibServer.getReceivedFrames().size();
        settings.findViewById(R.id.re_setting_level_calibration).performClick();
        idle(400);
        assertTrue(controlFrameSince(sent, 16, 0x04, 0x04));
        // The aircraft calibrates (state 11); a second request is refused meanwhile.
        assertEquals(11, FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate);
        settings.findViewById(R.id.re_setting_level_calibration).performClick();
        assertEquals(main.getString(R.string.lw_flying), ShadowToast.getTextOfLatestToast());
        assertEquals(0, FlightControl.getInstance().mLWUartProtolBean.mControlPara.accCalibrate);
        idle(1200);
        assertEquals(1, FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.mFlySate);
    }

    @Test
    public void moreSettingsAreKeptAndApplied() {
        openMainScreen();
        openSettings().findViewById(R.id.activity_setting_more_btn).performClick();
        SettingMoreDialog more = showing(SettingMoreDialog.class);
        more.findViewById(R.id.re_foot).performClick();
        more.findViewById(R.id.iv_voice_prompt).performClick();
        assertEquals(1, ParamsConfig.readProUnit(main));
        assertFalse(ParamsConfig.readSoundSwitch(main));
        idle(200);
        assertEquals("H:0.0ft", ((TextView) main.findViewById(R.id.tv_altitude)).getText().toString());
    }
}
