/*
 * Shows a four-page album: photos and videos scanned from local DCIM folders, and video and photo
 * lists read from a card through lwcxLibServer. Local lists are scanned on a worker thread, and
 * adapters are built when the SCAN_OK message arrives on handler. Card pages send a list command
 * when selected, then onMsgStatus appends one entry per callback and asks handler to rebuild that
 * grid. Delete mode on the local pages keeps several fields in step: the isDelete flags, the
 * selection counts, the delete lists and each item's select flag. Card downloads send a command,
 * show a progress dialog, and finish through the DOWNLOAD_PROGRESS and DOWNLOAD_SUCCESSFUL
 * messages.
 */
package com.ixrovik.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.multiple.utils.FileUtilCallback;
import com.galnovik.multiple.utils.ImageUtil;
import com.ixrovik.R;
import com.ixrovik.activity.adapter.PhotosAdapter;
import com.ixrovik.activity.adapter.SdcardPhotosAdapter;
import com.ixrovik.activity.adapter.SdcardVideosAdapter;
import com.ixrovik.activity.adapter.VideosAdapter;
import com.ixrovik.activity.dialog.DeletePhotoDialog;
import com.ixrovik.activity.dialog.DeleteVideoDialog;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.Msg_Type;
import com.ixrovik.lwcxserver.lwcxLibServer;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.PathConfig;
import com.ixrovik.utils.Photo;
import com.ixrovik.utils.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataCb so the server can deliver card list entries and download status to
 * onMsgStatus, which hands all view work to handler instead of touching views directly.
 */
public class AlbumActivity extends FragmentActivity implements View.OnClickListener, lwcxLibServer.DataCb {
	private String TAG = "AlbumActivity";
	private ImageView cursor;
	private ImageView albumBack;
	private RelativeLayout relativeAlbumPhoto;
	private RelativeLayout relativeAlbumVideo;
	private RelativeLayout relativeSdcardVideo;
	private RelativeLayout relativeSdcardPhoto;
	private ImageView albumPhoto;
	private ImageView albumVideo;
	private ImageView sdcardPhoto;
	private ImageView sdcardVideo;
	private GridView gd_Photos;
	private GridView gd_Videos;
	private GridView gd_sdVideoCards;
	private GridView gd_sdPhotoCards;
	private ImageView deleteBtn;
	private TextView selectDeleteAll;
	private DeletePhotoDialog mDeletePhotoDialog;
	private DeleteVideoDialog mDeleteVideoDialog;
	private List<View> listViews;
	private ViewPager mPager;

	private VideosAdapter mVideosAdapter;
	private SdcardVideosAdapter mSdVideoAdapter;
	private SdcardPhotosAdapter mSdPhotoAdapter;
	private PhotosAdapter mPhotosAdapter;
	/**
	 * Message codes for handler; keep them distinct from the literal codes 7, 8, 9 and 16 that the
	 * same handler also dispatches.
	 */
	private static final int SCAN_OK = 999;
	private static final int DOWNLOAD_SUCCESSFUL = 1000;
	private static final int UPDATE_CARD_VIDEO = 1001;
	private static final int UPDATE_CARD_PHOTO = 1002;
	private static final int DOWNLOAD_PROGRESS = 1003;
	private RelativeLayout sdCardVideoPlay;
	private RelativeLayout sdCardVideoDelete;
	private RelativeLayout sdCardVideoTransfer;
	private RelativeLayout sdCardVideoCancel;
	private RelativeLayout sdCardPhotoDelete;
	private RelativeLayout sdCardPhotoTransfer;
	private RelativeLayout sdCardPhotoCancel;

	private RelativeLayout videoTips;
	private RelativeLayout photoTips;

	private ProgressDialog mProgressDialog;
	/**
	 * While false, tapping a card grid item opens its tips panel; every panel button and every
	 * page change set it back to false.
	 */
	private boolean isShowSDVideo = false;
	private boolean isShowSDPhoto = false;
	private boolean isInDelete = false;
	private boolean isClickSelectAllPhotos = false;
	private boolean isClickSelectAllVideos = false;
	/**
	 * The reference is replaced on each scan, and every scan is followed by building a new
	 * PhotosAdapter on the new list; the image pager is opened with an index into it.
	 */
	public static List<Photo> photoList = new ArrayList<>();
	private List<Video> videoList = new ArrayList<>();

	private boolean isDeletePhotos = false;
	private boolean isDeleteVideos = false;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Items marked for deletion; selectVideoCount and selectPhotoCount track how many were chosen,
	 * and select-all compares these lists' sizes with the full lists.
	 */
	private List<Video> deleteVideoList = new ArrayList<>();
	private List<Photo> deletePhotoList = new ArrayList<>();
	/**
	 * Paths handed as one batch to ImageUtil.deleteFileUri on API level 30 and above; cleared
	 * after each attempt, on success or failure.
	 */
	private List<String> deleteVideoPathCache = new ArrayList<>();
	private List<String> deletePhotoPathCache = new ArrayList<>();

	private int selectVideoCount=0;
	private int selectPhotoCount=0;
	/**
	 * Index of the last tapped card item, read later by the tips panel buttons; for videos it
	 * indexes sdcard_video_lists and both time lists together.
	 */
	private int getClickSDCardVideoPosition=0;
	private int getClickSDCardPhotoPosition=0;
	/**
	 * Written by onMsgStatus from status2 and read by the DOWNLOAD_PROGRESS case, shown against
	 * the progress dialog's maximum of 100.
	 */
	private int downloadPercentage = 0;

