/*
 * Shows the log file named by the "finalPath" extra. A text file is read on an AsyncTask in chunks
 * of BUF_SIZE chars into a sliding StringBuilder window. The reading loop polls scroll state that
 * the scroll listener and onPreDraw set on the UI thread, and posts each new window to mHandler,
 * which sets the text on the main thread. Paths containing ".db" or ".logbin" are not displayed;
 * their name and size are shown and they are zipped, and share sends that .zip. The loop runs
 * until mStopThread, the only volatile flag, is set by finish, onDestroy or startIntent.
 */
package com.ixrovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.PrecomputedText;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixrovik.R;
import com.ixrovik.activity.customview.SwanTextView;
import com.ixrovik.utils.CompressUtil;
import com.ixrovik.utils.FileSizeUtil;
import com.ixrovik.utils.LWTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.CharBuffer;

public class FlightLogContentActivity extends Activity implements View.OnClickListener, SwanTextView.OnPreDrawListener{
	public static String TAG = "FlightLogContentActivity";
	private ImageView activity_content_log_cancel_btn;
	private ImageView activity_content_log_share_btn;
	private TextView tv_content_log_title;
	public SwanTextView tv_content_log;
	private TextView tv_content_flight_db_log;
	public ScrollView mScrollView;
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Replaced by the intent extra in widget_init.
	 */
	private String finalPath = "XiL MAX";
	private String logContent = "";

	private InputStreamReader mIsReader = null;
	private BufferedReader br = null;
	private Uri mUri = null;
	private String mStringShow = null;
	private StringBuilder mStringBuilder = null;
	private String sharePath;
	public boolean isLoading;
	
	/**
	 * Set when the view first reaches the bottom, so only one next read is requested until the
	 * view leaves the bottom.
	 */
	private boolean isFistEnter = false;
	/**
	 * Starts true so the first loop pass reads at once.
	 */
	private boolean mReadNext	= true;
	private boolean mReadBack	= false;
	private volatile boolean mStopThread	= false;
	/**
	 * mCurBottom saved just before the window is trimmed; onPreDraw uses it to work out
	 * mBuffHeight.
	 */
	private int mPreBottom		= -1;
	/**
	 * Largest scrollY: content height minus the ScrollView height, updated in onPreDraw.
	 */
	private int mCurBottom		= -1;
	/**
	 * Chunks read since the start of the file, including those trimmed away; BackBufReadThread
	 * uses it to find where to re-read from.
	 */
	private int mReadBufNum		= 0;
	/**
	 * Distance from the old bottom to the current scroll position; ARROW_UP scrolls here.
	 */
	private int mBuffHeight		= -1;
	private int mPreScrollY		= -1;
	private int mCurScrollY		= 0;
    private static String ENCODING	= "UTF-8";
    /**
     * Chars per read. The text held grows to roughly 2*BUF_SIZE to 3*BUF_SIZE (4096 to 6144
     * chars), or the whole of a shorter file.
     */
    private static final int BUF_SIZE   = 2048;
    
    private static final int ARROW_UP   = 1;
    private static final int ARROW_DOWN = 2;
    private static final int BUF_SHOW   = 3;


