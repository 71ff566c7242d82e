package com.ixrovik.activity;

import com.ixrovik.AppTest;
import com.ixrovik.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens as a user sees them on a landscape phone, laid out and measured with Android's own
 * graphics: each view that a job taps or reads shows whole on the screen, uncovered.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class ScreenLayoutTest extends AppTest {

    private static final int[] ALWAYS = {R.id.re_top_main_top_back, R.id.iv_main_top_connect_wifi,
            R.id.tv_top_satellite, R.id.tv_lw93main_battery, R.id.tv_fly_mode, R.id.re_main_top_more,
            R.id.tv_altitude, R.id.tv_distance, R.id.tv_speed_v, R.id.tv_speed_h,
            R.id.iv_main_select_photo_or_video, R.id.iv_main_start_photo_or_record, R.id.iv_main_map_click};

    @Test
    public void controlScreenAndEachOfItsPanels() {
        MainActivity main = openControlScreen();
        usable(main, ALWAYS);
        usable(main, R.id.iv_main_return_flight, R.id.iv_multifunctional, R.id.tv_top_card, R.id.iv_main_rotate_air);

        tap(main, R.id.iv_multifunctional);
        usable(main, R.id.main_track_waypoint_btn, R.id.main_circle, R.id.main_gps_follow, R.id.main_soaring,
                R.id.main_recess, R.id.main_spiral, R.id.main_delay_shooting, R.id.main_filter_effect, R.id.main_music,
                R.id.main_zoom, R.id.main_camera_angle, R.id.main_split, R.id.main_vertical_screen);

        tap(main, R.id.main_filter_effect);
        usable(main, ALWAYS);
        usable(main, R.id.re_filter_effect_btn, R.id.re_duogongge, R.id.re_filter_ok, R.id.le_filter_fb_07_btn,
                R.id.le_filter_fb_11_btn, R.id.le_filter_fb_13_btn, R.id.le_filter_fb_15_btn, R.id.le_filter_fb_17_btn,
                R.id.le_filter_fb_23_btn);
        tap(main, R.id.re_duogongge);
        usable(main, R.id.main_screen1_btn, R.id.main_screen2_btn, R.id.main_screen3_btn, R.id.main_screen4_btn,
                R.id.main_screen6_btn, R.id.main_screen9_btn);
        tap(main, R.id.re_filter_ok);

        tap(main, R.id.iv_multifunctional);
        tap(main, R.id.main_music);
        main.findViewById(R.id.re_music_item).performClick();
        usable(main, ALWAYS);
        usable(main, R.id.re_music_ok, R.id.re_no_music_item, R.id.re_music_item, R.id.tv_music_selected);
        tap(main, R.id.re_music_ok);

        tap(main, R.id.iv_multifunctional);
        tap(main, R.id.main_delay_shooting);
        usable(main, ALWAYS);
        usable(main, R.id.sb_set_delay, R.id.tv_main_delay_bg_z, R.id.main_delay_ok);
        tap(main, R.id.main_delay_ok);

        tap(main, R.id.iv_multifunctional);
        tap(main, R.id.main_zoom);
        usable(main, ALWAYS);
        usable(main, R.id.seek_zoom_btn);

        tap(main, R.id.iv_multifunctional);
        tap(main, R.id.main_track_waypoint_btn);
        usable(main, ALWAYS);
        usable(main, R.id.re_exit_fly_mode, R.id.iv_send_waypoint, R.id.iv_delete_a_waypoint,
                R.id.iv_delete_all_waypoint, R.id.iv_location_map, R.id.iv_compass, R.id.iv_map_type);
        tap(main, R.id.iv_location_map);
        usable(main, R.id.iv_air_location_map, R.id.iv_phone_location_map);
        tap(main, R.id.iv_map_type);
        usable(main, R.id.re_map_standard, R.id.re_map_satellite, R.id.re_map_hybird);
    }

    private static void tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(200);
    }

    private static void usable(android.app.Activity screen, int... ids) {
        for (int id : ids) {
            assertUsable(screen.findViewById(id));
        }
    }
}
