package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class TextDetailBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The TextView for the TitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The TextView for the SubtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The TextView for the DetailText.
     */
    @NonNull
    public final TextView detailText;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root         The binding component.
     * @param rootView     The root view.
     * @param idx          The local field count.
     * @param titleText    The TextView for the TitleText.
     * @param subtitleText The TextView for the SubtitleText.
     * @param container    The ConstraintLayout for the Container.
     * @param detailText   The TextView for the DetailText.
     */
    public TextDetailBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable ConstraintLayout container, @Nullable TextView detailText) {
        // idx is passed on unchanged as the local field count.
        super(root, rootView, idx);
        // All four views are kept in fields of the same name.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // container sits between the text views in the parameter list; the three TextView
        // arguments can be swapped without a compile error.
        this.container = container;
        this.detailText = detailText;
    }
    //endregion
}
