/*
 * Abstract binding that keeps a final reference to an AppCompat Toolbar, assigned by the
 * constructor from its toolbar argument once ViewDataBinding's constructor has run with the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding6 extends ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
