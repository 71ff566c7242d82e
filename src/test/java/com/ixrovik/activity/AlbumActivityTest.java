/*
 * Robolectric tests for the album screen's phone tabs and its card tabs. Helpers reach the album
 * in one of two ways: straight from home, or after shooting photos and recordings on the control
 * screen. Other helpers save media through MediaStore and lay out a grid so a tap lands on a real
 * cell. In delete mode, the first `iv_delete` click enters selection, taps tick cells, and a
 * second click deletes the ticked cells. Results are checked against files on disk, MediaStore row
 * counts, the static `AlbumActivity.photoList` and the `ShadowLwcxLibServer` card file list.
 */
package com.ixrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.media.Photograph;
import com.ixrovik.utils.PathConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

public class AlbumActivityTest extends AppTest {

    /**
     * Goes through the home page's album entry, so the album lists only what the test saved before
     * this call.
     */
    static AlbumActivity openAlbum() {
        return openFromHome(R.id.re_album, AlbumActivity.class).get();
    }

    /**
     * From the app's start, on the control screen: takes photos, then records for each of the given
     * seconds; then back home to the album.
     */
    static AlbumActivity shootThenOpenAlbum(int photos, int... recordSeconds) {
        return shootThenOpenAlbum(openControlScreen(), photos, recordSeconds);
    }

    /**
     * Order matters here. Photos are taken first in the starting mode. The mode toggle is then
     * tapped exactly once, even when there are no photos and no recordings. Each recording is tap,
     * wait `seconds*1000+100` ms, tap, wait 200 ms. For example, `(0, 1, 1)` makes two recordings
     * of about 1100 ms each.
     */
    static AlbumActivity shootThenOpenAlbum(MainActivity main, int photos, int... recordSeconds) {
        View shoot = main.findViewById(R.id.iv_main_start_photo_or_record);
        for (int i = 0; i < photos; i++) {
            shoot.performClick();
            // Waits up to 3000 ms for Photograph's in-progress flag to clear before the next tap,
            // so the photos are taken one after another.
            idleUntil(() -> !Photograph.getInstance().isPhotographyProgress, 3000);
        }
        // Switching mode only after every photo means every later shutter tap starts or stops a
        // recording.
        main.findViewById(R.id.iv_main_select_photo_or_video).performClick();
        for (int seconds : recordSeconds) {
            shoot.performClick();
            // The extra 100 ms makes each recording last at least the whole number of seconds
            // asked for.
            idle(seconds * 1000 + 100);
            shoot.performClick();
            idle(200);
        }
        // Backs out to the home page and opens the album from there, so the album loads after all
        // the shooting is done.
        main.findViewById(R.id.re_top_main_top_back).performClick();
        HomePageActivity home = startNextActivity(main, HomePageActivity.class).get();
        home.findViewById(R.id.re_album).performClick();
        return startNextActivity(home, AlbumActivity.class).get();
    }

    /** Opens one of the album's tabs; returns its grid. */
    static GridView openTab(AlbumActivity album, int tab, int grid) {
        // The 100 ms idle lets the tab load its list before the grid is returned.
        album.findViewById(tab).performClick();
        idle(100);
        return album.findViewById(grid);
    }

    /** The system takes down an activity that finished itself. */
    static void close(ActivityController<?> controller) {
        // Fails the test if the screen did not finish itself, then drives the lifecycle down the
        // way the system would.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /** Taps the cell of a grid at a position, laid out as on a landscape phone. */
    static void tapItem(GridView grid, int position) {
        // The grid has no child cells until it is measured and laid out, and `getChildAt` needs
        // those cells. The size is fixed at exactly 800 by 600 px.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 600);
        // The item id passed is the position itself.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Saves a file to shared storage through MediaStore, as Android 10+ apps do; returns where it is. */
    static File save(Uri collection, String dir, String name, byte[] content) throws Exception {
        // Display name and relative path decide where MediaStore puts the file. The file path is
        // then read back from the DATA column of the inserted row.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(collection, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(content);
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Assumes the inserted row exists; with no row, `getString` would throw.
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        }
    }

    /**
     * Encodes an 8×8 black RGB JPEG with the JVM's ImageIO and saves it under
     * DCIM/SampleCamPhotos. The last-modified time is set afterwards so tests can control how the
     * photos are ordered.
     */
    static File photo(String name, long modified) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        File file = save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamPhotos", name, jpeg.toByteArray());
        file.setLastModified(modified);
        return file;
    }

