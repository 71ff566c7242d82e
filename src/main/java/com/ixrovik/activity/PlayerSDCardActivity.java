/*
 * Plays back a video file stored on a device's SD card through the library server held by the
 * application object. onCreate reads the file name, start time and total length from the launching
 * intent, registers this activity as the data callback, builds the views and then sends the
 * playback command. Decoded frames arrive through onFrameRecv and go straight to the surface view.
 * Progress messages store the current second and post to the handler, which moves the seek bar and
 * the time label. Destroying the activity sends the stop command.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.customview.SDCardPlaySurfaceView;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.lwcxLibServer;

public class PlayerSDCardActivity extends Activity implements lwcxLibServer.DataCb  {
	private String TAG = "PlayerSDCardActivity";
    
    /**
     * Message code posted by onMsgStatus and matched in the handler to refresh the progress
     * display.
     */
    public static final int UPDATE_PLAYBACK_RECORDING_TIME = 4000;
    
    private ImageView iv_Replay_Top_Back;
    private ImageView iv_replayer_3d;//3D按钮
    
    private SDCardPlaySurfaceView replaySurfaceView;//回放view
    
    private RelativeLayout layout_Replay_Top_Menubar;
    private RelativeLayout layout_Replay_Bottom_Menubar;
    
    private SeekBar seekBar_Replay_Play;
    
    private TextView txt_Replay_Top_Title;
    private TextView txt_Replay_Bottom_Time;
    private RelativeLayout re_repsurface_view;
    
    RelativeLayout.LayoutParams rl_left;
	RelativeLayout.LayoutParams  rl;
    
    private String videoTimeString;
    private String currTimeString;
    
    private String playbackFile;
    private int videoPosition;
    private int startVideoTime;
    /**
     * Latest playback position in seconds, written by onMsgStatus and read by the handler, which
     * may push it one second forward at the end.
     */
    private int realTimeRecordingTime;
    
    /**
     * Tracks whether the top and bottom menu bars are visible; it flips on each tap of the video
     * surface.
     */
    private boolean isShowMenuBar = true;
    /**
     * True while the surface shows the split VR view and false for the plane view; the 3D button
     * toggles it.
     */
    private boolean isSplitscreen = false;//是否是双屏
    
    /**
     * Total length in seconds, taken from a long extra and cut to int; it is also the seek bar's
     * maximum.
     */
    private int totalVideoTime = 0;//卡回放总时间
    
    private int screenWidth;  //屏幕的宽  
    private int screenHeight; //屏幕的高 
    
    private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_replay_top_back:
				onBackPressed();
				break;
			
			case R.id.replaySurfaceView:
				
				// Each tap hides both menu bars if they are shown, or shows both if they are
				// hidden, so the two bars always change together.
				if(isShowMenuBar){
					layout_Replay_Bottom_Menubar.setVisibility(View.INVISIBLE);
					layout_Replay_Top_Menubar.setVisibility(View.INVISIBLE);
					isShowMenuBar = false;
				}else{
					layout_Replay_Bottom_Menubar.setVisibility(View.VISIBLE);
					layout_Replay_Top_Menubar.setVisibility(View.VISIBLE);
					isShowMenuBar = true;
				}
				break;
				
			case R.id.iv_replayer_3d_view:
				if(!isSplitscreen){
					isSplitscreen = true;
					replaySurfaceView.setVRView();
				}else{
					isSplitscreen = false;
					replaySurfaceView.setPlaneView();
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isScreenSize = false;
		finish();
	}


	private boolean isScreenSize = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//屏幕常亮的设置
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_sdcard_play);
		
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// The callback is registered before the playback command goes out, so frames and progress
		// for this file reach this activity.
		LwcxApplication.mLwcxLibServer.setDataCb(this, 1);
		
		Intent receiveIntent = getIntent();
		videoPosition = receiveIntent.getIntExtra("sdcard_video_position", 0);
		// Missing extras default to 0, which gives a zero-length seek bar and a 00:00 label.
		totalVideoTime = (int) receiveIntent.getLongExtra("sdcard_video_totalTime", 0);
		startVideoTime = (int) receiveIntent.getLongExtra("sdcard_video_startTime", 0);
		playbackFile = receiveIntent.getStringExtra("sdcard_video_file");
		
		
		Log.e(TAG, "卡视频===videoPosition="+videoPosition+"   totalVideoTime="+totalVideoTime+"  startVideoTime="+startVideoTime+"  playbackFile="+playbackFile);
		
		widgetInit();
		
		// Sent after widgetInit, so the surface view and seek bar exist before frames or progress
		// come back.
		LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_PLAYBACK_FILE, startVideoTime, totalVideoTime, playbackFile);
		
		// Splits the seconds into hours, minutes and seconds; 3725 gives 1, 2 and 5 and the label
		// 01:02:05, while 125 gives 0 hours and the shorter label 02:05.
		int hour = totalVideoTime/3600;//小时数
		int min = (totalVideoTime%3600)/60;//分钟数
		int sec = (totalVideoTime%3600)%60;//秒数
		
		if(hour > 0){
			videoTimeString = String.format("%02d", hour)+":"+String.format("%02d", min)+":"+String.format("%02d", sec);
		}else{
			videoTimeString = String.format("%02d", min)+":"+String.format("%02d", sec);
		}
		
		seekBar_Replay_Play.setProgress(0);
		seekBar_Replay_Play.setMax(totalVideoTime);
		
		
		Log.e(TAG, "生命周期====onCreate()");
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "生命周期====onResume()");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.e(TAG, "生命周期====onPause()");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.e(TAG, "生命周期====onStop()");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Tells the library to stop playback when the activity is destroyed, pairing the playback
		// command sent from onCreate.
		LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_PLAYBACK_STOP, 0, 0, "null");
		Log.e(TAG, "生命周期====onDestroy()");
	}
	
	
	/**
	 * 布局的初始化
	 */
	private void widgetInit() {
		
		re_repsurface_view = (RelativeLayout) findViewById(R.id.re_repsurface_view);
		re_repsurface_view.setOnClickListener(clickListener);
		
		
		
		layout_Replay_Top_Menubar = (RelativeLayout) findViewById(R.id.layout_replay_top_menubar);
		
		layout_Replay_Bottom_Menubar = (RelativeLayout) findViewById(R.id.layout_replay_bottom_menubar);
		
		iv_Replay_Top_Back = (ImageView) findViewById(R.id.iv_replay_top_back);
		
		txt_Replay_Top_Title = (TextView) findViewById(R.id.txt_replay_top_title);
		if(playbackFile != null)
		txt_Replay_Top_Title.setText(playbackFile);
		
		txt_Replay_Bottom_Time = (TextView) findViewById(R.id.txt_replay_bottom_time);
		
		seekBar_Replay_Play = (SeekBar) findViewById(R.id.seekbar_replay_play);
		// 进度条只显示进度，不响应拖动
		seekBar_Replay_Play.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				return true;
			}
		});
		iv_Replay_Top_Back.setOnClickListener(clickListener);
		
		iv_replayer_3d = (ImageView) findViewById(R.id.iv_replayer_3d_view);
		iv_replayer_3d.setOnClickListener(clickListener);
		
		
		// The bottom bar gets 120/960, one eighth, of the screen height and is pinned to the
		// bottom by a top margin; on a screen 1920 pixels tall it is 240 pixels high with a 1680
		// pixel margin.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    	params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    	params.height = (screenHeight*120)/960;
    	params.topMargin = screenHeight - params.height;
    	layout_Replay_Bottom_Menubar.setLayoutParams(params);
		
		replaySurfaceView = (SDCardPlaySurfaceView) findViewById(R.id.replaySurfaceView);
		replaySurfaceView.setOnClickListener(clickListener);
		
	}
	

	@Override
	public void onFrameRecv(int nlFrameType, byte[] bmpArray,
			int ncTolWidth, String ncTolHight, int ncMoveWidth,
			int ncMoveHeight, int ncRealWidth, int ncRealHeight, int nlFrameRate) {
		// Null buffers are dropped, and only the moved width and height go to the view; the other
		// size and rate values are ignored.
		if(bmpArray != null){
			replaySurfaceView.afferentBmpBuffer(bmpArray, ncMoveWidth, ncMoveHeight);
		}
	}

	@Override
	public void onMsgStatus(int msg, int param1, int param2, long param3,
			long param4, String param5) {
		switch (msg) {
		case Msg_Type.MSG_RECV_VIDEO_PLAYBACK_PROGRESS:
			// The position comes in param3 as a long and is cut to int seconds.
			realTimeRecordingTime = (int) param3;
			
			// Posting to the handler moves the seek bar and label updates onto the main thread
			// that created it, as Android requires for view changes.
			if(handler != null){
				handler.sendEmptyMessage(UPDATE_PLAYBACK_RECORDING_TIME);
			}
			
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onUdpRecv(byte[] readBytes, int ncReadByte) {
		
	}


	@Override
	public void onSendRtmBuf(byte[] readBytes, int ncReadByte) {
		
	}
	
	public Handler handler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			switch(msg.what){
			/******************回放**************/
			case UPDATE_PLAYBACK_RECORDING_TIME:
				
				seekBar_Replay_Play.setProgress(realTimeRecordingTime);
				
				
				int hour = realTimeRecordingTime/3600;//小时数
				int min = (realTimeRecordingTime%3600)/60;//分钟数
				int sec = (realTimeRecordingTime%3600)%60;//秒数
				
				if(hour > 0){
					currTimeString = String.format("%02d", hour)+":"+String.format("%02d", min)+":"+String.format("%02d", sec);
				}else{
					currTimeString = String.format("%02d", min)+":"+String.format("%02d", sec);
				}
				
				txt_Replay_Bottom_Time.setText(currTimeString+"/"+videoTimeString);
				
				Log.e(TAG, "realTimeRecordingTime="+realTimeRecordingTime+"  totalVideoTime="+totalVideoTime);
				
				// When a report is one second short of the end, the position is advanced to the
				// total so the bar fills and the label reads total/total; with a total of 60 and a
				// report of 59 it shows 01:00/01:00.
				if(totalVideoTime - realTimeRecordingTime == 1){
					realTimeRecordingTime = realTimeRecordingTime + 1;
					txt_Replay_Bottom_Time.setText(videoTimeString+"/"+videoTimeString);
					seekBar_Replay_Play.setProgress(realTimeRecordingTime);
					Log.e(TAG, "realTimeRecordingTime=111=="+realTimeRecordingTime+"  totalVideoTime="+totalVideoTime);
				}else if(totalVideoTime == realTimeRecordingTime){
					Log.e(TAG, "realTimeRecordingTime=222=="+realTimeRecordingTime+"  totalVideoTime="+totalVideoTime);
				}
				break;
			}
			// Returning false lets the Handler's own handleMessage run as well, and that method
			// does nothing here.
			return false;
		}
	});
}
