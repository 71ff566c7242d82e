/*
 * Tests the UART frame protocol in two ways. In a full loop, FlightControl's send thread transmits
 * through the shadow lib server, and every UDP reply goes back into AnalyzeFlightControlData,
 * which fills the flight-info bean. The other tests hand buffers built with packFrame straight to
 * the parser and count the frames it accepts. Those buffers include leading noise, a bad checksum,
 * a truncated frame, a wrong payload size and another protocol's framing.
 */
package com.ixrovik.uart_protol;

import static org.junit.Assert.assertEquals;

import com.ixrovik.AppTest;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.lwcxserver.lwcxLibServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class LWUartProtolSdkTest extends AppTest {

    /**
     * All direct parsing uses the HYGPS framing, so an FSGPS frame counts as foreign.
     */
    private static final ControlPara.Uart_Protocol HYGPS = ControlPara.Uart_Protocol.Protocol_HYGPS;

    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh sdk and a bean
     * whose fields are zero.
     */
    private final LWUartProtolSdk sdk = new LWUartProtolSdk();
    private final LWUartProtolBean bean = new LWUartProtolBean();

    /** PARAM frame: limited height 100 m, radius 300 m, return height 30 m. */
    private static final byte[] PARAM = LWUartProtolSdk.packFrame(HYGPS, LWUartProtolSdk.CMD_PARAM,
            new byte[]{100, 0, 44, 1, 30, 0});

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    private int parse(byte[] buf) {
        return sdk.LWUartProtolFlyInfoParseData(buf, buf.length, HYGPS, bean);
    }

    @Test
    public void aFrameFlightControlSendsIsAnsweredAndTheAnswerFillsTheBean() {
        // Replies the shadow server sends back are parsed by FlightControl, which closes the
        // send-and-answer loop.
        LwcxApplication.mLwcxLibServer.setDataCb(new lwcxLibServer.DataCb() {
            @Override
            public void onUdpRecv(byte[] pData, int dataLen) {
                FlightControl.getInstance().AnalyzeFlightControlData(pData);
            }

            @Override
            public void onFrameRecv(int type, byte[] pData, int dataLen, String filePath, int width, int height,
                                    int cb_type, int arg1, int arg2) {
            }

            @Override
            public void onMsgStatus(int cb_type, int arg1, int arg2, long arg3, long arg4, String desc) {
            }

            @Override
            public void onSendRtmBuf(byte[] pData, int dataLen) {
            }
        }, 1);
        LwcxApplication.isConnectWifi = true;
        FlightControl control = FlightControl.getInstance();
        control.startSendDataThread();
        // The 200 ms idle lets the send thread send at least one frame and lets the answers arrive
        // before the thread is stopped.
        idle(200);
        control.stopSendDataThread();

        byte[] first = ShadowLwcxLibServer.getReceivedFrames().get(0);
        // Byte 1 of a frame holds the command, so the first frame sent must be a control frame.
        assertEquals(LWUartProtolSdk.CMD_CONTROL, first[1]);
        LWUartProtolBean.FlyInfo info = control.mLWUartProtolBean.mFlyInfo;
        assertEquals(1240, info.BatVal1);
        assertEquals(14, info.GpsNum);
        assertEquals(ShadowLwcxLibServer.HOME_LON, info.coordinate.longitude, 1e-7);
        assertEquals(ShadowLwcxLibServer.SERIAL_NUMBER, info.hf_drone_id.uas_id);
        // The drone type name is the model followed directly by the firmware string.
        assertEquals(ShadowLwcxLibServer.MODEL + ShadowLwcxLibServer.FIRMWARE,
                control.mLWUartProtolSdk.LWgetRevDroneTypeName());
    }

    @Test
    public void parserFindsEveryFrameInABufferAfterNoise() {
        byte[] id = new byte[LWUartProtolSdk.DRONE_ID_LEN];
        // Bytes after the eighth stay zero, and the parsed id must come out without them.
        System.arraycopy("1894TEST".getBytes(StandardCharsets.US_ASCII), 0, id, 0, 8);
        // A stray header byte whose "length" runs past the buffer comes first.
        byte[] buf = concat(new byte[]{0x00, 0x68, 0x13}, PARAM,
                LWUartProtolSdk.packFrame(HYGPS, LWUartProtolSdk.CMD_DRONE_ID, id));

        // The parser has to skip the false header and still find both real frames after it.
        assertEquals(2, parse(buf));
        assertEquals(100, bean.mFlyInfo.paraInfo.limitedHeight);
        assertEquals(300, bean.mFlyInfo.paraInfo.limitedRadius);
        assertEquals("1894TEST", bean.mFlyInfo.hf_drone_id.uas_id);
    }

    @Test
    public void badChecksumShortOrMissizedFramesChangeNothingAndAGoodFrameAfterOneIsRead() {
        byte[] bad = PARAM.clone();
        // Byte 3 is the first payload byte, so flipping one of its bits breaks the checksum.
        bad[3] ^= 1;
        // This frame has a valid checksum but a 4-byte payload where PARAM takes 6.
        byte[] missized = LWUartProtolSdk.packFrame(HYGPS, LWUartProtolSdk.CMD_PARAM, new byte[4]);
        // This frame carries the same six payload bytes in the FSGPS framing.
        byte[] otherHeader = LWUartProtolSdk.packFrame(ControlPara.Uart_Protocol.Protocol_FSGPS,
                LWUartProtolSdk.CMD_PARAM, Arrays.copyOfRange(PARAM, 3, 9));
        for (byte[] frame : new byte[][]{bad, Arrays.copyOf(PARAM, PARAM.length - 1), missized, otherHeader}) {
            assertEquals(0, parse(frame));
        }
        // A zero here shows that none of the four rejected frames wrote into the bean.
        assertEquals(0, bean.mFlyInfo.paraInfo.limitedHeight);

        // After a bad frame the parser must go on and read the good frame that follows it.
        assertEquals(1, parse(concat(bad, PARAM)));
        assertEquals(100, bean.mFlyInfo.paraInfo.limitedHeight);
    }
}