	private List<String> sdcard_photo_lists = new ArrayList<>();
	/**
	 * Three parallel lists: entry i of each describes the same card video, appended together in
	 * onMsgStatus and read together in playerSdCardVideo.
	 */
	private List<String> sdcard_video_lists;
	private List<Long> sdcard_video_total_time;
	private List<Long> sdcard_video_start_time;
	private boolean isSetDataCbState=false;
	/**
	 * Created in a field initializer, so it binds to the looper of the thread constructing the
	 * activity, the main thread, and every case here may touch views; returning true marks each
	 * message as handled.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case SCAN_OK:
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}

					// A fresh adapter is built instead of notifying the old one because
					// getPhotoVideoList replaced the photoList and videoList references.
					mPhotosAdapter = new PhotosAdapter(AlbumActivity.this, photoList, gd_Photos);
					gd_Photos.setAdapter(mPhotosAdapter);

					mVideosAdapter = new VideosAdapter(AlbumActivity.this, videoList, gd_Videos);
					gd_Videos.setAdapter(mVideosAdapter);
					break;
				case DOWNLOAD_SUCCESSFUL:
					// downloadSuccessful rescans the local folder for the current card page;
					// video_photo_AbsPath is the local destination set by the transfer button and
					// is passed on to VideoRecording.
					downloadSuccessful();
					VideoRecording.getInstance().updatePhotoToAlbum(video_photo_AbsPath);
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					Toast.makeText(AlbumActivity.this, getString(R.string.str_sdcardvideo_download_ok), Toast.LENGTH_SHORT)
							.show();
					break;
				// confirm from the video delete dialog
				case 7:
					// Delete mode and the count are cleared before deleteVideoFile runs;
					// deleteVideoFile reads only deleteVideoList, which still holds the chosen
					// items.
					isDeleteVideos = false;
					isInDelete = false;
					mVideosAdapter.setDeleteFlage(false);
					selectVideoCount = 0;
					deleteVideoFile();
					deleteBtn.setImageResource(R.drawable.gallery_delete);
					isClickSelectAllVideos = false;
					selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					break;
				// confirm from the photo delete dialog
				case 9:
					isDeletePhotos = false;
					isInDelete = false;
					mPhotosAdapter.setDeleteFlage(false);
					selectPhotoCount = 0;
					deletePhotoFile();
					deleteBtn.setImageResource(R.drawable.gallery_delete);
					isClickSelectAllPhotos = false;
					selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					break;
				// cancel from the video delete dialog
				case 8:
					isClickSelectAllVideos = false;
					selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					for (int i = 0; i < videoList.size(); i++) {
						videoList.get(i).setSelectVideo(false);
					}
					selectVideoCount = 0;
					// removeAll with the full list drops every current entry from deleteVideoList,
					// matching the select flags cleared just above.
					deleteVideoList.removeAll(videoList);
					mVideosAdapter.setDeleteFlage(false);
					isDeleteVideos = false;
					deleteBtn.setImageResource(R.drawable.gallery_delete);
					break;
				// cancel from the photo delete dialog
				case 16:
					cancelDeletePhoto();
					break;
				case UPDATE_CARD_VIDEO:
					// Rebuilt after every appended card entry, since onMsgStatus sends this
					// message once per received entry.
					mSdVideoAdapter = new SdcardVideosAdapter(AlbumActivity.this, sdcard_video_lists,
							gd_sdVideoCards);
					gd_sdVideoCards.setAdapter(mSdVideoAdapter);
					break;
				case UPDATE_CARD_PHOTO:
					mSdPhotoAdapter = new SdcardPhotosAdapter(AlbumActivity.this, sdcard_photo_lists,
							gd_sdPhotoCards);
					gd_sdPhotoCards.setAdapter(mSdPhotoAdapter);
					break;
				case DOWNLOAD_PROGRESS:
					// Only an open dialog is updated, so progress that arrives after the dialog
					// was closed is ignored.
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.setProgress(downloadPercentage);
					}
					break;
				default:
					break;
			}
			return true;
		}
	});

	private String video_photo_AbsPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while the album is open; the bottom UI is hidden before the layout
		// is set.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		LWTools.hideBottomUIMenuAppCompatActivity(this);
		setContentView(R.layout.activity_album);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Width is forced to the longer side so the tip panel sizes below are computed for
		// landscape whatever the orientation; e.g. metrics of 1080 by 1920 become 1920 wide and
		// 1080 high.
		if (screenWidth < screenHeight) {
			screenWidth = dm.heightPixels;
			screenHeight = dm.widthPixels;
		}
		// Order matters: initAlbumView uses the screen sizes, initViewPager creates the page
		// listener that reads screenWidth and finds gd_Photos, and the scan started next builds
		// adapters on those grids.
		initAlbumView();
		initViewPager();
		loadImagesAndVideos();
		// Created after the pager is set up; page 2 replaces these lists again before each card
		// list request.
		sdcard_video_lists = new ArrayList<>();
		sdcard_video_total_time = new ArrayList<>();
		sdcard_video_start_time = new ArrayList<>();
		Log.e(TAG, "生命周期=onCreate");
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume, so this activity becomes the server's data receiver again
		// whenever it returns to the front.
		LwcxApplication.mLwcxLibServer.setDataCb(this,2);
		Log.e(TAG, "生命周期=onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e(TAG, "生命周期=onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the card lists are emptied here; the local lists are left as they are.
		sdcard_video_lists.clear();
		sdcard_video_total_time.clear();
		sdcard_video_start_time.clear();
		Log.e(TAG, "生命周期=onDestroy");
	}

	private void initAlbumView() {
		// Both dialogs get handler so their buttons can send the 7, 8, 9 and 16 messages handled
		// above.
		mDeletePhotoDialog = new DeletePhotoDialog(this, handler, R.style.PopDialog);
		mDeleteVideoDialog = new DeleteVideoDialog(this, handler, R.style.PopDialog);
		cursor = findViewById(R.id.cursor);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int displayWidth = metrics.widthPixels;
		// The scan-line bitmap is resized to half the display width and half its own height, then
		// placed at offset 0 for the page listener to slide; a 20 pixel high bitmap on a 1920
		// pixel wide display becomes 960 by 10.
		offset = 0;
		Bitmap bmpSrc = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_scan_line);
		Bitmap afterBmp = zoomImg(bmpSrc, displayWidth / 2, bmpSrc.getHeight() / 2);
		cursor.setImageBitmap(afterBmp);
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
		albumBack = findViewById(R.id.iv_playback_actionbar_back);
		albumBack.setOnClickListener(this);

		relativeAlbumPhoto = findViewById(R.id.re_album_photo);
		relativeAlbumVideo = findViewById(R.id.re_album_video);
		relativeSdcardVideo = findViewById(R.id.re_album_sdcard_video);
		relativeSdcardPhoto = findViewById(R.id.re_album_sdcard_photo);
		// Each tab header only moves the pager to its index; onPageSelected then does that page's
		// setup, so tab clicks and swipes share one path.
		relativeAlbumPhoto.setOnClickListener(new MyOnClickListener(0));
		relativeAlbumVideo.setOnClickListener(new MyOnClickListener(1));
		relativeSdcardVideo.setOnClickListener(new MyOnClickListener(2));
		relativeSdcardPhoto.setOnClickListener(new MyOnClickListener(3));

		videoTips = findViewById(R.id.re_sd_video_tips);
		videoTips.setOnClickListener(this);
		photoTips = findViewById(R.id.re_sd_photo_tips);
		photoTips.setOnClickListener(this);

		albumPhoto = findViewById(R.id.iv_album_photo);
		albumVideo = findViewById(R.id.iv_album_video);
		sdcardVideo = findViewById(R.id.iv_album_sdcard_video);
		sdcardPhoto = findViewById(R.id.iv_album_sdcard_photo);

		deleteBtn = findViewById(R.id.iv_delete);
		deleteBtn.setOnClickListener(this);
		selectDeleteAll = findViewById(R.id.tv_select_all);
		selectDeleteAll.setOnClickListener(this);

		sdCardVideoPlay = findViewById(R.id.relative_play);
		sdCardVideoPlay.setOnClickListener(this);
		sdCardVideoDelete = findViewById(R.id.relative_delete);
		sdCardVideoDelete.setOnClickListener(this);
		sdCardVideoTransfer = findViewById(R.id.re_transfer);
		sdCardVideoTransfer.setOnClickListener(this);
		sdCardVideoCancel = findViewById(R.id.re_sd_cancel);
		sdCardVideoCancel.setOnClickListener(this);
		sdCardPhotoDelete = findViewById(R.id.relative_photo_delete);
		sdCardPhotoDelete.setOnClickListener(this);
		sdCardPhotoTransfer = findViewById(R.id.re_photo_transfer);
		sdCardPhotoTransfer.setOnClickListener(this);
		sdCardPhotoCancel = findViewById(R.id.re_sd_photo_cancel);
		sdCardPhotoCancel.setOnClickListener(this);

		// Panels are sized as fractions of a 960-unit grid and centred; for 1920 by 1080 the video
		// panel is 760 wide with leftMargin (1920 - 760) / 2 = 580, and 500 * 1080 / 960 = 562
		// high with integer division, giving topMargin 259.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.width = 380 * screenWidth / 960;
		lp.height = 500 * screenHeight / 960;
		lp.leftMargin = (screenWidth - 380 * screenWidth / 960) / 2;
		lp.topMargin = (screenHeight - 500 * screenHeight / 960) / 2;
		videoTips.setLayoutParams(lp);
		// The photo panel is shorter, 410/960 of the height; for 1080 that is 461 high with
		// topMargin 309.
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp1.width = 380 * screenWidth / 960;
		lp1.height = 410 * screenHeight / 960;
		lp1.leftMargin = (screenWidth - 380 * screenWidth / 960) / 2;
		lp1.topMargin = (screenHeight - 410 * screenHeight / 960) / 2;
		photoTips.setLayoutParams(lp1);

	}

	private void initViewPager() {
		// The order of the pages added here fixes the indices used everywhere else: 0 local
		// photos, 1 local videos, 2 card videos, 3 card photos.
		mPager = findViewById(R.id.vPager);
		listViews = new ArrayList<>();
		LayoutInflater mInflater = getLayoutInflater();
		listViews.add(mInflater.inflate(R.layout.album_photos, null));
		listViews.add(mInflater.inflate(R.layout.album_videos, null));
		listViews.add(mInflater.inflate(R.layout.album_sd_video, null));
		listViews.add(mInflater.inflate(R.layout.album_sd_photo, null));
		mPager.setAdapter(new MyPagerAdapter(listViews));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// Grids are looked up inside the inflated page views, since they live in those pages and
		// not in the activity layout.
		gd_Photos = listViews.get(0).findViewById(R.id.gd_photos);
		gd_Photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Outside delete mode a tap opens the pager viewer at this index; inside delete
				// mode it toggles the item's selection.
				if (!isDeletePhotos) {
					Intent intent3 = new Intent(AlbumActivity.this,
							ImagePagerActivity.class);
					intent3.putExtra("position", position);
					startActivity(intent3);
				} else {
					// The row's tag is the adapter's holder, so toggling its checkbox and setting
					// the Photo flag keeps the view and the model in step.
					PhotosAdapter.PhotoViewHolder holder = (PhotosAdapter.PhotoViewHolder) view.getTag();
					holder.photo_checkbox.toggle();
					if (holder.photo_checkbox.isChecked()) {
						photoList.get(position).setSelect(true);
						selectPhotoCount += 1;
						deletePhotoList.add(photoList.get(position));
                    } else {
						photoList.get(position).setSelect(false);
						// The guard stops the count going below zero; the entry leaves
						// deletePhotoList only in that case.
						if (selectPhotoCount > 0) {
							selectPhotoCount -= 1;
							deletePhotoList.remove(photoList.get(position));
						}
					}
					// When every photo is chosen, the select-all label flips to its cancel text so
					// the next tap on it clears the selection; e.g. 3 of 3 chosen sets
					// isClickSelectAllPhotos.
					if (deletePhotoList.size() == photoList.size()) {
						isClickSelectAllPhotos = true;
						selectDeleteAll.setText(getString(R.string.str_playback_cancle_select_photo));
					} else {
						isClickSelectAllPhotos = false;
						selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					}
					mPhotosAdapter.notifyDataSetChanged();
				}
			}
		});

		gd_Videos = listViews.get(1).findViewById(R.id.gd_videos);
		gd_Videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!isDeleteVideos) {
					Intent i = new Intent(AlbumActivity.this, PlayerActivity.class);
					// The player receives the file path itself, not an index.
					i.putExtra("video_name", videoList.get(position).path);
					startActivity(i);
				} else {
					VideosAdapter.ViewHolder holder = (VideosAdapter.ViewHolder) view.getTag();
					holder.video_checkbox.toggle();
					if (holder.video_checkbox.isChecked()) {
						videoList.get(position).setSelectVideo(true);
						deleteVideoList.add(videoList.get(position));
						selectVideoCount += 1;
                    } else {
						videoList.get(position).setSelectVideo(false);
						if (selectVideoCount > 0) {
							selectVideoCount -= 1;
							deleteVideoList.remove(videoList.get(position));
						}
					}
					if (deleteVideoList.size() == videoList.size()) {
						isClickSelectAllVideos = true;
						selectDeleteAll.setText(getString(R.string.str_playback_cancle_select_photo));
					} else {
						isClickSelectAllVideos = false;
						selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					}
				}
			}
		});
		gd_sdVideoCards = (GridView) listViews.get(2).findViewById(R.id.gd_sd_videos);
		gd_sdVideoCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is stored first so the tips panel buttons act on this item.
				getClickSDCardVideoPosition = position;
				if (!isShowSDVideo) {
					videoTips.setVisibility(View.VISIBLE);
				}
			}
		});
		gd_sdPhotoCards = (GridView) listViews.get(3).findViewById(R.id.gd_sd_photo);
		gd_sdPhotoCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				getClickSDCardPhotoPosition = position;
				if (!isShowSDPhoto) {
					photoTips.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	private void loadImagesAndVideos() {
		// The loading dialog opened here is closed by the SCAN_OK case once the background scan
		// finishes.
		mProgressDialog = ProgressDialog.show(this, null, getString(R.string.str_loading));
		getPhotoVideoList(new File(PathConfig.getRootPath() + "/DCIM/SampleCamPhotos"),
				new File(PathConfig.getRootPath() + "/DCIM/SampleCamVideos"));
	}

	private void getPhotoVideoList(final File photoFile, final File vodeoFile) {
		// Scanning runs on a worker thread and hands off through SCAN_OK, so adapters are built on
		// the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				photoList.clear();
				photoList = PathConfig.getImageFilesAllName(PathConfig.getRootPath() + "/DCIM/SampleCamPhotos");
				videoList.clear();
				videoList = PathConfig.getVideoFilesAllName(PathConfig.getRootPath() + "/DCIM/SampleCamVideos");
				handler.sendEmptyMessage(SCAN_OK);
			}
		}).start();
	}

	private void setDownloadFileParameter() {
		// A determinate 0 to 100 dialog that DOWNLOAD_PROGRESS updates and a download success or
		// error closes; touching outside does not close it.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setTitle(getString(R.string.str_sdcardvideo_downloading));
		mProgressDialog.setMax(100);
		mProgressDialog.setProgress(0);
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.show();
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Key code 4 is the back key: it refreshes the local list for the current page,
				// tells the card to stop the download and closes the dialog; returning false lets
				// the dialog keep its own key handling.
				if (keyCode == 4) {
					downloadSuccessful();
					// stop the card download
					LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_DOWNLOAD_STOP, 0, 0, null);
					mProgressDialog.dismiss();
					Toast.makeText(AlbumActivity.this, getString(R.string.str_sdcardvideo_cancel_download),
							Toast.LENGTH_LONG).show();
				}
				return false;
			}
		});
	}



	/**
	 * offset stays 0 here; currIndex mirrors the selected page and chooses what the delete,
	 * select-all and download-success code act on.
	 */
	private int offset = 0;
	private int currIndex = 0;

	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_playback_actionbar_back:
			onBackPressed();
			break;
		case R.id.iv_delete:
			// Only pages 0 and 1 react, since the button is hidden on the card pages; the first
			// tap enters delete mode, and a later tap deletes the selection or, with nothing
			// chosen, leaves delete mode.
			if (currIndex == 0) {
				if (!isDeletePhotos) {
					isDeletePhotos = true;
					mPhotosAdapter.setDeleteFlage(true);
					deleteBtn.setImageResource(R.drawable.gallery_delete_h);
                } else {
					if (selectPhotoCount > 0) {

						// API level 30 and above deletes through ImageUtil.deleteFileUri with no
						// confirm dialog; older levels show the dialog, whose confirm message then
						// runs deletePhotoFile.
						if (Build.VERSION.SDK_INT >= 30) {
							deletePhotoFileForAndroid11();
						} else {
							mDeletePhotoDialog.show();
						}
					} else {
						isDeletePhotos = false;
						mPhotosAdapter.setDeleteFlage(false);
						deleteBtn.setImageResource(R.drawable.gallery_delete);
					}
				}
            } else if (currIndex == 1) {
				if (!isDeleteVideos) {
					isDeleteVideos = true;
					mVideosAdapter.setDeleteFlage(true);
					deleteBtn.setImageResource(R.drawable.gallery_delete_h);
                } else {
					if (selectVideoCount > 0) {
						if (Build.VERSION.SDK_INT >= 30) {
							deleteVideoFileForAndroid11();
						} else {
							mDeleteVideoDialog.show();
						}
					} else {
						isDeleteVideos = false;
						mVideosAdapter.setDeleteFlage(false);
						deleteBtn.setImageResource(R.drawable.gallery_delete);
					}
				}
			}

