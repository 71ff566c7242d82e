/*
 * Robolectric tests for the flight records list, backed by LWHistoryDao. `record` builds a row
 * that is inserted before the screen opens. The list shows rows in insertion order, with minutes
 * followed by "min" and with distance and height followed by "m". In delete mode, the first
 * `iv_delete` click enters selection, item clicks tick rows, and a second click asks for
 * confirmation in a dialog. Only "yes" removes the ticked rows from both the list and the
 * database.
 */
package com.ixrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.flight.records.db.LWHistoryDao;
import com.ixrovik.flight.records.db.LWHistoryItem;
import com.ixrovik.lwcxserver.LwcxApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class FlightRecordActivityTest extends AppTest {

    /**
     * The fields not set here keep whatever defaults LWHistoryItem gives them.
     */
    public static LWHistoryItem record(String time, String minutes, float distance, float height) {
        LWHistoryItem item = new LWHistoryItem();
        item.setTime(time);
        item.setFly_time_length(minutes);
        item.setMax_distance(distance);
        item.setMax_height(height);
        return item;
    }

    @Test
    public void recordsEntryListsSavedFlightsAndDeletesTheConfirmedOne() throws Exception {
        LWHistoryDao dao = new LWHistoryDao(LwcxApplication.getApplication());
        dao.insert(record("2024-05-01 10:00:00", "2.5", 35.5f, 12f));
        dao.insert(record("2024-05-02 11:30:00", "1.2", -80f, 30.5f));

        FlightRecordActivity records = openFromHome(R.id.re_fly_record, FlightRecordActivity.class).get();
        ListView list = records.findViewById(R.id.listview_flight_record);
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second flight inserted.
        View row = list.getChildAt(1);
        assertEquals("2024-05-02 11:30:00", text(row, R.id.tv_time));
        assertEquals("1.2min", text(row, R.id.tv_duration));
        // The negative distance -80 is shown as "80.0m": the list shows its size without the sign.
        assertEquals("80.0m", text(row, R.id.tv_mileage));
        assertEquals("30.5m", text(row, R.id.tv_fly_height));

        // Delete mode, tick the first flight: "no" keeps it, "yes" deletes it.
        for (int answer : new int[]{R.id.relative_flight_no, R.id.relative_flight_yes}) {
            records.findViewById(R.id.iv_delete).performClick();
            // 40 ms lets the list redraw in delete mode before the row is ticked.
            idle(40);
            shadowOf(list).performItemClick(0);
            records.findViewById(R.id.iv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(answer).performClick();
            idle(40);
            if (answer == R.id.relative_flight_no) {
                assertEquals(2, list.getAdapter().getCount());
                assertEquals(2, dao.queryHistoryList().size());
            }
        }
        assertEquals(1, list.getAdapter().getCount());
        List<LWHistoryItem> left = dao.queryHistoryList();
        assertEquals(1, left.size());
        assertEquals("2024-05-02 11:30:00", left.get(0).getTime());
    }

    @Test
    public void onlyTheTickedFlightsAreDeleted() throws Exception {
        LWHistoryDao dao = new LWHistoryDao(LwcxApplication.getApplication());
        dao.insert(record("2024-05-01 10:00:00", "10.0", 35.5f, 12f));
        dao.insert(record("2024-05-02 11:30:00", "1.2", 80f, 30.5f));
        dao.insert(record("2024-05-03 09:00:00", "3.4", 20f, 8f));
        FlightRecordActivity records = openFromHome(R.id.re_fly_record, FlightRecordActivity.class).get();
        ListView list = records.findViewById(R.id.listview_flight_record);

        // A ten-minute flight is kept when another one is deleted.
        records.findViewById(R.id.iv_delete).performClick();
        tick(list, 1);
        confirmDelete(records);
        assertEquals(2, dao.queryHistoryList().size());

        // Ticked by hand, then all, then unticked: the flight stays.
        records.findViewById(R.id.iv_delete).performClick();
        tick(list, 1);
        // Select all ticks every row, and the next tick on row 1 unticks the third flight. The
        // confirm then deletes only the ten-minute flight, and the third flight is what is left.
        records.findViewById(R.id.tv_all_election).performClick();
        tick(list, 1);
        confirmDelete(records);
        List<LWHistoryItem> left = dao.queryHistoryList();
        assertEquals(1, left.size());
        assertEquals("2024-05-03 09:00:00", left.get(0).getTime());
    }

    /**
     * The list redraws after each mode change, so the rows are made again after a short idle
     * before the click.
     */
    private static void tick(ListView list, int row) {
        idle(40);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
    }

    /**
     * The second `iv_delete` click opens the confirm dialog, and answering "yes" deletes the
     * ticked rows.
     */
    private static void confirmDelete(FlightRecordActivity records) {
        records.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_flight_yes).performClick();
        idle(40);
    }
}
