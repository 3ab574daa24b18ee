/*
 * Exposes four views of the tags screen: two ConstraintLayouts, a ProgressBar and the tag
 * RecyclerView. It also provides the factories that bind or inflate R.layout.fragment_tags into
 * this type. Overloads without a component touch DataBindingUtil's mapper, then delegate with a
 * null component to the deprecated overloads. Those call ViewDataBinding and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentTagsBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout listTagsContainer;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerTags;

    /**
     * container and listTagsContainer share a type, so a subclass that passes them swapped still
     * compiles but binds each field to the other view.
     */
    public FragmentTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ConstraintLayout listTagsContainer
        , ProgressBar progressBar
        , RecyclerView recyclerTags
    ) {
        // The base call must come first; only then are the four final fields assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listTagsContainer = listTagsContainer;
        this.progressBar = progressBar;
        this.recyclerTags = recyclerTags;
    }

    /**
     * Binds an already-inflated tree by forwarding a null component.
     */
    public static FragmentTagsBinding bind(View root) {
        return bind(root, null);
    }
    public static FragmentTagsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTagsBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the base returns a non-null binding of another
        // class for fragment_tags.
        return (FragmentTagsBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_tags);
    }
    @Deprecated
    public static FragmentTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot go to inflateInternal exactly as given.
        return (FragmentTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tags
        , root, attachToRoot, bindingComponent);

    }
    public static FragmentTagsBinding inflate(LayoutInflater inflater) {
        // No parent is given, since the two-argument overload fixes root to null and attachToRoot
        // to false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTagsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root and false attachToRoot are passed, equal to the four-argument overload
        // called with those values.
        return (FragmentTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tags
            , null, false, bindingComponent);
    }
}
