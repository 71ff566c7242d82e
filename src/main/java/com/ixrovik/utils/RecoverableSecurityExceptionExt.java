package com.ixrovik.utils;

import android.app.PendingIntent;

/**
 * Carries the PendingIntent of a MediaStore write request, so the catch block that receives it
 * can ask the user for access to the files.
 */
public class RecoverableSecurityExceptionExt extends SecurityException {
    public final PendingIntent pIntent;

    public RecoverableSecurityExceptionExt(PendingIntent pIntent) {
        super("User permission needed to modify media files");
        this.pIntent = pIntent;
    }
}
