/*
 * Abstract binding for a header block holding a title, subtitle, value and action text inside an
 * info layout. It declares no variables or setters, so it only hands out view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView actionText;

    /**
     * Each of the five view arguments is stored in the field of the same name, and the fields are
     * final, so they stay fixed once the binding is built.
     */
    public HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ConstraintLayout infoLayout, TextView subtitleText,
            TextView valueText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
