/*
 * Binds a RecyclerView together with two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;

    public ListWithHeaderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull RecyclerView itemList, @NonNull TextView subscription_button,
            @NonNull TextView subscription_message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        // headerText receives subscription_button and footerText receives subscription_message, so
        // each field follows argument position rather than the view's own name.
        this.headerText = subscription_button;
        this.footerText = subscription_message;
    }

}