			break;
		case R.id.tv_select_all:
			if (currIndex == 0) {
				// Selecting all replaces deletePhotoList with every photo and sets the count to
				// the list size, so the next delete tap sees a non-zero count; it also enters
				// delete mode.
				if (!isClickSelectAllPhotos) {
					isClickSelectAllPhotos = true;
					selectDeleteAll.setText(getString(R.string.str_playback_cancle_select_photo));
					for (int i = 0; i < photoList.size(); i++) {
						photoList.get(i).setSelect(true);
					}
					selectPhotoCount=photoList.size();
					deletePhotoList.clear();
					deletePhotoList.addAll(photoList);
					mPhotosAdapter.setDeleteFlage(true);
					isDeletePhotos = true;
					deleteBtn.setImageResource(R.drawable.gallery_delete_h);
                } else {
					// Clearing all undoes the same fields and leaves delete mode, so the delete
					// button returns to its plain icon.
					isClickSelectAllPhotos = false;
					selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					for (int i = 0; i < photoList.size(); i++) {
						photoList.get(i).setSelect(false);
					}
					selectPhotoCount=0;
					deletePhotoList.removeAll(photoList);
					mPhotosAdapter.setDeleteFlage(false);
					isDeletePhotos = false;
					deleteBtn.setImageResource(R.drawable.gallery_delete);
				}
            } else if (currIndex == 1) {
				if (!isClickSelectAllVideos) {
					isClickSelectAllVideos = true;
					selectDeleteAll.setText(getString(R.string.str_playback_cancle_select_photo));
					for (int j = 0; j < videoList.size(); j++) {
						videoList.get(j).setSelectVideo(true);
					}
					selectVideoCount=videoList.size();
					deleteVideoList.clear();
					deleteVideoList.addAll(videoList);
					mVideosAdapter.setDeleteFlage(true);
					isDeleteVideos = true;
					deleteBtn.setImageResource(R.drawable.gallery_delete_h);
                } else {
					isClickSelectAllVideos = false;
					selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
					for (int j = 0; j < videoList.size(); j++) {
						videoList.get(j).setSelectVideo(false);
					}
					selectVideoCount=0;
					deleteVideoList.removeAll(videoList);
					mVideosAdapter.setDeleteFlage(false);
					isDeleteVideos = false;
					deleteBtn.setImageResource(R.drawable.gallery_delete);
				}

			}
			break;
		case R.id.relative_delete:
			isShowSDVideo = false;
			videoTips.setVisibility(View.GONE);

