package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that keeps a linear container, a coordinator layout and an included
 * AvatarListBinding as public final fields, each set once by the subclass through the constructor.
 */
public abstract class CoordinatorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLinear;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AvatarListBinding toolbarLayout;

    public CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout toolbarContainer, CoordinatorLayout root, AvatarListBinding appBarHint) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter names differ from the fields: toolbarContainer fills rootLinear, root
        // fills coordinatorLayout and appBarHint fills toolbarLayout.
        this.rootLinear = toolbarContainer;
        this.coordinatorLayout = root;
        this.toolbarLayout = appBarHint;
    }

}
