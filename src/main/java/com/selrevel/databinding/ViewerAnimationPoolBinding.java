/*
 * Exposes the four ConstraintLayout views of the viewer_animation_pool layout as public final
 * fields and offers static inflate and bind factories for it. The non-deprecated overloads read
 * DataBindingUtil's mapper and then pass a null component to the deprecated ones. Those call
 * inflateInternal or the inherited bind with R.layout.viewer_animation_pool and cast the result to
 * this type. ViewerAnimationPoolBindingImpl supplies the four views from its slot array.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ViewerAnimationPoolBinding extends ViewDataBinding {

    /**
     * This is the layout's root view; the subclass passes slot 0 here.
     */
    public final ConstraintLayout bottomConstraint;
    public final ConstraintLayout clLikeDisplayContainer;
    public final ConstraintLayout clLoveDisplayContainer;
    public final ConstraintLayout clLovesLikesPlayerContainer;

    public ViewerAnimationPoolBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout bottomConstraint
        , ConstraintLayout clLikeDisplayContainer
        , ConstraintLayout clLoveDisplayContainer
        , ConstraintLayout clLovesLikesPlayerContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomConstraint = bottomConstraint;
        this.clLikeDisplayContainer = clLikeDisplayContainer;
        this.clLoveDisplayContainer = clLoveDisplayContainer;
        this.clLovesLikesPlayerContainer = clLovesLikesPlayerContainer;
    }

    @NonNull
    public static ViewerAnimationPoolBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // root is non-null in this overload; inflate(inflater) covers inflation without a parent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewerAnimationPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewerAnimationPoolBinding)inflateInternal(inflater, R.layout.viewer_animation_pool,
            root, attachToRoot, component);
    }

    @NonNull
    public static ViewerAnimationPoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload that takes a component, so the view is inflated
        // with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewerAnimationPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewerAnimationPoolBinding)inflateInternal(inflater, R.layout.viewer_animation_pool, null, false, component);
    }

    public static ViewerAnimationPoolBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewerAnimationPoolBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call goes to the inherited bind. If that returns a binding of another
        // type, the cast fails with ClassCastException.
        return (ViewerAnimationPoolBinding)bind(component, view, R.layout.viewer_animation_pool);
    }
}
