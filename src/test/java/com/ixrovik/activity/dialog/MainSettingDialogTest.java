/*
 * Robolectric tests of the settings dialog opened from the control screen's more view. Every test
 * opens the control screen and then the dialog through openSettings. It drives the dialog with
 * clicks and seek bar changes, then checks what the dialog shows, what ParamsConfig keeps, which
 * control payloads reach the UART layer and what the flight history database holds. Much of this
 * behaviour is delayed, so the steps are separated by idle and idleUntil, whose waits must cover
 * the dialog's own delays.
 */
package com.ixrovik.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.SeekBar;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.FlightRecordActivityTest;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainSettingDialogTest extends AppTest {

    /**
     * Clicks the more view and lets 2.5 s of scheduled work run so the dialog can appear and fill
     * in values read back from the aircraft. It then returns whatever showing finds, which is null
     * if no MainSettingDialog opened, so callers would fail on their next findViewById.
     */
    private static MainSettingDialog openSettings(MainActivity main) {
        main.findViewById(R.id.re_main_top_more).performClick();
        idle(2500);
        return showing(MainSettingDialog.class);
    }

    /** The flight radius, height and return height the settings show. */
    private static void assertLimits(MainSettingDialog settings, String radius, String height, String returnHeight) {
        // Compares exact text including the metre suffix, so these checks hold only while the unit
        // is metres.
        assertEquals(radius, text(settings, R.id.tv_distance_con));
        assertEquals(height, text(settings, R.id.tv_height_con));
        assertEquals(returnHeight, text(settings, R.id.tv_retrun_con));
    }

    @Test
    public void limitsAreReadBackFromTheAircraftAndSaved() {
        MainActivity main = openControlScreen();
        MainSettingDialog settings = openSettings(main);
        // The stand-in starts with 500 m radius, 120 m height, 30 m return height.
        assertLimits(settings, "500m", "120m", "30m");

        ((SeekBar) settings.findViewById(R.id.sb_set_maxdistance)).setProgress(980);
        ((SeekBar) settings.findViewById(R.id.sb_set_maxheight)).setProgress(50);
        ((SeekBar) settings.findViewById(R.id.sb_set_maxreturn_height)).setProgress(70);
        // Seek bar positions are not metres: on the next opening 980 reads back as 1000 m and 50
        // as 60 m, and the return height set to 70 is held at the 60 m flight height.
        settings.findViewById(R.id.re_save).performClick();
        // 600 ms is enough for the success text, and the further 1.2 s lets the dialog close
        // itself, so the total of 1.8 s must cover its close delay.
        idle(600);
        assertEquals(main.getString(R.string.str_settings_ok), text(settings, R.id.tv_setpara));
        idle(1200);
        assertFalse(settings.isShowing());

        // Read back on the next opening: the return height was capped at the flight height.
        assertLimits(openSettings(main), "1000m", "60m", "60m");
    }

    @Test
    public void beginnerSwitchLocksLowLimitsAndIsKept() {
        MainActivity main = openControlScreen();
        MainSettingDialog settings = openSettings(main);
        assertTrue(settings.findViewById(R.id.sb_set_maxheight).isEnabled());
        // The switch disables the limit bars at once, before anything is saved, while
        // readBeginnerSet is expected to report false straight after the click.
        settings.findViewById(R.id.iv_beginner_mode).performClick();
        assertFalse(ParamsConfig.readBeginnerSet(main));
        assertFalse(settings.findViewById(R.id.sb_set_maxheight).isEnabled());
        // Saving then waiting 1.8 s, as in the limits test, closes the dialog, so the next
        // openSettings builds a fresh one from the stored state.
        settings.findViewById(R.id.re_save).performClick();
        idle(1800);

        settings = openSettings(main);
        assertFalse(settings.findViewById(R.id.sb_set_maxdistance).isEnabled());
        // In beginner mode the limits read back as 30 m, 20 m and 20 m instead of the 500, 120 and
        // 30 shown before, with the radius bar locked as well.
        assertLimits(settings, "30m", "20m", "20m");
    }

    @Test
    public void levelCalibrationStartsOnTheGroundOnly() {
        MainActivity main = openControlScreen();
        MainSettingDialog settings = openSettings(main);
        settings.findViewById(R.id.re_setting_ca_btn).performClick();
        // Payloads sent so far are counted so the check below skips them and sees only what the
        // calibration click caused.
        int sent = sentPayloads(LWUartProtolSdk.CMD_CONTROL).size();
        settings.findViewById(R.id.re_setting_level_calibration).performClick();
        // Waits up to 1 s for telemetry to report state 11, then requires a payload sent since the
        // count with bit 0x04 of byte 16 set.
        idleUntil(() -> lastFlyInfo().mFlySate == 11, 1000);
        assertTrue(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().skip(sent).anyMatch(p -> (p.get(16) & 0x04) != 0));
        // While the aircraft calibrates (state 11) a second request is refused.
        settings.findViewById(R.id.re_setting_level_calibration).performClick();
        // The refusal reuses the lw_flying string as its toast.
        assertEquals(main.getString(R.string.lw_flying), ShadowToast.getTextOfLatestToast());
        // Waiting for state 1 lets the calibration run out before the test ends.
        idleUntil(() -> lastFlyInfo().mFlySate == 1, 2000);
    }

    @Test
    public void moreSettingsAreKeptAndApplied() {
        MainActivity main = openControlScreen();
        // The more view lives inside the settings dialog and opens a separate SettingMoreDialog
        // over it.
        openSettings(main).findViewById(R.id.activity_setting_more_btn).performClick();
        SettingMoreDialog more = showing(SettingMoreDialog.class);
        // Both choices are stored as soon as they are clicked, with no save step: the foot setting
        // stores unit 1 and voice prompts store false.
        more.findViewById(R.id.re_foot).performClick();
        more.findViewById(R.id.iv_voice_prompt).performClick();
        assertEquals(1, ParamsConfig.readProUnit(main));
        assertFalse(ParamsConfig.readSoundSwitch(main));
        idle(200);
        // After 200 ms the main screen's altitude readout already uses the new unit, so zero
        // height shows in feet.
        assertEquals("H:0.0ft", text(main, R.id.tv_altitude));
    }

    @Test
    public void informationTabShowsTheAircraftAndCamera() {
        MainActivity main = openControlScreen();
        MainSettingDialog settings = openSettings(main);
        settings.findViewById(R.id.re_setting_information).performClick();
        // Each line is its label string followed directly by the values the shadow library server
        // reports; the flight line joins model and firmware with no separator.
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
        MainActivity main = openControlScreen();
        // The take-off and 3.5 s in the air leave a flight for the settings to save on the first
        // opening.
        takeOff();
        idle(3500);
        // Opening the settings after a take-off saves the flight; the next opening counts it.
        openSettings(main).findViewById(R.id.activity_setting_cancel_btn).performClick();
        MainSettingDialog settings = openSettings(main);
        settings.findViewById(R.id.re_setting_track).performClick();
        assertEquals("1", text(settings, R.id.tv_setting_number_of_flights_con));
    }

    @Test
    public void tenMinuteFlightIsCountedInTheTrackTab() throws Exception {
        // One record is written straight to the history database before the screen opens, so the
        // track tab must count it as the single flight.
        new LWHistoryDao(LwcxApplication.getApplication())
                .insert(FlightRecordActivityTest.record("2024-05-01 10:00:00", "10.0", 35.5f, 12f));
        MainSettingDialog settings = openSettings(openControlScreen());
        settings.findViewById(R.id.re_setting_track).performClick();
        assertEquals("1", text(settings, R.id.tv_setting_number_of_flights_con));
    }

    @Test
    public void recordsTickedBeforeTheListClosedAreNotDeleted() throws Exception {
        LWHistoryDao dao = new LWHistoryDao(LwcxApplication.getApplication());
        dao.insert(FlightRecordActivityTest.record("2024-05-01 10:00:00", "2.5", 35.5f, 12f));
        dao.insert(FlightRecordActivityTest.record("2024-05-02 11:30:00", "1.2", 80f, 30.5f));
        MainSettingDialog settings = openSettings(openControlScreen());
        settings.findViewById(R.id.re_setting_track).performClick();
        // Two passes. The first turns delete mode on, ticks row 0 and cancels the list. The second
        // reopens the list, turns delete mode on again, ticks row 1 and leaves the list open.
        for (int row : new int[]{0, 1}) {
            settings.findViewById(R.id.re_setting_all_flight_records).performClick();
            FlightRecordDialog records = showing(FlightRecordDialog.class);
            ListView list = records.findViewById(R.id.listview_flightrecord);
            records.findViewById(R.id.iv_delete_setting_record).performClick();
            // populateItems creates the row views from the adapter so performItemClick has a row
            // to click.
            shadowOf(list).populateItems();
            shadowOf(list).performItemClick(row);
            if (row == 0) {
                // The 40 ms idle lets the cancelled dialog close before the next pass opens a new
                // one, and the test expects the tick on row 0 to be dropped with it.
                records.findViewById(R.id.activity_setting_flightrecord_cancel_btn).performClick();
                idle(40);
            }
        }
        // A second click on the delete view of the still-open list asks for confirmation through
        // DeleteFlyRecordDialogTips.
        showing(FlightRecordDialog.class).findViewById(R.id.iv_delete_setting_record).performClick();
        showing(DeleteFlyRecordDialogTips.class).findViewById(R.id.relative_flight_yes).performClick();
        idle(40);
        // Only the record inserted first remains, so row 1 held the second record and the earlier
        // tick on row 0 deleted nothing.
        List<LWHistoryItem> left = dao.queryHistoryList();
        assertEquals(1, left.size());
        assertEquals("2024-05-01 10:00:00", left.get(0).getTime());
    }
}
