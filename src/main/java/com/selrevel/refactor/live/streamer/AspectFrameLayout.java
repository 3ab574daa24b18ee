/*
 * A FrameLayout whose measured size comes from its measure specs and its parent's left and right
 * padding. It also holds an aspect-ratio field that triggers a relayout when changed.
 * setAspectRatio stores the value and calls requestLayout, which leads to a new onMeasure pass.
 */
package com.selrevel.refactor.live.streamer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class AspectFrameLayout extends FrameLayout {
    /**
     * Holds -1 until setAspectRatio stores another value.
     */
    public double aspectRatio;

    public AspectFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.aspectRatio = -1.0d;
    }

    public void setAspectRatio(double d) {
        if (d < 0.0d) {
            this.aspectRatio = -1.0d;
        }

        // An equal value returns without requestLayout, so calling setAspectRatio(1.5) twice
        // causes at most one relayout.
        if (this.aspectRatio != d) {
            this.aspectRatio = d;
            requestLayout();
        }

    }

    @Override
    public final void onMeasure(int specWidth, int specHeight) {
        super.onMeasure(specWidth, specHeight);
        int width = View.MeasureSpec.getSize(specWidth);
        int height = View.MeasureSpec.getSize(specHeight);
        int heightSpecMode = View.MeasureSpec.getMode(specHeight);
        int widthSpecMode = View.MeasureSpec.getMode(specWidth);
        int startPadding = 0;
        int endPadding = 0;
        ViewParent parent = this.getParent();

        if (parent instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup)parent;
            startPadding = parentView.getPaddingLeft();
            endPadding = parentView.getPaddingRight();
        }

        // With an aspect ratio set, the wanted height is the width minus the parent's left and
        // right padding, divided by the ratio. An exact height spec keeps its size.
        float calculatedAspectRatio = this.aspectRatio > 0.0d
                ? (float) (Math.max(width - startPadding - endPadding, 0) / this.aspectRatio) : height;
        float calculatedWidth = width;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. In every mode the width ends up as the spec
        // size, since the AT_MOST branch takes the min of the value with itself.
        if (heightSpecMode == Integer.MIN_VALUE) {
            height = Math.min((int) calculatedAspectRatio, height);
        } else if (heightSpecMode != MeasureSpec.EXACTLY) {
            height = (int) calculatedAspectRatio;
        }

        if (widthSpecMode != Integer.MIN_VALUE) {
            if (widthSpecMode != MeasureSpec.EXACTLY) {
                width = (int) calculatedWidth;
            }
        } else {
            width = Math.min((int) calculatedWidth, width);
        }

        this.setMeasuredDimension(width, height);
    }
}
