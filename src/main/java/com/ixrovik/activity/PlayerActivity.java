/*
 * Plays a local video file, whose path comes from the "video_name" intent extra, onto an OpenGL
 * surface drawn by a VideoRender, with overlay menu bars, a seek bar, play/pause, a flat/VR
 * display toggle and sharing. onCreate builds the GL view and renderer and registers this activity
 * as its callback, then initView reads the file's size and length to lay out the view and fill in
 * the time label. The renderer callback read() creates the MediaPlayer on the renderer's surface;
 * once prepared, a Timer posts GET_PROGRESS every second to the handler, which refreshes the seek
 * bar and time text. Lifecycle methods, clicks and the handler share progressValue, Playing and
 * isPlayVideoState, and reaching the end closes the activity.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixrovik.R;
import com.ixrovik.activity.customview.VideoRender;
import com.ixrovik.utils.LWTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerActivity extends Activity implements VideoRender.RendererCB, View.OnClickListener, MediaPlayer.OnCompletionListener {

    private String TAG = "PlayerActivity";


    MediaPlayer mMediaPlayer;
    GLSurfaceView glSurfaceView;
    VideoRender renderer;
    MediaMetadataRetriever retriever;

    private RelativeLayout re_surface_view; // videovr部分是单独一个布局，可以设置大小和当前屏幕居中
    private RelativeLayout activity_rlParent;
    private RelativeLayout layout_Top_Menubar;
    private RelativeLayout layout_Bottom_Menubar;
    private ImageView iv_player_top_back;
    private TextView tv_player_top_title;
    private ImageView playBtn;
    private ImageView vrBtn;
    private ImageView iv_player_share;
    private SeekBar seekBar;
    private TextView timeText;

    private TimerTask task;
    private Timer timer;
    private String timeLength; // 视频总时长
    private String videoPath = ""; // 视频路径
    private String shareVideoPath; // 7.0以下分享时的视频路径
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    /**
     * Video pixel size read from the file's metadata in initView; both stay 0 if either value
     * cannot be parsed.
     */
    int videoW;
    int videoH;
    /**
     * Message code the timer task sends to the handler for each progress refresh.
     */
    private final int GET_PROGRESS = 1;
    private int progressValue = 0; //视频已播放的时长(ms)
    private int videoLength; // 视频总时长(ms)
    private boolean isOptBarShow = true; // 操作栏的显示状态
    private boolean isPlayVideoState = false; // 页面是否处于暂停状态，暂停时不更新进度
    private boolean vrModel = false; // 播放视频界面的状态 false状态为正常屏幕播放，true上下屏显示vr视频
    /**
     * Set by the play button and by user seeking, and read by onResume to decide whether playback
     * restarts after the activity comes back.
     */
    private boolean Playing = true; // 是否正在播放视频
    /**
     * Bound to the thread that creates the activity, so timer ticks from the Timer thread are
     * turned into seek bar and label updates on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_PROGRESS:
                    if (mMediaPlayer != null) {
                        /* 页面暂停时不更新进度 */
                        if (!isPlayVideoState) {
                            // Reads the position in milliseconds; if the player is in a state that
                            // rejects the call, the catch below resets it and re-reads the
                            // position up to twice, stopping as soon as a positive position is
                            // returned.
                            try {
                                progressValue = mMediaPlayer.getCurrentPosition();
                            } catch (Exception e) { // 防止因为异常闪退
                                e.printStackTrace();
                                if (e instanceof IllegalStateException) {
                                    boolean isNext = true;
                                    int tempExcetion = 0;
                                    for (int i = 0; i < 2; i++) {
                                        if (isNext) {
                                            mMediaPlayer.reset();
                                            progressValue = mMediaPlayer.getCurrentPosition();
                                            if (progressValue > 0) {
                                                isNext = false;
                                                tempExcetion++;
                                            }
                                        } else {
                                            if (tempExcetion == 0) {
                                                throw e;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // The seek bar max is the duration in ms, so the position maps
                            // straight onto it; setting it from code reports fromUser false, so
                            // the seek listener does not seek back into the player.
                            seekBar.setProgress(progressValue);
                            String playTime = timeTransformation(progressValue)+"/"+timeLength;
                            timeText.setText(playTime);
                            /* 播放完成，退出此页面 */
                            if (seekBar.getProgress() == videoLength) {
                                onBackPressed();
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Posted with a delay by onResume and removed in onPause, so a pause arriving before the delay
     * ends keeps the player from restarting.
     */
    private Runnable mediaStart = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        glSurfaceView = (GLSurfaceView) findViewById(R.id.surface_view);
        glSurfaceView.setOnClickListener(this); // 点击显示和关闭操作栏
        glSurfaceView.setEGLContextClientVersion(2);
        renderer = new VideoRender(glSurfaceView);
        glSurfaceView.setRenderer(renderer);
        // Frames are drawn only when the renderer requests a redraw, not continuously.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Registers this activity so the renderer can call read() to create the player on its
        // surface.
        renderer.setOnRendererCB(this);
        re_surface_view = (RelativeLayout) findViewById(R.id.re_surface_view);
        activity_rlParent = (RelativeLayout)findViewById(R.id.activity_rlParent);
        activity_rlParent.setOnClickListener(this);
        initView();
    }

    public void initView() {
        layout_Top_Menubar = (RelativeLayout) findViewById(R.id.layout_player_top_menubar);
        layout_Bottom_Menubar = (RelativeLayout) findViewById(R.id.layout_player_bottom_menubar);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Bottom bar height scales with screen height against a 960 px baseline and is pinned to
        // the bottom; for a 1920 px screen the height is 120*1920/960 = 240 and the top margin
        // 1920 - 240 = 1680.
        layoutParams.height = 120*screenHeight/960;
        layoutParams.topMargin = screenHeight - layoutParams.height;
        layout_Bottom_Menubar.setLayoutParams(layoutParams);

        videoPath = getIntent().getStringExtra("video_name");
        shareVideoPath = videoPath;
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // extractMetadata can return null or text that is not a number; Integer.parseInt then
        // throws NumberFormatException, which is caught and leaves the size at 0.
        try {
            videoW = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoH = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released in finally so its native resources go whether or not
            // parsing succeeded.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 竖屏分辨率的视频，屏幕不铺满整个屏幕，在屏幕中间
        if (videoW < videoH) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Width follows a 1080:1820 ratio to screen height using integer division, e.g.
            // 1080*1920/1820 = 1139 px on a 1920 px tall screen.
            params.width = 1080*screenHeight /1820;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            params.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.activity_rlParent);
            re_surface_view.setLayoutParams(params);

        }
        // 设置视频总时长
        timeText = (TextView) findViewById(R.id.tv_player_bottom_time);
        timeLength = LWTools.getVideoTime(videoPath);
        String originalPlayTime = "00:00" + "/" + timeLength;
        timeText.setText(originalPlayTime);

        // 设置标题内容
        tv_player_top_title = (TextView) findViewById(R.id.tv_player_top_title);
        tv_player_top_title.setText(new File(videoPath).getName());

        // play按钮
        playBtn = (ImageView) findViewById(R.id.iv_player_play);
        playBtn.setOnClickListener(this);
        // top back按钮
        iv_player_top_back = (ImageView) findViewById(R.id.iv_player_top_back);
        iv_player_top_back.setOnClickListener(this);

        // 操作条的进度条
        progressValue = 0;
        vrBtn = (ImageView) findViewById(R.id.iv_player_splitscreen93);
        vrBtn.setOnClickListener(this);
        iv_player_share = (ImageView) findViewById(R.id.iv_player_share);
        iv_player_share.setOnClickListener(this);
        seekBar = (SeekBar) findViewById(R.id.seekbar_player_play);
        // Kept disabled until onPrepared enables it, so the user cannot drag it while mMediaPlayer
        // is still null.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                /* 用户拖动进度条时，跳转到对应位置播放 */
                if (fromUser) {
                    progressValue = progress;
                    mMediaPlayer.seekTo(progress);
                    // Seeking also resumes playback and shows the pause icon, even when the user
                    // had paused before dragging.
                    mMediaPlayer.start();
                    Playing = true;
                    playBtn.setImageResource(R.drawable.player_pause);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void read() {
        // Returns early if a player already exists, so later renderer callbacks do not create a
        // second player or schedule the timer task again.
        if (mMediaPlayer != null) return;
        mMediaPlayer = new MediaPlayer();
        // Registered before prepare() so it is in place when preparation finishes; it resumes from
        // progressValue, which initView set to 0.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer m) {
                startTimer();
                mMediaPlayer.seekTo(progressValue);
                mMediaPlayer.start();
                seekBar.setEnabled(true);
                videoLength = mMediaPlayer.getDuration();
                seekBar.setMax(videoLength); // 视频最大进度
                seekBar.setProgress(progressValue); // 已经播放到的进度
                playBtn.setImageResource(R.drawable.player_pause);
            }
        });
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Frames go to the renderer's surface, so the renderer must already provide one when this
        // runs.
        mMediaPlayer.setSurface(renderer.getSurface());
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(videoPath);
            // prepare() blocks until the file is ready; a failure is only logged, leaving the seek
            // bar disabled and the timer unscheduled.
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "PlayerActivity3生命周期=onBackPressed");
        PlayerActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer first ends the periodic progress ticks before the player is released.
        stopTimer(); // 停止计时
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        Log.e(TAG, "PlayerActivity3生命周期=onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 停止handler
        if (handler != null) handler.removeCallbacks(mediaStart);
        // 停止视频
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        // 设置视频的播放状态
        isPlayVideoState = true;
        Log.e(TAG, "PlayerActivity3生命周期=onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重置视频的播放状态
        isPlayVideoState = false;
        // 延迟4.5秒后播放当前视频
        if (handler != null && Playing)
            handler.postDelayed(mediaStart, 4500);
        Log.e(TAG, "PlayerActivity3生命周期=onResume");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_player_top_back:
            /* 返回 */
                onBackPressed();
                break;
            case R.id.iv_player_share:
            /* 分享 */
                shareVideo();
                break;
            case R.id.iv_player_play:
            /* 播放/暂停 */
                if (Playing) {
                    Playing = false;
                    playBtn.setImageResource(R.drawable.player_play);
                    mMediaPlayer.pause();
                } else {
                    Playing = true;
                    playBtn.setImageResource(R.drawable.player_pause);
                    mMediaPlayer.start();
                }
                break;
            case R.id.iv_player_splitscreen93:
            /* 切换播放VR模式 */
                if (vrModel) {
                    vrModel = false;
                    renderer.setPlaneView();
                } else {
                    vrModel = true;
                    renderer.setVRView();
                }
                break;
            case R.id.surface_view:
            /* 点击显示/隐藏操作栏 */
                if (isOptBarShow) {
                    isOptBarShow = false;
                    layout_Top_Menubar.setVisibility(View.GONE);
                    layout_Bottom_Menubar.setVisibility(View.GONE);
                } else {
                    isOptBarShow = true;
                    layout_Top_Menubar.setVisibility(View.VISIBLE);
                    layout_Bottom_Menubar.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Ends the progress ticks, shows the bar as full and closes the player screen.
        stopTimer();
        seekBar.setProgress(videoLength);
        this.finish();
    }

    /**
     * Formats milliseconds as MM:SS with zero padding; minutes are not capped at 59, so 65000
     * gives "01:05" and 3725000 gives "62:05".
     */
    private String timeTransformation(int value) {
        int minute = value / 1000 / 60;
        int second = value / 1000 % 60;
        String strMinute = null;
        String strSecond = null;
        if (minute < 10) {
            strMinute = "0" + minute + ":";
        } else {
            strMinute = minute + ":";
        }
        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = second + "";
        }
        return strMinute + strSecond;
    }

    /* 开启计时 */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    Message msg0 = new Message();
                    msg0.what = GET_PROGRESS;
                    handler.sendMessage(msg0);
                }
            };
        }
        // First tick after 5 ms, then one each second, each posting a fresh GET_PROGRESS message.
        timer.schedule(task, 5, 1000);
    }
    /* 停止计时 */
    private void stopTimer() {
        if (timer != null) {
            // cancel() stops the Timer thread and purge() drops cancelled tasks; both references
            // are nulled so startTimer builds a new Timer and task next time.
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void shareVideo() {
        ArrayList<Uri> imageUris = new ArrayList<>();// 分享的Uri集合
        Intent intent = new Intent();
        Uri uri;
        // From API 24 (N) the file is shared through a FileProvider content Uri with the authority
        // packageName + ".fileprovider" and a read grant for the receiving app; older versions
        // pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(videoPath));
            imageUris.add(uri); // 添加视频 Uri
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareVideoPath)));
        }
        // Action and MIME type are set for both branches, and the chooser lets the user pick the
        // receiving app.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        startActivity(Intent.createChooser(intent, "分享文件"));
    }

}
