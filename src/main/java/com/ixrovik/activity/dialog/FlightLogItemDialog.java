/*
 * Shows the log files inside the folder picked in FlightLogDialog and opens one in
 * FlightLogContentDialogActivity. On each show, initShow reads the folder path saved through
 * ParamsConfig, lists the file names with PathConfig.getLogNameList, and copies every name into
 * mDeleteList for the empty action. Names here are relative to fileNamePath, so delete and open
 * both join them onto it. Tapping a row saves the full file path and then starts the content
 * activity with slide animations.
 */
package com.ixrovik.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.FlightLogContentDialogActivity;
import com.ixrovik.activity.adapter.FlightLogItemAdapter;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.NavigationBarUtil;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlightLogItemDialog extends Dialog {
    public final static String TAG = "FlightLogItemDialog";
    private Activity mContext;
    private int screenWidth;
    private int screenHeight;

    private ImageView activity_flightlog_dialog_item_cancel_btn;
    private TextView tv_flightlog_dialog_item_empty;
    private ListView listview_flightlog_dialog_item_record;
    /**
     * Full path of the most recently tapped log file.
     */
    String finalPath;

    private FlightLogItemAdapter mAdapter = null;
    FlightLogItemAdapter.FlightLogContextViewHolder mFlightLogViewHolder;

    List<String> mList = new ArrayList<String>();
    /**
     * Folder path read fresh from ParamsConfig on each show; every list name is joined onto it.
     */
    private String fileNamePath;
    private List<String> mDeleteList = new ArrayList<String>();

    public FlightLogItemDialog(Activity context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_log_item_dialog);
        init();

    }

    private void init() {
        activity_flightlog_dialog_item_cancel_btn = findViewById(R.id.activity_flightlog_dialog_item_cancel_btn);
        activity_flightlog_dialog_item_cancel_btn.setOnClickListener(listener);
        tv_flightlog_dialog_item_empty = findViewById(R.id.tv_flightlog_dialog_item_empty);
        tv_flightlog_dialog_item_empty.setOnClickListener(listener);
        tv_flightlog_dialog_item_empty.setVisibility(View.GONE);

        listview_flightlog_dialog_item_record = findViewById(R.id.listview_flightlog_dialog_item_record);
        listview_flightlog_dialog_item_record.setOnItemClickListener(mLlisListener);

    }

    private void initShow() {
        fileNamePath = ParamsConfig.readFlightLogFileNamePath(mContext);
        Log.e(TAG, "fileNamePath==" + fileNamePath);
        // Cleared before refilling, so the empty action covers only the folder being shown now.
        mDeleteList.clear();
        mList = PathConfig.getLogNameList(new File(fileNamePath));
        // Every name is copied, so the empty action removes the whole folder's listed contents.
        for (int i = 0; i < mList.size(); i++) {
            mDeleteList.add(mList.get(i));
            Log.e(TAG, "mList====" + mList.get(i).toString());
        }
        if (mList != null) {
            mAdapter = new FlightLogItemAdapter(mContext, mList, fileNamePath);
            listview_flightlog_dialog_item_record.setAdapter(mAdapter);
        }
    }

    private void deleteFlightRecord() {
        if (mDeleteList != null && mDeleteList.size() > 0) {
            for (int i = 0; i < mDeleteList.size(); i++) {
                Log.e(TAG, "mDeleteList====" + mDeleteList.get(i).toString());
                // The name is relative, so it is rebuilt as folder plus name; for example,
                // "/logs/A" and "b.txt" become "/logs/A/b.txt".
                DeleteFile(new File(fileNamePath + "/" + mDeleteList.get(i)));
                mList.remove(mDeleteList.get(i));
            }
        }
        mDeleteList.clear();

        // This needs mAdapter from initShow, so it only works after the dialog has been shown.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Recursive delete: a file is removed directly, and a directory has its children removed first
     * and is then deleted itself; a missing path is skipped.
     */
    private void DeleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.DeleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public void show() {
        WindowManager wm = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        NavigationBarUtil.focusNotAle(getWindow());
        //设置不能获取焦点
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The list is rebuilt on every show, so it picks up whichever folder path FlightLogDialog
        // saved last.
        initShow();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        //点击事件
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_flightlog_dialog_item_cancel_btn:
                    cancel();
                    break;
                case R.id.tv_flightlog_dialog_item_empty:
                    deleteFlightRecord();
                    if (LwcxApplication.getApplication().mSaveTxtLog != null) {
                        LwcxApplication.getApplication().mSaveTxtLog.cleanSaveTxtLogData();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener mLlisListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes mList, and the folder path is prefixed to turn the name into a
            // full file path.
            finalPath = fileNamePath + "/" + mList.get(position).toString();
            Log.e(TAG, "finalPath==" + finalPath + "   mList==" + mList.get(position).toString());

            // The Intent carries no extras, so the chosen file path reaches the next screen only
            // through this ParamsConfig write, which runs before the launch.
            ParamsConfig.writeFlightLogFilePath(mContext, finalPath);
            startIntent(FlightLogContentDialogActivity.class);

        }
    };

    /**
     * Starts clz as an explicit Intent with no extras; overridePendingTransition is called right
     * after startActivity so the slide animations apply to that launch.
     */
    private void startIntent(Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }
}
