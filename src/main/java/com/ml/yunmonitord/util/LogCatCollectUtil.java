/*
 * A single shared instance starts at most one daemon thread. The thread runs the logcat command,
 * limited to this process's id, and appends everything it prints to a file until the stream ends.
 * Later start calls return at once.
 */
package com.ml.yunmonitord.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies this process's logcat output into logcat.txt in the app's storage folder.
 */
public class LogCatCollectUtil {
    private static LogCatCollectUtil mLogCatCollectUtil;
    private Thread mThread;

    public static synchronized LogCatCollectUtil getInstance() {
        if (mLogCatCollectUtil == null) {
            mLogCatCollectUtil = new LogCatCollectUtil();
        }
        return mLogCatCollectUtil;
    }

    public synchronized void startLogCatCollect() {
        // mThread is set once and never cleared, so only the first call ever starts a thread.
        if (mThread != null) {
            return;
        }
        final File file = new File(FileUtils.getFileStoragePath(), "logcat.txt");
        mThread = new Thread(() -> {
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + android.os.Process.myPid()});
                // Append mode keeps the output of earlier runs in the file, and the loop ends when
                // read() reports the end of the stream.
                try (InputStream in = process.getInputStream(); FileOutputStream out = new FileOutputStream(file, true)) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
            }
        }, "logcat");
        // As a daemon, this thread does not keep the process alive.
        mThread.setDaemon(true);
        mThread.start();
    }
}
