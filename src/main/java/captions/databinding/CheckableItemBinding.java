/*
 * Holds the three views of a checkable row, a CheckBox and a title TextView under a
 * ConstraintLayout root, as final references the constructor stores unchecked; there is no
 * inflate, bind or getRoot here.
 */
package captions.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckableItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView optionTitle;

    public CheckableItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox,
            @NonNull TextView optionTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.optionTitle = optionTitle;
    }
}
