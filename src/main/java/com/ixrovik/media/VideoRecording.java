/*
 * Records the rendered preview into an H.264 file through the singleton encoder and muxer, with an
 * optional AAC track, or saves one frame as a photo when the photo flag is set.
 * startVideoRecording starts the display timer, picks a new path and sets up the encoder at
 * 1920x1080, or 1080x1920 when the screen is vertical. Each frame then passes through
 * takeRecordEncodeFram, which converts RGBA to I420, crops and scales it, and converts it to NV21
 * unless the encoder reported a planar format. A one-second count timer sends record-stop and
 * record-start commands at fixed counts to restart recording, and stopVideoRecording closes the
 * encoder and muxer and then asks the media scanner to index the file.
 */
package com.ixrovik.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;
import android.widget.TextView;

import com.galnovik.lib.YuvUtils;
import com.ixrovik.filter.ImageEncoderCoreCB;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.media.encode.LWH264Encoder;
import com.ixrovik.media.encode.LWMediaMuxer;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.PathConfig;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class VideoRecording {
    private String TAG = "VideoRecording";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static VideoRecording mVideoRecording;
    //是否开始录像
    private boolean isRecordFlag = false;
    //是否是慢动作
    private boolean isVideoFrameRate = false;
    //录像保存的路径
    private String recordPath = "";
    //是否有声音
    public boolean aacRec = false;
    //声音地址
    public String mAacPath = "";
    //声音ID
    public int pathId = -1;
    //声音长度
    public int aacTimeLenght = -1;
    //延迟录制的帧计数
    private int countingDelayTime = 0;
    //设置的延迟帧数
    private int setTheDelayTime = 4;
    /**
     * 是否是延迟录制
     */
    private boolean startDelayedShooting = false;
    //YUV数据格式
    private int colorFormat=-1;
    //视频宽
    private int interpolationVideoWidth = 1920;
    //视频高
    private int interpolationVideoHeight = 1080;
    //竖屏截取的高度
    private int cutHeight = 1080 - 460;

    private VideoRecording() {
    }

    /**
     * The first null check skips the lock once the instance exists, and the second stops two
     * threads that both passed the first check from each creating one.
     */
    public static VideoRecording getInstance() {
        if (mVideoRecording == null) {
            synchronized (VideoRecording.class) {
                if (mVideoRecording == null) {
                    mVideoRecording = new VideoRecording();
                }
            }
        }
        return mVideoRecording;
    }

    public boolean isRecordFlag() {
        return isRecordFlag;
    }

    public void setRecordFlag(boolean recording) {
        isRecordFlag = recording;
    }

    public boolean isVideoFrameRate() {
        return isVideoFrameRate;
    }

    public void setVideoFrameRate(boolean videoFrameRate) {
        isVideoFrameRate = videoFrameRate;
    }

    /**
     * 开始录制视频
     */
    public void startVideoRecording(int camer, int isVert) {
        startShowTimer();
        // The path is kept in recordPath so that stopVideoRecording can hand the same file to the
        // media scanner.
        recordPath = PathConfig.getVideoPath();
        // Recording always runs at a fixed 15 frames per second.
        startRecordFilter(recordPath, true, 15, false, camer, isVert);
    }

    public void stopVideoRecording() {
        // The display timer stops first, then the encoder, muxer and AAC writing are shut down.
        cancelTimer();
        stopRecordFilter(true, false);
        //刷新相册
        updatePhotoToAlbum(recordPath);
    }

    /**
     * 设置播放的AAC
     */
    public void setAAC(String resource_id, int do_id, int length) {
        // Setting pathId is what makes hadAac true; mAacPath is passed as the resource to RecAac.
        aacRec = true;
        mAacPath = resource_id;
        pathId = do_id;
        aacTimeLenght = length;
    }

    /**
     * 判断有没有设置过AAC
     */
    public boolean hadAac() {
        // -1 is the unset value, so any other id, including 0, counts as set, and no method of
        // this class sets it back to -1.
        return pathId != -1 ? true : false;
    }

    /**
     * 停止播放aac
     */
    public void stopPlayAac() {
        LWMediaMuxer.getInstance().stopPlayAac();
    }

    private void stopRecordFilter(boolean stopAAC, boolean stopAACPlay) {
        // The encoder is closed before the muxer is uninitialised, and AAC writing stops only when
        // stopAAC is true.
        LWH264Encoder.getInstance().close();
        LWMediaMuxer.getInstance().UnInit();

        if (stopAAC) {
            LWMediaMuxer.getInstance().RecAacStop2();
        }
        // Resetting the counter makes the next delayed recording start counting from zero.
        countingDelayTime = 0;
    }

    public int getSetTheDelayTime() {
        return setTheDelayTime;
    }

    public void setSetTheDelayTime(int setTheDelayTime) {
        this.setTheDelayTime = setTheDelayTime;
    }

    public boolean isStartDelayedShooting() {
        return startDelayedShooting;
    }

    public void setStartDelayedShooting(boolean startDelayedShooting) {
        this.startDelayedShooting = startDelayedShooting;
    }

    /**
     * 开始录制
     *
     * @param path 录制的路径
     */
    private void startRecordFilter(String path, boolean isRecordVideo, int frameRate, boolean useHardEncoder, int camer, int isVerCam) {
        LWMediaMuxer.getInstance().setRecordPath(path);

        // Resets the encoder's time base to zero for the new file.
        LWH264Encoder.getInstance().setTimeUs(0l);
        int framerate = frameRate;

        // The last init argument follows the slow-motion flag, vertical mode swaps width and
        // height for a portrait stream, and bitrate is fixed at 2,500,000; the returned colour
        // format later decides between I420 and NV21 input.
        if(isVideoFrameRate){
            if(ModuleSideInformation.getInstance().getScreenStateVertical()==1){
                colorFormat =  LWH264Encoder.getInstance().init(interpolationVideoHeight, interpolationVideoWidth, framerate, 2500000, hadAac(), true);
            }else{
                colorFormat =  LWH264Encoder.getInstance().init(interpolationVideoWidth, interpolationVideoHeight, framerate, 2500000, hadAac(), true);
            }
        }else{
            if(ModuleSideInformation.getInstance().getScreenStateVertical()==1){
                colorFormat =  LWH264Encoder.getInstance().init(interpolationVideoHeight, interpolationVideoWidth, framerate, 2500000, hadAac(), false);
            }else{
                colorFormat =  LWH264Encoder.getInstance().init(interpolationVideoWidth, interpolationVideoHeight, framerate, 2500000, hadAac(), false);
            }
        }

        if (hadAac()) {
            // When the AAC file has been fully read and recording is still on, a stop command is
            // sent, so the video ends with the audio.
            LWMediaMuxer.getInstance().setmReadAacFile(new LWMediaMuxer.ReadAacFile() {
                @Override
                public void onReadSart() {

                }

                @Override
                public void onReadFinish() {
                    if (VideoRecording.getInstance().isRecordFlag()) {
                        // 发送停止录制消息,完成后续接下来的工作
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP,
                                0, 0, null);
                    }
                }
            });
            // 开始AAC写入工作
            LWMediaMuxer.getInstance().RecAac(mAacPath,
                    LwcxApplication.getApplication(), pathId);
        }
    }

    /**
     * 获取界面图像数据，编码处理
     */
    public void takeRecordEncodeFram(ImageEncoderCoreCB.ImageInfo info) {
        try {
            // In the photo branch the frame is not encoded; each row starts at row*rowStride and
            // only width*4 bytes are copied, so with width 1080 and rowStride 4352 each row copies
            // 4320 bytes and drops 32 bytes of padding.
            if (Photograph.getInstance().isStartSpecialEffectsPhotography) {
                String videoPhotoPath = PathConfig.getPhotoPath();

                byte[] data = decodeValue(info.data);
                Bitmap srcBitmap = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888);
                if (srcBitmap == null) {
                    return;
                }

                //流的分配
                ByteBuffer data_buff = ByteBuffer.allocate(info.width * info.height * 4);

                if (data_buff.hasRemaining()) {
                    for (int row = 0; row < info.height; row++) {
                        data_buff.put(data, row * info.rowStride, info.width * 4);
                    }
                    ((Buffer) data_buff).rewind();

                    srcBitmap.copyPixelsFromBuffer(data_buff);

                    Bitmap srcBitmapEncoder = Photograph.getInstance().interpolatedPhotos(srcBitmap);

                    boolean result = Photograph.saveBitmap(videoPhotoPath, srcBitmapEncoder);
                    // Cleared after one save attempt, so only one frame is captured even when
                    // saving fails.
                    Photograph.getInstance().isStartSpecialEffectsPhotography = false;
                    if (result) {
                        if (ModuleSideInformation.getInstance().getScreenStateVertical() == 1) {
                            //截取中间部分,去掉左右两边
                            Bitmap bitmap = LWTools.getImagePath(videoPhotoPath);
                            if (bitmap != null) {

                                // The crop width is 32% of the saved width, rounded down to even:
                                // 1080 gives 345.6, then 345, then 344.
                                int cutWidth = (int) (bitmap.getWidth() * 0.3200);

                                if (cutWidth % 2 != 0) {
                                    cutWidth = cutWidth - 1;
                                }
                                Bitmap newBitmap = LWTools.imageCrop(bitmap, cutWidth, bitmap.getHeight(), true);
                                if (newBitmap != null) {
                                    boolean result2 = Photograph.saveBitmap(videoPhotoPath, newBitmap);
                                    if (result2) {
                                        //刷新相册
                                        updatePhotoToAlbum(videoPhotoPath);
                                    }
                                    // The cropped copy is recycled after it is saved, whether or
                                    // not the save succeeded.
                                    newBitmap.recycle();
                                }
                            }
                        } else {
                            //刷新相册
                            updatePhotoToAlbum(videoPhotoPath);
                        }
                    }
                    srcBitmapEncoder.recycle();
                }
            } else {
                // In delayed mode only every Nth frame is encoded: with the default 4, frames 4,
                // 8, 12 and so on are written. A delay below 1 never equals the incremented
                // counter, so no frame would be written.
                if (isStartDelayedShooting()) {
                    countingDelayTime++;

                    if (countingDelayTime == getSetTheDelayTime()) {
                        countingDelayTime = 0;
                        writeRecordingData(info.data, info.width, info.height, info.rowStride);
                    }
                } else {
                    writeRecordingData(info.data, info.width, info.height, info.rowStride);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编码数据
     */
    private void writeRecordingData(ByteBuffer data, int width, int height, int rowStride) {
        // rowStride goes to RgbaToI420 so that the padding at the end of each row is skipped
        // during conversion.
        byte[] rgba = decodeValue(data);

        // I420 needs a full Y plane plus U and V planes at a quarter size each: 1920x1080 gives
        // 3,110,400 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];

        YuvUtils.RgbaToI420(rgba, yuv, rowStride, width, height);

        byte[] cutYuv;
        byte[] nv21;
        byte[] i420;

        // In vertical mode only the width by cutHeight (620 rows) region at offset 0,0 is kept,
        // then scaled up to 1080 wide by 1920 tall to match the swapped encoder size.
        if(ModuleSideInformation.getInstance().getScreenStateVertical() == 1){
            cutYuv = new byte[width * cutHeight * 3 / 2];
            YuvUtils.CutI420(yuv, width, height, cutYuv, 0, 0, width, cutHeight);

            i420 = new byte[interpolationVideoHeight * interpolationVideoWidth * 3 / 2];
            YuvUtils.I420Scale(cutYuv, width,
                    cutHeight,
                    i420, interpolationVideoHeight,
                    interpolationVideoWidth);
        }else{
            i420 = new byte[interpolationVideoWidth * interpolationVideoHeight * 3 / 2];
            YuvUtils.I420Scale(yuv, width,
                    height,
                    i420, interpolationVideoWidth,
                    interpolationVideoHeight);
        }

        // The NV21 buffer is the same size in both orientations because width times height does
        // not change when the two are swapped.
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            LWH264Encoder.getInstance().offerEncoder(i420, null);
        } else {
            if(ModuleSideInformation.getInstance().getScreenStateVertical() == 1){
                nv21 = new byte[interpolationVideoWidth * interpolationVideoHeight * 3 / 2];
                YuvUtils.I420ToNV21(i420, nv21, interpolationVideoHeight, interpolationVideoWidth, true);
            }else{
                nv21 = new byte[interpolationVideoWidth * interpolationVideoHeight * 3 / 2];
                YuvUtils.I420ToNV21(i420, nv21, interpolationVideoWidth, interpolationVideoHeight, true);
            }
            LWH264Encoder.getInstance().offerEncoder(nv21, null);
        }
    }

    /**
     * BUFFER转换byte[]
     */
    private byte[] decodeValue(ByteBuffer bb) {
        // Copies the bytes from position to limit and moves position to limit, so a second call on
        // the same buffer returns an empty array; each frame's buffer is read only once, either
        // here or in the photo branch.
        byte[] datas = new byte[bb.limit() - bb.position()];
        bb.get(datas);
        return datas;
    }


    /**
     * recTime counts wall-clock seconds seen by setRecordTime, and second holds the last
     * wall-clock second observed.
     */
    private int recTime = 0;
    private int second = 0;
    /**
     * Can be called often: recTime grows only when the wall-clock second changes, and the local
     * second shadows the field for display. With recTime 125 and speed 1 it shows 02:05; hours are
     * dropped.
     */
    public void setRecordTime(TextView rec_time) {
        if (!LwcxApplication.isConnectWifi) {
            return;
        }

        if (rec_time == null) {
            return;
        }
        Time mTime = new Time();
        mTime.setToNow();
        int sec = mTime.second;
        if (second != sec) {
            second = sec;
            recTime++;
            LWH264Encoder.getInstance().getRecordingSpeed();
            int minute = (int) ((recTime / LWH264Encoder.getInstance().getRecordingSpeed()
                    % 3600) / 60);
            int second = (int) (recTime / LWH264Encoder.getInstance().getRecordingSpeed()
                    % 60);
            rec_time.setText(String.format("%02d", minute) + ":" + String.format("%02d", second));
        }
    }

    private long record_second = 0;
    private long time_h = 0;
    private long time_m = 0;
    private long time_s = 0;
    private int count_frame_rate_video_time;
    private int count_video_time;
    private long realTime;
    private long integrationTime = 0;

    public void setFrameRateRecordTime(TextView rec_time) {
        // Encoder record time divided by 20 is taken as seconds, so 5400 gives 270. It also feeds
        // count_frame_rate_video_time, which splitTimeSetting checks.
        long recordSeconds = LWH264Encoder.getInstance().getRecordTime() / 20;
        count_frame_rate_video_time = (int) recordSeconds;

        // integrationTime carries time from earlier segments, so the display keeps counting after
        // a restart.
        realTime = recordSeconds + integrationTime;

        // The text changes only when the total changes; time_h is computed but only minutes and
        // seconds are shown.
        if (record_second != realTime && rec_time != null) {
            // 计算时分秒
            record_second = realTime;
            time_h = record_second / 3600;
            time_m = record_second % 3600 / 60;
            time_s = record_second % 60;
            rec_time.setText(String.format("%02d", time_m) + ":" + String.format("%02d", time_s));
        }
    }

    /**
     * The count timer's counters are not reset here; stopCountVideoTimer clears those.
     */
    public void cleanRecordTime() {
        recTime = second = 0;
        record_second = 0;
        time_h = 0;
        time_m = 0;
        time_s = 0;
        integrationTime = 0;
    }

    private Uri uri;

    private ShowTimerTask showTimerTask;
    /**
     * One Timer thread is reused; because a TimerTask cannot be scheduled twice, a new task is
     * created for each start.
     */
    private Timer showTimer = new Timer();

    /**
     * 开始录制定时器
     */
    private void startShowTimer() {
        // The old task is cancelled first so that only one display task ticks.
        if (showTimer != null && showTimerTask != null) {
            showTimerTask.cancel();
        }
        showTimerTask = new ShowTimerTask();
        // Ticks every 600 ms after an initial 600 ms delay.
        showTimer.schedule(showTimerTask, 600, 600);
    }

    /**
     * 停止录制取消定时器
     */
    private void cancelTimer() {
        if (showTimer != null && showTimerTask != null) {
            showTimerTask.cancel();
        }
    }

    /**
     * Runs on the Timer's background thread, so the listener is called off the main thread, and it
     * is skipped in slow-motion mode.
     */
    private class ShowTimerTask extends TimerTask {
        @Override
        public void run() {
            //不是慢动做
            if (!isVideoFrameRate()) {
                if (mTime != null) {
                    mTime.updateRecordTime();
                }
            }
        }
    }

    private CountVideoTask mCountVideoTask;
    private Timer countVideoTimer = new Timer();

    /**
     * 录像计时器
     */
    public void initCountVideoTime() {
        // timerIsRunning stops a second start from resetting the counters while the timer is
        // already counting.
        if (!timerIsRunning) {
            Log.e(TAG, "mCountVideoTask===计时器开始");
            timerIsRunning = true;
            count_video_time = 0;
            count_frame_rate_video_time = 0;
            Time mTime = new Time();
            mTime.setToNow();
            count_video_second = mTime.second;
            startCountVideoTimer();
        }
    }

    /**
     * 开始录像计时器
     */
    private void startCountVideoTimer() {
        if (countVideoTimer != null && mCountVideoTask != null) {
            mCountVideoTask.cancel();
        }
        mCountVideoTask = new CountVideoTask();
        // Ticks once per second after a one-second delay.
        countVideoTimer.schedule(mCountVideoTask, 1000, 1000);
    }

    /**
     * 停止录像计时器
     */
    public void stopCountVideoTimer() {
        // Counters are cleared and the flag dropped only if a task has been created.
        if (countVideoTimer != null && mCountVideoTask != null) {
            count_video_time = 0;
            count_frame_rate_video_time = 0;
            mCountVideoTask.cancel();
            timerIsRunning = false;
            Log.e(TAG, "mCountVideoTask===停止");
        }
    }

    /**
     * 是否启用计时器
     */
    private boolean timerIsRunning = false;
    /**
     * 是否停止录像并保存
     */
    public boolean isSegmentedStop = false;

    /**
     * Without Wi-Fi the tick is not counted. In normal landscape recording, tick 271 sends stop
     * and tick 276 sends start and resets the count, leaving five ticks between the two; vertical
     * and delayed recording use splitTimeSetting instead.
     */
    private class CountVideoTask extends TimerTask {
        @Override
        public void run() {
            if (!LwcxApplication.isConnectWifi) {
                return;
            }
            count_video_time++;
            if (ModuleSideInformation.getInstance().getScreenStateVertical() == 1) {
                Log.e(TAG, "mCountVideoTask===竖屏count_frame_rate_video_time=" + count_frame_rate_video_time);
                splitTimeSetting();
            } else {
                if (isStartDelayedShooting()) {
                    splitTimeSetting();
                } else {
                    if (count_video_time == 271) {
                        isSegmentedStop = true;
                        //停止录像
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP,
                                0, 0, null);
                    } else if (count_video_time == 276) {
                        isSegmentedStop = false;
                        count_video_time = 0;
                        //开始录像
                        LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_START,
                                0, 0, null);
                    }
                }
            }
        }
    }

    /**
     * Checks for equality, so the value from setFrameRateRecordTime must land exactly on 260 to
     * stop or 266 to restart. On stop, realTime is saved into integrationTime so the displayed
     * time continues in the next segment.
     */
    private void splitTimeSetting(){
        if (count_frame_rate_video_time == 260) {
            isSegmentedStop = true;
            //停止录像
            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_STOP,
                    0, 0, null);
            integrationTime = realTime;
        } else if (count_frame_rate_video_time == 266) {
            isSegmentedStop = false;
            count_frame_rate_video_time = 0;
            //开启录像
            LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_RECORD_START,
                    0, 0, null);
        }
    }

    //录像时间刷新界面
    private OnUpdateRecordTime mTime = null;

    /**
     * ShowTimerTask calls this listener on each tick; null disables the callback.
     */
    public void setUpdateRecordTime(OnUpdateRecordTime mTime) {
        this.mTime = mTime;
    }

    public interface OnUpdateRecordTime {
        void updateRecordTime();
    }

    /**
     * Written in initCountVideoTime with the wall-clock second at start.
     */
    private int count_video_second;

    /**
     * 刷新相册
     */
    public void updatePhotoToAlbum(String new_photo_path) {
        // A null path is ignored.
        if (new_photo_path == null) {
            return;
        }
        // Below API 29 a scan-file broadcast is sent; from 29 on, MediaScannerConnection.scanFile
        // is used with no MIME types, and its callback only logs the path.
        if (Build.VERSION.SDK_INT < 29) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            uri = Uri.fromFile(new File(new_photo_path));
            intent.setData(uri);
            LwcxApplication.getApplication().sendBroadcast(intent);
        } else {
            MediaScannerConnection.scanFile(LwcxApplication.getApplication(), new String[]{new_photo_path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.e(TAG, "path资源刷新成功路径为=" + path);
                }
            });
        }
    }

}
