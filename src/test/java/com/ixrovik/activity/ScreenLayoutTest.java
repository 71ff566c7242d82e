/*
 * Two tests walk the app as a user would and assert through assertUsable that each view a job
 * needs is usable. The first test opens the control screen in night mode, checks the night-vision
 * commands sent to the shadow server, and opens each panel from the multifunction menu, rechecking
 * the ALWAYS views after each one. The second test seeds one flight record and checks every
 * settings tab, the flight records and more-settings dialogs and compass calibration. It then
 * seeds MediaStore photos and a video and goes through the album's four tabs and the image pager.
 * The private helpers either tap and then idle, or draw frames, so that animations and redraws
 * finish before views are read.
 */
package com.ixrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.dialog.CalibrationDialog;
import com.ixrovik.activity.dialog.FlightRecordDialog;
import com.ixrovik.activity.dialog.MainSettingDialog;
import com.ixrovik.activity.dialog.SettingMoreDialog;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The screens as a user sees them on a landscape phone, laid out and measured with Android's own
 * graphics: each view that a job taps or reads shows whole on the screen, uncovered.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class ScreenLayoutTest extends AppTest {

    /**
     * Top bar, telemetry and capture buttons that must stay usable whatever panel is open; they
     * are rechecked after each panel opens.
     */
    private static final int[] ALWAYS = {R.id.re_top_main_top_back, R.id.iv_main_top_connect_wifi,
            R.id.tv_top_satellite, R.id.tv_lw93main_battery, R.id.tv_fly_mode, R.id.re_main_top_more,
            R.id.tv_altitude, R.id.tv_distance, R.id.tv_speed_v, R.id.tv_speed_h,
            R.id.iv_main_select_photo_or_video, R.id.iv_main_start_photo_or_record, R.id.iv_main_map_click};

    @Test
    public void controlScreenAndEachOfItsPanels() {
        // After dark, a night-vision camera's night mode is offered, then switched with its button.
        MainActivity main = openControlScreenInNightMode();
        usable(main, ALWAYS);
        usable(main, R.id.iv_main_return_flight, R.id.iv_multifunctional, R.id.tv_top_card, R.id.iv_main_rotate_air,
                R.id.iv_night_view);
        tap(main, R.id.iv_night_view);
        tap(main, R.id.iv_night_view);
        // Each MSG_CMD_CHANGE_ISP_MODE command's first parameter, in the order sent.
        List<Integer> night = ShadowLwcxLibServer.getCommands().stream()
                .filter(c -> c.type == Msg_Type.MSG_CMD_CHANGE_ISP_MODE).map(c -> c.param1).collect(Collectors.toList());
        // Only the last two are checked, so any earlier ISP commands do not matter: the first tap
        // sent 0 and the second sent 1.
        assertEquals(Arrays.asList(0, 1), night.subList(night.size() - 2, night.size()));

        // The multifunction menu must show all thirteen of its mode buttons.
        tap(main, R.id.iv_multifunctional);
        usable(main, R.id.main_track_waypoint_btn, R.id.main_circle, R.id.main_gps_follow, R.id.main_soaring,
                R.id.main_recess, R.id.main_spiral, R.id.main_delay_shooting, R.id.main_filter_effect, R.id.main_music,
                R.id.main_zoom, R.id.main_camera_angle, R.id.main_split, R.id.main_vertical_screen);

        tap(main, R.id.main_filter_effect);
        usable(main, ALWAYS);
        usable(main, R.id.re_filter_effect_btn, R.id.re_duogongge, R.id.re_filter_ok, R.id.le_filter_fb_07_btn,
                R.id.le_filter_fb_11_btn, R.id.le_filter_fb_13_btn, R.id.le_filter_fb_15_btn, R.id.le_filter_fb_17_btn,
                R.id.le_filter_fb_23_btn);
        // The split button opens the screen-count choices (screen1 to screen9).
        tap(main, R.id.re_duogongge);
        usable(main, R.id.main_screen1_btn, R.id.main_screen2_btn, R.id.main_screen3_btn, R.id.main_screen4_btn,
                R.id.main_screen6_btn, R.id.main_screen9_btn);
        // The filter panel is confirmed before the menu is reopened for the music panel.
        tap(main, R.id.re_filter_ok);

        tap(main, R.id.iv_multifunctional);
        tap(main, R.id.main_music);
        // A music item is picked, without idling, before the panel's views, including the
        // selected-music label, are checked.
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
        // The location button offers aircraft and phone location; the map-type button offers three
        // map types.
        tap(main, R.id.iv_location_map);
        usable(main, R.id.iv_air_location_map, R.id.iv_phone_location_map);
        tap(main, R.id.iv_map_type);
        usable(main, R.id.re_map_standard, R.id.re_map_satellite, R.id.re_map_hybird);
    }

    @Test
    public void settingsTabsTheAlbumAndTheImagePager() throws Exception {
        // The record is stored before the control screen opens, so the flight records list later
        // holds exactly this one row.
        LWHistoryItem flight = new LWHistoryItem();
        flight.setTime("2024-05-01 10:00:00");
        flight.setFly_time_length("2.5");
        flight.setMax_distance(35.5f);
        flight.setMax_height(12f);
        new LWHistoryDao(LwcxApplication.getApplication()).insert(flight);
        MainActivity main = openControlScreen();
        // openSettings taps the top "more" button and waits 2500 ms before returning the shown
        // MainSettingDialog.
        MainSettingDialog settings = openSettings(main);
        int[] tabs = {R.id.activity_setting_cancel_btn, R.id.activity_setting_more_btn, R.id.re_setting_parameter,
                R.id.re_setting_track, R.id.re_setting_ca_btn, R.id.re_setting_information};

        // Parameters, the first tab; Save shows its notice, then closes the settings.
        assertUsable(views(settings, tabs));
        assertUsable(views(settings, R.id.iv_beginner_mode, R.id.sb_set_maxdistance, R.id.tv_distance_con,
                R.id.sb_set_maxheight, R.id.tv_height_con, R.id.sb_set_maxreturn_height, R.id.tv_retrun_con, R.id.re_save));
        settings.findViewById(R.id.re_save).performClick();
        // After 600 ms the save notice must be up; the further 1200 ms lets the settings close, so
        // they are opened afresh for the Track tab.
        idle(600);
        assertUsable(settings.findViewById(R.id.tv_setpara));
        idle(1200);

        // Track: the totals, the best figures and the flight records entry.
        settings = openSettings(main);
        // Each tab is checked together with the six tab buttons, so switching tabs must not hide
        // them.
        settings.findViewById(R.id.re_setting_track).performClick();
        assertUsable(views(settings, tabs));
        assertUsable(views(settings, R.id.tv_setting_number_of_flights_con, R.id.tv_setting_total_flight_distance_con,
                R.id.tv_setting_total_flight_time_con, R.id.tv_region, R.id.tv_iv_highest_altitude_con,
                R.id.tv_iv_maximum_speed_con, R.id.tv_iv_mileage_con, R.id.re_setting_all_flight_records,
                R.id.re_setting_find_airplan));

        // Flight records: the list with its flight, in delete mode its tick box.
        settings.findViewById(R.id.re_setting_all_flight_records).performClick();
        idle(100);
        // The records dialog is found by its class among the dialogs that are showing.
        FlightRecordDialog records = showing(FlightRecordDialog.class);
        ListView list = records.findViewById(R.id.listview_flightrecord);
        // One child means exactly the one seeded flight.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertUsable(views(records, R.id.activity_setting_flightrecord_cancel_btn, R.id.tv_flightlog_dialog,
                R.id.tv_all_select_setting_record, R.id.iv_delete_setting_record));
        assertUsable(row, row.findViewById(R.id.tv_dialog_time), row.findViewById(R.id.tv_dialog_duration),
                row.findViewById(R.id.tv_dialog_mileage), row.findViewById(R.id.tv_dialog_fly_height));
        // Delete mode adds a tick box to each row; the row is fetched again after the redraw.
        records.findViewById(R.id.iv_delete_setting_record).performClick();
        idle(100);
        assertUsable(list.getChildAt(0).findViewById(R.id.cb_dialog_delete_icon));
        // Cancel returns to the settings dialog, which is still used for the next tabs.
        records.findViewById(R.id.activity_setting_flightrecord_cancel_btn).performClick();

        // More settings.
        settings.findViewById(R.id.activity_setting_more_btn).performClick();
        // The more-settings dialog has its own cancel button, and it is tapped before the
        // Information tab is opened.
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
        // The calibration dialog may take up to 1000 ms to appear.
        idleUntil(() -> showing(CalibrationDialog.class) != null, 1000);
        assertUsable(views(showing(CalibrationDialog.class), R.id.iv_c_x_title, R.id.iv_c_x, R.id.iv_c_x_con));

        // The album: photos and a video on the phone, and a photo and a recording taken on the
        // control screen on the drone's card.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // One 8×8 black JPEG is written once and saved as two photos; the video gets 64 zero
        // bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamPhotos", "IMG_1.jpg", jpeg.toByteArray());
        save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamPhotos", "IMG_2.jpg", jpeg.toByteArray());
        save(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamVideos", "VID_1.mp4", new byte[64]);
        // The card photo and recording are taken from this control screen, and the album then
        // opens.
        AlbumActivity album = AlbumActivityTest.shootThenOpenAlbum(main, 1, 1);
        View[] header = {album.findViewById(R.id.iv_playback_actionbar_back), album.findViewById(R.id.re_album_photo),
                album.findViewById(R.id.re_album_video), album.findViewById(R.id.re_album_sdcard_video),
                album.findViewById(R.id.re_album_sdcard_photo)};
        View delete = album.findViewById(R.id.iv_delete);
        View selectAll = album.findViewById(R.id.tv_select_all);
        // The card's action panels wait for a pick.
        assertFalse(album.findViewById(R.id.re_sd_video_tips).isShown());
        assertFalse(album.findViewById(R.id.re_sd_photo_tips).isShown());

        // Phone photos: one opens full size between the viewer's bars.
        GridView photos = openTab(album, R.id.re_album_photo, R.id.gd_photos);
        // Outside delete mode, picking a phone photo opens the image pager.
        pick(photos, 0);
        ActivityController<ImagePagerActivity> pager = startNextActivity(album, ImagePagerActivity.class);
        ViewPager pages = pager.get().findViewById(R.id.viewpager);
        View page = null;
        // The ViewPager also keeps neighbouring pages as children; the page on screen is the child
        // whose left edge equals the pager's scroll. If none matches, page stays null and the
        // lookup below throws.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                page = pages.getChildAt(i);
            }
        }
        assertUsable(pager.get().findViewById(R.id.layout_actionbar), pager.get().findViewById(R.id.iv_ImagePager_Actionbar_Back),
                pages, page.findViewById(R.id.image), pager.get().findViewById(R.id.layout_Actionbar_Bottom));
        pager.get().findViewById(R.id.iv_ImagePager_Actionbar_Back).performClick();
        // Back finishes the pager; the controller then runs it through pause, stop and destroy so
        // the album is in front again.
        assertTrue(pager.get().isFinishing());
        pager.pause().stop().destroy();

        // Phone photos, then phone videos, in delete mode with one item ticked.
        delete.performClick();
        // Delete mode was switched on just before this, so the pick ticks the cell instead of
        // opening the pager.
        View photo = pick(photos, 0);
        assertUsable(header);
        assertUsable(delete, selectAll, photos, photo.findViewById(R.id.framelayout), photo.findViewById(R.id.photo_checkbox), photo.findViewById(R.id.child_tv));
        GridView videos = openTab(album, R.id.re_album_video, R.id.gd_videos);
        // Delete mode is switched on again on the video tab before a video is ticked.
        delete.performClick();
        View video = pick(videos, 0);
        assertUsable(header);
        assertUsable(delete, selectAll, videos, video.findViewById(R.id.framelayout), video.findViewById(R.id.video_checkbox),
                video.findViewById(R.id.tv_videos_name_item));

        // The card's videos, then its photos: a picked item shows its panel of actions over the grid.
        GridView cardVideos = openTab(album, R.id.re_album_sdcard_video, R.id.gd_sd_videos);
        // Card cells are checked before any pick, while no action panel covers the grid.
        assertUsable(cardVideos, cardVideos.getChildAt(0).findViewById(R.id.framelayout), cardVideos.getChildAt(0).findViewById(R.id.tv_sdvideos_name_item));
        pick(cardVideos, 0);
        assertUsable(header);
        assertUsable(album.findViewById(R.id.relative_play), album.findViewById(R.id.re_transfer),
                album.findViewById(R.id.relative_delete), album.findViewById(R.id.re_sd_cancel));
        // The video panel is cancelled before the photo tab opens.
        album.findViewById(R.id.re_sd_cancel).performClick();
        GridView cardPhotos = openTab(album, R.id.re_album_sdcard_photo, R.id.gd_sd_photo);
        assertUsable(cardPhotos, cardPhotos.getChildAt(0).findViewById(R.id.framelayout), cardPhotos.getChildAt(0).findViewById(R.id.tv_sd_photo_name_item));
        pick(cardPhotos, 0);
        assertUsable(header);
        assertUsable(album.findViewById(R.id.re_photo_transfer), album.findViewById(R.id.relative_photo_delete),
                album.findViewById(R.id.re_sd_photo_cancel));
    }

    /**
     * Looks up each id in the dialog, in order; an id not found gives a null entry that is passed
     * on to assertUsable.
     */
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

    /** Saves a file to the phone's shared storage through MediaStore, as the app's own saves do. */
    private static void save(Uri collection, String dir, String name, byte[] content) throws Exception {
        // The row is inserted with its display name and relative path first; the bytes are then
        // written through the returned URI.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            out.write(content);
        }
    }

    /** The user taps a cell of a grid as it lies on the screen; returns the cell once the grid has redrawn. */
    private static View pick(GridView grid, int position) {
        // The child index stands for the position and id, so this holds only while the first cell
        // on screen is position 0.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle(200);
        // The child is read again after the 200 ms idle because the grid may have rebound its
        // cells.
        return grid.getChildAt(position);
    }

    /** The tab slides its page in; the slide runs on the frames the screen draws. */
    private static GridView openTab(AlbumActivity album, int tab, int grid) {
        // After the tab tap, the whole window is drawn into an offscreen bitmap every 40 ms for
        // 1000 ms (25 frames), so the slide animation advances as it would on screen.
        album.findViewById(tab).performClick();
        View screen = album.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < 1000; t += 40) {
            screen.draw(frame);
            idle(40);
        }
        GridView cells = album.findViewById(grid);
        // Then up to 3000 ms more for the grid to fill its first cells.
        idleUntil(() -> cells.getChildCount() > 0, 3000);
        return cells;
    }

    /**
     * Clicks the view and idles 200 ms so the click's effects show before the next lookup.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(200);
    }

    /**
     * Asserts each id's view in turn; the first failing one stops the test.
     */
    private static void usable(Activity screen, int... ids) {
        for (int id : ids) {
            assertUsable(screen.findViewById(id));
        }
    }
}
