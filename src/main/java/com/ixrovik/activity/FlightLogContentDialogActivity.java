/*
 * Shows a flight log file whose path ParamsConfig stores: text files are streamed into a custom
 * text view a few 2048-char chunks at a time, while paths containing ".db" or ".logbin" instead
 * show name and size and are compressed. A background AsyncTask runs showText, a polling loop that
 * reads chunks into one shared StringBuilder and posts text to mHandler, which sets it on the main
 * thread. The scroll listener and the onPreDraw callback write the scroll and bottom fields that
 * the loop polls. When the view is scrolled back to the top, the loop closes its reader and runs
 * BackBufReadThread, which reopens the file, skips earlier chunks and posts a refilled buffer.
 * stopThread or finish sets mStopThread to end the loop.
 */
package com.ixrovik.activity;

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
import com.ixrovik.utils.ParamsConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.CharBuffer;

/**
 * 日志显示界面
 */
public class FlightLogContentDialogActivity extends Activity implements SwanTextView.OnPreDrawListener {

    private String TAG = "FlightLogContentDialogActivity";
    private ImageView activity_content_log_dialog_share_btn;
    private ImageView activity_content_log_dialog_cancel_btn;
    public SwanTextView tv_content_log_dialog;
    private TextView tv_content_log_dialog_title;
    private TextView tv_content_log_dialog_flight_db;
    /**
     * Replaced in initShow by the stored path, then read by the reading loop, the back-read thread
     * and share().
     */
    private String finalPath = "XiL MAX";
    private String logContent = "";
    private String sharePath;
    private BufferedReader br;

    /**
     * Counted in chars. The builder is trimmed by this amount once it passes twice this size, so a
     * builder of 4100 chars drops to 2052, then takes the next chunk back to at most 4100.
     */
    private static final int BUF_SIZE = 2048; //读取文件数

    private static String ENCODING = "UTF-8";

    public ScrollView mScrollView;                 //滚动查看
    private InputStreamReader mIsReader = null;     //文件读取句柄
    private Uri mUri = null;                        //文件路径
    private String mStringShow = null;              //字符串显示
    private StringBuilder mStringBuilder = null;          //字符串

    PrecomputedText ss;

    public boolean isLoading;
    private boolean isFistEnter = false;
    private boolean mReadNext = true;                //向前滚动              UP
    private boolean mReadBack = false;                 //向后滚动              DOWN
    /**
     * volatile because the main thread sets it while the background reading loop reads it on each
     * pass.
     */
    private volatile boolean mStopThread = false;           //停止线程
    /**
     * Bottom saved just before a trim, so onPreDraw can compute how far the view sits above that
     * old bottom.
     */
    private int mPreBottom = -1;                   //更新之前底栏高度
    private int mCurBottom = -1;                   //更新之后底栏高度
    /**
     * Number of chunks read forward so far; BackBufReadThread uses it to decide how many chunks to
     * skip before refilling.
     */
    private int mReadBufNum = 0;                   //当前读取次数
    /**
     * Scroll offset that ARROW_UP restores after the refilled text is set.
     */
    private int mBuffHeight = -1;                  //缓存区当前高度
    private int mPreScrollY = -1;                  //之前滚动高度
    private int mCurScrollY = 0;                   //当前滚动高度

