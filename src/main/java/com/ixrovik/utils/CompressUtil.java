package com.ixrovik.utils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.io.IOException;

/**
 * Packs a flight log into a password-protected zip for sharing.
 */
public class CompressUtil {

    /**
     * Writes srcPath into a zip beside it, with the extension replaced by ".zip"
     * ("/x/a.db" gives "/x/a.zip"), overwriting an older one. The single entry is the file's name,
     * deflated and encrypted with the password. Failures are printed and leave no archive.
     */
    public static void zip(String srcPath, String password) {
        File src = new File(srcPath);
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File zipFile = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".zip");
        zipFile.delete();
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        try (ZipFile zip = new ZipFile(zipFile, password.toCharArray())) {
            zip.addFile(src, parameters);
        } catch (IOException e) {
            e.printStackTrace();
            zipFile.delete();
        }
    }
}
