package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ml.yunmonitord.R;

/**
 * The video area: a TextureView the player renders to, a progress spinner while loading, and a
 * refresh button that asks the listener to start the video again.
 */
public class PlayLayout extends FrameLayout {
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();
    }

    private TextureView mTextureView;
    private ProgressBar mProgressBar;
    private ImageView mReset;
    private PlayLayoutListener mListener;

    public PlayLayout(Context context) {
        this(context, null);
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mReset = new ImageView(context);
        mReset.setImageResource(R.mipmap.video_play);
        mReset.setVisibility(GONE);
        mReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.PlayLayoutRefreshVideo();
                }
            }
        });
        addView(mReset, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setClick(PlayLayoutListener listener) {
        mListener = listener;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public void showProgressbar() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void hideProgressbar() {
        mProgressBar.setVisibility(GONE);
    }

    public void showReset() {
        mReset.setVisibility(VISIBLE);
    }

    public void hideReset() {
        mReset.setVisibility(GONE);
    }
}
