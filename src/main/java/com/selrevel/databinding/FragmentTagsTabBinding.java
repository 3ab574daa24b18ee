/*
 * Gives typed access to the fragment_tags_tab layout and holds its TagsTabViewModel variable; a
 * subclass supplies the binding logic. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. The overloads
 * without a component first read DataBindingUtil's mapper and then pass a null component to the
 * deprecated overload.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import unnamed.TagsTabViewModel;

public abstract class FragmentTagsTabBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView emptyState;

    public final VeilRecyclerFrameView recyclerTags;

    public final SwipeRefreshLayout refresh;

    /**
     * Stays null until setViewModel is called, and getViewModel returns it as is.
     */
    protected TagsTabViewModel mViewModel;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; the subclass passes 2,
     * one per LiveData slot.
     */
    public FragmentTagsTabBinding(Object _bindingComponent
            , View root
            , int localFieldCount
            , ConstraintLayout container
            , TextView emptyState
            , VeilRecyclerFrameView recyclerTags
            , SwipeRefreshLayout refresh
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.emptyState = emptyState;
        this.recyclerTags = recyclerTags;
        this.refresh = refresh;
    }

    /**
     * Implementations store the model, mark it dirty and ask for a rebind, so the views follow the
     * new model on the next pass.
     */
    public abstract void setViewModel(TagsTabViewModel viewModel);
    public TagsTabViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToParent decides whether the inflated view is added to root or only uses root for its
     * layout parameters.
     */
    public static FragmentTagsTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    public static FragmentTagsTabBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToParent,
                                                 Object _bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns a binding for some other
        // layout.
        return ((FragmentTagsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tags_tab,
                root, attachToParent, _bindingComponent));
    }

    /**
     * Passes no parent, so the inflated view is never attached and must be added by the caller.
     */
    public static FragmentTagsTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTagsTabBinding inflate(LayoutInflater inflater,
                                                 Object _bindingComponent) {
        return ((FragmentTagsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tags_tab,
                null, false, _bindingComponent));
    }

    /**
     * Wraps a view that was already inflated from fragment_tags_tab instead of inflating a new
     * one.
     */
    public static FragmentTagsTabBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTagsTabBinding bind(View view,
                                              Object _bindingComponent) {
        // The same cast rule holds here: the view must come from fragment_tags_tab.
        return ((FragmentTagsTabBinding) ViewDataBinding.bind(_bindingComponent, view,
                R.layout.fragment_tags_tab));
    }
}
