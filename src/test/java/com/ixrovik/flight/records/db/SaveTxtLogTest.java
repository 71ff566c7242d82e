/*
 * Checks flight records and logs end to end. The sticks fly the simulated aircraft up and back
 * down; opening settings after landing stores one history row and writes the text and binary logs;
 * the flight records list then shows that row. A second test calls the record saver directly to
 * check the three-second minimum and the carrying over of figures. Assertions compare the stored
 * row with what the live telemetry bean showed during the flight.
 */
package com.ixrovik.flight.records.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.uart_protol.LWUartProtolBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class SaveTxtLogTest extends AppTest {

    /**
     * Reads a whole file, and throws if the log was not written at the expected path.
     */
    private static byte[] read(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    @Test
    public void flightIsLoggedAndItsRecordSavedWhenSettingsOpenAfterLanding() throws Exception {
        LwcxApplication app = LwcxApplication.getApplication();
        MainActivity main = openControlScreen();
        LWUartProtolBean bean = FlightControl.getInstance().mLWUartProtolBean;

        // Throttle up and stick forward: the aircraft takes off, climbs and flies out; then
        // throttle down until it has landed.
        setSticks(1800, 2000);
        idle(3000);
        // The height is read before the descent, so it is the flight's top, which is later
        // compared with the stored maximum height.
        float top = bean.mFlyInfo.height;
        assertTrue("height " + top, top > 2);
        setSticks(1000, 1500);
        // The loop waits up to 4 s at throttle 1000 for fly state 1, the landed state this flight
        // ends in.
        idleUntil(() -> bean.mFlyInfo.mFlySate == 1, 4000);
        // Centring the sticks keeps the landed aircraft from climbing again before settings open.
        setSticks(1500, 1500);

        // Opening the settings ends the flight's record and writes out the pending logs.
        main.findViewById(R.id.re_main_top_more).performClick();
        // The 40 ms let the record save and the log writes triggered by the tap run.
        idle(40);

        List<LWHistoryItem> saved = new LWHistoryDao(app).queryHistoryList();
        assertEquals(1, saved.size());
        LWHistoryItem flight = saved.get(0);
        // The 0.3 m tolerance allows for the recorder's sampled height differing slightly from the
        // value read here.
        assertEquals(top, flight.getMax_height(), 0.3f);
        // The stick was centred sideways during the descent, so the distance left in the bean
        // after landing is the flight's furthest.
        assertEquals(bean.mFlyInfo.distant, flight.getMax_distance(), 0.05f);
        // Level speed is the horizontal one (5 m/s at full stick); lifting, the vertical (3 m/s down).
        assertEquals(5f, flight.getMax_speed(), 0.01f);
        assertEquals(3f, flight.getMax_lifting_speed(), 0.01f);
        // The fly time is stored as a string, so it is parsed; the assertion message shows the raw
        // value if it fails.
        assertTrue(flight.getFly_time_length(), Float.parseFloat(flight.getFly_time_length()) > 0);

        // Logs live in a folder named after the app start time, under the Android 11 parent
        // directory; the file names use the same time with ':' and ' ' replaced by '_'.
        String dir = app.mSaveTxtLog.android11ParentFileName + "/" + app.getAappStartTime() + "/";
        String stamp = app.getAappStartTime().replace(":", "_").replace(" ", "_");
        String name = app.getString(R.string.app_name);
        String text = new String(read(dir + name + "_Logs_" + stamp + ".txt"), StandardCharsets.UTF_8);
        // The status blocks logged in flight show the aircraft airborne.
        assertTrue(text, text.contains(app.getString(R.string.lw_flight_log_app_fly_state) + app.getString(R.string.str_unlock_fly)));
        byte[] raw = read(dir + name + "_RawData_" + stamp + ".logbin");
        assertTrue(raw.length > 8);
        // Raw records: frame head 12 34 56 78, a 4-byte time stamp, then the frame as sent or received.
        assertEquals(0x12345678, java.nio.ByteBuffer.wrap(raw).getInt());
        assertEquals(0x68, raw[8] & 0xFF);

        // Settings -> all flight records lists the flight.
        ShadowDialog.getLatestDialog().findViewById(R.id.re_setting_all_flight_records).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        ListView list = records.findViewById(R.id.listview_flightrecord);
        // Robolectric creates no ListView children until populateItems lays them out, so
        // getChildAt(0) only works after this call.
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        TextView height = list.getChildAt(0).findViewById(R.id.tv_dialog_fly_height);
        // The list shows the stored maximum height with an "m" suffix, built the same way as the
        // expected string.
        assertEquals(flight.getMax_height() + "m", height.getText().toString());
    }

    @Test
    public void aFlightShorterThanThreeSecondsIsNotRecordedAndItsFiguresCarryOver() {
        FlightRecordRelated related = FlightRecordRelated.getInstance();
        // An 8 m maximum with a start 2.5 s ago makes a flight under the 3 s minimum.
        related.maximumAltitude(8f);
        related.startFlyTime = System.currentTimeMillis() - 2500;
        related.saveFightRecord();
        LWHistoryDao dao = new LWHistoryDao(LwcxApplication.getApplication());
        // No row is stored, yet the 8 m maximum is kept, as the next save shows.
        assertEquals(0, dao.queryHistoryList().size());

        // 3.5 s passes the minimum; the row stores "0.1" as the length and carries the 8 m from
        // the rejected save.
        related.startFlyTime = System.currentTimeMillis() - 3500;
        related.saveFightRecord();
        List<LWHistoryItem> saved = dao.queryHistoryList();
        assertEquals(1, saved.size());
        assertEquals("0.1", saved.get(0).getFly_time_length());
        assertEquals(8f, saved.get(0).getMax_height(), 0f);
    }
}
