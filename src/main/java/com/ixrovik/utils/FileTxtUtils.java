/*
 * Writes lists of strings as CRLF-terminated lines into app log folders, copies a file into the
 * shared Downloads collection through MediaStore, reads whole files into strings in three
 * different ways, and, as an instance, serves a file page by page. The three static writers share
 * one flow: proceed only when ParamsConfig.readStorage approves, pick the base folder by SDK
 * level, create the folder, then append. A FileTxtUtils instance opens its RandomAccessFile in the
 * constructor and keeps it open. getText seeks to a 1-based page and decodes a fixed-size block;
 * refresh reopens the file and recomputes the page count; close releases it.
 */
package com.ixrovik.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.ixrovik.lwcxserver.LwcxApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.List;

public class FileTxtUtils {
    private static String TAG = "FileTxtUtils";
    /**
     * Derived from bytesCount and pageSize in readText; stays 0 if the file could not be opened.
     */
    private long pages = 0;
    /**
     * Bytes per page and also the seek stride, so page n starts at byte (n - 1) * pageSize.
     */
    private int pageSize;
    private String filePath;
    /**
     * 文件是否可用
     */
    private boolean isFile = true;

    /**
     * Kept open between getText calls; it is null after close or when the open failed.
     */
    private RandomAccessFile readFile;
    /**
     * 所有文件字节数
     */
    private long bytesCount;

