package com.ixrovik.media.encode;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes the recording's MP4: the video track from LWH264Encoder and, for a music video, an AAC
 * track read from the chosen music, which also plays aloud while recording.
 */
public class LWMediaMuxer {
    private static final String TAG = "LWMediaMuxer";

    private static volatile LWMediaMuxer mInstance;

    private String mRecordPath;
    private MediaMuxer mMuxer;
    private boolean mWaitAudio;
    private int mVideoTrack = -1;
    private int mAudioTrack = -1;
    private boolean mStarted;

    private ReadAacFile mReadAacFile;
    private MediaPlayer mPlayer;
    // The thread reading the music; a reader stops as soon as it is no longer this one.
    private volatile Thread mAacThread;

    private LWMediaMuxer() {
    }

    public static LWMediaMuxer getInstance() {
        if (mInstance == null) {
            synchronized (LWMediaMuxer.class) {
                if (mInstance == null) {
                    mInstance = new LWMediaMuxer();
                }
            }
        }
        return mInstance;
    }

    /** Told when reading the music starts and when the music has run out. */
    public interface ReadAacFile {
        void onReadSart();

        void onReadFinish();
    }

    public void setmReadAacFile(ReadAacFile readAacFile) {
        mReadAacFile = readAacFile;
    }

    public void setRecordPath(String path) {
        mRecordPath = path;
    }

    /**
     * Opens a new MP4 at the record path. It starts once the video track, and the audio track
     * when withAudio is set, have been added; samples that come before are dropped.
     */
    public synchronized void Init(boolean withAudio) {
        UnInit();
        try {
            mMuxer = new MediaMuxer(mRecordPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + mRecordPath, e);
            return;
        }
        mWaitAudio = withAudio;
        mVideoTrack = -1;
        mAudioTrack = -1;
        mStarted = false;
    }

    /** Closes the file; a file that never started is left without samples. */
    public synchronized void UnInit() {
        if (mMuxer == null) {
            return;
        }
        if (mStarted) {
            try {
                mMuxer.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "muxer stop failed", e);
            }
        }
        mMuxer.release();
        mMuxer = null;
        mStarted = false;
    }

    public synchronized void addVideoTrack(MediaFormat format) {
        if (mMuxer == null || mStarted) {
            return;
        }
        mVideoTrack = mMuxer.addTrack(format);
        startIfReady();
    }

    public synchronized void writeVideoData(ByteBuffer data, MediaCodec.BufferInfo info) {
        if (mStarted) {
            mMuxer.writeSampleData(mVideoTrack, data, info);
        }
    }

    /**
     * Muxes the music into the recording: the audio track of the file at path, or of raw
     * resource resId when path is empty. Samples are written as the recorded video time reaches
     * them, so the music keeps its speed in slow motion and time-lapse, and the music also plays
     * aloud. The track must be AAC, as the MP4 muxer takes no other audio; without a readable AAC
     * track the file is written with video only.
     */
    public synchronized void RecAac(String path, Context context, int resId) {
        RecAacStop2();
        MediaExtractor extractor = new MediaExtractor();
        int track = -1;
        try {
            if (path.isEmpty()) {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
                try {
                    extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else {
                extractor.setDataSource(path);
            }
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME))) {
                    track = i;
                    break;
                }
            }
        } catch (IOException | Resources.NotFoundException e) {
            Log.e(TAG, "cannot read music " + path + " " + resId, e);
        }
        if (track < 0) {
            extractor.release();
            mWaitAudio = false;
            if (mMuxer != null && !mStarted) {
                startIfReady();
            }
            return;
        }
        extractor.selectTrack(track);
        if (mMuxer != null && !mStarted) {
            mAudioTrack = mMuxer.addTrack(extractor.getTrackFormat(track));
            startIfReady();
        }

        mPlayer = path.isEmpty() ? MediaPlayer.create(context, resId)
                : MediaPlayer.create(context, Uri.fromFile(new File(path)));
        if (mPlayer != null) {
            mPlayer.start();
        }

        Thread reader = new Thread(() -> readAac(extractor), "LWMediaMuxer-aac");
        mAacThread = reader;
        reader.start();
    }

    /** Stops adding music to the recording and stops playing it. */
    public synchronized void RecAacStop2() {
        mAacThread = null;
        stopPlayAac();
    }

    public synchronized void stopPlayAac() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void readAac(MediaExtractor extractor) {
        ReadAacFile callback = mReadAacFile;
        if (callback != null) {
            callback.onReadSart();
        }
        ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean finished = false;
        while (mAacThread == Thread.currentThread()) {
            long sampleTime = extractor.getSampleTime();
            if (sampleTime < 0) {
                finished = true;
                break;
            }
            if (!isStarted() || sampleTime > LWH264Encoder.getInstance().getTimeUs()) {
                SystemClock.sleep(10);
                continue;
            }
            info.offset = 0;
            info.size = extractor.readSampleData(buffer, 0);
            // No sample left: the end of the music, as a negative sample time also tells.
            if (info.size < 0) {
                finished = true;
                break;
            }
            info.presentationTimeUs = sampleTime;
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            writeAudioData(buffer, info);
            extractor.advance();
        }
        extractor.release();
        if (finished && callback != null) {
            callback.onReadFinish();
        }
    }

    private synchronized boolean isStarted() {
        return mStarted;
    }

    private synchronized void writeAudioData(ByteBuffer data, MediaCodec.BufferInfo info) {
        if (mStarted && info.size > 0) {
            mMuxer.writeSampleData(mAudioTrack, data, info);
        }
    }

    private void startIfReady() {
        if (mVideoTrack >= 0 && (!mWaitAudio || mAudioTrack >= 0)) {
            mMuxer.start();
            mStarted = true;
        }
    }
}
