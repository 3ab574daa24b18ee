/*
 * Holds the two view handles of the likes tab, an empty-state TextView and a RecyclerView, plus
 * the static factories that build them from R.layout.fragment_tab_likes. The public overloads
 * touch DataBindingUtil's mapper, then forward a null component to the deprecated overloads.
 * Those call ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentTabLikesBinding extends ViewDataBinding {
    public final TextView emptyStateLayout;
    public final RecyclerView recyclerviewLike;

    /**
     * The empty-state view comes first and the list second; a subclass must pass them in this
     * order.
     */
    public FragmentTabLikesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyStateLayout
        , RecyclerView recyclerviewLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerviewLike = recyclerviewLike;
    }

    /**
     * Binds an existing view tree by delegating with a null component.
     */
    public static FragmentTabLikesBinding bind(View root) {
        return bind(root, null);
    }
    public static FragmentTabLikesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTabLikesBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the base returns a non-null binding of another
        // class for this layout id.
        return (FragmentTabLikesBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_tab_likes);
    }
    @Deprecated
    public static FragmentTabLikesBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot reach inflateInternal exactly as the caller passed them.
        return (FragmentTabLikesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_likes
        , root, attachToRoot, bindingComponent);

    }
    public static FragmentTabLikesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTabLikesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root and false attachToRoot are passed, the same as the four-argument overload
        // called with those values.
        return (FragmentTabLikesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_likes
            , null, false, bindingComponent);
    }
}