    /**
     * Appends each entry plus "\r\n" to fsPath/txtFileName.txt under the log root. On SDK 30 and
     * above the root is android11ParentFileName used as a full path; below that it is
     * PathConfig.getRootPath() joined with parentFileName. Nothing happens when the storage check
     * fails or the list is null, and any exception is printed and swallowed.
     */
    public static void writeDataLogsTxtToDataFile(List<String> dataLogsList,String fsPath,String txtFileName) {
        if(ParamsConfig.readStorage(LwcxApplication.getApplication())){
            if (dataLogsList != null) {
                try {
                    String path=null;
                    File file;
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        file = new File(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName+ "/" + fsPath);
                    }else {
                        path=PathConfig.getRootPath() + "/" + LwcxApplication.getApplication().mSaveTxtLog.parentFileName;
                        file= new File(path + "/" + fsPath);
                    }
                    // mkdirs creates fsPath and any missing parents; without it FileWriter throws
                    // FileNotFoundException when the folder is absent.
                    if (!file.exists())
                        file.mkdirs();
                    FileWriter fw;
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        fw = new FileWriter(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName+ "/" + fsPath + "/" + txtFileName + ".txt", true);
                    } else {
                        // path is set only in the pre-30 branch above, so both branches must test
                        // the same SDK condition or this would build a path starting with "null".
                        fw = new FileWriter(path + "/" + fsPath + "/" + txtFileName + ".txt", true);
                    }
                    // The inner try/finally closes the writer even when a write throws, and the
                    // outer catch then swallows the error.
                    try {
                        for (int i = 0; i < dataLogsList.size(); i++) {
                            fw.write(dataLogsList.get(i) + "\r\n");
                        }
                    } finally {
                        fw.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Same flow as writeDataLogsTxtToDataFile, but appends to fsPath/txtFileName.logbin and, on
     * SDK 30 and above, logs the target folder.
     */
    public static void writeTxtHexToData(List<String> dataLogsList,String fsPath,String txtFileName) {
        if(ParamsConfig.readStorage(LwcxApplication.getApplication())){
            if (dataLogsList != null) {
                try {
                    String path=null;
                    File file;
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        file = new File(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName+ "/" + fsPath);
                        Log.e(TAG, "writeTxtHexToData==="+LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName+ "/" + fsPath );
                    }else {
                        path=PathConfig.getRootPath() + "/" + LwcxApplication.getApplication().mSaveTxtLog.parentFileName;
                        file= new File(path + "/" + fsPath);
                    }
                    if (!file.exists())
                        file.mkdirs();
                    FileWriter fw;
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        fw = new FileWriter(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName + "/" + fsPath + "/" + txtFileName + ".logbin", true);
                    } else {
                        fw = new FileWriter(path + "/" + fsPath + "/" + txtFileName + ".logbin", true);
                    }
                    try {
                        for (int i = 0; i < dataLogsList.size(); i++) {
                            fw.write(dataLogsList.get(i) + "\r\n");
                        }
                    } finally {
                        fw.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Same flow again, appending to fsPath/txtFileName.db; the content is still plain text lines
     * written by FileWriter in the default charset.
     */
    public static void writeFlightTxtToDataFile(List<String> dataLogsList,String fsPath,String txtFileName) {
        if(ParamsConfig.readStorage(LwcxApplication.getApplication())){
            if (dataLogsList != null) {
                try {
                    String path=null;
                    File file;
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        file = new File(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName+ "/" + fsPath);
                    }else {
                        path=PathConfig.getRootPath() + "/" + LwcxApplication.getApplication().mSaveTxtLog.parentFileName;
                        file= new File(path + "/" + fsPath);
                        Log.e(TAG, "path===" + path );

                    }
                    if (!file.exists())
                        file.mkdirs();
                    FileWriter fw;
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        fw = new FileWriter(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName + "/" + fsPath + "/" + txtFileName + ".db", true);
                    } else {
                        fw = new FileWriter(path + "/" + fsPath + "/" + txtFileName + ".db", true);
                    }
                    try {
                        for (int i = 0; i < dataLogsList.size(); i++) {
                            fw.write(dataLogsList.get(i) + "\r\n");
                        }
                    } finally {
                        fw.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Inserts a new MediaStore.Downloads entry with the given display name, text/plain type and
     * relativePath, then streams the private file into it. RELATIVE_PATH and MediaStore.Downloads
     * need API 29 or later. If insert returns null, no output stream is opened and no bytes are
     * copied. IOExceptions, including a missing source file, are ignored, and an entry that was
     * already inserted stays in place.
     */
    public static void copyPrivateToDownload(Context context, String privateFilePath, String fileDisplayName, String relativePath) {
        //创建文件信息
        ContentValues contentValues = new ContentValues();
        //显示名称
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileDisplayName);
        //文件类型
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
        //标题和相对路径
        contentValues.put(MediaStore.MediaColumns.TITLE, fileDisplayName);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        //所属数据库
        Uri externalContentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        //对应MediaProvider的内容提供者
        ContentResolver contentResolver = context.getContentResolver();
        //插入
        Uri insertUri = contentResolver.insert(externalContentUri, contentValues);
        //流操作
        OutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(privateFilePath));
            if (insertUri != null) {
                outputStream = contentResolver.openOutputStream(insertUri);
            }
            if (outputStream != null) {
                // Example: a 10,000-byte file is copied as reads of 4096, 4096 and 1808 bytes.
                byte[] buff = new byte[4 * 1024];
                int read;
                while ((read = fileInputStream.read(buff)) != -1) {
                    outputStream.write(buff, 0, read);
                }
            }
        }  catch (IOException e){
            // 复制失败时忽略
    } finally {
            // Each stream is closed in its own try, so a failing close on one still lets the other
            // close.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
    /**
     * Returns "" for a directory or for a name not ending in "txt". The test has no dot, so
     * "notestxt" also passes. Otherwise it decodes as UTF-8 and rejoins lines with "\n", so CRLF
     * endings become LF and a non-empty result ends with "\n". A missing or unreadable file is
     * logged, and the method returns whatever was read so far.
     */
    public static String getFileContent(File file) {
        String content = "";
        if (!file.isDirectory()) {
// 检查此路径名的文件是否是一个目录（文件夹）
            if (file.getName().endsWith("txt")) {
//文件名是否以txt结尾
                try (InputStream instream = new FileInputStream(file)) {
                    InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
//分行读取
                    while (( line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                    instream.close();
                } catch (java.io.FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }
        }
        return content;


    }
    /**
     * Maps the whole file read-only, copies it into a ByteArrayOutputStream in 3 MiB chunks, then
     * decodes it with the platform default charset. Example: a 7 MiB file gives chunks starting at
     * 0, 3 MiB and 6 MiB, and the last one holds 1 MiB. The elapsed time is printed to stdout.
     */
    public static String getFileContentReadBig(String url) throws Exception {
        File file = new File(url);
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        FileChannel fc = raf.getChannel();
//得到记录映射关系的buffer
        MappedByteBuffer mappedByteBuffer;
        try {
            // FileChannel.map rejects sizes above Integer.MAX_VALUE, so files over 2 GiB throw
            // here.
            mappedByteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        } finally {
            // Closing the file here is allowed because a MappedByteBuffer stays valid until it is
            // garbage-collected, independent of the channel.
            raf.close();
        }
//定义一个byte数组，长度是3M
        byte[] bytes = new byte[1024 * 1024 * 3];
        String resultStr = "";
        ByteArrayOutputStream resultBytes = new ByteArrayOutputStream();
        long s = System.currentTimeMillis();
        //取得缓冲区长度
        for (int i = 0; i < mappedByteBuffer.capacity(); i += 1024 * 1024 * 3) {
            if (mappedByteBuffer.capacity() - i >= 1024 * 1024 * 3) {
//取出byte数组
                for (int j = 0; j < 1024 * 1024 * 3; j++) {
                    bytes[j] = mappedByteBuffer.get(i + j);
                }
            } else {
                for (int j = 0; j < mappedByteBuffer.capacity() - i; j++) {
                    bytes[j] = mappedByteBuffer.get(i + j);
                }
            }
            // tag is the count of valid bytes in this chunk; using it keeps stale bytes from the
            // previous, larger chunk out of the result.
            int tag = mappedByteBuffer.capacity() - i >= 1024 * 1024 * 3 ? 1024 * 1024 * 3 : mappedByteBuffer.capacity() - i;
            resultBytes.write(bytes, 0, tag);
        }
        resultStr = resultBytes.toString();
        long e = System.currentTimeMillis();
        System.out.println("读取文件文件内容花费：" + (e - s) + "毫秒" + (e - s) / 1000 + "秒");
        return resultStr;
    }
    /**
     * Reads lines with RandomAccessFile.readLine, which maps each byte to one char with no
     * multi-byte decoding, and joins them with no separator. The 100-line counter only restarts
     * the inner loop and does not change the result. The file is closed when readLine returns
     * null.
     */
    public static String getFileContentReadBig2(String filePath) throws Exception {// 使用指定的文件
// 打开
        RandomAccessFile raf = new RandomAccessFile(filePath, "rw");
        String stringbuffer = "";
        while (true) {
            int i = 0;
            do {
                String line = raf.readLine();
                if (line == null) {
                    raf.close();
                    return stringbuffer;
                }
                i ++; // 行数统计
                stringbuffer += line;
            } while (i < 100); // 每读满100行重新开始计数
        }
    }


    /**
     * Opens the file at once; if it is missing, isFile becomes false and pages stays 0.
     */
    public FileTxtUtils(String filePath, int pageSize) {
        this.pageSize = pageSize;
        this.filePath = filePath;
        readText();
    }

    /**
     *  提取按照页数来保存文件
     */
    private void readText() {
        File file = new File(filePath);
//获取文件所有字节数
        try {
            readFile = new RandomAccessFile(file, "r");
            isFile = true;
            try {
                // If length fails, bytesCount keeps its previous value, which is 0 on the first
                // open and gives 0 pages.
                bytesCount = readFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
//通过加一页解决取余的小数问题，这样子就全部文件都是都是相同字节，
//当然这样在最后一页可能导致有空字节，这个可以在读取的时候把空字节统一变成一个字符
            pages = (long) Math.ceil((float) bytesCount / pageSize);

            Log.e(TAG, "ReadTextUtil文件页数" + pages);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isFile = false;
        }
    }

    public long getPages() {
        return pages;
    }

    /**
     * Reopens the file and recomputes pages from its current length, so a file that has grown gets
     * its new pages counted.
     */
    public void refresh() {
        close();
        readText();
    }

    /**
     * page is 1-based, and nowSet is a charset name passed to Charset.forName. That call throws
     * unchecked exceptions for unknown names, which the IOException catch here does not cover. A
     * read failure returns the fixed message instead.
     */
    public String getText(long page, String nowSet) {
        seek(page);
        String msg;
        try {
            msg = read(nowSet);
        } catch (IOException e) {
            e.printStackTrace();
            msg = "读取异常";
        }
        return msg;
    }

    public void close() {
        try {
            // After close readFile is null, so getText called again without refresh
            // throws a NullPointerException. The same holds when the first open failed.
            if (readFile != null) {
                readFile.close();
            }
            readFile = null;
        } catch (IOException e) {
            e.printStackTrace();
            readFile = null;
        }

    }
    /**
     * Example: page 3 with pageSize 1000 seeks to byte 2000. Page 0 gives a negative offset, which
     * seek rejects with an IOException that is only printed.
     */
    private void seek(long page) {
        try {
//跳转到指定页面开始位置
            readFile.seek((page - 1) * pageSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private String read(String nowSet) throws IOException {
//多留几个字节防止字节不够
        byte[] bytes = new byte[pageSize + 30];
        readFile.read(bytes);//将指定指针后面的字节读入byt数组中
        return new String(bytes, Charset.forName(nowSet));//转码
    }
}
