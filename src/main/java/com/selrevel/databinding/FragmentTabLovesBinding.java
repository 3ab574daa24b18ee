/*
 * Holds the two view handles of the loves tab, an empty-state TextView and the recyclerviewLove
 * list, plus the factories that produce them from R.layout.fragment_tab_loves. The public
 * overloads touch BinderMapperHolder.mapper and then forward a null component to the deprecated
 * ones. Those call BindingBase.bind or inflateInternal and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.BinderMapperHolder;
import unnamed.BindingBase;

public abstract class FragmentTabLovesBinding extends BindingBase {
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
        // Ensures the shared binder mapper is initialized.
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        return bind(root, null);
    }
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Ensures the shared binder mapper is initialized.
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTabLovesBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the base returns a non-null binding of another
        // class for this layout.
        return (FragmentTabLovesBinding) BindingBase.bind(bindingComponent, root, R.layout.fragment_tab_loves);
    }
    @Deprecated
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The caller's root and attachToRoot are forwarded unchanged.
        return (FragmentTabLovesBinding) BindingBase.inflateInternal(inflater, R.layout.fragment_tab_loves
        , root, attachToRoot, bindingComponent);

    }
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater) {
        // Ensures the shared binder mapper is initialized.
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTabLovesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root and false attachToRoot are passed, matching the four-argument overload
        // called with those values.
        return (FragmentTabLovesBinding) BindingBase.inflateInternal(inflater, R.layout.fragment_tab_loves
            , null, false, bindingComponent);
    }
}
