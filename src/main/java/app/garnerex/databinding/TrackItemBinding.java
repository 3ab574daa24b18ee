/*
 * Holds a track item's root ConstraintLayout, icon image and title TextView; the fields are final,
 * so a binding stays tied to the views it was built with.
 */
package app.garnerex.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TrackItemBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public TrackItemBinding(ConstraintLayout rootView, AppCompatImageView iconView, TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
