/*
 * Layers three children in a FrameLayout on a black background: a full-size TextureView, then a
 * centred spinner and a centred replay image, both hidden at first. Because they are added later,
 * both overlays draw above the video. Callers toggle them through the show and hide methods. Taps
 * on the replay image and finished drags on the pane go to the listener set by setClick, when
 * there is one.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ml.yunmonitord.R;

/**
 * A video pane: the TextureView the player draws on, a loading spinner, a replay button shown
 * when playback stopped or failed, and drag reporting (used to steer the camera).
 */
public class PlayLayout extends FrameLayout {

    /**
     * calculateDistanceTraveled gets the lift-off point and the offset from the touch-down point;
     * PlayLayoutRefreshVideo fires when the replay image is tapped.
     */
    public interface PlayLayoutListener {
        void calculateDistanceTraveled(float moveX, float moveY, float xSpace, float ySpace);

        void PlayLayoutRefreshVideo();
    }

    private final TextureView mTextureView;
    private final ProgressBar mProgressBar;
    private final ImageView mReset;
    private PlayLayoutListener mListener;
    /**
     * Where the last ACTION_DOWN landed, in this view's coordinates; ACTION_UP reads it to work
     * out the drag.
     */
    private float mDownX;
    private float mDownY;

    public PlayLayout(Context context) {
        this(context, null);
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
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

    /**
     * Has the same effect as hideReset.
     */
    public void hideError() {
        mReset.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Returning true on down is what lets this view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // For example, down at (100, 50) and up at (160, 40) reports (160, 40, 60,
                    // -10).
                    mListener.calculateDistanceTraveled(event.getX(), event.getY(), event.getX() - mDownX, event.getY() - mDownY);
                }
                return true;
        }
        // Other actions, such as move and cancel, get the FrameLayout default handling.
        return super.onTouchEvent(event);
    }
}
