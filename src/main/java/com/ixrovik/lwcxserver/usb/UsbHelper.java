package com.ixrovik.lwcxserver.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.lwcxLibServer;

/**
 * USB host link to the image-transmission receiver. openAsync looks for an attached device with a
 * bulk IN and a bulk OUT endpoint, asks for permission if needed, and opens it; devices attached
 * later are opened the same way. Data read from the device is handed to the native library;
 * writeUsbData sends the library's data to the device. With no device attached nothing happens.
 */
public class UsbHelper {
    private static final String TAG = "UsbHelper";
    private static final String ACTION_USB_PERMISSION = "com.ixrovik.USB_PERMISSION";
    private static final int READ_TIMEOUT_MS = 100;
    private static final int WRITE_TIMEOUT_MS = 1000;

    private final Context mContext;
    private final UsbManager mUsbManager;
    private OnUSBConnStatusChanged mListener;

    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointIn;
    private UsbEndpoint mEndpointOut;
    private Thread mReadThread;

    public UsbHelper(Context context) {
        mContext = context.getApplicationContext();
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Starts watching for the device and opens it when it is present and permitted. The listener
     * may be null.
     */
    public void openAsync(OnUSBConnStatusChanged listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mUsbReceiver, filter);
        }
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            if (findEndpoints(device) != null) {
                requestOpen(device);
                break;
            }
        }
    }

    /** Sends len bytes of buf to the device; dropped when no device is open. */
    public synchronized void writeUsbData(byte[] buf, int len) {
        if (mConnection == null) {
            return;
        }
        int sent = mConnection.bulkTransfer(mEndpointOut, buf, len, WRITE_TIMEOUT_MS);
        if (sent < 0) {
            Log.e(TAG, "bulk write failed, len=" + len);
        }
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    open(device);
                } else {
                    Log.e(TAG, "USB permission denied for " + device.getDeviceName());
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (findEndpoints(device) != null) {
                    requestOpen(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (mDevice != null && mDevice.getDeviceName().equals(device.getDeviceName())) {
                    close();
                }
            }
        }
    };

    private void requestOpen(UsbDevice device) {
        if (mUsbManager.hasPermission(device)) {
            open(device);
            return;
        }
        // The system fills the device and the answer into this intent, so it must be mutable;
        // the package makes it explicit, which mutable PendingIntents require from Android 14.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, intent, flags));
    }

    /** Finds an interface with a bulk IN and a bulk OUT endpoint: {interface, in, out}, or null. */
    private static Object[] findEndpoints(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
            if (in != null && out != null) {
                return new Object[]{usbInterface, in, out};
            }
        }
        return null;
    }

    private synchronized void open(UsbDevice device) {
        if (mConnection != null) {
            return;
        }
        Object[] endpoints = findEndpoints(device);
        if (endpoints == null) {
            return;
        }
        UsbDeviceConnection connection = mUsbManager.openDevice(device);
        if (connection == null) {
            Log.e(TAG, "openDevice failed: " + device.getDeviceName());
            return;
        }
        UsbInterface usbInterface = (UsbInterface) endpoints[0];
        if (!connection.claimInterface(usbInterface, true)) {
            Log.e(TAG, "claimInterface failed: " + device.getDeviceName());
            connection.close();
            return;
        }
        mDevice = device;
        mConnection = connection;
        mInterface = usbInterface;
        mEndpointIn = (UsbEndpoint) endpoints[1];
        mEndpointOut = (UsbEndpoint) endpoints[2];
        mReadThread = new Thread(new ReadLoop(connection, mEndpointIn), "UsbRead");
        mReadThread.start();
        Log.i(TAG, "USB opened: " + device.getDeviceName());
        if (mListener != null) {
            mListener.onUSBConnStatusChanged(true);
        }
    }

    private void close() {
        UsbDeviceConnection connection;
        UsbInterface usbInterface;
        Thread readThread;
        synchronized (this) {
            if (mConnection == null) {
                return;
            }
            connection = mConnection;
            usbInterface = mInterface;
            readThread = mReadThread;
            mConnection = null;
            mInterface = null;
            mEndpointIn = null;
            mEndpointOut = null;
            mDevice = null;
            mReadThread = null;
        }
        // With mConnection cleared the read loop ends after its current transfer, which times out
        // within READ_TIMEOUT_MS; the connection is closed only after that.
        try {
            readThread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        connection.releaseInterface(usbInterface);
        connection.close();
        Log.i(TAG, "USB closed");
        if (mListener != null) {
            mListener.onUSBConnStatusChanged(false);
        }
    }

    /** Reads the bulk IN endpoint while its connection stays the open one. */
    private class ReadLoop implements Runnable {
        private final UsbDeviceConnection connection;
        private final UsbEndpoint endpointIn;

        ReadLoop(UsbDeviceConnection connection, UsbEndpoint endpointIn) {
            this.connection = connection;
            this.endpointIn = endpointIn;
        }

        @Override
        public void run() {
            byte[] buf = new byte[16 * 1024];
            while (isCurrent()) {
                int len = connection.bulkTransfer(endpointIn, buf, buf.length, READ_TIMEOUT_MS);
                lwcxLibServer server = LwcxApplication.mLwcxLibServer;
                // The server is published once its constructor, which starts this helper, returns.
                if (len > 0 && server != null) {
                    server.usbDataRead(buf, len);
                }
            }
        }

        private boolean isCurrent() {
            synchronized (UsbHelper.this) {
                return mConnection == connection;
            }
        }
    }
}
