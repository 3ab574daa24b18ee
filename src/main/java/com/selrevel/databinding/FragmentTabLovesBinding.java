/*
 * Holds the two view handles of the loves tab, an empty-state TextView and the recyclerviewLove
 * list, plus the factories that produce them from R.layout.fragment_tab_loves. The public
 * overloads touch DataBindingUtil's mapper and then forward a null component to the deprecated
 * ones. Those call ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentTabLovesBinding extends ViewDataBinding {
    public final TextView emptyStateLayout;
    public final RecyclerView recyclerviewLove;

    /**
     * A subclass must pass the empty-state view first and the list second.
     */
    public FragmentTabLovesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyStateLayout
        , RecyclerView recyclerviewLove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerviewLove = recyclerviewLove;
    }

    /**
     * Binds an already-inflated tree by forwarding a null component.
     */
    public static FragmentTabLovesBinding bind(View root) {
        return bind(root, null);
    }
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTabLovesBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the base returns a non-null binding of another
        // class for this layout.
        return (FragmentTabLovesBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_tab_loves);
    }
    @Deprecated
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The caller's root and attachToRoot are forwarded unchanged.
        return (FragmentTabLovesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_loves
        , root, attachToRoot, bindingComponent);

    }
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root and false attachToRoot are passed, matching the four-argument overload
        // called with those values.
        return (FragmentTabLovesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_loves
            , null, false, bindingComponent);
    }
}
