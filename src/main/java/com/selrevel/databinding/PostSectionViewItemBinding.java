/*
 * Gives typed access to the two views of post_section_view_item, a ConstraintLayout root and a
 * RecyclerView, and to the static ways of creating it. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.post_section_view_item, while bind wraps a view that
 * already exists. Each casts the result to this type. The non-deprecated overloads only forward to
 * the deprecated ones with a null binding component.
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

public abstract class PostSectionViewItemBinding extends ViewDataBinding {
    /**
     * Root of the layout, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The only view found by id; the subclass places it in binding slot 1.
     */
    @NonNull
    public final RecyclerView postSectionList;

    /**
     * Takes views that are already located. PostSectionViewItemBindingImpl passes a local field
     * count of 0 because it watches no fields.
     */
    public PostSectionViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, RecyclerView postSectionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.postSectionList = postSectionList;
    }

    @NonNull
    public static PostSectionViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PostSectionViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Throws ClassCastException if the returned binding is not a PostSectionViewItemBinding.
        return ((PostSectionViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_section_view_item, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static PostSectionViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent and does not attach, so the caller must place the returned root view
        // itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PostSectionViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ((PostSectionViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_section_view_item, null, false, bindingComponent));
    }

    public static PostSectionViewItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PostSectionViewItemBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds an existing view instead of inflating one; the cast fixes the result type.
        return ((PostSectionViewItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.post_section_view_item));
    }
}
