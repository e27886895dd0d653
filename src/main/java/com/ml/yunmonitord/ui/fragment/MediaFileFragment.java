/*
 * Lists the media files gathered from the storage path in a RecyclerView and shows a preview above
 * it. checkIsUpdata walks the directory tree, sorts the result and hands it to the adapter, and
 * shows the empty text when nothing is found. The adapter calls back onItemClick, which loads a
 * picture into the preview with Glide. onBackPressed hides that preview before letting back go
 * further, and changeStatusColor assumes the host activity is HomeAcitivty.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaFileAdapter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.view.ScalableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Home tab page: the snapshots (.jpg) and recordings (.mp4) saved under the app's storage path
 * (not the device covers), newest first; a snapshot opens full screen until back.
 */
public class MediaFileFragment extends BaseFragment implements MediaFileAdapter.onClick {
    public static final String TAG = "MediaFileFragment";

    @BindView(R.id.fragment_media_file_empty)
    TextView mEmpty;
    @BindView(R.id.fragment_media_file_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_media_file_preview)
    ScalableImageView mPreview;
    private final MediaFileAdapter mAdapter = new MediaFileAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_layout;
    }

    @Override
    public void initCreat() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        checkIsUpdata();
    }

    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    /**
     * Reads the storage path again.
     */
    public void checkIsUpdata() {
        // The views are null before binding and after unbind, so a call at those times does
        // nothing.
        if (mRecyclerView == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        collect(new File(FileUtils.getFileStoragePath()), files);
        // Descending by lastModified: a file modified at 2000 ms is listed before one modified at
        // 1000 ms.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        mAdapter.setData(files);
        mEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static void collect(File dir, List<File> files) {
        // listFiles gives null for a missing or unreadable directory, and the loop condition then
        // stops at once, so an absent storage path gives an empty list.
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            File f = children[i];
            // Directories named exactly "cover" are skipped at any depth; every other directory is
            // walked recursively.
            if (f.isDirectory() && !"cover".equals(f.getName())) {
                collect(f, files);
            } else if (f.getName().endsWith(".jpg") || f.getName().endsWith(".mp4")) {
                files.add(f);
            }
        }
    }

    @Override
    public void onItemClick(File file) {
        // Tapping an .mp4 item does nothing here.
        if (file.getName().endsWith(".jpg")) {
            Glide.with(this).load(file).into(mPreview);
            mPreview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the full-screen picture.
     */
    public void setTypeShow() {
        if (mPreview != null) {
            mPreview.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only while the preview is visible; returning false lets the host handle
        // it.
        if (mPreview != null && mPreview.getVisibility() == View.VISIBLE) {
            setTypeShow();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
