/*
 * Lists the saved flight log files from a directory that depends on the Android version and
 * deletes empty files and every entry past the first 50, both from disk and from the list. The
 * remaining paths are shown through a FlightLogAdapter backed directly by mList. Tapping an entry
 * stores its path with ParamsConfig and opens FlightLogItemActivity. The empty-text view deletes
 * every listed file and asks the application's log saver to clear its data. Each navigation
 * finishes this activity before starting the next.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.FlightLogAdapter;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.FileSizeUtil;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlightLogActivity extends Activity implements View.OnClickListener {
    public final static String TAG = "FlightLogActivity";
    private ImageView activity_flightlog_cancel_btn;
    private TextView tv_flightlog_empty;
    private ListView listview_flightlog_record;
    private FlightLogAdapter mAdapter = null;

    /**
     * Full paths of the log files; the adapter shares this list, so removals here show up after
     * notifyDataSetChanged.
     */
    List<String> mList = new ArrayList<String>();
    /**
     * Entries kept at indexes below 50, remembered so deleteFlightRecord can later delete every
     * file still shown.
     */
    private List<String> mDeleteList = new ArrayList<String>();
    /**
     * Files deleted at once in widget_init: empty ones and those at index 50 or later; cleared
     * after use.
     */
    private List<String> mTowDateDeleteList = new ArrayList<String>();
    FlightLogAdapter.FlightLogViewHolder mFlightLogViewHolder;
    private String curTime;
    /**
     * Set for each file from its name and the current time, and only logged.
     */
    private long time_interval = 0;//时间间隔
    private int screenWidth;
    private int screenHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The system UI is hidden before super.onCreate so the first layout already has the
        // immersive size.
        LWTools.hideBottomUIMenuActivity(this);
        super.onCreate(savedInstanceState);
        getResources().getDisplayMetrics();
        setContentView(R.layout.activity_flight_log);
        widget_init();

    }


    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        // super already finishes this activity; startIntent then opens FlightRecordActivity in its
        // place.
        super.onBackPressed();
        Log.e(TAG, "onBackPressed()");
        startIntent(FlightRecordActivity.class);
    }

    private void widget_init() {
        activity_flightlog_cancel_btn = (ImageView) findViewById(R.id.activity_flightlog_cancel_btn);
        activity_flightlog_cancel_btn.setOnClickListener(this);
        tv_flightlog_empty = (TextView) findViewById(R.id.tv_flightlog_empty);
        tv_flightlog_empty.setOnClickListener(this);
        tv_flightlog_empty.setVisibility(View.GONE);
        listview_flightlog_record = (ListView) findViewById(R.id.listview_flightlog_record);
        listview_flightlog_record.setOnItemClickListener(mLlisListener);



        // On API 30 and above the directory comes from android11ParentFileName; below it,
        // parentFileName is joined to the root path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            mList = PathConfig.getFilesAllName(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName + "/");
            Log.e(TAG, "android11ParentFileName====" + LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName);
        }else{
            mList = PathConfig.getFilesAllName(PathConfig.getRootPath() + "/" + LwcxApplication.getApplication().mSaveTxtLog.parentFileName);
            Log.e(TAG, "android11ParentFileName===2===" + PathConfig.getRootPath() + "/" + LwcxApplication.getApplication().mSaveTxtLog.parentFileName);
        }

        //获取当前系统时间
        curTime = DateUtils.getStringDates();
        if(mList != null){
            Log.e("FlightLogActivity", "mList====" + mList.size());
            for(int completeSize_i = 0; completeSize_i < mList.size(); completeSize_i ++){
                // The part after the last "/" is passed to dateDiff as a date in the pattern
                // "yyyy-MM-dd HH:mm:ss.SSS".
                time_interval = DateUtils.dateDiff(mList.get(completeSize_i).substring(mList.get(completeSize_i).lastIndexOf("/") + 1), curTime, "yyyy-MM-dd HH:mm:ss.SSS");
                Log.e(TAG, "time_interval====" +completeSize_i + "  " + time_interval);

                String fileSize = FileSizeUtil.getAutoFileOrFilesSize(mList.get(completeSize_i).toString());
                Log.e("FlightLogActivity", "mList====i=" +completeSize_i + mList.get(completeSize_i).toString() + "   size==" + fileSize);
                // empty log files are removed
                if(fileSize.equals("0B")){
                    mTowDateDeleteList.add(mList.get(completeSize_i));
                }

                // only the first 50 logs are kept
                if (completeSize_i >= 50) {
                    mTowDateDeleteList.add(mList.get(completeSize_i));
                } else {
                    mDeleteList.add(mList.get(completeSize_i));
                }
            }
            if(mTowDateDeleteList != null && mTowDateDeleteList.size() > 0){
                for(int mTowDateDeleteList_i = 0; mTowDateDeleteList_i < mTowDateDeleteList.size(); mTowDateDeleteList_i++){
                    File filedelete = new File(mTowDateDeleteList.get(mTowDateDeleteList_i));
                    DeleteFile(filedelete);
                    // Removal is by value, so the path equal to this string leaves mList; the
                    // scanning loop above has already finished.
                    mList.remove(mTowDateDeleteList.get(mTowDateDeleteList_i));
                }
            }
            if (mTowDateDeleteList != null && mTowDateDeleteList.size() > 0) {
                mTowDateDeleteList.clear();
            }
            mAdapter = new FlightLogAdapter(FlightLogActivity.this, mList);
            listview_flightlog_record.setAdapter(mAdapter);

        }
    }

    /**
     * The position indexes mList directly, so the adapter's order must match mList.
     */
    private AdapterView.OnItemClickListener mLlisListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String mStrFileNamePath = mList.get(position).toString();

            //记录log的日志路径
            ParamsConfig.writeFlightLogFileNamePath(FlightLogActivity.this, mStrFileNamePath);
            startIntent(FlightLogItemActivity.class);
        }
    };


    /**
     * Deletes each remembered file, drops it from the shared list, then refreshes the adapter so
     * the rows disappear.
     */
    private void deleteFlightRecord() {
        if (mDeleteList != null && mDeleteList.size() > 0) {
            for (int mDeleteList_i = 0; mDeleteList_i < mDeleteList.size(); mDeleteList_i++) {

                Log.e(TAG, "mDeleteList====" + mDeleteList.get(mDeleteList_i).toString());
                File filedelete = new File(mDeleteList.get(mDeleteList_i));
                DeleteFile(filedelete);
                mList.remove(mDeleteList.get(mDeleteList_i));
            }
        }
        mDeleteList.clear();
        mAdapter.notifyDataSetChanged();
    }


    //递归的方式删除文件
    private void DeleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                for (int childFile_i = 0; childFile_i < childFile.length; childFile_i++) {
                    DeleteFile(childFile[childFile_i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_flightlog_cancel_btn:
                startIntent(FlightRecordActivity.class);
                break;
            case R.id.tv_flightlog_empty:
                deleteFlightRecord();
                if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                    LwcxApplication.getApplication().mSaveTxtLog.cleanSaveTxtLogData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Finishing first keeps this activity off the back stack; the new screen slides in from the
     * left.
     */
    private void startIntent(Class<?> cls) {
        finish();
        Intent intent = new Intent();
        intent.setClass(FlightLogActivity.this, cls);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
