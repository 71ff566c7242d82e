/*
 * Checks that a USB receiver carries the app's protocol frames both ways. A shadow connection
 * splits bulk transfers by endpoint direction, and a fake vendor device is attached by broadcast.
 * Permission is granted through the app's own pending intent; frames then flow out to the receiver
 * and in to the parser until the detach broadcast stops the traffic. The shadow's queue and stream
 * are static and shared, so the test clears both first.
 */
package com.ixrovik.lwcxserver.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.ixrovik.AppTest;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.LWUartProtolSdk;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@Config(shadows = UsbHelperTest.ReceiverConnection.class)
public class UsbHelperTest extends AppTest {

    /**
     * Robolectric's connection answers every bulk transfer, reads included, by writing into one
     * stream. This one keeps the directions apart, as a receiver does: OUT transfers are collected,
     * IN transfers wait up to their timeout for what the receiver sends.
     */
    @Implements(UsbDeviceConnection.class)
    public static class ReceiverConnection extends ShadowUsbDeviceConnection {
        /**
         * Frames the receiver sends; each IN transfer takes one whole queued frame.
         */
        static final BlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
        /**
         * Every byte written by OUT transfers, in order; bulkTransfer and sent synchronize on this
         * stream for every access.
         */
        static final ByteArrayOutputStream fromHost = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Direction comes from bit 7 of the endpoint address: 0x01 is OUT and 0x81 is IN.
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                synchronized (fromHost) {
                    fromHost.write(buffer, 0, length);
                }
                // Returning the full length tells the caller that every byte went out.
                return length;
            }
            try {
                // Blocks for up to the caller's timeout; returning -1 on a timeout or an interrupt
                // reports a failed transfer.
                byte[] data = toHost.poll(timeout, TimeUnit.MILLISECONDS);
                if (data == null) {
                    return -1;
                }
                // The queued frame must fit in the caller's buffer, or arraycopy throws.
                System.arraycopy(data, 0, buffer, 0, data.length);
                return data.length;
            } catch (InterruptedException e) {
                return -1;
            }
        }

        /**
         * Returns a copy of all bytes sent so far.
         */
        static byte[] sent() {
            synchronized (fromHost) {
                return fromHost.toByteArray();
            }
        }
    }

    /** A receiver with one interface holding a bulk IN and a bulk OUT endpoint. */
    private static UsbDevice receiver() {
        UsbInterface usbInterface = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        // 0x81 is the bulk IN endpoint and 0x01 the bulk OUT one, both with 512-byte packets.
        usbInterface.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 100);
        configuration.setInterfaces(new UsbInterface[]{usbInterface});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0, "maker", "receiver",
                "1.0", new UsbConfiguration[]{configuration}, "SN1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
    }

    private static void broadcast(String action, UsbDevice device) {
        // The intent is limited to the app's package and carries the device as EXTRA_DEVICE, like
        // the system's attach and detach broadcasts; the 40 ms idle lets the receiver run.
        LwcxApplication.getApplication().sendBroadcast(new Intent(action)
                .setPackage(LwcxApplication.getApplication().getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        idle(40);
    }

    @Test
    public void attachedReceiverCarriesTheAppsFramesBothWaysUntilDetached() throws Exception {
        // Clears the static shadow state that earlier tests left behind.
        ReceiverConnection.toHost.clear();
        ReceiverConnection.fromHost.reset();
        openControlScreen();
        UsbDevice device = receiver();
        UsbManager usb = LwcxApplication.getApplication().getSystemService(UsbManager.class);
        // Passing false means the device has no permission yet, so the app must not send before
        // access is allowed.
        shadowOf(usb).addOrUpdateUsbDevice(device, false);
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED, device);
        idle(200);
        // Nothing is sent while permission is missing.
        assertEquals(0, ReceiverConnection.sent().length);

        // The user allows access: the system answers through the app's permission request.
        LwcxApplication app = LwcxApplication.getApplication();
        // FLAG_NO_CREATE returns the pending intent the app already made for its permission
        // request; if it had made none, getBroadcast would return null.
        PendingIntent answer = PendingIntent.getBroadcast(app, 0, new Intent("com.ixrovik.USB_PERMISSION")
                .setPackage(app.getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE);
        // The extras are filled into the app's mutable intent, as the system does when it answers
        // a permission request.
        answer.send(app, 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));

        // The frames the app sends reach the receiver ...
        idleUntil(() -> ReceiverConnection.sent().length > 0, 1000);
        byte[] out = ReceiverConnection.sent();
        // The frame length is byte 2 plus 4, so a byte 2 of 0x0A gives a 14-byte frame; only the
        // first frame in the stream is checked.
        byte[] frame = Arrays.copyOf(out, (out[2] & 0xFF) + 4);
        // The bytes on the wire must equal one of the frames the app handed to the shadow server.
        assertTrue(ShadowLwcxLibServer.getReceivedFrames().stream().anyMatch(f -> Arrays.equals(f, frame)));
        // ... and a frame the receiver sends is the drone's, parsed by the app.
        byte[] id = new byte[LWUartProtolSdk.DRONE_ID_LEN];
        System.arraycopy("OP-USB".getBytes(StandardCharsets.US_ASCII), 0, id, 20, 6);
        ReceiverConnection.toHost.put(LWUartProtolSdk.packFrame(ControlPara.Uart_Protocol.Protocol_HYGPS,
                LWUartProtolSdk.CMD_DRONE_ID, id));
        // The parsed operator id turning up in the telemetry bean shows that the IN path reached
        // the parser.
        idleUntil(() -> "OP-USB".equals(FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.hf_drone_id.operator_id), 1000);

        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, device);
        // Bytes sent are counted after the detach; no growth over 200 ms shows sending stopped.
        int sent = ReceiverConnection.sent().length;
        idle(200);
        assertEquals(sent, ReceiverConnection.sent().length);
    }
}
