/*
 * Binds a small layout of two text views, an abbreviation text, an icon and a root
 * ConstraintLayout, keeping only the root in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull TextView primaryText, @NonNull TextView abbrevText, @NonNull TextView secondaryText,
            @NonNull ImageView imageIcon, @NonNull ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three TextViews and the ImageView stay reachable only through rootLayout or the
        // binding's root view.
        this.rootLayout = rootLayout;
    }

}
