/*
 * Looks up the views of one auto-cut music track row by id once and keeps them as final fields, so
 * a row can be bound without repeated findViewById calls; inflate is the only way to create one.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.R;

/**
 * View binding of layout/autocut_music_item: one auto-cut music track row.
 */
public final class AutocutMusicItemBinding {
    public final ConstraintLayout root;
    public final ImageView trackCover;
    public final TextView trackName;
    public final TextView artistName;
    public final ImageView playStopView;
    public final ImageView trackAccept;
    public final ProgressBar trackProgress;

    /**
     * findViewById returns null for an id absent from the layout, and that field would then stay
     * null.
     */
    private AutocutMusicItemBinding(ConstraintLayout root) {
        this.root = root;
        this.trackCover = root.findViewById(R.id.trackCover);
        this.trackName = root.findViewById(R.id.trackName);
        this.artistName = root.findViewById(R.id.artistName);
        this.playStopView = root.findViewById(R.id.playStopView);
        this.trackAccept = root.findViewById(R.id.trackAccept);
        this.trackProgress = root.findViewById(R.id.trackProgress);
    }

    public static AutocutMusicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so it still gets parent's layout parameters, then added by
        // hand only when asked; its root must be a ConstraintLayout or the cast below throws.
        View view = inflater.inflate(R.layout.autocut_music_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AutocutMusicItemBinding((ConstraintLayout) view);
    }
}
