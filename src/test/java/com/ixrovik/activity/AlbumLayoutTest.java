package com.ixrovik.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.ixrovik.AppTest;
import com.ixrovik.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * The album on a small landscape phone: on each tab, with an item picked, and a photo opened full
 * size, a user sees and reaches every control the album's jobs use. The SD-card items are the ones
 * the drone stand-in's card lists.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class AlbumLayoutTest extends AppTest {

    /** Saves a file to the phone's shared storage through MediaStore, as the app's own saves do. */
    private static void save(Uri collection, String dir, String name, byte[] content) throws Exception {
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
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle(200);
        return grid.getChildAt(position);
    }

    /** The tab slides its page in; the slide runs on the frames the screen draws. */
    private static GridView openTab(AlbumActivity album, int tab, int grid) {
        album.findViewById(tab).performClick();
        View screen = album.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < 1000; t += 40) {
            screen.draw(frame);
            idle(40);
        }
        GridView cells = album.findViewById(grid);
        idleUntil(() -> cells.getChildCount() > 0, 3000);
        return cells;
    }

    @Test
    public void everyTabWithAPickedItemAndAFullSizePhotoIsUsable() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamPhotos", "IMG_1.jpg", jpeg.toByteArray());
        save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamPhotos", "IMG_2.jpg", jpeg.toByteArray());
        save(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/SampleCamVideos", "VID_1.mp4", new byte[64]);
        AlbumActivity album = openFromHome(R.id.re_album, AlbumActivity.class).get();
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
        pick(photos, 0);
        ActivityController<ImagePagerActivity> pager = startNextActivity(album, ImagePagerActivity.class);
        ViewPager pages = pager.get().findViewById(R.id.viewpager);
        View page = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                page = pages.getChildAt(i);
            }
        }
        assertUsable(pager.get().findViewById(R.id.layout_actionbar), pager.get().findViewById(R.id.iv_ImagePager_Actionbar_Back),
                pages, page.findViewById(R.id.image), pager.get().findViewById(R.id.layout_Actionbar_Bottom));
        pager.get().findViewById(R.id.iv_ImagePager_Actionbar_Back).performClick();
        assertTrue(pager.get().isFinishing());
        pager.pause().stop().destroy();

        // Phone photos, then phone videos, in delete mode with one item ticked.
        delete.performClick();
        View photo = pick(photos, 0);
        assertUsable(header);
        assertUsable(delete, selectAll, photos, photo.findViewById(R.id.framelayout), photo.findViewById(R.id.photo_checkbox), photo.findViewById(R.id.child_tv));
        GridView videos = openTab(album, R.id.re_album_video, R.id.gd_videos);
        delete.performClick();
        View video = pick(videos, 0);
        assertUsable(header);
        assertUsable(delete, selectAll, videos, video.findViewById(R.id.framelayout), video.findViewById(R.id.video_checkbox),
                video.findViewById(R.id.tv_videos_name_item));

        // The card's videos, then its photos: a picked item shows its panel of actions over the grid.
        GridView cardVideos = openTab(album, R.id.re_album_sdcard_video, R.id.gd_sd_videos);
        assertUsable(cardVideos, cardVideos.getChildAt(0).findViewById(R.id.framelayout), cardVideos.getChildAt(0).findViewById(R.id.tv_sdvideos_name_item));
        pick(cardVideos, 0);
        assertUsable(header);
        assertUsable(album.findViewById(R.id.relative_play), album.findViewById(R.id.re_transfer),
                album.findViewById(R.id.relative_delete), album.findViewById(R.id.re_sd_cancel));
        album.findViewById(R.id.re_sd_cancel).performClick();
        GridView cardPhotos = openTab(album, R.id.re_album_sdcard_photo, R.id.gd_sd_photo);
        assertUsable(cardPhotos, cardPhotos.getChildAt(0).findViewById(R.id.framelayout), cardPhotos.getChildAt(0).findViewById(R.id.tv_sd_photo_name_item));
        pick(cardPhotos, 0);
        assertUsable(header);
        assertUsable(album.findViewById(R.id.re_photo_transfer), album.findViewById(R.id.relative_photo_delete),
                album.findViewById(R.id.re_sd_photo_cancel));
    }
}
