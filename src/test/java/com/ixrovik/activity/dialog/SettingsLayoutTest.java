package com.ixrovik.activity.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.lwcxserver.LwcxApplication;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings dialog, its tabs and the dialogs it opens, as a user sees them on a small landscape phone. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class SettingsLayoutTest extends AppTest {

    private static View[] views(Dialog dialog, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = dialog.findViewById(ids[i]);
        }
        return views;
    }

    private static MainSettingDialog openSettings(MainActivity main) {
        main.findViewById(R.id.re_main_top_more).performClick();
        idle(2500);
        return showing(MainSettingDialog.class);
    }

    @Test
    public void everyTabOfTheSettingsShowsItsControls() throws Exception {
        LWHistoryItem flight = new LWHistoryItem();
        flight.setTime("2024-05-01 10:00:00");
        flight.setFly_time_length("2.5");
        flight.setMax_distance(35.5f);
        flight.setMax_height(12f);
        new LWHistoryDao(LwcxApplication.getApplication()).insert(flight);
        MainActivity main = openControlScreen();
        MainSettingDialog settings = openSettings(main);
        int[] tabs = {R.id.activity_setting_cancel_btn, R.id.activity_setting_more_btn, R.id.re_setting_parameter,
                R.id.re_setting_track, R.id.re_setting_ca_btn, R.id.re_setting_information};

        // Parameters, the first tab; Save shows its notice, then closes the settings.
        assertUsable(views(settings, tabs));
        assertUsable(views(settings, R.id.iv_beginner_mode, R.id.sb_set_maxdistance, R.id.tv_distance_con,
                R.id.sb_set_maxheight, R.id.tv_height_con, R.id.sb_set_maxreturn_height, R.id.tv_retrun_con, R.id.re_save));
        settings.findViewById(R.id.re_save).performClick();
        idle(600);
        assertUsable(settings.findViewById(R.id.tv_setpara));
        idle(1200);

        // Track: the totals, the best figures and the flight records entry.
        settings = openSettings(main);
        settings.findViewById(R.id.re_setting_track).performClick();
        assertUsable(views(settings, tabs));
        assertUsable(views(settings, R.id.tv_setting_number_of_flights_con, R.id.tv_setting_total_flight_distance_con,
                R.id.tv_setting_total_flight_time_con, R.id.tv_region, R.id.tv_iv_highest_altitude_con,
                R.id.tv_iv_maximum_speed_con, R.id.tv_iv_mileage_con, R.id.re_setting_all_flight_records,
                R.id.re_setting_find_airplan));

        // Flight records: the list with its flight, in delete mode its tick box.
        settings.findViewById(R.id.re_setting_all_flight_records).performClick();
        idle(100);
        FlightRecordDialog records = showing(FlightRecordDialog.class);
        ListView list = records.findViewById(R.id.listview_flightrecord);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertUsable(views(records, R.id.activity_setting_flightrecord_cancel_btn, R.id.tv_flightlog_dialog,
                R.id.tv_all_select_setting_record, R.id.iv_delete_setting_record));
        assertUsable(row, row.findViewById(R.id.tv_dialog_time), row.findViewById(R.id.tv_dialog_duration),
                row.findViewById(R.id.tv_dialog_mileage), row.findViewById(R.id.tv_dialog_fly_height));
        records.findViewById(R.id.iv_delete_setting_record).performClick();
        idle(100);
        assertUsable(list.getChildAt(0).findViewById(R.id.cb_dialog_delete_icon));
        records.findViewById(R.id.activity_setting_flightrecord_cancel_btn).performClick();

        // More settings.
        settings.findViewById(R.id.activity_setting_more_btn).performClick();
        idle(100);
        SettingMoreDialog more = showing(SettingMoreDialog.class);
        assertUsable(views(more, R.id.activity_setting_more_cancel_btn, R.id.iv_show_information, R.id.iv_show_route,
                R.id.iv_voice_prompt, R.id.re_foot, R.id.re_metric_system_km, R.id.re_metric_system_m,
                R.id.iv_guid_one, R.id.iv_guid_two, R.id.iv_guid_three));
        more.findViewById(R.id.activity_setting_more_cancel_btn).performClick();

        // Information: the aircraft's and camera's versions.
        settings.findViewById(R.id.re_setting_information).performClick();
        assertUsable(views(settings, tabs));
        assertUsable(views(settings, R.id.tv_flight_serial_number, R.id.tv_image_version, R.id.tv_rid_version,
                R.id.tv_image_serial_number));

        // Calibration: both buttons; the compass calibration shows its steps.
        settings.findViewById(R.id.re_setting_ca_btn).performClick();
        assertUsable(views(settings, tabs));
        assertUsable(views(settings, R.id.re_setting_level_calibration, R.id.re_setting_geomagnetic_calibration));
        settings.findViewById(R.id.re_setting_geomagnetic_calibration).performClick();
        idleUntil(() -> showing(CalibrationDialog.class) != null, 1000);
        assertUsable(views(showing(CalibrationDialog.class), R.id.iv_c_x_title, R.id.iv_c_x, R.id.iv_c_x_con));
    }
}
