/*
 * Holds a title and a subtitle TextView as final fields, filled from the constructor's title and
 * subtitle arguments once ViewDataBinding has received the binding component, root view and
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * title and subtitle share a type, so swapping them at a call site compiles but swaps the
     * fields.
     */
    public TitleSubtitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView title, final TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
    }
}
