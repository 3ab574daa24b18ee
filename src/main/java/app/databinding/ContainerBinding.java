/*
 * Keeps the root ConstraintLayout for callers of a subclass; the constructor forwards the first
 * three arguments to ViewDataBinding and assigns rootLayout as its only field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ConstraintLayout rootLayout;

    public ContainerBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView backgroundImage, ConstraintLayout rootLayout, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
