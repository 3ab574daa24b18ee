/*
 * Holds the two view handles of the views tab, an empty-state TextView and recyclerviewviews, plus
 * the factories that produce them from R.layout.fragment_tab_views. The public overloads touch
 * DataBindingUtil's mapper and then forward a null component to the deprecated overloads. Those
 * call ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentTabViewsBinding extends ViewDataBinding {
    public final TextView emptyStateLayout;
    public final RecyclerView recyclerviewviews;

    /**
     * A subclass must supply the empty-state view first and the list second.
     */
    public FragmentTabViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyStateLayout
        , RecyclerView recyclerviewviews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerviewviews = recyclerviewviews;
    }

    /**
     * Binds an existing tree by forwarding a null component.
     */
    public static FragmentTabViewsBinding bind(View root) {
        return bind(root, null);
    }
    public static FragmentTabViewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTabViewsBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the base returns a non-null binding of another
        // class for this layout.
        return (FragmentTabViewsBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_tab_views);
    }
    @Deprecated
    public static FragmentTabViewsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The caller's root and attachToRoot are passed through unchanged.
        return (FragmentTabViewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_views
        , root, attachToRoot, bindingComponent);

    }
    public static FragmentTabViewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTabViewsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root and false attachToRoot are passed, equal to the four-argument overload
        // called with those values.
        return (FragmentTabViewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_views
            , null, false, bindingComponent);
    }
}
