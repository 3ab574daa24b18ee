package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding2 extends ViewDataBinding {

    public final ConstraintLayout root;

    public SimpleLayoutBinding2(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout container, TextView close, TextView gener) {
        super(bindingComponent, root, localFieldCount);
        // root is taken from container, not from the View given to super.
        this.root = container;
    }

}
