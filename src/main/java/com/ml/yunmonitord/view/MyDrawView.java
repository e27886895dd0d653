package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawing surface laid over the video on the zone-setting screens.
 */
public class MyDrawView extends View {
    public MyDrawView(Context context) {
        super(context);
    }

    public MyDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
