package com.ixrovik.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.widget.MainScreenCase;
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
        assertTrue(idleUntil(() -> flyInfo().mFlySate == 11, 1000));
        assertTrue(controlFrameSince(sent, 16, 0x04, 0x04));
        // While the aircraft calibrates (state 11) a second request is refused.
        settings.findViewById(R.id.re_setting_level_calibration).performClick();
        assertEquals(main.getString(R.string.lw_flying), ShadowToast.getTextOfLatestToast());
        assertTrue(idleUntil(() -> flyInfo().mFlySate == 1, 2000));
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

    @Test
    public void informationTabShowsTheAircraftAndCamera() {
        openMainScreen();
        MainSettingDialog settings = openSettings();
        settings.findViewById(R.id.re_setting_information).performClick();
        assertEquals(main.getString(R.string.lw_flight_serial_number) + ShadowLwcxLibServer.MODEL
                + ShadowLwcxLibServer.FIRMWARE, text(settings, R.id.tv_flight_serial_number));
        assertEquals(main.getString(R.string.lw_image_serial_number) + ShadowLwcxLibServer.SERIAL_NUMBER,
                text(settings, R.id.tv_image_serial_number));
        assertEquals(main.getString(R.string.lw_rid_version) + ShadowLwcxLibServer.BLUETOOTH,
                text(settings, R.id.tv_rid_version));
        assertEquals(main.getString(R.string.lw_image_version) + ShadowLwcxLibServer.BOARD_VERSION,
                text(settings, R.id.tv_image_version));
    }

    @Test
    public void finishedFlightIsCountedInTheTrackTab() {
        openMainScreen();
        takeOff();
        idle(3500);
        // Opening the settings after a take-off saves the flight; the next opening counts it.
        openSettings().findViewById(R.id.activity_setting_cancel_btn).performClick();
        MainSettingDialog settings = openSettings();
        settings.findViewById(R.id.re_setting_track).performClick();
        assertEquals("1", text(settings, R.id.tv_setting_number_of_flights_con));
    }
}
