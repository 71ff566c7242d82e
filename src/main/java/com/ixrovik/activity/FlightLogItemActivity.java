/*
 * Lists the log entries in one aircraft's log folder, whose path ParamsConfig stores, and lets the
 * user open an entry or delete all of them. widget_init loads the names through PathConfig into
 * mList, copies them into mDeleteList and gives mList to the adapter. The clear action deletes
 * each copied entry recursively, removes it from mList, refreshes the adapter and asks the
 * application's mSaveTxtLog, if any, to clear its data. Back and cancel both finish and open
 * FlightLogActivity with a slide animation.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.FlightLogItemAdapter;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.LWTools;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志管理界面
 * mList 保存查找到的日志文件名称
 */

public class FlightLogItemActivity extends Activity implements View.OnClickListener {

    public static final String TAG = "FlightLogItemActivity";
    private TextView tv_flightlog_context_title;
    private TextView tv_flightlog_context_empty;
    private ImageView activity_flightlog_context_cancel_btn;
    private ListView listview_flightlog_context_record;

    private FlightLogItemAdapter mAdapter = null;
    /**
     * The same list instance is handed to the adapter, so removing names and calling
     * notifyDataSetChanged updates the list view.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Snapshot of the names loaded at startup; it is cleared after deleting, so a second clear
     * deletes nothing until the screen is reopened.
     */
    private List<String> mDeleteList = new ArrayList<>();
    private String fileNamePath;//每一架机存放日志文件夹名字目录

    private int screenWidth, screenHeight;

    FlightLogItemAdapter.FlightLogContextViewHolder mFlightLogViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LWTools.hideBottomUIMenuActivity(this);
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        setContentView(R.layout.flight_log_context);
        widget_init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void widget_init() {
        activity_flightlog_context_cancel_btn = findViewById(R.id.activity_flightlog_context_cancel_btn);
        activity_flightlog_context_cancel_btn.setOnClickListener(this);
        tv_flightlog_context_empty = findViewById(R.id.tv_flightlog_context_empty);
        tv_flightlog_context_empty.setOnClickListener(this);
        tv_flightlog_context_empty.setVisibility(View.GONE);

        listview_flightlog_context_record = findViewById(R.id.listview_flightlog_context_record);
        listview_flightlog_context_record.setOnItemClickListener(mLlisListener);

        fileNamePath = ParamsConfig.readFlightLogFileNamePath(this);
        Log.e(TAG, "fileNamePath==" + fileNamePath);
        mList = PathConfig.getLogNameList(new File(fileNamePath));
        // The names are copied so deletion walks a separate list from the one it removes entries
        // from.
        for (int i = 0; i < mList.size(); i++) {
            mDeleteList.add(mList.get(i));
            Log.e(TAG, "mList====" + mList.get(i).toString());
        }
        mAdapter = new FlightLogItemAdapter(this, mList, fileNamePath);
        listview_flightlog_context_record.setAdapter(mAdapter);
        tv_flightlog_context_title = findViewById(R.id.tv_flightlog_context_title);
    }

    //删除飞行记录
    private void deleteFlightRecord() {
        if (mDeleteList != null && mDeleteList.size() > 0) {
            for (int i = 0; i < mDeleteList.size(); i++) {
                Log.e(TAG, "mDeleteList====" + mDeleteList.get(i).toString());
                // Entry paths are formed as the folder path, "/" and the entry name, the same way
                // item clicks build them.
                File fileroot = new File(fileNamePath + "/" + mDeleteList.get(i));
                DeleteFile(fileroot);
                mList.remove(mDeleteList.get(i));
            }
        }
        mDeleteList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes depth first: a file is removed directly, a directory is emptied recursively and then
     * removed; a path that does not exist is skipped, and failed deletes are not reported.
     */
    private void DeleteFile(File fileroot) {
        if (fileroot.exists()) {
            if (fileroot.isFile()) {
                fileroot.delete();
            } else if (fileroot.isDirectory()) {
                File files[] = fileroot.listFiles();
                for (int i = 0; i < files.length; i++) {
                    DeleteFile(files[i]);
                }
            }
            fileroot.delete();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_flightlog_context_cancel_btn:
                startIntent(FlightLogActivity.class);
                break;
            case R.id.tv_flightlog_context_empty:
                deleteFlightRecord();
                // The application-level logger is cleared only when one exists.
                if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                    LwcxApplication.getApplication().mSaveTxtLog.cleanSaveTxtLogData();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop()");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; startIntent then calls finish again and opens
        // FlightLogActivity.
        super.onBackPressed();
        Log.e(TAG, "onBackPressed()");
        startIntent(FlightLogActivity.class);
    }


    private void startIntent(Class<?> cls) {
        finish();
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
        // Replaces the default transition with a slide from the left.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private AdapterView.OnItemClickListener mLlisListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the position in mList, the same list the adapter shows, so it stays in sync
            // after deletions.
            String finalPath = fileNamePath + "/" + mList.get(position).toString();
            Intent intent = new Intent(FlightLogItemActivity.this, FlightLogContentActivity.class);
            // The path is passed under the "finalPath" extra.
            intent.putExtra("finalPath", finalPath);
            startActivity(intent);
        }
    };

}
