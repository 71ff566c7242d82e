package com.ixrovik.media;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ixrovik.AppTest;
import com.ixrovik.utils.PathConfig;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.util.Arrays;

/** Base of the media tests: an AVC encoder to record with, and the photos and videos the app saved. */
public abstract class MediaTest extends AppTest {
    /** Bytes of one recorded 1920x1080 YUV 4:2:0 frame. */
    protected static final int FRAME = 1920 * 1080 * 3 / 2;

    /** An encoder's work as the tests see it: each raw frame passes through unchanged. */
    protected static final ShadowMediaCodec.CodecConfig.Codec PASS_THROUGH = (in, out) -> out.put(in);

    /**
     * Registers an AVC encoder offering the given colour formats and doing codec's work, so that
     * with PASS_THROUGH the muxed file holds the frames as the app gave them.
     */
    protected static void registerEncoder(ShadowMediaCodec.CodecConfig.Codec codec, int... colorFormats) {
        MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setIsEncoder(true).setColorFormats(colorFormats).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder")
                .setIsEncoder(true).setCapabilities(caps).build());
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(FRAME, FRAME, codec));
    }

    /** Length of the only video file, 0 while there is none. */
    protected static long videoLength() {
        File[] videos = files(PathConfig.getSaveVideoPath());
        return videos.length == 1 ? videos[0].length() : 0;
    }

    /** The files in a folder, by name. */
    protected static File[] files(String dir) {
        File[] files = new File(dir).listFiles();
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }
}
