/*
 * Lists saved flight-log entries from the app's log storage folder, deletes some of them from
 * disk, and lets the user pick one to open. Each show() call rebuilds the list through initShow:
 * on API level 30 and above it reads one base path, and on older versions it reads the storage
 * root plus a parent folder name. Entries whose size reads "0B", or that sit at index 50 or
 * beyond, are deleted at once; the first 50 are remembered so the empty action can remove them
 * later. Tapping a row saves its path through ParamsConfig and then shows the FlightLogItemDialog
 * created in init.
 */
package com.ixrovik.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.FlightLogAdapter;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.utils.DateUtils;
import com.ixrovik.utils.FileSizeUtil;
import com.ixrovik.utils.NavigationBarUtil;
import com.ixrovik.utils.ParamsConfig;
import com.ixrovik.utils.PathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlightLogDialog extends Dialog {
    public final static String TAG = "FlightLogDialog";
    private Activity mContext;
    private int screenWidth;
    private int screenHeight;

    private ImageView activity_flightlog_dialog_cancel_btn;
    private TextView tv_flightlog_dialog_empty;
    private ListView listview_flightlog_dialog_record;

    private FlightLogAdapter mAdapter = null;
    FlightLogAdapter.FlightLogViewHolder mFlightLogViewHolder;

    /**
     * Full entry paths from PathConfig; row positions in the list view index straight into this
     * list.
     */
    List<String> mList = new ArrayList<String>();
    /**
     * Entries seen at positions below 50 during a scan; this list is emptied only by
     * deleteFlightRecord.
     */
    private List<String> mDeleteList = new ArrayList<String>();
    /**
     * Entries to delete at once during initShow, either empty ones or those past the 50th; it is
     * cleared after each scan.
     */
    private List<String> mTowDateDeleteList = new ArrayList<String>();

    private String curTime;
    private long time_interval = 0;
    private FlightLogItemDialog mFlightLogItemDialog = null;

    public FlightLogDialog(Activity context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_log_dialog);
        init();
    }

    private void init() {
        activity_flightlog_dialog_cancel_btn = findViewById(R.id.activity_flightlog_dialog_cancel_btn);
        activity_flightlog_dialog_cancel_btn.setOnClickListener(listener);
        tv_flightlog_dialog_empty = findViewById(R.id.tv_flightlog_dialog_empty);
        tv_flightlog_dialog_empty.setOnClickListener(listener);
        tv_flightlog_dialog_empty.setVisibility(View.GONE);

        listview_flightlog_dialog_record = findViewById(R.id.listview_flightlog_dialog_record);
        listview_flightlog_dialog_record.setOnItemClickListener(mLlisListener);

        // One item dialog is built here and reused for every tap; it needs mContext, so it is
        // created only after onCreate.
        mFlightLogItemDialog = new FlightLogItemDialog(mContext, (R.style.PopDialog));
        mFlightLogItemDialog.setCanceledOnTouchOutside(false);

    }

    private void initShow() {
        // API level 30 is Android 11, which stores logs under a separate parent path, so the
        // source folder depends on the platform version.
        if (Build.VERSION.SDK_INT >= 30) {
            mList = PathConfig.getFilesAllName(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName + "/");

        } else {
            mList = PathConfig.getFilesAllName(PathConfig.getRootPath() + "/" + LwcxApplication.getApplication().mSaveTxtLog.parentFileName);

        }
        curTime = DateUtils.getStringDates();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // The last path segment is read as a yyyy-MM-dd HH:mm:ss.SSS timestamp and
                // compared with the current time; the gap is kept in time_interval.
                time_interval = DateUtils.dateDiff(mList.get(i).substring(mList.get(i).lastIndexOf("/") + 1), curTime, "yyyy-MM-dd HH:mm:ss.SSS");

                String size = FileSizeUtil.getAutoFileOrFilesSize(mList.get(i).toString());
                Log.e(TAG, "mList====i=" + i + mList.get(i).toString() + "   size==" + size);
                // This compares the formatted size text, so only an entry reported exactly as "0B"
                // counts as empty.
                if (size.equals("0B")) {
                    mTowDateDeleteList.add(mList.get(i));
                }
                // For example, with 60 entries, indices 0 to 49 go to mDeleteList and 50 to 59 are
                // deleted now, which leaves 50 rows, or fewer if some were "0B".
                if (i >= 50) {
                    mTowDateDeleteList.add(mList.get(i));
                } else {
                    mDeleteList.add(mList.get(i));
                }

            }

            // Deleting after the scan loop means removals from mList cannot shift indices while
            // that list is being walked.
            if (mTowDateDeleteList != null && mTowDateDeleteList.size() > 0) {
                for (int i = 0; i < mTowDateDeleteList.size(); i++) {
                    DeleteFile(new File(mTowDateDeleteList.get(i)));
                    mList.remove(mTowDateDeleteList.get(i));
                }
            }
            mTowDateDeleteList.clear();

            mAdapter = new FlightLogAdapter(mContext, mList);
            listview_flightlog_dialog_record.setAdapter(mAdapter);
        }
    }

    /**
     * Deletes every remembered entry, removes it from mList and refreshes the rows; mAdapter must
     * already exist, so this needs a show() with a non-null list first.
     */
    private void deleteFlightRecord() {
        if (mDeleteList != null && mDeleteList.size() > 0) {
            for (int i = 0; i < mDeleteList.size(); i++) {
                Log.e(TAG, "mDeleteList====" + mDeleteList.get(i).toString());
                DeleteFile(new File(mDeleteList.get(i)));
                mList.remove(mDeleteList.get(i));
            }
        }
        mDeleteList.clear();

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Deletes recursively: a plain file is removed directly, and a directory has its children
     * removed depth-first; a missing path is skipped and delete results are ignored.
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
            // For a directory, this removes it once it is empty; for a plain file it repeats the
            // delete done above.
            file.delete();
        }
    }

    @Override
    public void show() {
        WindowManager wm = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        // focusNotAle is applied before super.show() and undone by clearFocusNotAle after
        // hideNavigationBar, so the navigation bar is hidden while the window is in that state.
        NavigationBarUtil.focusNotAle(getWindow());
        //设置不能获取焦点
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());

        // The full-screen size is set after super.show(), once the window has been created and
        // shown.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initShow();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        //点击事件
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_flightlog_dialog_cancel_btn:
                    cancel();
                    break;
                case R.id.tv_flightlog_dialog_empty:
                    // Removes the remembered entries from disk and the list, then asks the
                    // app-wide log saver to clean its data if it exists.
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
            String fileNamePath = mList.get(position).toString();
            ParamsConfig.writeFlightLogFileNamePath(mContext, fileNamePath);
            if (mFlightLogItemDialog != null && !mFlightLogItemDialog.isShowing()) {
                mFlightLogItemDialog.show();
            }

        }
    };

}
