/*
 * Shows the stored flight history in a list and lets the user tick and delete records. onCreate
 * binds the views, then querMileageData reads every record inside a database transaction, builds
 * the list adapter and pre-collects records with zero distance or a flight time of "0.0" into
 * delList. The delete icon switches a selection mode in which row taps or the all-select label
 * tick records, tracked by selectCount and delList. With at least one tick, the icon opens a
 * confirmation dialog whose handler messages either delete delList from the database or reset the
 * selection.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.FlightRecordListViewAdapter;
import com.ixrovik.activity.dialog.DeleteFlyRecordDialogTips;
import com.ixrovik.flight.records.db.LWDBManager;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.flight.records.db.LWLWDBHelper;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.LWTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlightRecordActivity extends Activity implements View.OnClickListener {

	public static final String TAG = "FlightRecordActivity";
	private ListView listview_flight_record;
	private FlightRecordListViewAdapter mAdapter = null;

	private ImageView iv_delete;
	private ImageView activity_flightrecord_cancel_btn;
	private TextView tv_flightlog;
	private TextView tv_all_election;
	private int screenWidth;
	private int screenHeight;
	/**
	 * All history records loaded from the database, used as the adapter's rows; deletions are
	 * removed from it before notifyDataSetChanged.
	 */
	List<LWHistoryItem> mil_list;
	/**
	 * Records to delete: pre-collected empty records plus rows the user ticked. Its whole contents
	 * go to delHistoryList, so pre-collected records are deleted along with the ticked ones unless
	 * a select-all cancel removed them first.
	 */
	List<LWHistoryItem> delList = new ArrayList<>();
	FlightRecordListViewAdapter.FlightRecordViewHolder mFlightRecordViewHolder;

	/**
	 * True while the list is in selection mode; row taps do nothing otherwise, and the adapter is
	 * given the same state through setDeleteFlage.
	 */
	private boolean isClickDelete = false;
	private boolean isClickAllSelect = false;
	/**
	 * Number of rows ticked by the user; pre-collected records are not counted. Example: 4
	 * records, 2 of them empty and 1 ticked, gives selectCount 1 while delList holds 3.
	 */
	private int selectCount = 0;

	private DeleteFlyRecordDialogTips mDeleteFlyRecordDialogTips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Keep-screen-on and fullscreen flags are applied before super.onCreate and before the
		// layout is inflated.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LWTools.hideBottomUIMenuActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_record);

		// Views must be bound first: querMileageData sets the adapter on listview_flight_record,
		// and a null list view would throw inside its try, leaving the list without an adapter.
		widget_init();

		querMileageData();

		datePath = this.getDatabasePath(LWLWDBHelper.databaseName);

		// The dialog receives this activity's handler; handleMessage reacts to FLY_RECORD_DELETE
		// and FLY_RECORD_CANCEL.
		mDeleteFlyRecordDialogTips = new DeleteFlyRecordDialogTips(this, handler, R.style.PopDialog);
		mDeleteFlyRecordDialogTips.setCanceledOnTouchOutside(false);

		// If the application has a text-log saver, its hex saving is stopped when this screen
		// opens.
		if (LwcxApplication.getApplication().mSaveTxtLog != null)
			LwcxApplication.getApplication().mSaveTxtLog.stopSaveHex();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "FlightRecordActivity=onResume()");
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Dismisses the confirmation dialog so it is not left showing while the activity is
		// stopped.
		if (mDeleteFlyRecordDialogTips != null && mDeleteFlyRecordDialogTips.isShowing())
			mDeleteFlyRecordDialogTips.dismiss();

		Log.e(TAG, "FlightRecordActivity=onStop()");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Log.e("FlightRecordActivity", "onBackPressed()");
		// super.onBackPressed finishes this activity; startIntent then finishes again and opens
		// the home page, so the back key leads there.
		startIntent(HomePageActivity.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "FlightRecordActivity=onDestroy()");
	}

	/**
	 * 模拟飞行历程数据
	 */
	private void insertMileageData() {
		// Builds one record with the current date string and fixed sample values, and inserts it
		// in a transaction that is committed only if insert returns without throwing, since isFlag
		// is set after it.
		String date = DateUtils.getStringDate();
		LWHistoryItem mHistoryItem = new LWHistoryItem();
		mHistoryItem.setTime(date);
		mHistoryItem.setMax_distance(99.9f);
		mHistoryItem.setMax_height(118f);
		mHistoryItem.setFly_time_length("9");
		mHistoryItem.setMax_speed(3.8f);
		mHistoryItem.setMax_lifting_speed(5.2f);
		mHistoryItem.setLatitude(23.47867688);
		mHistoryItem.setLongitude(116.75885507);
		LWHistoryDao mLWHistoryDao = new LWHistoryDao(FlightRecordActivity.this);
		LWDBManager mManager = LWDBManager.getInstance(this);
		boolean isFlag = false;
		mManager.beginTransaction();
		try {

			mLWHistoryDao.insert(mHistoryItem);
			isFlag = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mManager.endTransaction(isFlag);
		}

	}

	/**
	 * 获取历史总飞行里程
	 */
	private void querMileageData() {
		// isFlag becomes true right after the query, so the transaction ends as successful even if
		// the loop or adapter setup below throws.
		boolean isFlag = false;
		LWHistoryDao mDao = new LWHistoryDao(FlightRecordActivity.this);
		LWDBManager mManager = LWDBManager.getInstance(this);
		mManager.beginTransaction();
		try {
			mil_list = mDao.queryHistoryList();

			Log.e(TAG, "mil_list==" + mil_list.size());
			isFlag = true;

			// records with no distance or no flight time are pre-collected for deletion
			for (int i = 0; i < mil_list.size(); i++) {
				// A record is pre-collected when its distance is exactly 0 or its time string
				// equals "0.0"; a time of "0" does not match.
				if (mil_list.get(i).getMax_distance() == 0 || mil_list.get(i).getFly_time_length().equals("0.0")) {
					delList.add(mil_list.get(i));
				}
			}
			// The adapter is built only after the loop; if anything above throws, the list view
			// gets no adapter and mAdapter stays null.
			mAdapter = new FlightRecordListViewAdapter(FlightRecordActivity.this, mil_list);
			listview_flight_record.setAdapter(mAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mManager.endTransaction(isFlag);
		}
		return;
	}

	/**
	 * 组件初始化
	 */
	private void widget_init() {
		listview_flight_record = (ListView) findViewById(R.id.listview_flight_record);
		activity_flightrecord_cancel_btn = (ImageView) findViewById(R.id.activity_flightrecord_cancel_btn);
		activity_flightrecord_cancel_btn.setOnClickListener(this);

		iv_delete = (ImageView) findViewById(R.id.iv_delete);
		iv_delete.setOnClickListener(this);

		tv_all_election = (TextView) findViewById(R.id.tv_all_election);
		tv_all_election.setOnClickListener(this);

		tv_flightlog = (TextView) findViewById(R.id.tv_flightlog);
		tv_flightlog.setOnClickListener(this);
		tv_flightlog.setVisibility(View.VISIBLE);

		listview_flight_record.setOnItemClickListener(mLlisListener);

	}

	private AdapterView.OnItemClickListener mLlisListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row's checkbox is toggled through the holder stored as the view's tag, and its
			// new state decides whether the record joins or leaves delList.
			if (isClickDelete) {
				mFlightRecordViewHolder = (FlightRecordListViewAdapter.FlightRecordViewHolder) view.getTag();
				mFlightRecordViewHolder.cb_delete_icon.toggle();
				if (mFlightRecordViewHolder.cb_delete_icon.isChecked()) {
					mil_list.get(position).setSelect(true);
					selectCount++;
					// add appends even when the record is already present, for example as a
					// pre-collected one.
					delList.add(mil_list.get(position));

					for (int i = 0; i < delList.size(); i++) {
						Log.e(TAG, "delList=i=" + i + ", " + String.valueOf(delList.get(i)));
					}

					for (int i = 0; i < delList.size(); i++) {
						Log.e(TAG, "删除飞行记录数据delList==" + i + "  " + delList.get(i).toString());
					}

				} else {
					Log.e(TAG, "--selectCount--" + selectCount);
					mil_list.get(position).setSelect(false);
					// selectCount is kept from going below zero; remove drops only the first
					// matching occurrence in delList.
					if (selectCount > 0) {
						selectCount--;
						delList.remove(mil_list.get(position));

						for (int i = 0; i < delList.size(); i++) {
							Log.e(TAG, "delList=22=" + String.valueOf(delList.get(i)));
						}

						for (int i = 0; i < delList.size(); i++) {
							Log.e(TAG, "删除飞行记录数据delList==" + i + "  " + delList.get(i).toString());
						}
					}
				}

				// All-select is shown only when selectCount equals the number of entries in mil_list.
				// Pre-collected entries do not count toward this.
				if (selectCount == mil_list.size()) {
					isClickAllSelect = true;
					tv_all_election.setText(getString(R.string.str_playback_cancle_select_photo));
					Log.e(TAG, "mil_list.size()==" + mil_list.size());
				} else {
					isClickAllSelect = false;
					tv_all_election.setText(getString(R.string.str_playback_select_photo));
				}

				mAdapter.notifyDataSetChanged();
			}
		}
	};
	File datePath;

	/**
	 * 删除飞行记录
	 */
	private void deleteFlightRecord() {
		// Deletes every item in delList in one transaction, committed only when delHistoryList
		// returns without throwing.
		LWHistoryDao mDetailedManageDao = new LWHistoryDao(FlightRecordActivity.this);
		LWDBManager mLWDBManager = LWDBManager.getInstance(this);
		mLWDBManager.beginTransaction();
		boolean isSuccess = false;
		try {

			for (int i = 0; i < delList.size(); i++) {
				Log.e(TAG, "删除飞行记录数据delList==" + i + "  " + delList.get(i).toString());
			}
			mDetailedManageDao.delHistoryList(delList);
			isSuccess = true;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mLWDBManager.endTransaction(isSuccess);
		}
		// The records are removed from mil_list before delList is cleared, because removeAll needs
		// its contents. If the database delete threw, they stay listed, unticked.
		if (isSuccess) {
			mil_list.removeAll(delList);
		} else {
			for (LWHistoryItem item : delList) {
				item.setSelect(false);
			}
		}
		// delList is emptied in both outcomes, so pre-collected records are not retried after a
		// failed delete.
		delList.clear();
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_flightrecord_cancel_btn:
			// The cancel button goes the same way as the back key.
			onBackPressed();
			break;
		case R.id.tv_flightlog:
			startIntent(FlightLogActivity.class);
			break;
		case R.id.tv_all_election:
			// Does nothing when there are no records.
			if (mil_list == null || mil_list.size() <= 0) {
				return;
			}
			// Cancelling select-all also leaves selection mode and unticks every record.
			if (isClickAllSelect) {
				isClickAllSelect = false;
				tv_all_election.setText(getString(R.string.str_playback_select_photo));
				mAdapter.setDeleteFlage(false);
				iv_delete.setImageResource(R.drawable.gallery_delete);
				isClickDelete = false;
				for (int i = 0; i < mil_list.size(); i++) {
					mil_list.get(i).setSelect(false);
				}
				selectCount = 0;
				// removeAll drops every delList entry that matches an item of mil_list,
				// pre-collected records included.
				delList.removeAll(mil_list);
				for (int i = 0; i < delList.size(); i++) {
					Log.e(TAG, "delList=22=" + String.valueOf(delList.get(i)));
				}
			} else {
				// Select-all also enters selection mode, ticks every record and sets selectCount
				// to the record count.
				isClickAllSelect = true;
				tv_all_election.setText(getString(R.string.str_playback_cancle_select_photo));
				mAdapter.setDeleteFlage(true);
				isClickDelete = true;
				iv_delete.setImageResource(R.drawable.gallery_delete_h);
				for (int i = 0; i < mil_list.size(); i++) {
					mil_list.get(i).setSelect(true);
				}
				selectCount = mil_list.size();
				// Items already in delList are removed first, so addAll does not leave duplicates.
				delList.removeAll(mil_list);
				delList.addAll(mil_list);
				for (int i = 0; i < delList.size(); i++) {
					Log.e(TAG, "delList=111=" + String.valueOf(delList.get(i)));
				}
			}

			break;
		case R.id.iv_delete:
			// Outside selection mode the icon enters it; inside with ticks it opens the
			// confirmation dialog; inside with no ticks it leaves selection mode.
			if (mil_list != null && mil_list.size() > 0) {
				if (isClickDelete) {
					if (selectCount > 0) {
						if (mDeleteFlyRecordDialogTips != null && !mDeleteFlyRecordDialogTips.isShowing()) {
							mDeleteFlyRecordDialogTips.show();
						}
					} else {
						iv_delete.setImageResource(R.drawable.gallery_delete);
						isClickDelete = false;
						mAdapter.setDeleteFlage(false);
					}
				} else {
					isClickDelete = true;
					mAdapter.setDeleteFlage(true);
					iv_delete.setImageResource(R.drawable.gallery_delete_h);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 页面跳转
	 * 
	 * @param cls
	 */
	private void startIntent(Class<?> cls) {
		// finish is called before starting the target, so this activity does not stay behind it;
		// the slide animations are applied to the switch.
		finish();
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * Created during construction on the main thread, so messages run on that thread's looper;
	 * returning true marks each message handled.
	 */
	public Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case FlightRecordActivity.FLY_RECORD_DELETE:
				// Records are deleted only if the user ticked at least one; in either case
				// selection mode ends.
				if (selectCount > 0) {
					deleteFlightRecord();
					selectCount = 0;
					isClickAllSelect = false;
					tv_all_election.setText(getString(R.string.str_playback_select_photo));
				}
				iv_delete.setImageResource(R.drawable.gallery_delete);
				isClickDelete = false;
				mAdapter.setDeleteFlage(false);
				break;
			case FlightRecordActivity.FLY_RECORD_CANCEL:
				// Resets the selection the same way as cancelling select-all in onClick.
				isClickAllSelect = false;
				tv_all_election.setText(getString(R.string.str_playback_select_photo));
				iv_delete.setImageResource(R.drawable.gallery_delete);
				isClickDelete = false;
				mAdapter.setDeleteFlage(false);
				for (int i = 0; i < mil_list.size(); i++) {
					mil_list.get(i).setSelect(false);
				}
				selectCount = 0;
				delList.removeAll(mil_list);
				for (int i = 0; i < delList.size(); i++) {
					Log.e(TAG, "delList=22=" + String.valueOf(delList.get(i)));
				}
				break;
			default:
				break;
			}

			return true;
		}
	});

	/**
	 * Message codes checked in handleMessage; the dialog holds the handler, so the two values must
	 * stay distinct.
	 */
	protected static final int FLY_RECORD_DELETE = 0x0013;
	protected static final int FLY_RECORD_CANCEL = 0x0014;
}
