package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selrevel.R;

/**
 * The view of a snackbar.Snackbar2: a message and an optional action, found in
 * ib_fr_insta_toast_layout. It keeps the attach and layout listeners that the toast's message
 * handler sets on each show, and calls them when it is detached and laid out.
 */
public class SnackbarLayout extends LinearLayout {

    public View messageView;
    public View actionView;

    public OnAttachStateChangeListener onAttachStateChangeListener;
    public OnLayoutChangeListener onLayoutChangeListener;

    public interface OnAttachStateChangeListener {
        void onViewDetachedFromWindow(View view);
    }

    public interface OnLayoutChangeListener {
        void onLayoutChange(View view, int left, int top, int right, int bottom);
    }

    public SnackbarLayout(Context context) {
        super(context);
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(R.id.ib_fr_toast_message);
        actionView = findViewById(R.id.ib_fr_toast_action);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (onLayoutChangeListener != null) {
            onLayoutChangeListener.onLayoutChange(this, left, top, right, bottom);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onAttachStateChangeListener != null) {
            onAttachStateChangeListener.onViewDetachedFromWindow(this);
        }
    }

    public void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        onAttachStateChangeListener = listener;
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        onLayoutChangeListener = listener;
    }
}
