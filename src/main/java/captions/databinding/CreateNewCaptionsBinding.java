/*
 * Holds typed references to the create-new-captions dialog's root and four text views. inflate
 * builds the layout unattached, adds it to the parent when asked, and hands it to bind, which
 * looks up each required view and throws at once if one is absent.
 */
package captions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.R;

/**
 * Binds the create-new-captions dialog layout: a title, a message and the two answer buttons.
 */
public final class CreateNewCaptionsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView negativeButton;

    private CreateNewCaptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView positiveButton,
            @NonNull TextView negativeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateNewCaptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView makes the returned view the layout root,
        // not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_create_new_captions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateNewCaptionsBinding bind(@NonNull View root) {
        // This order fixes the constructor arguments: index 0 title, 1 message, 2 positive, 3
        // negative.
        int[] ids = {R.id.titleText, R.id.messageText, R.id.positiveButton, R.id.negativeButton};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the first id that was not found.
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast needs the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new CreateNewCaptionsBinding((ConstraintLayout) root, views[0], views[1], views[2],
                views[3]);
    }
}
