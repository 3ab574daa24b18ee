/*
 * Declares the sixteen views of the was_live_view_interaction_group layout as public final fields
 * and offers static inflate and bind factories that return this type. The non-deprecated overloads
 * read DataBindingUtil's mapper and pass a null component to the deprecated overloads. Those call
 * inflateInternal or the inherited three-argument bind with
 * R.layout.was_live_view_interaction_group and cast the result. A subclass supplies the views
 * through the constructor, and this class only stores them.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class WasLiveViewInteractionGroupBinding extends ViewDataBinding {

    public final ConstraintLayout clMainInteractionsContainer;
    public final Guideline glHorizontal;
    public final ImageView ivDotsWasLive;
    public final ImageView ivShareContent;
    public final ImageView likeIcon;
    /**
     * love100, love500 and love1000 each come as a group of three fields: an ImageView, a
     * ConstraintLayout whose name ends in Container and a TextView whose name ends in Text.
     */
    public final ImageView love100;
    public final ImageView love1000;
    public final ConstraintLayout love1000Container;
    public final TextView love1000Text;
    public final ConstraintLayout love100Container;
    public final TextView love100Text;
    public final ImageView love500;
    public final ConstraintLayout love500Container;
    public final TextView love500Text;
    public final ImageView loveIconBottom;
    public final TextView loveQtyBottom;

    public WasLiveViewInteractionGroupBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout clMainInteractionsContainer
        , Guideline glHorizontal
        , ImageView ivDotsWasLive
        , ImageView ivShareContent
        , ImageView likeIcon
        , ImageView love100
        , ImageView love1000
        , ConstraintLayout love1000Container
        , TextView love1000Text
        , ConstraintLayout love100Container
        , TextView love100Text
        , ImageView love500
        , ConstraintLayout love500Container
        , TextView love500Text
        , ImageView loveIconBottom
        , TextView loveQtyBottom
    ) {
        // localFieldCount goes to the base class unchanged, and the view references are stored
        // only after the base constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.clMainInteractionsContainer = clMainInteractionsContainer;
        this.glHorizontal = glHorizontal;
        this.ivDotsWasLive = ivDotsWasLive;
        this.ivShareContent = ivShareContent;
        this.likeIcon = likeIcon;
        this.love100 = love100;
        this.love1000 = love1000;
        this.love1000Container = love1000Container;
        this.love1000Text = love1000Text;
        this.love100Container = love100Container;
        this.love100Text = love100Text;
        this.love500 = love500;
        this.love500Container = love500Container;
        this.love500Text = love500Text;
        this.loveIconBottom = loveIconBottom;
        this.loveQtyBottom = loveQtyBottom;
    }

    @NonNull
    public static WasLiveViewInteractionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Matches the two-argument overload whose second parameter is the component, so the layout
        // is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static WasLiveViewInteractionGroupBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // The cast holds only when this layout id yields a binding of this type; otherwise it
        // fails with ClassCastException.
        return (WasLiveViewInteractionGroupBinding)inflateInternal(inflater, R.layout.was_live_view_interaction_group, null, false
            , component);
    }

    public static WasLiveViewInteractionGroupBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static WasLiveViewInteractionGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The arguments go as component, view, layout id, which selects the inherited
        // three-argument bind rather than this method.
        return (WasLiveViewInteractionGroupBinding)bind(component, view, R.layout.was_live_view_interaction_group);
    }

    @NonNull
    public static WasLiveViewInteractionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // root is non-null in this overload; inflation without a parent goes through
        // inflate(inflater) instead.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static WasLiveViewInteractionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Same path as the two-argument deprecated overload, except that the caller's parent and
        // attach choice are passed through to inflateInternal.
        return (WasLiveViewInteractionGroupBinding)inflateInternal(inflater, R.layout.was_live_view_interaction_group,
            root, attachToRoot, component);
    }
}
