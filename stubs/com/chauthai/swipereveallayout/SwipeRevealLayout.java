// Stand-in for the SwipeRevealLayout library (com.chauthai.swipereveallayout, not served): a row whose
// main view slides aside to show the actions under it; here the row can only be closed again.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the main view (the last child) back over the secondary view. */
    public void close(boolean animation) {
        if (getChildCount() == 0) {
            return;
        }
        View main = getChildAt(getChildCount() - 1);
        if (animation) {
            main.animate().translationX(0f).start();
        } else {
            main.setTranslationX(0f);
        }
    }
}
