/*
 * Binds the panel layout's close button, divider, options list and icon to typed final fields.
 * inflate builds the layout, optionally adds it to parent, then calls bind, which looks up the
 * four ids in order and throws on the first one that finds no view.
 */
package captions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public final class PanelBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView listOptions;

    @NonNull
    public final ImageView panelIcon;

    public PanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull View divider,
            @NonNull RecyclerView listOptions,
            @NonNull ImageView panelIcon) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.divider = divider;
        this.listOptions = listOptions;
        this.panelIcon = panelIcon;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; addView runs only when
        // attachToParent is true, and before bind, so a failed bind still leaves the root
        // attached.
        View root = inflater.inflate(R.layout.panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the panel's views by their ids; a missing one throws with its resource name.
     */
    @NonNull
    public static PanelBinding bind(@NonNull View root) {
        // id keeps the last id tried so that the error path after the block can report which view
        // was missing.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = root.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = root.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.listOptions;
            RecyclerView listOptions = root.findViewById(id);
            if (listOptions == null) {
                break missingId;
            }
            id = R.id.panelIcon;
            ImageView panelIcon = root.findViewById(id);
            if (panelIcon == null) {
                break missingId;
            }
            // The root is cast only after all four lookups succeed, so a missing view is reported
            // before a wrong root type could surface; the cast throws ClassCastException if the
            // top view is not a ConstraintLayout.
            return new PanelBinding((ConstraintLayout) root, closeButton, divider, listOptions, panelIcon);
        }
        // Reached only by a break; getResourceName turns the stored id into its package:type/entry
        // name, which is joined to the fixed message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
