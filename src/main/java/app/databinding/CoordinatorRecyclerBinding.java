/*
 * Abstract data-binding base exposing a CoordinatorLayout and a RecyclerView that a concrete
 * subclass hands to its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class CoordinatorRecyclerBinding extends ViewDataBinding {
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;

    /**
     * initializingButton is taken as the first view argument but stored nowhere, so callers cannot
     * reach it through this binding.
     */
    public CoordinatorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView initializingButton, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    public static final int sNoFlags = 0;
}
