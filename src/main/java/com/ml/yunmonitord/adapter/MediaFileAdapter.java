/*
 * Binds one file per row. A ".jpg" file has its own picture loaded by Glide, and any other file
 * gets the play mark. The row shows the file's name and lastModified time, and a tap on the layout
 * passes the File to the listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.TimeUtils;

import java.io.File;

/**
 * The saved snapshots and recordings, one row each: the picture (a play mark for a recording),
 * the file's name and when it was saved.
 */
public class MediaFileAdapter extends BaseAdapter<File, MediaFileAdapter.onClick> {

    public interface onClick {
        void onItemClick(File file);
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        // lastModified is already in milliseconds, so unlike the alarm and cloud rows it is not
        // multiplied by 1000.
        final File file = list.get(position);
        ImageView image = (ImageView) holder.getView(R.id.item_media_file_im);
        // The match is case-sensitive, so a name ending ".JPG" gets the play mark.
        if (file.getName().endsWith(".jpg")) {
            Glide.with(image).load(file).into(image);
        } else {
            image.setImageResource(R.mipmap.video_play);
        }
        ((TextView) holder.getView(R.id.item_media_file_name)).setText(file.getName());
        ((TextView) holder.getView(R.id.item_media_file_time)).setText(TimeUtils.millisecondToTime(file.lastModified()));
        // Reports the File captured at bind time.
        holder.getView(R.id.item_media_file_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(file);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_media_file;
    }
}
