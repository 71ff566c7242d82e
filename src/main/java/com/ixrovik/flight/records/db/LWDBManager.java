package com.ixrovik.flight.records.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Single shared handle on the flight history database. Callers wrap their work in
 * beginTransaction / endTransaction(success); the changes are kept only when success is true.
 */
public class LWDBManager {
    private static volatile LWDBManager mInstance;

    private final LWLWDBHelper mHelper;

    private LWDBManager(Context context) {
        mHelper = new LWLWDBHelper(context.getApplicationContext());
    }

    public static LWDBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LWDBManager.class) {
                if (mInstance == null) {
                    mInstance = new LWDBManager(context);
                }
            }
        }
        return mInstance;
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    /** 结束事务，isSuccess 为 true 时提交，否则回滚 */
    public void endTransaction(boolean isSuccess) {
        if (isSuccess) {
            db().setTransactionSuccessful();
        }
        db().endTransaction();
    }

    /** Returns the new row id, or -1 on failure. */
    public long insert(String table, ContentValues values) {
        return db().insert(table, null, values);
    }

    /** Returns the number of rows deleted. */
    public int delete(String table, String whereClause, String[] whereArgs) {
        return db().delete(table, whereClause, whereArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }

    /** The helper keeps one open database and opens it again if it was closed. */
    private SQLiteDatabase db() {
        return mHelper.getWritableDatabase();
    }
}
