/*
 * Checks what application start leaves behind. The library server exists and has received the
 * photo and video save paths. Once storage permission is granted from the home page, the launch
 * line is written into both the text log and the flight-log database file in this start's log
 * folder.
 */
package com.ixrovik.lwcxserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.HomePageActivity;
import com.ixrovik.utils.PathConfig;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppStartTest extends AppTest {

    @Test
    public void startInitialisesTheDroneLibrarySendsSavePathsAndLogsTheLaunch() throws Exception {
        LwcxApplication app = LwcxApplication.getApplication();
        assertNotNull(LwcxApplication.mLwcxLibServer);
        // The shadow library server records the paths the app passed to it, so equality shows they
        // came from PathConfig.
        assertEquals(PathConfig.getSavePhotoPath(), ShadowLwcxLibServer.getSavePhotoPath());
        assertEquals(PathConfig.getSaveVideoPath(), ShadowLwcxLibServer.getSaveVideoPath());

        // The logs are written once storage is granted: the first tap on the album asks for it.
        HomePageActivity home = launch(HomePageActivity.class).get();
        home.findViewById(R.id.re_album).performClick();
        // The first album tap asks for storage, and granting it is what lets the log files be
        // written.
        grantLastPermissionRequest(home);

        String launch = app.getAappStartTime() + " : " + app.getString(R.string.lw_flight_log_app_launch);
        File logs = new File(app.mSaveTxtLog.android11ParentFileName, app.getAappStartTime());
        String stamp = app.getAappStartTime().replace(":", "_").replace(" ", "_");
        // The .db file is read as raw bytes and searched as text, which finds the launch line
        // stored inside it.
        for (String log : new String[]{"_Logs_" + stamp + ".txt", "_Flight_Logs_" + stamp + ".db"}) {
            File file = new File(logs, app.getString(R.string.app_name) + log);
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(text, text.contains(launch));
        }
    }
}