    private static final int ARROW_UP = 1;          //缓存更新切换页          UP
    private static final int ARROW_DOWN = 2;       //缓存更新切换页          DOWN
    /**
     * The loop only reads back once more than this many chunks have been read.
     */
    private static final int BUF_SHOW = 3;         //读取文件缓存时最大显示缓存次数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_dialog_content_log);
        init();
    }

    private void init() {
        activity_content_log_dialog_cancel_btn = findViewById(R.id.activity_content_log_dialog_cancel_btn);
        activity_content_log_dialog_cancel_btn.setOnClickListener(listener);
        activity_content_log_dialog_share_btn = findViewById(R.id.activity_content_log_dialog_share_btn);
        activity_content_log_dialog_share_btn.setOnClickListener(listener);
        tv_content_log_dialog_title = findViewById(R.id.tv_content_log_dialog_title);
        tv_content_log_dialog_flight_db = findViewById(R.id.tv_content_log_dialog_flight_db);
        mScrollView = (ScrollView) findViewById(R.id.sv_content_log_dialog);
        tv_content_log_dialog = findViewById(R.id.tv_content_log_dialog);
        tv_content_log_dialog.setOnPreDrawListener(this);

        //显示
        initShow();
    }

    private void initShow() {
        String path = ParamsConfig.readFlightLogFilePath(this);
        finalPath = path;
        // Takes the last path segment and drops ".txt", so "/logs/a.txt" gives the title "a".
        String name = path.substring(path.lastIndexOf("/") + 1).replace(".txt", "");

        tv_content_log_dialog_title.setText(name);
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // mCurBottom is the largest scroll offset, set in onPreDraw. The first event at
                // that offset arms one forward read; isFistEnter stops further events at the
                // bottom from arming more until the view leaves it.
                if (scrollY == mCurBottom) {//滚动到了底部
                    if (isFistEnter) {
                    } else {
                        isFistEnter = true;
                        mReadNext = true;
                        mReadBack = false;
                        mPreScrollY = -1;
                    }
                } else {
                    isFistEnter = false;
                }
            }
        });

        mUri = Uri.parse(finalPath);

        // Uses contains, not endsWith, so any path with ".db" or ".logbin" anywhere in it takes
        // the binary branch.
        if (!finalPath.contains(".db") && !finalPath.contains(".logbin")) {
            TextShowTask task = new TextShowTask();
            task.execute(mUri);
            tv_content_log_dialog_flight_db.setVisibility(View.GONE);
        } else {
            String autoFileOrFilesSize = FileSizeUtil.getAutoFileOrFilesSize(finalPath);
            tv_content_log_dialog_flight_db.setText(name + "      " + autoFileOrFilesSize);
            tv_content_log_dialog_flight_db.setVisibility(View.VISIBLE);
            if (finalPath.contains(".db") || finalPath.contains(".logbin")) {
                // Compresses the binary file; share() later sends the path with its extension
                // replaced by ".zip".
                CompressUtil.zip(finalPath, "ZIP_PASSWORD_PLACEHOLDER");
            }
        }

    }

    /*
     *
     * 安全退出线程  stopThread()
     *
     * */
    public void stopThread() {
        // Only sets the flag; the loop checks it at the top of each pass, so a read or join
        // already in progress finishes first.
        mStopThread = true;
    }


    /*
     *
     * 更新显示 显示布局完成后启动读取线程
     *
     * */
    @Override
    public void onPreDraw(int bottom) {

        //刷新当前底栏高度
        mCurBottom = bottom - mScrollView.getHeight();

        //更新缓冲区
        if (!TextUtils.isEmpty(mStringShow)) {
            // mStringShow holds the buffer with a new chunk appended after a trim. Once the
            // trimmed text has been laid out and this callback runs, the full text is posted, and
            // mBuffHeight records how far the view is above the bottom saved before the trim.
            isFistEnter = false;
            mBuffHeight = mPreBottom - mScrollView.getScrollY();

            Message msg = mHandler.obtainMessage(ARROW_DOWN);
            msg.obj = CharBuffer.wrap(mStringShow);
            mHandler.sendMessage(msg);

            // Cleared so each pending text is posted only once.
            mStringShow = null;
        }

    }

    /*
     *
     * 读取文件方法
     *
     * */
    private void showText(Uri uri) throws IOException, InterruptedException {

        // Kept in a field so TextShowTask's finally block can close whichever reader is open when
        // the loop ends.
        mIsReader = new InputStreamReader(new FileInputStream(finalPath), ENCODING);
        mStringBuilder = new StringBuilder();
        char[] buf = new char[BUF_SIZE];

        // Each pass re-reads the scroll state; when neither flag is set, the pass does nothing and
        // the loop repeats until mStopThread is set.
        while (true) {

            if (mStopThread) break;

            mCurScrollY = mScrollView.getScrollY();

            // Only the final branch switches to reading back. It needs all of these: not at the
            // bottom while moving down, more than BUF_SHOW chunks read, scroll at 0, and a scroll
            // change since the last pass. For example, with 5 chunks read and the scroll moving
            // from 40 to 0, it reads back.
            if (mCurBottom == mCurScrollY && mPreScrollY < mCurScrollY) {
            } else if (mReadBufNum <= BUF_SHOW) {
            } else if (mCurScrollY != 0) {
            } else if (mPreScrollY == mCurScrollY) {
            } else {
                mReadNext = false;
                mReadBack = true;
            }

            // Saved for the next pass's comparison.
            mPreScrollY = mCurScrollY;

            if (mReadNext) {
                // At end of file read returns -1, so mReadNext stays set and later passes try
                // again.
                int mN = mIsReader.read(buf);
                if (mN > 0) {
                    mReadNext = false;
                    mReadBufNum++;
                    if (mStringBuilder.length() > BUF_SIZE * 2) {
                        //将缓冲区前半部分数据删除
                        mStringBuilder.delete(0, BUF_SIZE);
                        //更新现有底栏高度

                        mPreBottom = mCurBottom;
                        // The trimmed text is shown first. The text with the new chunk appended
                        // goes through mStringShow and is posted from onPreDraw after this layout,
                        // which uses the bottom saved above.
                        Message message = mHandler.obtainMessage(ARROW_DOWN);
                        message.obj = CharBuffer.wrap(mStringBuilder.toString());
                        mHandler.sendMessage(message);

                        // The append happens after toString above, so the message just sent holds
                        // only the trimmed text.
                        mStringShow = mStringBuilder.append(buf, 0, mN).toString();

                        continue;
                    } else {
                        // Initial fill. With full 2048-char reads, two passes bring the builder to
                        // 4096 and the third chunk is appended below, giving 6144 chars and
                        // mReadBufNum 3.
                        while (mN > 0 && mStringBuilder.length() < BUF_SIZE * 2) {
                            //创造缓冲区: only the chars read, up to BUF_SIZE * 2 or the end of the file
                            mStringBuilder.append(buf, 0, mN);
                            mN = mIsReader.read(buf);
                            mReadBufNum++;
                        }

                        // Math.max turns -1 at end of file into a zero-length append.
                        mStringBuilder.append(buf, 0, Math.max(mN, 0));
                        //更新
                        Message message = mHandler.obtainMessage(ARROW_DOWN);
                        message.obj = CharBuffer.wrap(mStringBuilder.toString());
                        mHandler.sendMessage(message);

                        continue;
                    }
                }
            }

            // mReadBack is set only by the branch above, which already requires more than 3
            // chunks.
            if (mReadBack) {
                if (mReadBufNum > 3) {
                    mReadBack = false;
                    //关闭当前读取
                    mIsReader.close();
                    // join blocks the reading loop until the refill is posted. The thread leaves
                    // mIsReader pointing at a new reader placed just after the chunks it refilled.
                    BackBufReadThread backThread = new BackBufReadThread(mStringBuilder);
                    backThread.start();
                    backThread.join();
                }
            }
        }
    }

    /*
     *
     * 向后查看线程         BackBufReadThread
     *
     * */
    private class BackBufReadThread extends Thread {
        StringBuilder mSbPre = null;

        public BackBufReadThread(StringBuilder mSb) {
            // This is the activity's mStringBuilder emptied in place, so the refill replaces the
            // buffer the forward loop keeps appending to.
            mSbPre = mSb.delete(0, mSb.length());
        }

        @Override
        public void run() {
            try {
                mIsReader = new InputStreamReader(new FileInputStream(finalPath), ENCODING);
                int mSkipBuf = 0;
                char[] buf = new char[BUF_SIZE];

                //读取到当前缓冲区之前
                do {
                    // Discards chunks while mReadBufNum - 3 > ++mSkipBuf. With mReadBufNum 6,
                    // chunks 1 and 2 are skipped and the loop stops when mSkipBuf reaches 3.
                    if ((mReadBufNum - 3) > ++mSkipBuf) {
                        if (!(mIsReader.read(buf) > 0)) {
                            break;
                        }
                    } else
                        break;

                } while (true);

                // Continuing that example, the count becomes 5 and chunks 3 to 5 are read below.
                mReadBufNum--;
                int mSkip = 0;
                // Reads three chunks, appending only the chars read each time, to refill the view.
                while (mSkip < 3) {
                    int mN = mIsReader.read(buf);
                    // Counts attempts rather than successful reads, so at end of file the loop
                    // still stops after three.
                    mSkip++;
                    if (mN > 0) {
                        mSbPre.append(buf, 0, mN);
                    }
                }

                //更新
                Message message = mHandler.obtainMessage(ARROW_UP);
                // Sent as ARROW_UP so the handler also restores the scroll offset.
                message.obj = CharBuffer.wrap(mSbPre.toString());
                mHandler.sendMessage(message);
            } catch (Exception e) {
            }
        }
    }

    /*
     *
     * 查看log进度        TextShowTask
     *
     * */
    private class TextShowTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {

            Uri mUri = (Uri) params[0];
            Uri uri = Uri.parse(finalPath);

            try {
                // Runs the whole reading loop on the AsyncTask worker thread until mStopThread is
                // set or an exception is thrown.
                showText(uri);
            } catch (Exception e) {
                // Any exception is passed to onPostExecute, which shows the file-not-found toast.
                return e;
            } finally {
                // Closes whichever reader mIsReader holds last, which may be one opened by
                // BackBufReadThread.
                if (mIsReader != null) {
                    try {
                        mIsReader.close();
                    } catch (IOException e) {
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            if (obj instanceof Exception) {
                Toast.makeText(FlightLogContentDialogActivity.this, getString(R.string.lw_flight_file_not_exist), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A Handler made without a Looper binds to the thread that builds the activity, so the text
     * updates run on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ARROW_UP:
                    // Replaces the text, then scrolls back to the saved offset so the view keeps
                    // its place.
                    tv_content_log_dialog.setText((CharBuffer) (msg.obj));
                    //回归位置
                    mScrollView.scrollTo(0, mBuffHeight);
                    break;

                case ARROW_DOWN:
                    tv_content_log_dialog.setText((CharBuffer) (msg.obj));
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public void finish() {
        // Stops the background loop when the activity finishes, whichever way it closes.
        mStopThread = true;
        super.finish();
    }


    //分享
    public void share() {
        Uri uri;
        // Text files are shared as they are; for the other files a ".zip" path built from
        // finalPath is shared.
        if (!finalPath.contains(".db") && !finalPath.contains(".logbin")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(FlightLogContentDialogActivity.this, getPackageName() + ".fileprovider", new File(finalPath));
            } else {
                uri = Uri.fromFile(new File(finalPath));
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("*/*");//此处可发送多种文件
            startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            String zipPath = "";
            // String.replace changes every ".db" in the path, not only the extension.
            if (finalPath.contains(".db")) {
                zipPath = finalPath.replace(".db", ".zip");
            } else if (finalPath.contains(".logbin")) {
                zipPath = finalPath.replace(".logbin", ".zip");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(FlightLogContentDialogActivity.this, getPackageName() + ".fileprovider", new File(zipPath));
            } else {
                uri = Uri.fromFile(new File(zipPath));
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("*/*");//此处可发送多种文件
            startActivity(Intent.createChooser(intent, "分享文件"));
        }


    }

    //发送文件
    private void shareFiles() {
        String path = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {//Android 11 适配
            path = finalPath;
        } else {
            path = finalPath;
        }

        File file = new File(path);
        if (!file.exists() || file.length() <= 0) {
            Toast.makeText(this, getString(R.string.lw_flight_file_not_exist), Toast.LENGTH_LONG).show();
        } else {
            if (!file.isDirectory()) {
                // Matches name endings without a dot, so any name ending in "txt", "db" or
                // "logbin" passes; other files are ignored without a message.
                if (file.getName().endsWith("txt") || file.getName().endsWith("db") || file.getName().endsWith("logbin")) {
                    sharePath = file.getAbsolutePath();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Uses a fixed provider authority here, unlike share(), which builds it
                        // from the package name.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ixrovik.lw121.fileprovider", new File(sharePath)));
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, new File(sharePath));
                    }
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("*/*");//此处可发送多种文件
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(Intent.createChooser(shareIntent, "分享文件"));
                }

            }
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel goes through onBackPressed; the share button uses share(), not shareFiles().
            switch (v.getId()) {
                case R.id.activity_content_log_dialog_cancel_btn://退出
                    onBackPressed();
                    break;
                case R.id.activity_content_log_dialog_share_btn://分享
                    share();
                    break;
            }
        }
    };
}
