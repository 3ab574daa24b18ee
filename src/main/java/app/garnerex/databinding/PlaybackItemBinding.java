/*
 * Holds the views of a playback list item: the root, an icon, a title, a divider, a content Group
 * and a retry button, each assigned from the constructor argument of the same name.
 */
package app.garnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class PlaybackItemBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final View dividerView;

    /**
     * As a ConstraintLayout Group, contentGroup sets the visibility of every view it references at
     * once, so hiding it hides the item's content views together.
     */
    public final Group contentGroup;

    public final AppCompatButton retryButton;

    public PlaybackItemBinding(ConstraintLayout rootView, FrameLayout containerView, AppCompatImageView iconView, TextView titleView, View dividerView, Group contentGroup, TextView errorTextView, TextView trackTextView, AppCompatButton retryButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.contentGroup = contentGroup;
        this.retryButton = retryButton;
    }
}
