/*
 * Abstract binding base that keeps the root ConstraintLayout it is given, after ViewDataBinding
 * has been set up with the component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBaseBinding extends ViewDataBinding {
    public ConstraintLayoutBaseBinding(Object component, View rootView, int localFieldCount, ConstraintLayout root) {
        super(component, rootView, localFieldCount);
        this.root = root;
    }
    public final ConstraintLayout root;
}