			// The delete command carries the card path, and the entry is then dropped from the
			// local list by the stored position without waiting for a reply.
			if (sdcard_video_lists != null && sdcard_video_lists.size() > 0) {
				String path = sdcard_video_lists.get(getClickSDCardVideoPosition).toString();
				// delete the file on the card
				LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_DELETE_FILE, 0, 0, path);
				sdcard_video_lists.remove(getClickSDCardVideoPosition);
				mSdVideoAdapter.notifyDataSetChanged();
			}
			break;

		case R.id.relative_photo_delete:
			isShowSDPhoto = false;
			photoTips.setVisibility(View.GONE);
			if (sdcard_photo_lists != null && sdcard_photo_lists.size() > 0) {
				String path = sdcard_photo_lists.get(getClickSDCardPhotoPosition).toString();
				LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_DELETE_FILE, 0, 0, path);
				sdcard_photo_lists.remove(getClickSDCardPhotoPosition);
				mSdPhotoAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.relative_play:
			isShowSDVideo = false;
			videoTips.setVisibility(View.GONE);
			// The local copy's path is built from the last segment of the card name, slash
			// included; a card entry ending in /A.mp4 maps to the external storage root plus
			// /DCIM/SampleCamVideos/A.mp4.
			String getSdcard_video_lists = sdcard_video_lists.get(getClickSDCardVideoPosition);
			int getVideoNameIndex = getSdcard_video_lists.lastIndexOf('/');
			String absPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/SampleCamVideos"
					+ getSdcard_video_lists.substring(getVideoNameIndex);
			File videoFile = new File(absPath);
			Log.e(TAG, "images_size:" + "absPath=" + absPath + "  " + LWTools.getVideoTime(absPath));
			String duration = LWTools.getVideoTime(absPath);
			// A local .mp4 whose duration can be read plays in PlayerActivity; a missing file or
			// one with no readable duration plays from the card; an existing file with a duration
			// but another extension opens nothing.
			if (videoFile.exists()) {
				if (duration != null) {
					if (absPath.endsWith(".mp4")) {
						Intent intent1 = new Intent(this, PlayerActivity.class);
						intent1.putExtra("video_name", absPath);
						startActivity(intent1);
					}
                } else {
					playerSdCardVideo();
				}
            } else {
				playerSdCardVideo();
			}
			break;
		case R.id.re_transfer:
			isShowSDVideo = false;
			videoTips.setVisibility(View.GONE);
			String getTrannsVideoLists = sdcard_video_lists.get(getClickSDCardVideoPosition);
			// The destination path is kept in video_photo_AbsPath for the success handler; if that
			// file already exists only a toast is shown and nothing is downloaded.
			if (getTrannsVideoLists.length() > 0) {
				int videoIndex = getTrannsVideoLists.lastIndexOf('/');
				video_photo_AbsPath = Environment.getExternalStorageDirectory().toString()
						+ "/DCIM/SampleCamVideos" + getTrannsVideoLists.substring(videoIndex);
				File transferFile = new File(video_photo_AbsPath);
				if (transferFile.exists()) {
					Toast.makeText(AlbumActivity.this, getString(R.string.str_sdcardvideo_file_texist), Toast.LENGTH_LONG)
							.show();
                } else {
					// start the card download
					LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_DOWNLOAD_FILE, 0, 0, getTrannsVideoLists);
					// The dialog is shown after the command is sent; progress and result then
					// arrive through onMsgStatus.
					setDownloadFileParameter();
                }
            }
			break;
		case R.id.re_sd_cancel:
			isShowSDVideo = false;
			videoTips.setVisibility(View.GONE);
			break;
		case R.id.re_photo_transfer:
			isShowSDPhoto = false;
			photoTips.setVisibility(View.GONE);
			String downloadPhotoPath = sdcard_photo_lists.get(getClickSDCardPhotoPosition);
			Log.e(TAG, "downloadPhotoPath==" + downloadPhotoPath);
			// Same flow as the video transfer, with the destination under /DCIM/SampleCamPhotos.
			if (downloadPhotoPath.length() > 0) {
				int photoIndex = downloadPhotoPath.lastIndexOf('/');
				video_photo_AbsPath = Environment.getExternalStorageDirectory().toString()
						+ "/DCIM/SampleCamPhotos" + downloadPhotoPath.substring(photoIndex);
				File photoFile = new File(video_photo_AbsPath);
				if (photoFile.exists()) {
					Toast.makeText(AlbumActivity.this, getString(R.string.str_sdcardvideo_file_texist), Toast.LENGTH_LONG)
							.show();
                } else {
					LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_DOWNLOAD_FILE, 0, 0, downloadPhotoPath);
					setDownloadFileParameter();
					Log.e(TAG, "卡视频==下载");
				}
			}
			break;
		case R.id.re_sd_photo_cancel:
			isShowSDPhoto = false;
			photoTips.setVisibility(View.GONE);

			break;

		default:
			break;
		}
	}

	/**
	 * All three values are read at the same index, which relies on the parallel card lists staying
	 * aligned.
	 */
	private void playerSdCardVideo() {
		String playerPath = sdcard_video_lists.get(getClickSDCardVideoPosition);
		long getVideoTime = sdcard_video_total_time.get(getClickSDCardVideoPosition);
		long getStartTime = sdcard_video_start_time.get(getClickSDCardVideoPosition);

		Intent intent = new Intent(this, PlayerSDCardActivity.class);
		intent.putExtra("sdcard_video_position", getClickSDCardVideoPosition);
		intent.putExtra("sdcard_video_file", playerPath);
		intent.putExtra("sdcard_video_totalTime", getVideoTime);
		intent.putExtra("sdcard_video_startTime", getStartTime);
		startActivity(intent);

	}

	/**
	 * Only the local list that matches the current card page is rescanned: page 3 downloads photos
	 * and page 2 videos, while pages 0 and 1 leave both lists alone.
	 */
	private void downloadSuccessful() {
		if(currIndex == 3){
			if (photoList == null) {
				photoList = new ArrayList<>();
			}
			photoList.clear();
			photoList = PathConfig.getImageFilesAllName(
					PathConfig.getRootPath() + "/DCIM/SampleCamPhotos");
			mPhotosAdapter = new PhotosAdapter(AlbumActivity.this, photoList, gd_Photos);
			gd_Photos.setAdapter(mPhotosAdapter);
			Log.e(TAG, "video_photo_AbsPath==22==" + video_photo_AbsPath);
		}
		if(currIndex == 2){
			if (videoList == null) {
				videoList = new ArrayList<>();
			}
			videoList.clear();
			videoList = PathConfig.getVideoFilesAllName(
					PathConfig.getRootPath() + "/DCIM/SampleCamVideos");
			mVideosAdapter = new VideosAdapter(AlbumActivity.this, videoList, gd_Videos);
			gd_Videos.setAdapter(mVideosAdapter);
			Log.e(TAG, "video_photo_AbsPath==111==" + video_photo_AbsPath);
		}
	}

	/**
	 * The whole selection goes to deleteFileUri as one batch; on success each file is also removed
	 * with deleteFile and dropped from photoList, and delete mode is reset, while on failure
	 * cancelDeletePhoto drops the selection and no files are touched.
	 */
	private void deletePhotoFileForAndroid11() {
		if (deletePhotoList.size() <= 0) {
			return;
		}
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(this, null, "DeleteFile...");
			mProgressDialog.setCancelable(false);
		}

		for (int i = 0; i < deletePhotoList.size(); i++) {
			deletePhotoPathCache.add(deletePhotoList.get(i).path);
		}
		if (Build.VERSION.SDK_INT >= 30) {
			String[] pathList = deletePhotoPathCache.toArray(new String[0]);
			// The boolean argument is true for photos here and false in the video version.
			ImageUtil.INSTANCE.deleteFileUri(this, true, pathList, new FileUtilCallback() {
				@Override
				public void onResult(boolean success) {
					Log.e(TAG, "deletePath照片的 success==" + success);
					if (success) {
						for (int i = 0; i < deletePhotoList.size(); i++) {
							Photo photoPath = deletePhotoList.get(i);
							File videoFile = new File(photoPath.path);
							deleteFile(videoFile);
							photoList.remove(photoPath);
							Log.e(TAG, "deletePath照片的 success成功22==" + success);
						}
						deletePhotoList.clear();
						deletePhotoPathCache.clear();
						isDeletePhotos = false;
						isInDelete = false;
						mPhotosAdapter.setDeleteFlage(false);
						selectPhotoCount = 0;
						deleteBtn.setImageResource(R.drawable.gallery_delete);
						isClickSelectAllPhotos = false;
						selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
						Log.e(TAG, "deletePath照片的 success成功==" + success);
					} else {
						cancelDeletePhoto();
						Log.e(TAG, "deletePath照片的 success失败==" + success);
					}
				}
			});
		}
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Runs from the confirm message on older API levels; each chosen file is deleted and its entry
	 * removed from photoList through remove(Object), which matches by equals, then the selection
	 * is emptied and the grid redrawn.
	 */
	public void deletePhotoFile() {
		if (deletePhotoList.size() <= 0) {
			return;
		}
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(this, null, getString(R.string.str_delete_file));
			mProgressDialog.setCancelable(false);
		}

		for (int i = 0; i < deletePhotoList.size(); i++) {
			Photo photoPath = deletePhotoList.get(i);
			File videoFile = new File(photoPath.path);
			deleteFile(videoFile);
			photoList.remove(photoPath);
		}

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		selectPhotoCount = 0;
		deletePhotoList.clear();
		mPhotosAdapter.notifyDataSetChanged();
	}
	/**
	 * Shared by the dialog's cancel message and a failed API 30 delete: clears every select flag,
	 * the path cache and deletePhotoList, then leaves delete mode.
	 */
	private void cancelDeletePhoto(){
		isClickSelectAllPhotos = false;
		selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
		for (int i = 0; i < photoList.size(); i++) {
			photoList.get(i).setSelect(false);
		}
		selectPhotoCount=0;
		if (deletePhotoPathCache!=null){
			deletePhotoPathCache.clear();
		}
		deletePhotoList.removeAll(photoList);
		mPhotosAdapter.setDeleteFlage(false);
		isDeletePhotos = false;
		deleteBtn.setImageResource(R.drawable.gallery_delete);
	}
	private void deleteVideoFileForAndroid11() {
		if (deleteVideoList.size() <= 0) {
			return;
		}
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(this, null, getString(R.string.str_delete_file));
			mProgressDialog.setCancelable(false);
		}
		// The cache is emptied first so paths from an earlier attempt are not sent again.
		if (deleteVideoPathCache != null && deleteVideoPathCache.size() > 0) {
			deleteVideoPathCache.clear();
		}

		for (int i = 0; i < deleteVideoList.size(); i++) {
			deleteVideoPathCache.add(deleteVideoList.get(i).path);
		}
		Log.e(TAG, "deletePath照片的 success==deleteVideoPathCache==" + deleteVideoPathCache.size());
		if (Build.VERSION.SDK_INT >= 30) {
			String[] pathList = deleteVideoPathCache.toArray(new String[0]);
			ImageUtil.INSTANCE.deleteFileUri(this, false, pathList, new FileUtilCallback() {
				@Override
				public void onResult(boolean success) {
					Log.e(TAG, "deletePath照片的 success==" + success);
					if (success) {
						for (int i = 0; i < deleteVideoList.size(); i++) {
							Video videoPath = deleteVideoList.get(i);
							File videoFile = new File(videoPath.path);
							deleteFile(videoFile);
							videoList.remove(videoPath);
							Log.e(TAG, "deletePath视频的 success成功22==" + success);
						}
						deleteVideoList.clear();
						deleteVideoPathCache.clear();
						isDeleteVideos = false;
						isInDelete = false;
						mVideosAdapter.setDeleteFlage(false);
						selectVideoCount = 0;
						deleteBtn.setImageResource(R.drawable.gallery_delete);
						isClickSelectAllVideos = false;
						selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
						Log.e(TAG, "deletePath照片的 success成功==" + success);
					} else {
						isClickSelectAllVideos = false;
						selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
						if (deleteVideoPathCache!=null){
							deleteVideoPathCache.clear();
						}
						for (int i = 0; i < videoList.size(); i++) {
							videoList.get(i).setSelectVideo(false);
						}
						selectVideoCount=0;
						deleteVideoList.removeAll(videoList);
						mVideosAdapter.setDeleteFlage(false);
						isDeleteVideos = false;
						deleteBtn.setImageResource(R.drawable.gallery_delete);
					}
				}
			});
		}
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public void deleteVideoFile() {
		if (deleteVideoList.size() <= 0) {
			return;
		}

		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(this, null, getString(R.string.str_delete_file));
			mProgressDialog.setCancelable(false);
		}
		for (int i = 0; i < deleteVideoList.size(); i++) {
			Video videoPath = deleteVideoList.get(i);
			File videoFile = new File(videoPath.path);
			deleteFile(videoFile);
			videoList.remove(videoPath);
		}

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		selectVideoCount = 0;
		deleteVideoList.clear();
		mVideosAdapter.notifyDataSetChanged();
	}

	/**
	 * Directories are emptied depth-first because File.delete fails on a non-empty directory; each
	 * level then deletes itself in the final call, and a path that does not exist is skipped.
	 */
	private void deleteFile(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			file.delete();
		}
	}

	/**
	 * Serves the four prebuilt page views; each page's key object is its own view, which is why
	 * isViewFromObject compares by identity.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mListViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Distance the cursor travels: with offset 0 it is a third of the wider screen side, e.g.
		 * 640 for 1920; it is computed once, when initViewPager creates the listener.
		 */
		int one = offset * 3 + screenWidth / 3;

		@Override
		public void onPageSelected(int arg0) {
			// Each case resets the selection and delete state of the pages being left, sets the
			// tab icons and picks the cursor slide; currIndex is updated only after the switch.
			Animation animation = null;
			switch (arg0) {
			case 0:
				isShowSDVideo = false;
				videoTips.setVisibility(View.GONE);
				isShowSDPhoto = false;
				photoTips.setVisibility(View.GONE);
				for (int i = 0; i < videoList.size(); i++) {
					videoList.get(i).setSelectVideo(false);
				}
				deleteBtn.setVisibility(View.VISIBLE);
				isClickSelectAllVideos = false;
				selectDeleteAll.setVisibility(View.VISIBLE);
				selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
				selectVideoCount = 0;
				if(isDeleteVideos) {
					deleteVideoList.removeAll(videoList);
					mVideosAdapter.setDeleteFlage(false);
					isDeleteVideos = false;
				}
				deleteBtn.setImageResource(R.drawable.gallery_delete);
				albumPhoto.setImageResource(R.drawable.playback_title_photo_h);
				albumVideo.setImageResource(R.drawable.playback_title_video);
				sdcardVideo.setImageResource(R.drawable.sd_card_h_2);
				sdcardPhoto.setImageResource(R.drawable.sd_photo);
				// Page 0 slides the cursor from one back to 0; pages 1 to 3 all slide from offset
				// to one and so end at the same place.
				animation = new TranslateAnimation(one, 0, 0, 0);
				break;
			case 1:
				isShowSDVideo = false;
				videoTips.setVisibility(View.GONE);
				isShowSDPhoto = false;
				photoTips.setVisibility(View.GONE);

				for (int i = 0; i < photoList.size(); i++) {
					photoList.get(i).setSelect(false);
				}
				selectPhotoCount = 0;
				if(isDeletePhotos) {
					deletePhotoList.removeAll(photoList);
					mPhotosAdapter.setDeleteFlage(false);
					isDeletePhotos = false;
				}
				deleteBtn.setVisibility(View.VISIBLE);
				deleteBtn.setImageResource(R.drawable.gallery_delete);
				isClickSelectAllPhotos = false;
				selectDeleteAll.setVisibility(View.VISIBLE);
				selectDeleteAll.setText(getString(R.string.str_playback_select_photo));
				albumPhoto.setImageResource(R.drawable.playback_title_photo);
				albumVideo.setImageResource(R.drawable.playback_title_video_h);
				sdcardVideo.setImageResource(R.drawable.sd_card_h_2);
				sdcardPhoto.setImageResource(R.drawable.sd_photo);
				animation = new TranslateAnimation(offset, one, 0, 0);
				break;
			case 2:
				// The three card lists are replaced before the list request so that the reply's
				// entries start at index 0 in each of them.
				sdcard_video_lists.clear();
				sdcard_video_lists = new ArrayList<>();
				sdcard_video_total_time.clear();
				sdcard_video_total_time = new ArrayList<>();
				sdcard_video_start_time.clear();
				sdcard_video_start_time = new ArrayList<>();
				// request the video list from the card
				LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_VIDEO_LIST, 0, 0, null);
				isClickSelectAllVideos = false;
				isClickSelectAllPhotos = false;
				isShowSDPhoto = false;
				photoTips.setVisibility(View.GONE);
				for (int i = 0; i < videoList.size(); i++) {
					videoList.get(i).setSelectVideo(false);
				}
				for (int i = 0; i < photoList.size(); i++) {
					photoList.get(i).setSelect(false);
				}
				selectVideoCount = 0;
				selectPhotoCount = 0;
					if(isDeleteVideos) {
					deleteVideoList.removeAll(videoList);
					mVideosAdapter.setDeleteFlage(false);
					isDeleteVideos = false;
				}
				if(isDeletePhotos) {
					deletePhotoList.removeAll(photoList);
					mPhotosAdapter.setDeleteFlage(false);
					isDeletePhotos = false;
				}
				// Delete and select-all are hidden on the card pages, matching the currIndex
				// checks in onClick.
				deleteBtn.setVisibility(View.INVISIBLE);
				selectDeleteAll.setVisibility(View.INVISIBLE);
				albumPhoto.setImageResource(R.drawable.playback_title_photo);
				albumVideo.setImageResource(R.drawable.playback_title_video);
				sdcardVideo.setImageResource(R.drawable.sd_card_h);
				sdcardPhoto.setImageResource(R.drawable.sd_photo);
				animation = new TranslateAnimation(offset, one, 0, 0);
				break;
			case 3:
				// Unlike the video lists, the photo list is cleared in place rather than replaced.
				if (sdcard_photo_lists == null) {
					sdcard_photo_lists = new ArrayList<>();
				}
				sdcard_photo_lists.clear();
				// request the photo list from the card
				LwcxApplication.mLwcxLibServer.sendCmdMsg(Msg_Type.MSG_CMD_PHOTO_LIST, 0, 0, null);
				isClickSelectAllVideos = false;
				isClickSelectAllPhotos = false;
				isShowSDVideo = false;
				videoTips.setVisibility(View.GONE);
				for (int i = 0; i < videoList.size(); i++) {
					videoList.get(i).setSelectVideo(false);
				}
				for (int i = 0; i < photoList.size(); i++) {
					photoList.get(i).setSelect(false);
				}
				selectVideoCount = 0;
				selectPhotoCount = 0;
				if(isDeleteVideos){
					deleteVideoList.removeAll(videoList);
					mVideosAdapter.setDeleteFlage(false);
					isDeleteVideos = false;
				}
				if(isDeletePhotos){
					deletePhotoList.removeAll(photoList);
					mPhotosAdapter.setDeleteFlage(false);
					isDeletePhotos = false;
				}
				deleteBtn.setVisibility(View.INVISIBLE);
				selectDeleteAll.setVisibility(View.INVISIBLE);
				albumPhoto.setImageResource(R.drawable.playback_title_photo);
				albumVideo.setImageResource(R.drawable.playback_title_video);
				sdcardVideo.setImageResource(R.drawable.sd_card_h_2);
				sdcardPhoto.setImageResource(R.drawable.sd_photo_h);

				animation = new TranslateAnimation(offset, one, 0, 0);
				break;
			}
			currIndex = arg0;
			// setFillAfter keeps the cursor at its end position once the 300 ms animation
			// finishes.
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
			Log.e(TAG, "currIndex=====" + currIndex);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void startIntent(Context context, Class<?> destinationClass) {
		Intent intent = new Intent(AlbumActivity.this, destinationClass);
		startActivity(intent);
	}

	/**
	 * Scales by separate x and y factors to reach the exact target size, e.g. 400 by 20 to 960 by
	 * 10 uses 2.4 and 0.5; the filter flag smooths the scaled bitmap.
	 */
	private Bitmap zoomImg(Bitmap bitmap, int width, int height) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float wScalc = (float) width / w;
		float hScalc = (float) height / h;
		matrix.postScale(wScalc, hScalc);
		Bitmap retBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return retBmp;
	}

	public static final String ACTION_DELETE_PHOTO = "com.action.send.ACTION_DELETE_PHOTO";

	/**
	 * Left empty: this screen reacts only to status messages from the server.
	 */
	@Override
	public void onFrameRecv(int channelId, byte[] data, int len, String bmpPath, int timestamp, int w, int h,
			int frameType, int frameRate) {
	}

	@Override
	public void onMsgStatus(int statusType, int status1, int status2, long totalTime, long startTime, String file) {
		// For list data, status1 is logged as the total count and each call carries one file; for
		// download progress, status2 is the percentage.
		switch (statusType) {
		// video list data
		case Msg_Type.MSG_RECV_VIDEO_LIST_DATA:
			Log.e(TAG, "卡视频==MSG_RECV_VIDEO_LIST_DATA:totalVideo:" + status1 + "  index:" + status2 + "  status2:总时间:"
					+ totalTime + "  startTime:" + startTime + "  file:" + file);
			if (status1 > 0) {
				final String cardFile = file;
				final long cardTotalTime = totalTime;
				final long cardStartTime = startTime;
				// The three appends run in one posted runnable so the lists stay the same length,
				// and UPDATE_CARD_VIDEO is queued behind it on the same handler, so the adapter is
				// rebuilt after the append.
				handler.post(new Runnable() {
					@Override
					public void run() {
						sdcard_video_lists.add(cardFile);
						sdcard_video_total_time.add(cardTotalTime);
						sdcard_video_start_time.add(cardStartTime);
					}
				});
				handler.sendEmptyMessage(UPDATE_CARD_VIDEO);

			}
			break;

		// photo list data
		case Msg_Type.MSG_RECV_PHOTO_LIST_DATA:
			// Entries are added only when the reported total is positive, and the grid is rebuilt
			// after each one.
			if (status1 > 0) {
				sdcard_photo_lists.add(file);
				handler.sendEmptyMessage(UPDATE_CARD_PHOTO);
			}
			break;
		case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_START:
			Log.e(TAG, "卡视频==下载开始=MSG_RECV_VIDEO_DOWNLOAD_START");
			break;
		case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_PROGRESS:
			// Progress is kept in a field that the handler reads later, so several quick updates
			// may show only the latest value.
			downloadPercentage = status2;
			if (handler != null) {
				handler.sendEmptyMessage(DOWNLOAD_PROGRESS);
			}
			Log.e(TAG, "卡视频==下载进度=MSG_RECV_VIDEO_DOWNLOAD_PROGRESS recvSize: " + totalTime + "  totalSize: "
					+ startTime + "  downloadPercentage: " + downloadPercentage);
			break;
		case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_SUCCESS:
			if (handler != null) {
				handler.sendEmptyMessage(DOWNLOAD_SUCCESSFUL);
				Log.e(TAG, "卡视频==下载成功=MSG_RECV_VIDEO_DOWNLOAD_SUCCESS");
			}
			break;
		case Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_ERROR:
			Log.e(TAG, "卡视频==下载出错=MSG_RECV_VIDEO_DOWNLOAD_ERROR");
			// On error only the dialog is closed and a toast shown; the local lists are not
			// rescanned.
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					Toast.makeText(AlbumActivity.this, getString(R.string.str_sdcardvideo_download_fail), Toast.LENGTH_SHORT).show();
				}
			});
			break;
		case Msg_Type.MSG_RECV_VIDEO_PLAYBACK_PROGRESS:
			Log.e(TAG, "MSG_RECV_VIDEO_PLAYBACK_PROGRESS starttime: " + totalTime + "  stoptime: " + startTime);
			break;
		default:
			break;
		}
	}

	@Override
	public void onUdpRecv(byte[] data, int size) {

	}

	@Override
	public void onSendRtmBuf(byte[] buf, int type) {

	}
}
