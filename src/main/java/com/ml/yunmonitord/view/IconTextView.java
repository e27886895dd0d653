/*
 * Stacks an ImageView above a centred TextView in a vertical, centred LinearLayout. Both children
 * are built in code, so callers fill them only through setIcon.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon above its label, used as a button.
 */
public class IconTextView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;

    /**
     * Passes null attrs to the two-argument constructor, which builds the children.
     */
    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Both arguments are resource ids: icon is a drawable and text is a string resource.
     */
    public void setIcon(int icon, int text) {
        mIcon.setImageResource(icon);
        mText.setText(text);
    }
}
