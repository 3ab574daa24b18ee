package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class FourTextBinding extends ViewDataBinding {

    //region Fields
    public static final int DEFAULT_ID = 0;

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
     * The TextView for the PrimaryText.
     */
    @NonNull
    public final TextView primaryText;

    /**
     * The TextView for the SecondaryText.
     */
    @NonNull
    public final TextView secondaryText;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root          The binding component.
     * @param rootView      The root view.
     * @param idx           The local field count.
     * @param titleText     The TextView for the TitleText.
     * @param subtitleText  The TextView for the SubtitleText.
     * @param primaryText   The TextView for the PrimaryText.
     * @param secondaryText The TextView for the SecondaryText.
     */
    public FourTextBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable TextView primaryText, @Nullable TextView secondaryText) {
        // idx is the local field count, handed to ViewDataBinding unchanged.
        super(root, rootView, idx);
        // All four text views are kept in parameter order; none is dropped.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        // Each field takes the argument of the same name. All four share a type, so swapped
        // arguments compile and quietly mislabel the views.
        this.secondaryText = secondaryText;
    }
    //endregion
}
