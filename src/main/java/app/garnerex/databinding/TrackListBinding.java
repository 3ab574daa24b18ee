/*
 * Holds a track-list layout's root ConstraintLayout, its RecyclerView and a Material
 * CircularProgressIndicator, all final and each set once from the constructor argument in that
 * order.
 */
package app.garnerex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class TrackListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final CircularProgressIndicator progressIndicator;

    public TrackListBinding(ConstraintLayout rootView, RecyclerView recyclerView, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
    }
}
