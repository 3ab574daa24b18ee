package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selrevel.R;

/**
 * The view of a snackbar.Snackbar2: a message and an optional action, found in
 * ib_fr_insta_toast_layout. It keeps the attach and layout listeners that the toast's message
 * handler sets on each show.
 */
public class SnackbarLayout extends LinearLayout {

    public View messageView;
    public View actionView;

    public OnAttachStateChangeListener onAttachStateChangeListener;
    public OnLayoutChangeListener onLayoutChangeListener;

    public interface OnAttachStateChangeListener {
    }

    public interface OnLayoutChangeListener {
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

    public void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        onAttachStateChangeListener = listener;
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        onLayoutChangeListener = listener;
    }
}
