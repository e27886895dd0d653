package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar: an optional back icon on the left, the title in the middle and an
 * optional text button on the right.
 */
public class TitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * leftClick fires for the icon at the start edge and rigthClick for the text at the end edge.
     */
    public interface TitleClick {
        void leftClick();

        void rigthClick();
    }

    private final ImageView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private TitleClick mListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // size is 48dp in pixels; a quarter of it, 12dp, pads the icon on all sides and the right
        // text sideways.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int pad = size / 4;
        mLeft = new ImageView(context);
        mLeft.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(mLeft, lp);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitle, lp);
        mRight = new TextView(context);
        mRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mRight.setGravity(Gravity.CENTER);
        mRight.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(mRight, lp);
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        // Keeps the bar one button high even when both side views are gone.
        setMinimumHeight(size);
        setTitleColorValue(Color.WHITE);
    }

    /**
     * @param icon a drawable for the left button, 0 for none
     * @param listener told of taps on the buttons; may be null
     */
    public void initTitleView(int icon, String title, TitleClick listener) {
        initTitleView(icon, title, null, listener);
    }

    /**
     * Each call replaces the listener and sets every part again, so a null rightText hides a right
     * button that an earlier call showed.
     */
    public void initTitleView(int icon, String title, String rightText, TitleClick listener) {
        mListener = listener;
        if (icon != 0) {
            mLeft.setImageResource(icon);
            mLeft.setVisibility(VISIBLE);
        } else {
            mLeft.setVisibility(GONE);
        }
        mTitle.setText(title);
        if (rightText != null) {
            mRight.setText(rightText);
            mRight.setVisibility(VISIBLE);
        } else {
            mRight.setVisibility(GONE);
        }
    }

    public void setTitleColor(int colorRes) {
        // colorRes is a colour resource id, resolved through Resources.getColor.
        setTitleColorValue(getResources().getColor(colorRes));
    }

    private void setTitleColorValue(int color) {
        mTitle.setTextColor(color);
        mRight.setTextColor(color);
    }

    public void setLayoutBg(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // Matches on the clicked view itself, so clicks from any other view are ignored.
        if (v == mLeft) {
            mListener.leftClick();
        } else if (v == mRight) {
            mListener.rigthClick();
        }
    }
}
