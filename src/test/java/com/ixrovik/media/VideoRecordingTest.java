/*
 * Runs the record flow against Robolectric's shadow codec list, with an AVC encoder whose codec
 * copies each input buffer to its output unchanged. The test then treats the saved video as a run
 * of raw 1920x1080 YUV frames and samples the first frame to learn whether the app wrote NV12 or
 * I420. With no encoder, or with one that throws while it is configured, the record button still
 * toggles the flag but no video file is left.
 */
package com.ixrovik.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.utils.PathConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class VideoRecordingTest extends MediaTest {

    @Test
    public void recordButtonSavesTheStreamAsVideoAndShowsTheRecordingTime() throws IOException {
        // Only the semi-planar format is offered, so the frame must come out as NV12.
        registerEncoder(PASS_THROUGH, CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        MainActivity main = openControlScreen();
        TextView time = main.findViewById(R.id.tv_record_time);
        View record = main.findViewById(R.id.iv_main_start_photo_or_record);
        // Switches the shared button to video first, since in photo mode the same tap takes a
        // photo.
        main.findViewById(R.id.iv_main_select_photo_or_video).performClick();

        record.performClick();
        idle(200);
        assertTrue(VideoRecording.getInstance().isRecordFlag());
        assertEquals(View.VISIBLE, time.getVisibility());
        // The timer has to leave "00:00" and then read exactly "00:01", so it must step one second
        // at a time.
        idleUntil(() -> !"00:00".contentEquals(time.getText()), 10000);
        assertEquals("00:01", time.getText().toString());
        // Stopping only after one whole frame is in the file gives firstFrame something to read.
        idleUntil(() -> videoLength() >= FRAME, 10000);
        record.performClick();
        idle(200);
        assertFalse(VideoRecording.getInstance().isRecordFlag());
        assertEquals(View.GONE, time.getVisibility());

        File[] videos = files(PathConfig.getSaveVideoPath());
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().endsWith(".mp4"));
        assertTrue(videos[0].length() >= FRAME);
        // The length must be a whole number of frames, as each pass-through output buffer is one
        // raw frame.
        assertEquals(0, videos[0].length() % FRAME);
        // Semi-planar (NV12): the Y plane, then U and V interleaved; the quadrants where they were.
        assertQuadrants(firstFrame(videos[0]), false);
    }

    @Test
    public void anEncoderTakingPlanarFramesGetsI420() throws IOException {
        // Both formats are offered, and the test expects the planar layout, so the app must pick
        // planar when it is on the list.
        registerEncoder(PASS_THROUGH, CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                CodecCapabilities.COLOR_FormatYUV420Planar);
        MainActivity main = openControlScreen();
        View record = main.findViewById(R.id.iv_main_start_photo_or_record);
        main.findViewById(R.id.iv_main_select_photo_or_video).performClick();
        record.performClick();
        idleUntil(() -> videoLength() >= FRAME, 10000);
        record.performClick();
        idle(200);
        assertQuadrants(firstFrame(files(PathConfig.getSaveVideoPath())[0]), true);
    }

    @Test
    public void withoutAWorkingEncoderNothingIsRecorded() {
        // No encoder is registered here, so no AVC encoder exists at all.
        MainActivity main = openControlScreen();
        View record = main.findViewById(R.id.iv_main_start_photo_or_record);
        main.findViewById(R.id.iv_main_select_photo_or_video).performClick();
        // No AVC encoder at all: frames are dropped, the app goes on.
        record.performClick();
        idle(500);
        record.performClick();
        idle(200);
        // An encoder that refuses the format is released.
        registerEncoder(new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                throw new IllegalArgumentException("unsupported size");
            }
        }, CodecCapabilities.COLOR_FormatYUV420Planar);
        record.performClick();
        idle(500);
        // The flag follows the button, not the encoder, so it is set even though nothing can be
        // encoded.
        assertTrue(VideoRecording.getInstance().isRecordFlag());
        record.performClick();
        idle(200);
        assertFalse(VideoRecording.getInstance().isRecordFlag());
        // Neither attempt may leave a file, not even an empty one.
        assertEquals(0, files(PathConfig.getSaveVideoPath()).length);
    }

    private static byte[] firstFrame(File video) throws IOException {
        byte[] frame = new byte[FRAME];
        try (RandomAccessFile in = new RandomAccessFile(video, "r")) {
            // readFully throws EOFException when the file is shorter than one frame, which fails
            // the test.
            in.readFully(frame);
        }
        return frame;
    }

    /** The stream's four quadrants, in their places, in a 1920x1080 frame (BT.601, video range). */
    private static void assertQuadrants(byte[] f, boolean planar) {
        int w = 1920;
        int h = 1080;
        for (int q = 0; q < 4; q++) {
            int rgb = ShadowLwcxLibServer.QUADRANT_RGB[q];
            // Splits the packed 0xRRGGBB colour into its three 0..255 channels.
            int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
            // Uses integer BT.601 video-range sums, where Java division truncates toward zero. For
            // white (255,255,255), Y = 220*255/256+16 = 219+16 = 235, and U = V = 0+128 = 128.
            int[] expected = {(66 * r + 129 * g + 25 * b) / 256 + 16, (-38 * r - 74 * g + 112 * b) / 256 + 128,
                    (112 * r - 94 * g - 18 * b) / 256 + 128};
            // Quadrants 0 to 3 are top-left, top-right, bottom-left and bottom-right, each sampled
            // at its centre.
            int x = q % 2 == 0 ? w / 4 : w * 3 / 4;
            int y = q < 2 ? h / 4 : h * 3 / 4;
            // c indexes a chroma sample in the half-size 960x540 chroma plane. For q=0, x=480 and
            // y=270, so c = 135*960+240 = 129840.
            int c = (y / 2) * (w / 2) + x / 2;
            // I420 keeps U and V as two planes after the 2073600 Y bytes, with V at 2592000. NV12
            // interleaves them, so U is at 2073600+2c and V directly follows it.
            int u = planar ? w * h + c : w * h + 2 * c;
            int v = planar ? w * h * 5 / 4 + c : u + 1;
            int[] actual = {f[y * w + x] & 0xff, f[u] & 0xff, f[v] & 0xff};
            for (int i = 0; i < 3; i++) {
                // Each component may be off by up to 6, which allows for rounding in the app's own
                // conversion.
                assertTrue(q + ": " + Arrays.toString(actual) + " != " + Arrays.toString(expected),
                        Math.abs(actual[i] - expected[i]) <= 6);
            }
        }
    }
}
