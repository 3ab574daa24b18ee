/*
 * Inflates the delete-all dialog layout, checks that its four id-bound views exist, and wraps the
 * root and three text views in one object. Unlike the other bindings here, the lookups live inside
 * inflate itself; there is no separate bind or getRoot, so callers reach the root through
 * rootView.
 */
package captions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selrevel.R;

public final class DeleteAllCaptionsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView alertNegativeButton;

    @NonNull
    public final TextView alertPositiveButton;

    @NonNull
    public final TextView alertTitleText;

    @NonNull
    public static DeleteAllCaptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the root is added with
        // addView only when attachToParent is true, and that happens before any view is checked.
        View root = inflater.inflate(R.layout.dialog_delete_all_captions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the last id tried, so the error path after the block can name the view that
        // was missing.
        int id;
        missingId: {
            // alertNegativeButton is checked before the root cast, so a layout missing it throws
            // the missing-view error even if its top view is not a ConstraintLayout.
            id = R.id.alertNegativeButton;
            TextView alertNegativeButton = root.findViewById(id);
            if (alertNegativeButton == null) {
                break missingId;
            }

            // The cast sits between lookups: it fails with ClassCastException only once the
            // negative button has been found.
            ConstraintLayout alertRoot = (ConstraintLayout) root;

            id = R.id.alertPositiveButton;
            TextView alertPositiveButton = root.findViewById(id);
            if (alertPositiveButton == null) {
                break missingId;
            }

            id = R.id.alertTitleText;
            TextView alertTitleText = root.findViewById(id);
            if (alertTitleText == null) {
                break missingId;
            }

            // The guideline lookup is required like the others; without it inflate throws naming
            // midGuideline.
            id = R.id.midGuideline;
            Guideline midGuideline = root.findViewById(id);
            if (midGuideline == null) {
                break missingId;
            }

            // alertRoot is passed twice, as rootView and as the alertRoot argument.
            return new DeleteAllCaptionsBinding(alertRoot, alertNegativeButton,
                    alertRoot, alertPositiveButton, alertTitleText, midGuideline);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DeleteAllCaptionsBinding(
            ConstraintLayout rootView,
            TextView alertNegativeButton,
            ConstraintLayout alertRoot,
            TextView alertPositiveButton,
            TextView alertTitleText,
            Guideline midGuideline) {
        this.rootView = rootView;
        this.alertNegativeButton = alertNegativeButton;
        this.alertPositiveButton = alertPositiveButton;
        this.alertTitleText = alertTitleText;
    }
}
