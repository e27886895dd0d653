package com.ml.yunmonitord.util;

import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;

import java.io.File;

/**
 * The app's storage folders, under its private external (or internal) files folder. Each path
 * ends with a separator and is created on first use.
 */
public class FileUtils {

    public static String getFileStoragePath() {
        File base = MyApplication.getInstance().getExternalFilesDir(null);
        if (base == null) {
            base = MyApplication.getInstance().getFilesDir();
        }
        File dir = new File(base, StringConstantResource.LOCAL_FILE_ADDRESS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Folder of the LAN (direct-connection) devices' snapshots and recordings.
     */
    public static String getFileStoragePath4Direct() {
        File dir = new File(getFileStoragePath() + "direct");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
