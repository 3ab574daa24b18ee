/*
 * Holds the root ConstraintLayout, icon image and text label of a track-info layout, each stored
 * exactly as passed to the constructor.
 */
package app.garnerex.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TrackInfoBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final TextView labelView;

    public TrackInfoBinding(ConstraintLayout rootView, AppCompatImageView iconView, TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
