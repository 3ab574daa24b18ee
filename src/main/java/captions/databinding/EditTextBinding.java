package captions.databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the caption input field and its clear button under a ConstraintLayout root.
 */
public final class EditTextBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText caption;

    @NonNull
    public final ImageView editTextClear;

    public EditTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText caption,
            @NonNull ImageView editTextClear) {
        this.rootView = rootView;
        this.caption = caption;
        this.editTextClear = editTextClear;
    }
}
