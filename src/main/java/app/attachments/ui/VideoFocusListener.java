/*
 * Focus listener for a video attachment item: when the item gains focus it hides the soft keyboard
 * through the adapter's activity, and losing focus does nothing.
 */
package app.attachments.ui;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

import app.media2.CoreUtils;

public final class VideoFocusListener implements View.OnFocusChangeListener {

    public final VideoItemAccessibilityDelegate holder;

    public VideoFocusListener(VideoItemAccessibilityDelegate videoItemAccessibilityDelegate) {
        this.holder = videoItemAccessibilityDelegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        VideoItemAccessibilityDelegate delegate = this.holder;
        // Fails at once if built without a delegate, before the adapter is read.
        Objects.requireNonNull(delegate);
        if (hasFocus) {
            CoreUtils.hideKeyboard((Activity) delegate.adapter.activity);
        }
    }
}
