/*
 * Abstract binding for a two-text layout. The constructor keeps messageText in a final field and
 * drops the titleText argument, so only the message is reachable through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    @NonNull
    public final TextView messageText;

    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
