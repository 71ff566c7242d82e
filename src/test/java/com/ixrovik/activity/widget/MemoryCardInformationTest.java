/*
 * Drives the control screen's memory-card readout against a simulated SD card. The shadow library
 * server is loaded with a card, or with none, before the screen opens, and the checks read the
 * top-bar text and the dialogs that appear. Tapping the card area opens the format dialog; the
 * tests cover its "no" and "yes" answers, the low-space warning and the missing-card state.
 */
package com.ixrovik.activity.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.widget.TextView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.activity.dialog.FormatSDCardDialog;
import com.ixrovik.activity.dialog.MemoryFullTipsDialog;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;

import org.junit.Test;

public class MemoryCardInformationTest extends AppTest {
    /**
     * Binary units: GB is 2^30 bytes and MB is 2^20 bytes, so 32 * GB reads as 32.0G and 300 * MB
     * reads as 300.0MB in the expected texts.
     */
    private static final long GB = 1L << 30;
    private static final long MB = 1L << 20;

    @Test
    public void capacityIsShownAndFormatEmptiesTheCard() {
        // The card is inserted before the screen opens so that its first readout already shows it;
        // the text puts total first and free second, so 32 GB total and 10 GB free read
        // 32.0G/10.0G.
        ShadowLwcxLibServer.insertSdCard(32 * GB, 10 * GB);
        MainActivity main = openControlScreen();
        assertEquals("32.0G/10.0G", text(main, R.id.tv_top_card));

        // "No" closes the dialog and leaves the card alone.
        main.findViewById(R.id.main_memory_card).performClick();
        showing(FormatSDCardDialog.class).findViewById(R.id.relative_format_card_no).performClick();
        assertNull(showing(FormatSDCardDialog.class));
        // Waiting a full second shows that "no" started no format in the background, and not just
        // that the dialog closed.
        idle(1000);
        assertEquals("32.0G/10.0G", text(main, R.id.tv_top_card));

        main.findViewById(R.id.main_memory_card).performClick();
        showing(FormatSDCardDialog.class).findViewById(R.id.relative_format_card_yes).performClick();
        assertNull(showing(FormatSDCardDialog.class));
        // 100 ms after "yes" the readout shows the formatting text; after the further 2.1 s the
        // card reports free equal to total, 32.0G/32.0G.
        idle(100);
        assertEquals(main.getString(R.string.lw_formating), text(main, R.id.tv_top_card));
        idle(2100);
        assertEquals("32.0G/32.0G", text(main, R.id.tv_top_card));
    }

    @Test
    public void lowFreeSpaceWarnsOnce() {
        // 300 MB free on an 8 GB card is low enough to raise the full-memory tip as soon as the
        // screen opens.
        ShadowLwcxLibServer.insertSdCard(8 * GB, 300 * MB);
        MainActivity main = openControlScreen();
        assertEquals("8.0G/300.0MB", text(main, R.id.tv_top_card));
        MemoryFullTipsDialog tips = showing(MemoryFullTipsDialog.class);
        assertNotNull(tips);
        tips.findViewById(R.id.relative_storage_yes).performClick();
        assertFalse(tips.isShowing());
        // Idling past 2 s checks that the tip does not come back once dismissed, which is what
        // "once" in the test name means.
        idle(2100);
        assertNull(showing(MemoryFullTipsDialog.class));
    }

    @Test
    public void missingCardIsShownAndCannotBeFormatted() {
        ShadowLwcxLibServer.removeSdCard();
        MainActivity main = openControlScreen();
        assertEquals(main.getString(R.string.str_sdcard_not_find), text(main, R.id.tv_top_card));
        // Without a card, the readout changes its colour to red as well as its text.
        assertEquals(Color.RED, ((TextView) main.findViewById(R.id.tv_top_card)).getCurrentTextColor());
        main.findViewById(R.id.main_memory_card).performClick();
        // With no card, tapping the card area opens no format dialog.
        assertNull(showing(FormatSDCardDialog.class));
    }
}
