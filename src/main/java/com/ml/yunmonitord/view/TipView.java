/*
 * Centres one TextView in a FrameLayout: white 10sp text on a rounded red GradientDrawable. Its
 * padding, corner radius and minimum width all derive from a single 3dp unit.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red badge showing a count (99+ above 99).
 */
public class TipView extends FrameLayout {
    private final TextView mText;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mText.setGravity(Gravity.CENTER);
        // pad is 3dp in pixels, which makes the corner radius 12dp and the minimum width 18dp, so
        // short counts keep a fixed minimum size.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mText.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.rgb(0xE5, 0x39, 0x35));
        bg.setCornerRadius(pad * 4);
        mText.setBackground(bg);
        mText.setMinWidth(pad * 6);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(int count) {
        // Zero and negative counts show as plain numbers; the badge stays visible for them.
        mText.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
