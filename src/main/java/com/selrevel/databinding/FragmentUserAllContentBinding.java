/*
 * Gives typed access to the fragment_user_all_content layout: two nested bindings for its included
 * empty-state and shimmer layouts, two ConstraintLayouts and a RecyclerView, with no bound
 * variables. The static factories inflate a new view or wrap an existing one through ViewDataBinding
 * with this layout's resource ID. The overloads without a component read DataBindingUtil's mapper
 * first and then pass a null component to the deprecated overload, whose result is cast to this
 * type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentUserAllContentBinding extends ViewDataBinding {

    /**
     * A nested binding for the included layout. It is null when the subclass finds no view for its
     * slot.
     */
    public final ProfileEmptiesStatesBinding clEmptiesStates;

    /**
     * The shimmer placeholder's binding, which can be null in the same way as clEmptiesStates.
     */
    public final ShimmerProfilePostsBinding clShimmerProfilePost;

    public final ConstraintLayout container;

    public final ConstraintLayout rootContainer;

    public final RecyclerView rvCamps;

    /**
     * The subclass passes 0 for localFieldCount, since nothing in this layout is observed.
     */
    public FragmentUserAllContentBinding(Object _bindingComponent
            , View root
            , int localFieldCount
            , ProfileEmptiesStatesBinding clEmptiesStates
            , ShimmerProfilePostsBinding clShimmerProfilePost
            , ConstraintLayout container
            , ConstraintLayout rootContainer
            , RecyclerView rvCamps
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.clEmptiesStates = clEmptiesStates;
        this.clShimmerProfilePost = clShimmerProfilePost;
        this.container = container;
        this.rootContainer = rootContainer;
        this.rvCamps = rvCamps;
    }

    /**
     * attachToParent chooses whether the inflated view joins root or root only supplies its layout
     * parameters.
     */
    public static FragmentUserAllContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    public static FragmentUserAllContentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToParent,
                                                        Object _bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns a binding for a different
        // layout.
        return ((FragmentUserAllContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_all_content,
                root, attachToParent, _bindingComponent));
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root view.
     */
    public static FragmentUserAllContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentUserAllContentBinding inflate(LayoutInflater inflater,
                                                        Object _bindingComponent) {
        return ((FragmentUserAllContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_all_content,
                null, false, _bindingComponent));
    }

    /**
     * Wraps a view already inflated from fragment_user_all_content.
     */
    public static FragmentUserAllContentBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentUserAllContentBinding bind(View view,
                                                     Object _bindingComponent) {
        // The view must come from fragment_user_all_content, or the cast fails.
        return ((FragmentUserAllContentBinding) ViewDataBinding.bind(_bindingComponent, view,
                R.layout.fragment_user_all_content));
    }
}
