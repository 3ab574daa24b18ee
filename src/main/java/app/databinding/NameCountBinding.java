package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class NameCountBinding extends ViewDataBinding {

    //region Fields
    public static final int DEFAULT_ID = 0;

    //region Binding fields
    /**
     * The TextView for the NameText.
     */
    @NonNull
    public final TextView nameText;

    /**
     * The TextView for the CountText.
     */
    @NonNull
    public final TextView countText;

    /**
     * The ImageView for the IconImage.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The TextView for the DetailText.
     */
    @Nullable
    public final TextView detailText;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param nameText The TextView for the NameText.
     * @param fanImage The ImageView for the FanImage.
     * @param fanCountText The TextView for the FanCountText.
     * @param bottomLabel The ImageView for the BottomLabel.
     * @param topLabel The ConstraintLayout for the TopLabel.
     * @param nameTextTwo The TextView for the NameTextTwo.
     */
    public NameCountBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView nameText, @Nullable ImageView fanImage, @Nullable TextView fanCountText, @Nullable ImageView bottomLabel, @Nullable ConstraintLayout topLabel, @Nullable TextView nameTextTwo) {
        // idx is the local field count, passed up unchanged.
        super(root, rootView, idx);
        // fanImage, the second parameter, is accepted and dropped.
        this.nameText = nameText;
        // Field names differ from parameter names: fanCountText fills countText, bottomLabel fills
        // iconImage, topLabel fills container, and nameTextTwo fills detailText.
        this.countText = fanCountText;
        this.iconImage = bottomLabel;
        this.container = topLabel;
        // detailText is the only field here marked @Nullable.
        this.detailText = nameTextTwo;
    }
    //endregion
}
