/*
 * Full-screen dialog that lists stored flight history records. In normal mode, tapping a row saves
 * that record's time as the flight log title; in delete mode, rows are selected and then removed
 * from the database. Each show() resets the selection state and calls querMileageData, which
 * reloads mil_list and builds a new adapter over it. Row taps, the select-all label and the delete
 * button all edit the same shared state: isClickDelete, isClickAllSelect, selectCount, delList and
 * each item's select flag. Deletion is confirmed through DeleteFlyRecordDialogTips, which receives
 * handler; message 19 deletes the selection and 20 drops it.
 */
package com.ixrovik.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.FlightRecordDialogListViewAdapter;
import com.ixrovik.flight.records.db.LWDBManager;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.utils.NavigationBarUtil;
import com.ixrovik.utils.ParamsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行记录的界面
 */
public class FlightRecordDialog extends Dialog {
    protected String TAG = "FlightRecordDialog";
    private Activity context;
    private ListView listview_flight_record;
    private FlightRecordDialogListViewAdapter mAdapter = null;
    private ImageView activity_setting_flightrecord_cancel_btn;
    private ImageView iv_delete;
    private TextView tv_all_election;
    /**
     * Records shown in the list; replaced by a fresh query result on every show() and shrunk by
     * deleteFlightRecord after a successful delete.
     */
    List<LWHistoryItem> mil_list;
    List<LWHistoryItem> delList = new ArrayList<>(); // 删除集合
    private DeleteFlyRecordDialogTips mDeleteFlyRecordDialogTips;
    /**
     * True while rows act as checkboxes instead of picking a log title; the delete button and the
     * select-all label both switch it.
     */
    private boolean isClickDelete = false;
    /**
     * Tracks whether every row is selected, so the select-all label knows whether its next tap
     * selects all or clears all.
     */
    private boolean isClickAllSelect = false;
    /**
     * Kept alongside delList; the delete paths act only when it is above zero.
     */
    private int selectCount = 0;
    private TextView tv_flightlog_dialog;
    FlightRecordDialogListViewAdapter.FlightRecordDialogHolder mFlightRecordViewHolder;
    private FlightLogDialog mFlightLogDialog = null;
    /**
     * The Activity is kept for string lookups and as the context of the two child dialogs built in
     * onCreate.
     */
    public FlightRecordDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_flightrecord_dialog);
        init();
        // The confirm dialog gets this dialog's handler, and the handler's cases 19 and 20 end
        // delete mode.
        mDeleteFlyRecordDialogTips = new DeleteFlyRecordDialogTips(context,handler,R.style.PopDialog);
        mDeleteFlyRecordDialogTips.setCanceledOnTouchOutside(false);
        mFlightLogDialog = new FlightLogDialog(context,R.style.PopDialog);
        mFlightLogDialog.setCanceledOnTouchOutside(false);
    }

    private void init() {
        activity_setting_flightrecord_cancel_btn = (ImageView) findViewById(R.id.activity_setting_flightrecord_cancel_btn);
        activity_setting_flightrecord_cancel_btn.setOnClickListener(listener);
        iv_delete = (ImageView) findViewById(R.id.iv_delete_setting_record);
        iv_delete.setOnClickListener(listener);
        tv_all_election = (TextView) findViewById(R.id.tv_all_select_setting_record);
        tv_all_election.setOnClickListener(listener);
        tv_flightlog_dialog = (TextView) findViewById(R.id.tv_flightlog_dialog);
        tv_flightlog_dialog.setOnClickListener(listener);
        tv_flightlog_dialog.setVisibility(View.VISIBLE);
        listview_flight_record = (ListView) findViewById(R.id.listview_flightrecord);
        listview_flight_record.setOnItemClickListener(mLlisListener);
    }

    // ListView选择监听
    private AdapterView.OnItemClickListener mLlisListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Outside delete mode a tap only stores the record's time string through ParamsConfig;
            // a null time is skipped.
            if(!isClickDelete) {
                String mFlyLogName = mil_list.get(position).getTime();
                if (null != mFlyLogName) {
                    ParamsConfig.writeFlightLogTitleName(context, mFlyLogName);
                }
            }else {
                // The adapter's row holder is read from the view tag, so the tapped row's checkbox
                // can be toggled directly.
                mFlightRecordViewHolder = (FlightRecordDialogListViewAdapter.FlightRecordDialogHolder) view.getTag();
                mFlightRecordViewHolder.cb_delete_icon.toggle();

                if (mFlightRecordViewHolder.cb_delete_icon.isChecked()) {
                    mil_list.get(position).setSelect(true);
                    selectCount++;
                    delList.add(mil_list.get(position));
                } else {
                    Log.e(TAG, "--selectCount--" + selectCount);
                    mil_list.get(position).setSelect(false);
                    // The guard keeps the count from going below zero when a checkbox is unticked
                    // with nothing counted.
                    if (selectCount > 0) {
                        selectCount--;
                        delList.remove(mil_list.get(position));
                    }
                }

                // Comparing sizes keeps the select-all label in step with single taps; with 3
                // records, ticking the third after the other two gives 3 == 3, so the label
                // switches to its cancel text.
                if(delList.size() == mil_list.size()){
                    isClickAllSelect = true;
                    tv_all_election.setText(context.getString(R.string.str_playback_cancle_select_photo));
                    Log.e(TAG,"mil_list.size()=="+mil_list.size());
                }else {
                    isClickAllSelect = false;
                    tv_all_election.setText(context.getString(R.string.str_playback_select_photo));
                }

                // The list is refreshed so each row redraws from its item's select flag.
                mAdapter.notifyDataSetChanged();
            }

        }
    };

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Case 19 runs the delete; case 20 cancels it. Both leave delete mode and reset the
            // delete icon.
            switch (msg.what) {
                case 19://删除键
                    // The database delete runs only when something is counted as selected; delete
                    // mode is left either way.
                    if(selectCount>0) {
                        deleteFlightRecord();
                        selectCount = 0;
                        isClickAllSelect = false;
                        tv_all_election.setText(context.getString(R.string.str_playback_select_photo));
                    }
                    iv_delete.setImageResource(R.drawable.gallery_delete);
                    isClickDelete = false;
                    mAdapter.setDeleteFlage(isClickDelete);
                    break;
                case 20://取消键
                    isClickAllSelect = false;
                    tv_all_election.setText(context.getString(R.string.str_playback_select_photo));
                    iv_delete.setImageResource(R.drawable.gallery_delete);
                    isClickDelete = false;
                    mAdapter.setDeleteFlage(isClickDelete);

                    // Every item's flag is cleared so that no row stays ticked once delete mode
                    // ends.
                    for(int i=0;i<mil_list.size();i++){
                        mil_list.get(i).setSelect(false);
                    }

                    selectCount = 0;
                    // Removes from delList every item that is still in mil_list, which empties the
                    // selection.
                    delList.removeAll(mil_list); // 数据操作
                    for(int i=0;i<delList.size();i++){
                        Log.e(TAG, "delList=22=" + delList.get(i));
                    }
                    break;
            }
            return true;
        }
    });
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_setting_flightrecord_cancel_btn:
                    cancel();
                    break;
                case R.id.iv_delete_setting_record:
                    // The first press only enters delete mode; a later press either asks for
                    // confirmation or, when nothing is selected, leaves the mode.
                    if (!isClickDelete) {
                        isClickDelete = true;
                        mAdapter.setDeleteFlage(isClickDelete);
                        iv_delete.setImageResource(R.drawable.gallery_delete_h);
                    } else {
                        if(selectCount>0){
                            if (mDeleteFlyRecordDialogTips != null && !mDeleteFlyRecordDialogTips.isShowing())
                                mDeleteFlyRecordDialogTips.show();
                        }else{
                            iv_delete.setImageResource(R.drawable.gallery_delete);
                            isClickDelete = false;
                            mAdapter.setDeleteFlage(isClickDelete);
                        }
                    }
                    break;
                case R.id.tv_all_select_setting_record: // 全选 全不选

                    // Select-all also turns on delete mode, so the delete button can act on the
                    // whole list right away.
                    if (!isClickAllSelect) {
                        isClickAllSelect = true;
                        tv_all_election.setText(context.getString(R.string.str_playback_cancle_select_photo));
                        mAdapter.setDeleteFlage(isClickAllSelect);
                        isClickDelete = true;
                        iv_delete.setImageResource(R.drawable.gallery_delete_h);

                        for(int i=0;i<mil_list.size();i++){
                            mil_list.get(i).setSelect(true);
                        }

                        // With 5 records, selectCount becomes 5 and delList holds the same 5 items
                        // after the clear and addAll.
                        selectCount = mil_list.size();
                        // 先清掉已单独选中的项，避免重复加入
                        delList.clear();
                        delList.addAll(mil_list); // 数据操作
                        for(int i=0;i<delList.size();i++){
                            Log.e(TAG, "delList=111=" + delList.get(i));
                        }

                    } else {
                        // Clearing all also leaves delete mode and unticks every item, which
                        // matches the cancel path in handler case 20.
                        isClickAllSelect = false;
                        tv_all_election.setText(context.getString(R.string.str_playback_select_photo));
                        mAdapter.setDeleteFlage(isClickAllSelect);
                        iv_delete.setImageResource(R.drawable.gallery_delete);
                        isClickDelete = false;

                        for(int i=0;i<mil_list.size();i++){
                            mil_list.get(i).setSelect(false);
                        }

                        selectCount = 0;
                        delList.removeAll(mil_list); // 数据操作
                        for(int i=0;i<delList.size();i++){
                            Log.e(TAG, "delList=22=" + delList.get(i));
                        }
                    }
                    break;
                // The isShowing check stops a second show() call while the log dialog is already
                // open.
                case R.id.tv_flightlog_dialog:
                    if (mFlightLogDialog != null && !mFlightLogDialog.isShowing())
                        mFlightLogDialog.show();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Loads the records inside a database transaction and attaches a new adapter, so earlier
     * adapter state is discarded on each reload.
     */
    private void querMileageData() {
        LWHistoryDao mHistoryDao = new LWHistoryDao(context);
        LWDBManager manager = LWDBManager.getInstance(context);
        // The transaction is opened on the shared LWDBManager instance and is always ended in the
        // finally block, even when the query throws.
        manager.beginTransaction();
        // 只有查询本身失败时 isSuccess 才为 false
        boolean isSuccess = false;

        try {
            // If the query throws, mil_list and mAdapter keep their previous values, which are
            // null before the first successful load.
            mil_list = mHistoryDao.queryHistoryList();
            Log.e(TAG, "mil_list==" + mil_list.size());
            isSuccess = true;
            for (int i = 0; i < mil_list.size(); i++) {
            }

            mAdapter = new FlightRecordDialogListViewAdapter(context, mil_list);
            listview_flight_record.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction gets true only when the query returned.
            manager.endTransaction(isSuccess);
        }
    }

    /**
     * 删除数据库里选中的飞行记录
     */
    private void deleteFlightRecord() {

        // Uses the same transaction pattern as querMileageData; isSuccess becomes true only after
        // delHistoryList returns.
        LWHistoryDao mHistoryDao = new LWHistoryDao(context);
        LWDBManager manager = LWDBManager.getInstance(context);
        manager.beginTransaction();
        boolean isSuccess = false;

        try {
            for(int i=0;i<delList.size();i++){
                Log.e(TAG, "删除飞行记录数据delList==" + i + "  " + delList.get(i).toString());
            }

            mHistoryDao.delHistoryList(delList);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            manager.endTransaction(isSuccess);
        }

        // On success the deleted items are also dropped from the in-memory list; on failure they
        // stay, but are unticked so the rows no longer look selected.
        if (isSuccess) {
            mil_list.removeAll(delList);
        } else {
            for (LWHistoryItem item : delList) {
                item.setSelect(false);
            }
        }
        // delList is emptied in both cases, so the next delete mode starts with no selection.
        delList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        WindowManager windowManager = ((WindowManager) getContext()
                .getSystemService(getContext().WINDOW_SERVICE));
        Point sizePoint = new Point(); //创建一个point对象，用以接收屏幕的宽高属性
        windowManager.getDefaultDisplay().getSize(sizePoint);
        NavigationBarUtil.focusNotAle(getWindow());
        // On the first show, super.show() runs onCreate and therefore init, so the view fields
        // used below exist only after this call.
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog object is reused between showings, so the selection state and the delete icon
        // are reset before the list is reloaded.
        delList.clear();
        selectCount = 0;
        isClickDelete = false;
        isClickAllSelect = false;
        iv_delete.setImageResource(R.drawable.gallery_delete);
        tv_all_election.setText(context.getString(R.string.str_playback_select_photo));
        // The adapter is null on the first show, because querMileageData has not run yet.
        if (mAdapter != null) {
            mAdapter.setDeleteFlage(isClickDelete);
        }
        // Reloading on every show picks up records written since the last time the dialog was
        // open.
        querMileageData();
    }

}
