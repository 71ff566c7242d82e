/*
 * Checks the photo flow on the control screen. One tap on the shoot button shows the progress
 * view, saves one 3840x2160 photo, plays the shutter sound and hides the progress again. Taps and
 * a mode switch made while that photo is pending are dropped, and the button still takes photos
 * afterwards.
 */
package com.ixrovik.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.view.View;

import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.utils.PathConfig;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class PhotographTest extends MediaTest {

    @Test
    public void photoButtonSavesTheDronesPictureShowsProgressAndPlaysTheShutter() {
        MainActivity main = openControlScreen();
        View progress = main.findViewById(R.id.circle_progress_view);

        main.findViewById(R.id.iv_main_start_photo_or_record).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        idle(1500);

        File[] photos = files(PathConfig.getSavePhotoPath());
        assertEquals(1, photos.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image header and fills outWidth
        // and outHeight, so the photo's size is checked without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos[0].getPath(), size);
        assertEquals(3840, size.outWidth);
        assertEquals(2160, size.outHeight);

        // The SoundPool is reached by reflection through the fields mMediaUtil and mSoundPool, so
        // renaming either field breaks this test only when it runs.
        SoundPool sounds = ReflectionHelpers.getField(ReflectionHelpers.getField(Photograph.getInstance(), "mMediaUtil"), "mSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.photo_shutter));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void tapsWhileAPhotoIsTakenNeitherTakeAnotherNorSwitchToVideo() {
        MainActivity main = openControlScreen();
        View shoot = main.findViewById(R.id.iv_main_start_photo_or_record);
        // The second tap and the switch to video both come before idle, so they land while the
        // first photo is still pending.
        shoot.performClick();
        shoot.performClick();
        main.findViewById(R.id.iv_main_select_photo_or_video).performClick();
        idle(1500);
        assertEquals(1, files(PathConfig.getSavePhotoPath()).length);

        // Once the photo is in, the button takes photos again.
        shoot.performClick();
        idle(1500);
        // A count of 2 also shows that the earlier switch was ignored, since a button switched to
        // video would not have saved a second photo.
        assertEquals(2, files(PathConfig.getSavePhotoPath()).length);
    }
}
