/*
 * Focus listener for an image attachment item: when the item gains focus it hides the soft
 * keyboard through the adapter's activity, and losing focus does nothing.
 */
package app.attachments.ui;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

import app.media2.CoreUtils;

public final class AttachmentFocusListener implements View.OnFocusChangeListener {

    public final ImageItemAccessibilityDelegate holder;

    public AttachmentFocusListener(ImageItemAccessibilityDelegate itemAccessibilityDelegate) {
        this.holder = itemAccessibilityDelegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageItemAccessibilityDelegate delegate = holder;
        // Fails at once if built without a delegate, before the adapter is read.
        Objects.requireNonNull(delegate);
        if (hasFocus) {
            CoreUtils.hideKeyboard((Activity) delegate.adapter.activity);
        }
    }
}
