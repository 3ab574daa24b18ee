package captions.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a panel: close button, divider, option list and icon.
 */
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

    /**
     * Arguments are stored in the order given. No check that they are non-null is made at runtime.
     */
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
}
