package com.p2p.cloudclientsdk;

import java.io.File;

/**
 * Stand-in for the native video recorder library: Init accepts two existing (or creatable)
 * folders for the cloud and LAN recordings and returns 0, otherwise -1.
 */
public class VideoRecordAPI {
    private static String sPath;
    private static String sPath4Direct;

    public static int Init(String path, String path4Direct) {
        if (path == null || path4Direct == null) {
            return -1;
        }
        File dir = new File(path);
        File dir2 = new File(path4Direct);
        if (!(dir.isDirectory() || dir.mkdirs()) || !(dir2.isDirectory() || dir2.mkdirs())) {
            return -1;
        }
        sPath = path;
        sPath4Direct = path4Direct;
        return 0;
    }

    public static void Uninit() {
        sPath = null;
        sPath4Direct = null;
    }
}
