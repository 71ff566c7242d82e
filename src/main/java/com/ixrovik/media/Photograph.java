package com.ixrovik.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.ixrovik.R;
import com.ixrovik.activity.customview.ProgressView;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.MediaUtil;
import com.ixrovik.utils.PathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 拍照
 */
public class Photograph {

    private String TAG = Photograph.class.getSimpleName();

    /**
     * Holds the single shared instance. It is volatile so that the double-checked locking in
     * getInstance publishes a fully constructed object to other threads.
     */
    private static volatile Photograph mPhotograph = null;

    private MediaUtil mMediaUtil;

    /**
     * Selects the branch taken in interpolatedPhotos. With the default of 4, only images narrower
     * than 3840 pixels are scaled to 3840x2160.
     */
    private int photoInterpolationType = 4;

    /**
     * 用户是否开启了光影拍摄
     */
    public boolean isSpecialEffectsPhotography = false;

    /**
     * 是否开始录制（光影拍摄）
     */
    public boolean isStartSpecialEffectsPhotography = false;

    /**
     * 是否显示拍摄进度
     */
    public boolean isPhotographyProgress = false;

    /**
     * Keeps the shutter sound from playing more than once when startCircleProgressView receives
     * progress 0 repeatedly. The delayed hide task resets it after 500 ms.
     */
    private boolean isPhotoTakenSuccessfully = false;

    private ProgressView circleProgressView;

    /**
     * Countdown for the timer-driven progress ring. It runs from 100 down to 0, dropping by one
     * per tick on the main thread, and is shown as a receiving percentage of 100 minus this value.
     */
    private int customScreenshotPhotoProgress = 100;

    /**
     * The null check runs twice, once before and once inside the class lock, so two threads racing
     * on first use still create only one instance.
     */
    public static Photograph getInstance() {
        if (mPhotograph == null) {
            synchronized (Photograph.class) {
                if (mPhotograph == null) {
                    mPhotograph = new Photograph();
                }
            }
        }
        return mPhotograph;
    }

    /**
     * 创建声音文件管理类
     */
    public void createMediaUtil() {
        // Must run before any path reaches playShutter, either progress 0 in
        // startCircleProgressView or the end of the timer countdown, because mMediaUtil starts out
        // null.
        mMediaUtil = new MediaUtil(LwcxApplication.getApplication());
    }

