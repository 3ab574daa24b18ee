/*
 * Keeps the Toolbar and logo ImageView of a toolbar layout. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding and does not store its title
 * TextView argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding5 extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ImageView logoImage;

    public ToolbarBinding5(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView title, final Toolbar toolbar, final ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.logoImage = logoImage;
    }
}
