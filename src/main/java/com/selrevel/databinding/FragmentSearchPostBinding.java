/*
 * Declares the typed view holder for the fragment_search_post layout: the root container, the post
 * RecyclerView, the included toolbar's own binding, and a SearchPostViewModel slot. Subclasses
 * decide what setViewModel does. getViewModel returns whatever was last stored in mViewModel,
 * which is null until one is set. Static inflate and bind methods load or attach
 * R.layout.fragment_search_post through ViewDataBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel;

import app.databinding.ToolbarHeaderBinding;

public abstract class FragmentSearchPostBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView postList;
    /**
     * This is the binding of an included layout, not a plain View, so the toolbar's own views are
     * reached through it.
     */
    public final ToolbarHeaderBinding toolbar;
    protected SearchPostViewModel mViewModel;
    public FragmentSearchPostBinding(Object bindingComponent, View root, int localFieldCount
        ,ConstraintLayout container
        ,RecyclerView postList
        ,ToolbarHeaderBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.postList = postList;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(SearchPostViewModel viewModel);

    public SearchPostViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the deprecated four-argument overload with a null component.
     */
    public static FragmentSearchPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentSearchPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * view must be the root of a fragment_search_post layout, or the cast of the returned binding
     * fails.
     */
    public static FragmentSearchPostBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentSearchPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSearchPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_post, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentSearchPostBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSearchPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_post, null, false, component);
    }
    @Deprecated
    public static FragmentSearchPostBinding bind(View view, Object component) {
        return (FragmentSearchPostBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_post);
    }
}
