/*
 * Keeps three final view references for callers that already hold the row's views; with no inflate
 * or bind here, the caller must find the views itself and pass them to the constructor.
 */
package captions.databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a caption segment's text field and its play button under a ConstraintLayout root.
 */
public final class EditTextBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText captionsSegment;

    @NonNull
    public final ImageView playButton;

    public EditTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText captionsSegment,
            @NonNull ImageView playButton) {
        this.rootView = rootView;
        this.captionsSegment = captionsSegment;
        this.playButton = playButton;
    }

    /**
     * Returns the rootView given to the constructor.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
