/*
 * Binds a layout with a header title and a Toolbar, keeping only the Toolbar in a field; the
 * headerTitle text view is reachable only through the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarOnlyBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public ToolbarOnlyBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull TextView headerTitle, @NonNull Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
