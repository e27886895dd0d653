package com.ml.yunmonitord.util;

import java.io.File;

/**
 * Names of the app's own files.
 */
public class FileNameUtils {

    /**
     * The cover picture kept for a device (its last snapshot, "cover/<serial>.jpg" in the app's
     * storage folder), or null when there is none.
     */
    public static String containScreenShotCoverFileName(String serial) {
        File file = new File(FileUtils.getFileStoragePath() + "cover" + File.separator + serial + ".jpg");
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
