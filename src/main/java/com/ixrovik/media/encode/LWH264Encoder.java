package com.ixrovik.media.encode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H.264 encoder of the recording. It takes raw frames in the colour format init picked, stamps
 * them and hands the encoded stream to LWMediaMuxer.
 */
public class LWH264Encoder {
    private static final String TAG = "LWH264Encoder";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000;

    private static volatile LWH264Encoder mInstance;

    private MediaCodec mCodec;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private int mFrameRate;
    private boolean mFrameRateTiming;
    // Presentation time of the last frame queued.
    private volatile long mTimeUs;
    private volatile long mFirstFrameNs;
    private volatile long mLastFrameNs;

    private LWH264Encoder() {
    }

    public static LWH264Encoder getInstance() {
        if (mInstance == null) {
            synchronized (LWH264Encoder.class) {
                if (mInstance == null) {
                    mInstance = new LWH264Encoder();
                }
            }
        }
        return mInstance;
    }

    public void setTimeUs(long timeUs) {
        mTimeUs = timeUs;
    }

    public long getTimeUs() {
        return mTimeUs;
    }

    /**
     * Opens an AVC encoder for width x height and a new file on LWMediaMuxer, which also waits
     * for an audio track when hasAudio is set. With frameRateTiming every frame lasts
     * 1/frameRate s whenever it arrives (slow motion, time-lapse); otherwise a frame lasts until
     * the next one arrives. Returns the colour format the frames must be in (YUV420Planar for
     * I420, else a semi-planar one for NV12), or -1 when no encoder could be opened.
     */
    public synchronized int init(int width, int height, int frameRate, int bitRate, boolean hasAudio, boolean frameRateTiming) {
        close();
        MediaCodecInfo info = findEncoder();
        if (info == null) {
            Log.e(TAG, "no " + MIME + " encoder");
            return -1;
        }
        int colorFormat = chooseColorFormat(info);
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            mCodec = MediaCodec.createByCodecName(info.getName());
            mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mCodec.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "encoder open failed", e);
            if (mCodec != null) {
                mCodec.release();
                mCodec = null;
            }
            return -1;
        }
        mFrameRate = frameRate;
        mFrameRateTiming = frameRateTiming;
        mFirstFrameNs = 0;
        mLastFrameNs = 0;
        LWMediaMuxer.getInstance().Init(hasAudio);
        return colorFormat;
    }

    /**
     * Encodes one frame and passes whatever the encoder has ready to the muxer. When output is
     * given the encoded bytes are copied into it too; returns how many were copied. Frames that
     * come while no encoder is open are dropped.
     */
    public synchronized int offerEncoder(byte[] input, byte[] output) {
        if (mCodec == null) {
            return 0;
        }
        int inIndex = mCodec.dequeueInputBuffer(TIMEOUT_US);
        if (inIndex >= 0) {
            ByteBuffer in = mCodec.getInputBuffer(inIndex);
            in.clear();
            int length = Math.min(input.length, in.remaining());
            in.put(input, 0, length);
            mCodec.queueInputBuffer(inIndex, 0, length, nextPresentationTimeUs(), 0);
        }
        return drain(output, false);
    }

    /** Ends the stream, writes the last frames and frees the encoder. */
    public synchronized void close() {
        if (mCodec == null) {
            return;
        }
        try {
            int inIndex = mCodec.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex >= 0) {
                mCodec.queueInputBuffer(inIndex, 0, 0, mTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                drain(null, true);
            }
            mCodec.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "encoder stop failed", e);
        }
        mCodec.release();
        mCodec = null;
    }

    /**
     * Wall-clock time since the first frame over the recorded time: 1 for normal recording,
     * above 1 for time-lapse, below 1 for slow motion. 1 until two frames have come.
     */
    public float getRecordingSpeed() {
        // Whole microseconds, as the frame times, so normal recording gives 1 exactly (not just
        // above it, which would show the record time a second short). The last frame's time is
        // read first: a frame coming meanwhile can only make the recorded time the newer one.
        long elapsedUs = (mLastFrameNs - mFirstFrameNs) / 1000;
        long timeUs = mTimeUs;
        if (mFirstFrameNs == 0 || timeUs <= 0) {
            return 1f;
        }
        return (float) elapsedUs / timeUs;
    }

    /** Recorded time in twentieths of a second. */
    public long getRecordTime() {
        return mTimeUs / 50000;
    }

    private long nextPresentationTimeUs() {
        long now = System.nanoTime();
        if (mFirstFrameNs == 0) {
            mFirstFrameNs = now;
        } else if (mFrameRateTiming) {
            mTimeUs += 1000000L / mFrameRate;
        } else {
            mTimeUs = (now - mFirstFrameNs) / 1000;
        }
        mLastFrameNs = now;
        return mTimeUs;
    }

    /**
     * Moves encoded buffers to the muxer. Without endOfStream it takes only what is ready; with
     * it, it waits (a bounded while) for the end-of-stream buffer.
     */
    private int drain(byte[] output, boolean endOfStream) {
        int copied = 0;
        int idlePolls = 0;
        while (true) {
            int outIndex = mCodec.dequeueOutputBuffer(mBufferInfo, endOfStream ? TIMEOUT_US : 0);
            if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++idlePolls > 50) {
                    break;
                }
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                LWMediaMuxer.getInstance().addVideoTrack(mCodec.getOutputFormat());
            } else if (outIndex >= 0) {
                ByteBuffer out = mCodec.getOutputBuffer(outIndex);
                // Codec config (SPS/PPS) reaches the muxer through the output format instead.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && mBufferInfo.size > 0) {
                    LWMediaMuxer.getInstance().writeVideoData(out, mBufferInfo);
                    if (output != null) {
                        ByteBuffer copy = out.duplicate();
                        copy.position(mBufferInfo.offset);
                        int length = Math.min(mBufferInfo.size, output.length - copied);
                        copy.get(output, copied, length);
                        copied += length;
                    }
                }
                mCodec.releaseOutputBuffer(outIndex, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
        return copied;
    }

    private static MediaCodecInfo findEncoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(MIME)) {
                    return info;
                }
            }
        }
        return null;
    }

    /** Planar (I420) when the encoder has it, else semi-planar, else the flexible format. */
    private static int chooseColorFormat(MediaCodecInfo info) {
        int chosen = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
        for (int format : info.getCapabilitiesForType(MIME).colorFormats) {
            if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                return format;
            }
            if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                chosen = format;
            }
        }
        return chosen;
    }
}
