/*
 * Holds a title layout's LinearLayoutCompat root and its title and subtitle TextViews, taken from
 * the titleTextView and subtitleTextView constructor arguments.
 */
package app.garnerex.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class TitleBinding {
    public final LinearLayoutCompat rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    public TitleBinding(LinearLayoutCompat rootView, LinearLayoutCompat containerView, TextView titleTextView, TextView subtitleTextView) {
        this.rootView = rootView;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    }
}
