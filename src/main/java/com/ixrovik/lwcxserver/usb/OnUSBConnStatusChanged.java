package com.ixrovik.lwcxserver.usb;

/**
 * Told when the USB link to the receiver opens or closes.
 */
public interface OnUSBConnStatusChanged {
    void onUSBConnStatusChanged(boolean connected);
}
