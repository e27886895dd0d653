package com.ml.yunmonitord.util;

import android.os.Environment;

import com.ml.yunmonitord.other.StringConstantResource;

import java.io.File;

/**
 * Moves the files of the old shared-storage folder into the app's own storage folder (Android 10
 * and later keep apps out of shared storage).
 */
public class FileAndroidQUtil {

    public static void migrationFile() {
        File old = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS);
        move(old, new File(FileUtils.getFileStoragePath()));
    }

    private static void move(File from, File to) {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        if (!to.exists()) {
            to.mkdirs();
        }
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                move(file, target);
                file.delete();
            } else if (!target.exists()) {
                file.renameTo(target);
            }
        }
    }
}
