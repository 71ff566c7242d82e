/*
 * Maps LWHistoryItem objects to and from rows of the lw_fly_history table through the shared
 * LWDBManager. insert writes an item's fields under fixed column names, and pack reads the same
 * names back from a cursor, so the two must stay in step. Rows are found for deletion by their
 * time column.
 */
package com.ixrovik.flight.records.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LWHistoryDao {
    private String TAG = LWHistoryDao.class.getSimpleName();

    private LWDBManager mDBManager;

    public LWHistoryDao(Context context){
        mDBManager =  LWDBManager.getInstance(context);
    }

    /**
     * Returns the value of LWDBManager.insert. Any exception it throws passes to the caller.
     */
    public long insert(LWHistoryItem item) throws Exception {

        ContentValues values = new ContentValues();
        values.put("time", item.getTime());
        values.put("fly_time_length", item.getFly_time_length());
        values.put("max_distance", item.getMax_distance());
        values.put("max_height", item.getMax_height());
        values.put("max_lifting_speed", item.getMax_lifting_speed());
        values.put("max_speed", item.getMax_speed());
        values.put("air_latitude", item.getLatitude());
        values.put("air_longitude", item.getLongitude());
        return mDBManager.insert("lw_fly_history", values);
    }

    public void insert(List<LWHistoryItem> list) throws Exception {
        if (list == null || list.size() <= 0) return;

        for (LWHistoryItem item : list) {
        }
    }

    /**
     * Bound through a placeholder rather than joined into the SQL, so the time text is not parsed
     * as SQL. Every row sharing that time is deleted.
     */
    public void deleteHistoryByTime(String time)throws Exception {
        String whereClause = "time = ?";
        String whereArgs[] = {String.valueOf(time)};
        mDBManager.delete("lw_fly_history", whereClause, whereArgs);
    }

    /**
     * A null or empty list does nothing. Otherwise each item is deleted by its time, one statement
     * per item.
     */
    public void delHistoryList(List<LWHistoryItem> delhistoryItems)throws Exception {
        if (delhistoryItems == null || delhistoryItems.size() <= 0) return;

        for (LWHistoryItem item : delhistoryItems) {
            deleteHistoryByTime(item.time);
        }
    }

    public List<LWHistoryItem> queryHistoryList() {
        // Reads every row with no filter or ordering clause.
        final String SQL = "select * from lw_fly_history";
        List<LWHistoryItem> list = new ArrayList<LWHistoryItem>();
        String[] args = {};
        // An exception while querying or reading is caught and logged, so callers get the rows
        // collected so far and never null.
        try {
            Cursor c = mDBManager.rawQuery(SQL, args);
            try {
                if (c != null) {
                    while (c.moveToNext()) {
                        list.add(pack(c));
                    }
                    Log.e(TAG, "333333333333==22==" + list.size());
                }
            } finally {
                c.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e(TAG, "list==" + list.size());
        return list;
    }

    /**
     * Builds an item from the cursor's current row. Each column is looked up by name, so column
     * order in the table does not matter.
     */
    public LWHistoryItem pack(Cursor c) {
        LWHistoryItem item = new LWHistoryItem();
        item.setTime(c.getString(c.getColumnIndex("time")));
        item.setFly_time_length(c.getString(c.getColumnIndex("fly_time_length")));
        item.setMax_distance(c.getFloat(c.getColumnIndex("max_distance")));
        item.setMax_height(c.getFloat(c.getColumnIndex("max_height")));
        item.setMax_lifting_speed(c.getFloat(c.getColumnIndex("max_lifting_speed")));
        item.setMax_speed(c.getFloat(c.getColumnIndex("max_speed")));
        item.setLatitude(c.getDouble(c.getColumnIndex("air_latitude")));
        item.setLongitude(c.getDouble(c.getColumnIndex("air_longitude")));
        return item;
    }
}
