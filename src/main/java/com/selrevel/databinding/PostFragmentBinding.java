/*
 * Gives typed access to the three views of the post_fragment layout (a ConstraintLayout, a
 * RecyclerView and the nested toolbar binding) and to the static entry points that create it.
 * Every inflate or bind overload ends in a ViewDataBinding call keyed by R.layout.post_fragment and
 * casts the result back to this type. The short overloads pass a null binding component to the
 * deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class PostFragmentBinding extends ViewDataBinding {
    /**
     * The root container; like the other two references, it is final and assigned once in the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView post;

    /**
     * Held as the included layout's own binding rather than as a View, so the toolbar's views are
     * reached through this object.
     */
    @NonNull
    public final PostDetailToolbarBinding toolbar;

    /**
     * Stores views that a subclass has already located. PostFragmentBindingImpl passes 1 as
     * _localFieldCount, matching the toolbar, which is the one field it watches.
     */
    public PostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, RecyclerView post, PostDetailToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.post = post;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component, so callers of this overload never use the
        // deprecated signature directly.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type
        // for this layout id.
        return ((PostFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_fragment, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The overload below passes a null root and attachToRoot false,
        // so the caller must add the returned root view to a hierarchy.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ((PostFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_fragment, null, false, bindingComponent));
    }

    public static PostFragmentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PostFragmentBinding bind(@NonNull View view, Object bindingComponent) {
        // Wraps a view that already exists instead of inflating a new one, and the cast requires
        // the result to be a PostFragmentBinding.
        return ((PostFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.post_fragment));
    }
}