	PrecomputedText ss;


	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ARROW_UP:
					tv_content_log.setText((CharBuffer) msg.obj);
					mScrollView.scrollTo(0, mBuffHeight);
					break;
				case ARROW_DOWN:
					tv_content_log.setText((CharBuffer) msg.obj);
					break;
				default:
					super.handleMessage(msg);
			}
		}
	};
	        
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LWTools.hideBottomUIMenuActivity(this);
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		setContentView(R.layout.flight_content_log);
		widget_init();
		Log.e(TAG,"生命周期----onCreate");

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG,"生命周期----onResume");
	}

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG,"生命周期----onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStopThread = true;
        if(mIsReader != null){
			try {
				mIsReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        if(br != null){
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Log.e(TAG,"生命周期----onDestroy");
	}

	private void widget_init() {
		activity_content_log_cancel_btn = findViewById(R.id.activity_content_log_cancel_btn);
		activity_content_log_cancel_btn.setOnClickListener(this);
        activity_content_log_share_btn = findViewById(R.id.activity_content_log_share_btn);
		activity_content_log_share_btn.setOnClickListener(this);

        tv_content_log_title = findViewById(R.id.tv_content_log_title);
		tv_content_log_title.setOnClickListener(this);
		tv_content_flight_db_log = findViewById(R.id.tv_content_flight_db_log);
		mScrollView = findViewById(R.id.sv_content_log);
		tv_content_log = findViewById(R.id.tv_content_log);
        tv_content_log.setOnPreDrawListener(this);

		finalPath = getIntent().getStringExtra("finalPath");
		Log.e("lcf","finalPath=="+finalPath);
		String title = "";
		if(!TextUtils.isEmpty(finalPath)){
			// Example: "/logs/run1.txt" gives the title "run1".
			title = finalPath.substring(finalPath.lastIndexOf("/") + 1);
			title = title.replace(".txt","");
			tv_content_log_title.setText(title);
			mUri  = Uri.parse(finalPath);
			// The test uses contains, so ".db" or ".logbin" anywhere in the path chooses the
			// non-text branch.
			if(!finalPath.contains(".db")&&!finalPath.contains(".logbin")){
				tv_content_flight_db_log.setVisibility(View.GONE);
				new TextShowTask().execute(mUri);
			}else{
				String size = FileSizeUtil.getAutoFileOrFilesSize(finalPath);
				tv_content_flight_db_log.setText(title+"      "+size);
				tv_content_flight_db_log.setVisibility(View.VISIBLE);
				if(finalPath.contains(".db")||finalPath.contains(".logbin")){
					// share looks for a .zip beside this file, named by swapping the extension.
					CompressUtil.zip(finalPath,"XL2021");
				}
			}
		}

		// Reaching the largest offset requests one next chunk; scrolling away re-arms the request.
		mScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
			if( scrollY == mCurBottom ){
				if( !isFistEnter ){
					// scrolled to the bottom: read the next buffer
					isFistEnter = true;
					mReadNext	= true;
					mReadBack	= false;
					mPreScrollY = -1;
				}
			}else{
				isFistEnter = false;
			}
		});
	}

    @Override
    public void onPreDraw(int childHeight) {
        mCurBottom = childHeight - mScrollView.getHeight();

        if(!TextUtils.isEmpty(mStringShow)){
			isFistEnter	= false;
			// Example: mPreBottom 3000 and scrollY 2800 give 200.
			mBuffHeight = mPreBottom - mScrollView.getScrollY();
			Message msg = mHandler.obtainMessage(ARROW_DOWN);
			msg.obj = CharBuffer.wrap(mStringShow);
			mHandler.sendMessage(msg);
			mStringShow = null;
        }
	}

	/**
	 * Runs on the AsyncTask thread and polls until mStopThread is set.
	 */
	private void showText(Uri uri) throws IOException, InterruptedException {
		mIsReader = new InputStreamReader(new FileInputStream(finalPath), ENCODING);
		mStringBuilder = new StringBuilder();
		char[] sbuf = new char[BUF_SIZE];
		int readLen = 0;
        while (!mStopThread){
			mCurScrollY = mScrollView.getScrollY();
			if(mCurBottom == mCurScrollY && mPreScrollY < mCurScrollY){
				// scrolling down to the bottom is handled by the scroll listener
			}else if(mReadBufNum > 3 && mCurScrollY == 0 && mPreScrollY != mCurScrollY){
				// scrolled to the top: read the previous buffers
				mReadNext = false;
				mReadBack = true;
			}
			mPreScrollY = mCurScrollY;
			if(mReadNext && (readLen = mIsReader.read(sbuf)) > 0){
				mReadNext = false;
				mReadBufNum++;
				// Once the window holds more than 4096 chars, the oldest 2048 are dropped.
				// Example: 4500 becomes 2452, is posted, and the new chunk brings it back to 4500
				// in mStringShow.
				if( mStringBuilder.length() > 2 * BUF_SIZE){
					mStringBuilder.delete(0, BUF_SIZE);
					mPreBottom = mCurBottom;
					Message msg = mHandler.obtainMessage(ARROW_DOWN);
					msg.obj = CharBuffer.wrap(mStringBuilder.toString());
					mHandler.sendMessage(msg);
					mStringShow = mStringBuilder.append(sbuf, 0, readLen).toString();
				}else{
					// Only the chars read are appended, up to 2 * BUF_SIZE or the end of the file.
					while(readLen > 0 && mStringBuilder.length() < 2 * BUF_SIZE){
						mStringBuilder.append(sbuf, 0, readLen);
						readLen = mIsReader.read(sbuf);
						mReadBufNum++;
					}
					mStringBuilder.append(sbuf, 0, Math.max(readLen, 0));
					Message msg = mHandler.obtainMessage(ARROW_DOWN);
					msg.obj = CharBuffer.wrap(mStringBuilder.toString());
					mHandler.sendMessage(msg);
				}
			}
			// The current reader is closed and the thread opens a new one; join blocks so forward
			// reads resume from the rebuilt position.
			if(mReadBack && mReadBufNum > 3){
				mReadBack = false;
				mIsReader.close();
				Thread backThread = new BackBufReadThread(mStringBuilder);
				backThread.start();
				backThread.join();
			}


		}
		mIsReader.close();
	}
	
	@Override
	public void finish() {
		mStopThread = true;
		Log.e(TAG,"生命周期----public void finish() ");
		super.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_content_log_share_btn:
				share();
				break;
			case R.id.activity_content_log_cancel_btn:
				startIntent(FlightLogItemActivity.class);
				break;
			default:
				break;
		}
	}

	public void share(){
		if(finalPath.contains(".db")||finalPath.contains(".logbin")){
			String shareFilePath = "";
			if(finalPath.contains(".db")){
				shareFilePath = finalPath.replace(".db", ".zip");
			}else if(finalPath.contains(".logbin")){
				shareFilePath = finalPath.replace(".logbin", ".zip");
			}
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", new File(shareFilePath));
			} else {
				uri = Uri.fromFile(new File(shareFilePath));
			}
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("*/*");
			startActivity(Intent.createChooser(shareIntent, "分享文件"));
		}else{
			Uri uri;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				String packageName = getPackageName();
				uri  = FileProvider.getUriForFile(this, packageName + ".fileprovider", new File(finalPath));
			}else{
				uri = Uri.fromFile(new File(finalPath));
			}
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("*/*");
			startActivity(Intent.createChooser(shareIntent, "分享文件"));
		}
	}

	/**
	 * Only non-empty files whose names end in txt, db or logbin are shared; others are ignored,
	 * and a missing or empty file shows a toast.
	 */
	private void shareFiles() {
		String sdDir = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			sdDir = finalPath;
		} else {
			sdDir = finalPath;
		}
		File data = new File(sdDir);
		if (data.exists() && data.length() > 0) {
			if (data.isDirectory() || (!data.getName().endsWith("txt") && !data.getName().endsWith("db")&&!data.getName().endsWith("logbin"))) {
			} else {
				sharePath = data.getAbsolutePath();
				Intent it = new Intent(Intent.ACTION_SEND);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					Uri contentUri = FileProvider.getUriForFile(this, "com.ixrovik.lw047.fileprovider", new File(sharePath));
					it.putExtra(Intent.EXTRA_STREAM, contentUri);
				} else {
					it.putExtra(Intent.EXTRA_STREAM, new File(sharePath));
				}
				it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				it.setType("*/*");
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(Intent.createChooser(it, "分享文件"));
			}
		} else {
			Toast.makeText(this, getString(R.string.lw_flight_file_not_exist), Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Runs showText off the UI thread; any exception is swallowed, leaving the view blank.
	 */
	private class TextShowTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {
			Uri uri = (Uri) params[0];
			Uri uris = Uri.parse(finalPath);
			try {
				showText(uris);
			} catch (Exception e) {
			}
			return null;
        }
        
        @Override
        protected void onPostExecute(Object result) {
		}
		
	}

	/**
	 * Rebuilds the window one chunk earlier than before, by reading the file again from its start.
	 */
	private class BackBufReadThread extends Thread{
		StringBuilder mSbPre = null;  
		
		public BackBufReadThread(StringBuilder sb) {
			// Empties the shared builder in place, so showText's mStringBuilder receives the new
			// text.
			mSbPre = sb.delete(0, sb.length());
		}
		
		@Override
		public void run() {
			try {
				mIsReader = new InputStreamReader(new FileInputStream(finalPath), ENCODING);
				char[] tmp = new char[BUF_SIZE];
				int readLen = 0;
				int readCount = 0;
				// skip to the buffers preceding the current view
				while( mReadBufNum - 3 > ++readCount && (readLen = mIsReader.read(tmp)) > 0 ){
				}
				mReadBufNum--;
				readCount = 0;
				while( ++readCount <= 3 ){
					readLen = mIsReader.read(tmp);
					mSbPre.append(tmp, 0, Math.max(readLen, 0));
				}
				Message msg = mHandler.obtainMessage(ARROW_UP);
				msg.obj = CharBuffer.wrap(mSbPre.toString());
				mHandler.sendMessage(msg);
			} catch (Exception e) {
				// On failure the window stays empty.
				Log.e(TAG, "back read failed", e);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After super finishes, FlightLogItemActivity is opened in place of this screen.
		startIntent(FlightLogItemActivity.class);
	}

	private void startIntent(Class<?> cls) {
		// Stops the reader before leaving so it does not post to a finished screen.
		mStopThread = true;
		finish();
		Intent intent = new Intent();
		intent.setClass(FlightLogContentActivity.this, cls);
		startActivity(intent);
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		Log.e(TAG,"生命周期----startIntent(Class<?> cls) ");
	}
}
