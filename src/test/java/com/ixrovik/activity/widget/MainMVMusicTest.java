/*
 * Robolectric tests of recording with music and of time-lapse on the control screen. Both register
 * MediaTest's pass-through encoder, so saved frames are plain bytes of size FRAME. The music test
 * makes the music resource readable as an AAC track in ShadowMediaExtractor, picks it from the
 * music panel and checks the recording stops by itself with the music's bytes inside. The
 * time-lapse test compares the frames saved with the frames the shadow server sent. indexOf is the
 * byte search used for the music check.
 */
package com.ixrovik.activity.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.media.MediaTest;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.utils.PathConfig;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** On the landscape screen the app has, where the music panel shows the first tracks side by side. */
@Config(qualifiers = "w640dp-h360dp-land")
public class MainMVMusicTest extends MediaTest {

    @Test
    public void chosenMusicIsRecordedWithTheVideoWhichEndsWithTheMusic() throws IOException {
        // Planar YUV420 with the pass-through encoder keeps each saved frame at FRAME bytes, which
        // both tests rely on when they divide or add lengths.
        registerEncoder(PASS_THROUGH, CodecCapabilities.COLOR_FormatYUV420Planar);
        MainActivity main = openControlScreen();
        // Robolectric's extractor reads no files: it is told that the music resource holds one
        // AAC track whose samples are the resource's bytes.
        byte[] music;
        try (InputStream in = main.getResources().openRawResource(R.raw.s20_faded)) {
            music = in.readAllBytes();
        }
        // The app reaches the resource through its file descriptor, so the track must be keyed by
        // the descriptor's start offset.
        long offset;
        try (AssetFileDescriptor afd = main.getResources().openRawResourceFd(R.raw.s20_faded)) {
            offset = afd.getStartOffset();
        }
        // Maps every descriptor to a name built from its start offset; the track is added under
        // the name for this resource's offset so the two meet.
        DataSource.setFileDescriptorTransform((fd, start) -> "apk@" + start);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("apk@" + offset),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 22050, 1), music);

        main.findViewById(R.id.main_music).performClick();
        idle(100);
        ViewGroup list = main.findViewById(R.id.lw_main_music_listview);
        // Child 3 of the panel is the row expected to show lw_sunset_music.
        ViewGroup row = (ViewGroup) list.getChildAt(3);
        row.findViewById(R.id.re_music_item).performClick();
        assertEquals(main.getString(R.string.lw_sunset_music), text(main, R.id.tv_music_selected));

        // This click comes before the record click so that the record click starts a video rather
        // than a photo.
        main.findViewById(R.id.iv_main_select_photo_or_video).performClick();
        main.findViewById(R.id.iv_main_start_photo_or_record).performClick();
        // The music runs out (here at once), so the recording stops by itself.
        idleUntil(() -> videoLength() > 0 && !VideoRecording.getInstance().isRecordFlag(), 10000);
        assertFalse(VideoRecording.getInstance().isRecordFlag());
        assertFalse(ShadowLwcxLibServer.isRecording());
        File[] videos = files(PathConfig.getSaveVideoPath());
        assertEquals(1, videos.length);
        byte[] video = Files.readAllBytes(videos[0].toPath());
        // The file must hold at least one frame plus all music bytes, and the music must appear as
        // one contiguous run.
        assertTrue(video.length >= FRAME + music.length);
        assertTrue(indexOf(video, music) >= 0);
    }

    @Test
    public void timeLapseRecordsOneFrameInEveryChosenNumber() {
        registerEncoder(PASS_THROUGH, CodecCapabilities.COLOR_FormatYUV420Planar);
        MainActivity main = openControlScreen();
        main.findViewById(R.id.main_delay_shooting).performClick();
        SeekBar delay = main.findViewById(R.id.sb_set_delay);
        delay.setProgress(6);
        // setProgress does not call onStopTrackingTouch, so the test calls it to make position 6
        // take effect as 10X.
        shadowOf(delay).getOnSeekBarChangeListener().onStopTrackingTouch(delay);
        assertEquals("10X", text(main, R.id.tv_main_delay_bg_z));

        View record = main.findViewById(R.id.iv_main_start_photo_or_record);
        record.performClick();
        idle(200);
        // Counting starts 200 ms after recording began and ends at the stop click, so sent covers
        // that window only.
        int first = ShadowLwcxLibServer.getVideoFramesSent();
        idle(3000);
        record.performClick();
        int sent = ShadowLwcxLibServer.getVideoFramesSent() - first;
        idle(200);

        // At 10X at most one in ten sent frames may be saved, plus one for a frame at either edge;
        // for example 30 sent frames allow at most 4 saved.
        long frames = files(PathConfig.getSaveVideoPath())[0].length() / FRAME;
        assertTrue(frames >= 1);
        assertTrue(frames <= sent / 10 + 1);
    }

    /**
     * Returns the first index where part occurs in data, or -1; an empty part matches at 0, and
     * the loop bound keeps data[i + j] inside the array.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    // On the first mismatch the search moves on to the next start position.
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
