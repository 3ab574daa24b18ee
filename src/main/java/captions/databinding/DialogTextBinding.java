/*
 * Holds a text dialog's ConstraintLayout root plus its message text and its negative and positive
 * button TextViews, as final references the constructor sets once.
 */
package captions.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogTextBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView alertMessageText;

    /**
     * alertNegativeButton and alertPositiveButton are both TextView, so only the constructor's
     * argument order keeps the two buttons apart.
     */
    @NonNull
    public final TextView alertNegativeButton;

    @NonNull
    public final TextView alertPositiveButton;

    public DialogTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView alertMessageText,
            @NonNull TextView alertNegativeButton,
            @NonNull TextView alertPositiveButton,
            @NonNull ConstraintLayout layout,
            @NonNull TextView view) {
        this.rootView = rootView;
        this.alertMessageText = alertMessageText;
        this.alertNegativeButton = alertNegativeButton;
        this.alertPositiveButton = alertPositiveButton;
    }
}