    /**
     * 拍照方法
     * @param data 拍照数据
     */
    public void startTakingPhotos(byte[] data) {
        // One path is used for the whole method. The portrait crop below overwrites this same
        // file.
        String fileName = PathConfig.getPhotoPath();
        try {
            // 解析jpeg数据为bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                // 照片插值
                bitmap = interpolatedPhotos(bitmap);
                // 保存图片文件
                if (saveBitmap(fileName, bitmap)) {
                    // 保存成功后判断是否为竖屏状态
                    if(ModuleSideInformation.getInstance().getScreenStateVertical() ==(byte) 0x01) {
                        // jpeg转bitmap
                        Bitmap imagePath = LWTools.getImagePath(fileName);
                        if (imagePath != null) {
                            // For example, a width of 1030 gives 1030 * 0.32 = 329.6, which is
                            // truncated to 329 and then made even as 328. The full height is
                            // passed with it.
                            int cropW = (int)(imagePath.getWidth() * 0.32);
                            if(cropW %2 != 0) cropW-=1;
                            Bitmap imageCrop = LWTools.imageCrop(imagePath, cropW,
                                    imagePath.getHeight(), true);
                            // 裁剪后更新到本地文件
                            if(imageCrop != null) {
                                // The album is updated only if saving the cropped image succeeds.
                                // If the crop returns null, the uncropped file stays on disk but
                                // is not added to the album.
                                if (saveBitmap(fileName, imageCrop)) {
                                    VideoRecording.getInstance().updatePhotoToAlbum(fileName);
                                }
                            }
                        }
                    } else {
                        // 更新到相册
                        VideoRecording.getInstance().updatePhotoToAlbum(fileName);
                    }
                }
            }
            // Frees the saved bitmap's pixel memory as soon as the file is written, whether or not
            // saving succeeded.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 照片插值
     * @param bitmap 图片
     * @return 插值后的图片
     */
    public Bitmap interpolatedPhotos(Bitmap bitmap) {
        // Types 1 to 3, 5 and 6 always rescale to their fixed size. Type 4 skips scaling when the
        // width is already 3840 or more, so a 4000-wide image comes back unchanged while a
        // 1920-wide one goes to 3840x2160. Any other value returns the input as is.
        if (photoInterpolationType == 1) {
            bitmap = LWTools.zoomImage(bitmap, 1280, 720);
        } else if (photoInterpolationType == 2) {
            bitmap = LWTools.zoomImage(bitmap, 1920, 1080);
        } else if (photoInterpolationType == 3) {
            bitmap = LWTools.zoomImage(bitmap, 2560, 1440);
        } else if (photoInterpolationType == 4) {
            if (bitmap.getWidth() < 3840)
                bitmap = LWTools.zoomImage(bitmap, 3840, 2160);
        } else if (photoInterpolationType == 5) {
            bitmap = LWTools.zoomImage(bitmap, 5780, 2890);
        } else if (photoInterpolationType == 6) {
            bitmap = LWTools.zoomImage(bitmap, 7680, 4320);
        }
        return bitmap;
    }

    // 保存为图片文件
    public static boolean saveBitmap(String filename, Bitmap bitmap) {
        File file = new File(filename);
        // Removes an existing file first so the new JPEG replaces it.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(filename);
            // 将图片压缩到流中
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // 关流
            out.close();
            // Returns false on a failed compression or on any exception while opening or writing
            // the stream.
            return compressed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ProgressView getCircleProgressView() {
        return circleProgressView;
    }

    public void setCircleProgressView(ProgressView circleProgressView) {
        this.circleProgressView = circleProgressView;
    }

    /**
     * 开启圆环进度条
     * @param progress 当前拍摄进度
     * @param newPhoto 是否开启新照片
     */
    public void startCircleProgressView(int progress, boolean newPhoto) {
        getCircleProgressView();
        // Requires setCircleProgressView to have been called first. The ring is made visible if it
        // is hidden.
        if (circleProgressView.getVisibility() == View.INVISIBLE || circleProgressView.getVisibility() == View.GONE)
            circleProgressView.setVisibility(View.VISIBLE);
        // When newPhoto is false, the caller supplies the progress and 0 means finished. For
        // example, progress 30 shows the receiving string followed by 70%.
        if (!newPhoto) {
            String text = LwcxApplication.getApplication()
                  .getString(R.string.picture_receiving) + (100 - progress) + "%";
            circleProgressView.setProgressAndText(progress, text);
            // 拍摄成功
            if (progress == 0) {
                if (!isPhotoTakenSuccessfully) {
                    isPhotoTakenSuccessfully = true;
                    mMediaUtil.playShutter();
                }
                // 0.5s 后隐藏进度条
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPhotoTakenSuccessfully = false;
                        circleProgressView.setVisibility(View.GONE);
                    }
                }, 500);
            }
        } else {
            // A new photo starts from a full ring showing 0% and then hands the countdown to the
            // timer.
            circleProgressView.setMax(100);
            String text = LwcxApplication.getApplication()
                    .getString(R.string.picture_receiving) + 0 + "%";
            circleProgressView.setProgressAndText(100, text);
            startPhotoTimer();
        }
    }

    private PhotoTimerTask photoTimerTask;

    private Timer photoTimer = null;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 开启拍照Timer
    private void startPhotoTimer() {
        // Resets the countdown before each start and notifies the listener that a capture has
        // begun.
        customScreenshotPhotoProgress = 100;
        if (mPhotoCompleted != null) {
            mPhotoCompleted.clickToPhoto();
        }
        if (photoTimer == null) {
            photoTimer = new Timer();
        }
        // Cancels any earlier task so that only the newest one advances the countdown.
        if (photoTimer != null && photoTimerTask != null) {
            photoTimerTask.cancel();
        }
        Log.e(TAG, "拍照计时器==计时器开始");
        photoTimerTask = new PhotoTimerTask();
        // Ticks every 8 ms after an initial 8 ms delay, so the 100 steps take at least about 800
        // ms.
        photoTimer.schedule(photoTimerTask, 8, 8);
    }

    /**
     * 拍照计时任务，每次递减拍摄进度
     */
    private class PhotoTimerTask extends TimerTask {
        @Override
        public void run() {
            // Each tick is moved to the main thread so the view and the countdown field are
            // touched only there.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A tick already queued by a replaced or cancelled task, or arriving after the
                    // countdown reached zero, is ignored.
                    if (photoTimerTask != PhotoTimerTask.this || customScreenshotPhotoProgress <= 0) {
                        return;
                    }
                    customScreenshotPhotoProgress--;
                    String text = LwcxApplication.getApplication()
                            .getString(R.string.picture_receiving) + (100 - customScreenshotPhotoProgress) + "%";
                    circleProgressView.setProgressAndText(customScreenshotPhotoProgress, text);
                    // On reaching zero, the shutter plays, the listener receives 0 and the task
                    // stops. The Timer object is kept for the next capture.
                    if (customScreenshotPhotoProgress == 0) {
                        mMediaUtil.playShutter();
                        if (mPhotoCompleted != null) {
                            mPhotoCompleted.photographyCompleted(customScreenshotPhotoProgress);
                        }
                        cancelPhotoTimer();
                    }
                }
            });
        }
    }

    // 停止拍照计时器
    private void cancelPhotoTimer() {
        // Only the task is cancelled. The Timer thread is kept so startPhotoTimer can schedule a
        // new task on it.
        if (photoTimer != null && photoTimerTask != null) {
            photoTimerTask.cancel();
            Log.e(TAG, "拍照计时器==计时器停止");
        }
    }

    /**
     * 拍照完成回调接口
     */
    public interface OnPhotographyCompleted {
        /**
         * Called when the timer countdown starts. photographyCompleted is then called with 0 when
         * it ends.
         */
        void clickToPhoto();

        // 拍照完成回调
        void photographyCompleted(int progress);
    }

    /**
     * 用户手动拍照完成后接口监听
     */
    private OnPhotographyCompleted mPhotoCompleted = null;

    /**
     * 注册用户手动拍照完成后接口
     */
    public void setPhotoCompletedCallback(OnPhotographyCompleted photoCompleted) {
        // Only one listener is held, so each call replaces the previous one, and null stops
        // notifications.
        this.mPhotoCompleted = photoCompleted;
    }
}
