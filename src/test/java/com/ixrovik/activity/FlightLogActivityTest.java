/*
 * Robolectric tests for the flight log viewers. One path goes through activities: records, then
 * days, then files, then content. The other goes through dialogs opened from the control screen's
 * settings. Logs live in one folder per app start, named by its start time, under
 * `mSaveTxtLog.android11ParentFileName`. Each folder holds a `.db` flight log and a `.txt` app
 * log, named from the app name and the start time. The tests check that the text shown matches the
 * file. They also check that sharing goes through a chooser to a FileProvider URI: the flight log
 * is sent as a password-protected zip and the text log is sent as it is.
 */
package com.ixrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.lwcxserver.LwcxApplication;

import net.lingala.zip4j.io.inputstream.ZipInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FlightLogActivityTest extends AppTest {

    /**
     * Makes the ListView create its row views, which `getChildAt` and `performItemClick` need.
     */
    private static ListView rows(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void dayListOpensTheSessionsLogsShowsTheTextAndSharesTheFlightLogZipped() throws Exception {
        LwcxApplication app = LwcxApplication.getApplication();
        FlightRecordActivity records = openFromHome(R.id.re_fly_record, FlightRecordActivity.class).get();
        // An empty day folder is removed when the list opens.
        File empty = new File(app.mSaveTxtLog.android11ParentFileName, "2020-01-01 08:00:00.000");
        assertTrue(empty.mkdirs());
        records.findViewById(R.id.tv_flightlog).performClick();

        // One folder per app start, named by its start time.
        FlightLogActivity days = startNextActivity(records, FlightLogActivity.class).get();
        ListView dayList = rows(days, R.id.listview_flightlog_record);
        assertEquals(1, dayList.getAdapter().getCount());
        TextView day = dayList.getChildAt(0).findViewById(R.id.tv_log_time_title);
        assertEquals(app.getAappStartTime(), day.getText().toString());
        assertFalse(empty.exists());
        shadowOf(dayList).performItemClick(0);

        FlightLogItemActivity files = startNextActivity(days, FlightLogItemActivity.class).get();
        ListView fileList = rows(files, R.id.listview_flightlog_context_record);
        // The file names use the start time with ':' and ' ' turned into '_'. For example, "a b:c"
        // becomes "a_b_c".
        String stamp = app.getAappStartTime().replace(":", "_").replace(" ", "_");
        String base = app.getString(R.string.app_name);
        // Row 0 holds the `.db` flight log and row 1 holds the `.txt` app log.
        assertEquals(base + "_Flight_Logs_" + stamp + ".db", fileList.getAdapter().getItem(0));
        assertEquals(base + "_Logs_" + stamp + ".txt", fileList.getAdapter().getItem(1));

        // The app log's text (shorter than one read) is read in the background and shown once, as it is.
        String dir = app.mSaveTxtLog.android11ParentFileName + "/" + app.getAappStartTime() + "/";
        // Reads the whole app log as UTF-8 so the text shown can be compared with it exactly.
        String log = new String(Files.readAllBytes(new File(dir + fileList.getAdapter().getItem(1)).toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains(app.getAappStartTime() + " : " + app.getString(R.string.lw_flight_log_app_launch)));
        shadowOf(fileList).performItemClick(1);
        FlightLogContentActivity text = startNextActivity(files, FlightLogContentActivity.class).get();
        // Waits up to 2000 ms for the background read to fill the view with exactly the file's
        // text.
        idleUntil(() -> text.tv_content_log.getText().toString().equals(log), 2000);
        text.finish();

        // The flight log is zipped with a password beside itself, and the zip is what is shared.
        shadowOf(fileList).performItemClick(0);
        FlightLogContentActivity flight = startNextActivity(files, FlightLogContentActivity.class).get();
        flight.findViewById(R.id.activity_content_log_share_btn).performClick();
        // The share button starts a chooser that wraps an ACTION_SEND carrying the stream URI.
        Intent chooser = shadowOf(flight).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        String dbPath = dir + fileList.getAdapter().getItem(0);
        byte[] expected = Files.readAllBytes(new File(dbPath).toPath());
        // The zip is read back through the content resolver with the same password. Its first
        // entry must carry the `.db` file's name and bytes.
        try (InputStream shared = app.getContentResolver().openInputStream(uri);
             ZipInputStream zip = new ZipInputStream(shared, "XL2021".toCharArray())) {
            assertEquals(new File(dbPath).getName(), zip.getNextEntry().getFileName());
            assertEquals(new String(expected, StandardCharsets.UTF_8),
                    new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        flight.finish();
    }

    @Test
    public void flightScreenSettingsShowTheLogsInTheDialogViewerAndShareTheText() throws Exception {
        LwcxApplication app = LwcxApplication.getApplication();
        // Opens the viewers from the control screen's settings dialog instead of the records
        // screen. The item lists there are dialog ListViews.
        MainActivity main = openControlScreen();
        main.findViewById(R.id.re_main_top_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.re_setting_all_flight_records).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_flightlog_dialog).performClick();
        ListView dayList = ShadowDialog.getLatestDialog().findViewById(R.id.listview_flightlog_dialog_record);
        shadowOf(dayList).populateItems();
        assertEquals(1, dayList.getAdapter().getCount());
        shadowOf(dayList).performItemClick(0);
        ListView fileList = ShadowDialog.getLatestDialog().findViewById(R.id.listview_flightlog_dialog_item_record);
        shadowOf(fileList).populateItems();
        String stamp = app.getAappStartTime().replace(":", "_").replace(" ", "_");
        // The file names follow the same pattern as the activity path, with the app log in row 1.
        assertEquals(app.getString(R.string.app_name) + "_Logs_" + stamp + ".txt", fileList.getAdapter().getItem(1));
        String path = app.mSaveTxtLog.android11ParentFileName + "/" + app.getAappStartTime() + "/"
                + fileList.getAdapter().getItem(1);
        String log = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        // The app log holds an entry written when the control screen opened.
        assertTrue(log.contains(app.getString(R.string.lw_flight_log_app_control_page)));
        shadowOf(fileList).performItemClick(1);

        // The app log, with the flight screen's entry, is shown once, as it is.
        FlightLogContentDialogActivity viewer = startNextActivity(main, FlightLogContentDialogActivity.class).get();
        idleUntil(() -> viewer.tv_content_log_dialog.getText().toString().equals(log), 2000);

        // A text log is shared as it is.
        viewer.findViewById(R.id.activity_content_log_dialog_share_btn).performClick();
        viewer.finish();
        // The chooser was already started by the share click, so finishing the viewer first does
        // not lose it.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream shared = app.getContentResolver().openInputStream(uri)) {
            // The text log is shared raw, so the stream equals the file's text.
            assertEquals(log, new String(shared.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
