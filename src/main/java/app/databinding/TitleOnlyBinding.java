/*
 * Binds a layout with a single TextView, stored as titleText after the base constructor receives
 * the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleOnlyBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull
    public final TextView titleText;

    public TitleOnlyBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
