/*
 * Takes a 3-second card video, opens it from the album's card-video tab and checks that the seek
 * bar and time label advance with playback. After the player is closed, a further second passes
 * with no change to the label.
 */
package com.ixrovik.activity;

import static com.ixrovik.activity.AlbumActivityTest.close;
import static com.ixrovik.activity.AlbumActivityTest.openTab;
import static com.ixrovik.activity.AlbumActivityTest.shootThenOpenAlbum;
import static com.ixrovik.activity.AlbumActivityTest.tapItem;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrovik.AppTest;
import com.ixrovik.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class PlayerSDCardActivityTest extends AppTest {

    @Test
    public void cardVideoPlaysWithItsProgressUntilClosed() {
        // The 3 here matches the seek bar maximum and the 00:03 total checked below.
        AlbumActivity album = shootThenOpenAlbum(0, 3);
        GridView grid = openTab(album, R.id.re_album_sdcard_video, R.id.gd_sd_videos);
        tapItem(grid, 0);
        album.findViewById(R.id.relative_play).performClick();
        // The play button starts the card player as the album's next activity.
        ActivityController<PlayerSDCardActivity> player = startNextActivity(album, PlayerSDCardActivity.class);
        SeekBar seek = player.get().findViewById(R.id.seekbar_replay_play);
        TextView time = player.get().findViewById(R.id.txt_replay_bottom_time);
        assertEquals(3, seek.getMax());
        idle(1000);
        // One second of idling moves playback one step: progress 1 of 3.
        assertEquals(1, seek.getProgress());
        assertEquals("00:01/00:03", time.getText().toString());

        player.get().findViewById(R.id.iv_replay_top_back).performClick();
        // The player activity is driven through closing after its back button is tapped.
        close(player);
        idle(1000);
        // The label still reads 00:01 a second later, so progress updates stopped when the player
        // closed.
        assertEquals("00:01/00:03", time.getText().toString());
    }
}