    /**
     * Counts every row in the collection, with no filter.
     */
    static int mediaStoreRows(Uri collection) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(collection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * With `older` at 1_000_000 and `newer` at 2_000_000, tapping cell 1 opens `older`, which
     * shows the grid is ordered newest first. Deleting cell 0 therefore removes `newer` from disk,
     * from the grid and from MediaStore.
     */
    @Test
    public void savedPhotosAreListedOneOpensFullScreenAndOneIsDeleted() throws Exception {
        File older = photo("IMG_1.jpg", 1_000_000);
        File newer = photo("IMG_2.jpg", 2_000_000);
        AlbumActivity album = openAlbum();
        GridView grid = album.findViewById(R.id.gd_photos);
        assertEquals(2, grid.getAdapter().getCount());

        tapItem(grid, 1);
        ActivityController<ImagePagerActivity> pager = startNextActivity(album, ImagePagerActivity.class);
        ViewPager pages = pager.get().findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(older.getPath(), AlbumActivity.photoList.get(pages.getCurrentItem()).path);
        pager.get().findViewById(R.id.iv_ImagePager_Actionbar_Back).performClick();
        close(pager);

        album.findViewById(R.id.iv_delete).performClick();
        tapItem(grid, 0);
        album.findViewById(R.id.iv_delete).performClick();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, mediaStoreRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    /**
     * Tapping the same cell twice unticks it, so the first delete removes nothing. Select all
     * followed by delete then removes all three photos, their files and their MediaStore rows.
     */
    @Test
    public void selectAllDeletesEveryPhotoAndAnUnselectedTapDeletesNone() throws Exception {
        File[] photos = {photo("IMG_1.jpg", 1_000_000), photo("IMG_2.jpg", 2_000_000), photo("IMG_3.jpg", 3_000_000)};
        AlbumActivity album = openAlbum();
        GridView grid = album.findViewById(R.id.gd_photos);
        View delete = album.findViewById(R.id.iv_delete);

        delete.performClick();
        tapItem(grid, 0);
        tapItem(grid, 0);
        delete.performClick();
        assertEquals(3, grid.getAdapter().getCount());

        album.findViewById(R.id.tv_select_all).performClick();
        delete.performClick();
        for (File photo : photos) {
            assertFalse(photo.exists());
        }
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, mediaStoreRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void savedVideosAreListedOnePlaysToItsEndAndItIsDeleted() throws Exception {
        // The 64 zero bytes are not a playable video. The shadow metadata (1000 ms, 1280×720) and
        // the shadow player info (1000 ms duration, no preparation delay) make the file look like
        // one.
        File video = save(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamVideos", "VID_1.mp4", new byte[64]);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AlbumActivity album = openAlbum();
        GridView grid = openTab(album, R.id.re_album_video, R.id.gd_videos);
        assertEquals(1, grid.getAdapter().getCount());

        tapItem(grid, 0);
        ActivityController<PlayerActivity> player = startNextActivity(album, PlayerActivity.class);
        // Robolectric has no EGL: the test stands in for the GL thread telling the renderer its surface exists.
        player.get().renderer.onSurfaceCreated(null, null);
        // 200 ms lets the player set its data source and start before its state is checked.
        idle(200);
        ShadowMediaPlayer media = shadowOf(player.get().mMediaPlayer);
        assertEquals(DataSource.toDataSource(video.getPath()), media.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        // Idling the full 1000 ms duration lets playback run to its end before the screen is
        // closed.
        idle(1000);
        close(player);

        album.findViewById(R.id.iv_delete).performClick();
        tapItem(grid, 0);
        album.findViewById(R.id.iv_delete).performClick();
        assertFalse(video.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }

    /**
     * Keeps only the card names that end with the extension, in the order the shadow server lists
     * them.
     */
    private static List<String> card(String extension) {
        List<String> files = ShadowLwcxLibServer.getSdCardFiles();
        files.removeIf(f -> !f.endsWith(extension));
        return files;
    }

    /**
     * Takes the text after the last '/', or the whole path when there is none, because -1+1 is 0.
     * For example, "a/b/c.mp4" gives "c.mp4".
     */
    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Two photos and one 1-second recording show up in the card tabs. Once the card is removed,
     * reopening each tab shows it empty.
     */
    @Test
    public void photosAndARecordingTakenOnTheControlScreenAreOnTheCardUntilItIsRemoved() {
        AlbumActivity album = shootThenOpenAlbum(2, 1);
        assertEquals(2, openTab(album, R.id.re_album_sdcard_photo, R.id.gd_sd_photo).getAdapter().getCount());
        assertEquals(1, openTab(album, R.id.re_album_sdcard_video, R.id.gd_sd_videos).getAdapter().getCount());

        ShadowLwcxLibServer.removeSdCard();
        assertEquals(0, openTab(album, R.id.re_album_sdcard_photo, R.id.gd_sd_photo).getAdapter().getCount());
        assertEquals(0, openTab(album, R.id.re_album_sdcard_video, R.id.gd_sd_videos).getAdapter().getCount());
    }

    @Test
    public void cardVideosAreListedOneIsDownloadedOnceAndOneDeleted() {
        // Two 1-second recordings. The grid order is assumed to match the order of the server's
        // file list, since `videos.get(1)` names the file downloaded from cell 1.
        AlbumActivity album = shootThenOpenAlbum(0, 1, 1);
        List<String> videos = card(".mp4");
        GridView grid = openTab(album, R.id.re_album_sdcard_video, R.id.gd_sd_videos);
        assertEquals(videos.size(), grid.getAdapter().getCount());

        tapItem(grid, 1);
        album.findViewById(R.id.re_transfer).performClick();
        // 500 ms lets the download finish before the local file is read.
        idle(500);
        File local = new File(PathConfig.getSaveVideoPath(), name(videos.get(1)));
        // The recording's stream frames, as the camera sent them.
        int frame = ShadowLwcxLibServer.FRAME_WIDTH * ShadowLwcxLibServer.FRAME_HEIGHT * 3 / 2;
        // `10L` makes the multiplication long, so it cannot overflow int.
        assertTrue(local.length() >= 10L * frame);
        assertEquals(0, local.length() % frame);
        assertEquals(album.getString(R.string.str_sdcardvideo_download_ok), ShadowToast.getTextOfLatestToast());
        // The downloaded copy now also appears in the phone's video tab.
        assertEquals(1, ((GridView) album.findViewById(R.id.gd_videos)).getAdapter().getCount());
        tapItem(grid, 1);
        album.findViewById(R.id.re_transfer).performClick();
        // Downloading the same video again is refused with the "exists" toast.
        assertEquals(album.getString(R.string.str_sdcardvideo_file_texist), ShadowToast.getTextOfLatestToast());
        // The downloaded copy, once readable, plays from the phone.
        ShadowMediaMetadataRetriever.addMetadata(local.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        tapItem(grid, 1);
        album.findViewById(R.id.relative_play).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is handed the local path under "video_name", not the card path.
        assertEquals(local.getPath(), play.getStringExtra("video_name"));

        // Deleting cell 0 removes the first card video, leaving only the second one on the card.
        tapItem(grid, 0);
        album.findViewById(R.id.relative_delete).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(videos.subList(1, 2), card(".mp4"));
    }

    @Test
    public void cardPhotoIsDownloadedToThePhoneAlbumOrCancelledWithBack() {
        // Takes two photos and makes no recordings.
        AlbumActivity album = shootThenOpenAlbum(2);
        List<String> photos = card(".jpg");
        GridView grid = openTab(album, R.id.re_album_sdcard_photo, R.id.gd_sd_photo);
        assertEquals(photos.size(), grid.getAdapter().getCount());

        tapItem(grid, 0);
        album.findViewById(R.id.re_photo_transfer).performClick();
        // 150 ms lets the progress dialog appear before BACK is sent to it.
        idle(150);
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(500);
        assertEquals(album.getString(R.string.str_sdcardvideo_cancel_download), ShadowToast.getTextOfLatestToast());
        // A cancelled download leaves no file behind on the phone.
        assertFalse(new File(PathConfig.getSavePhotoPath(), name(photos.get(0))).exists());

        tapItem(grid, 1);
        album.findViewById(R.id.re_photo_transfer).performClick();
        idle(500);
        File downloaded = new File(PathConfig.getSavePhotoPath(), name(photos.get(1)));
        assertTrue(downloaded.exists());
        // The downloaded photo joins the static phone photo list. The check that follows shows the
        // card keeps its copy.
        assertTrue(AlbumActivity.photoList.stream().anyMatch(p -> p.path.equals(downloaded.getPath())));
        assertEquals(photos.size(), card(".jpg").size());
    }
}
