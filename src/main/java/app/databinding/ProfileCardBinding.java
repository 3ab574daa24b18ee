package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a profile card with two side layouts, three icons and three texts, each kept
 * as a public final field set once from the views a subclass passes in parameter order.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block instead of by a constant initializer, so it is read at runtime
     * rather than inlined.
     */
    public static final int DEFAULT_STATE;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    static {
        DEFAULT_STATE = 0;
    }

    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, ImageView centerIcon,
            ImageView leftIcon, ImageView rightIcon, ImageView footerIcon, TextView primaryText,
            TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        // The icons are taken by position: leftIcon receives the third view argument, named
        // centerIcon, and centerIcon receives the fourth, named leftIcon.
        this.leftIcon = centerIcon;
        this.centerIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
