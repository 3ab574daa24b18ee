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
public abstract class TextPriceBinding extends ViewDataBinding {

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
     * The ConstraintLayout for the ActionLayout.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * The TextView for the PriceText.
     */
    @NonNull
    public final TextView priceText;

    /**
     * The TextView for the DateText.
     */
    @NonNull
    public final TextView dateText;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param titleText The TextView for the TitleText.
     * @param subtitleText The TextView for the SubtitleText.
     * @param actionLayout The ConstraintLayout for the ActionLayout.
     * @param priceText The TextView for the PriceText.
     * @param dateText The TextView for the DateText.
     */
    public TextPriceBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable ConstraintLayout actionLayout, @Nullable TextView priceText, @Nullable TextView dateText) {
        // idx is the local field count and goes to ViewDataBinding unchanged.
        super(root, rootView, idx);
        // All five views are kept, each in the field of the same name.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        // The other four parameters are all TextViews, so a misordered call still compiles; only
        // actionLayout's type is checked by position.
        this.priceText = priceText;
        this.dateText = dateText;
    }
    //endregion
}
