/*
 * Declares the view fields of the profile feed toolbar layout and the static entry points that
 * create or attach an instance. The fields are filled only by the constructor. Instances come from
 * ViewDataBinding.inflateInternal or the inherited bind, both given R.layout.profile_feed_toolbar.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ProfileFeedToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final Toolbar selrevelToolbar;

    public final ConstraintLayout logoConstrain;

    public final TextView textLove;

    public final TextView textSubscribers;

    public final TextView textTitle;

    public final ImageView toolBarLove;

    public final ConstraintLayout toolBarLoveContainer;

    public final ImageView toolBarTab;

    /**
     * Passes the component, root and local field count to ViewDataBinding first, then stores the nine
     * view references without checking them for null.
     */
    public ProfileFeedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, Toolbar selrevelToolbar, ConstraintLayout logoConstrain,
        TextView textLove, TextView textSubscribers, TextView textTitle, ImageView toolBarLove,
        ConstraintLayout toolBarLoveContainer, ImageView toolBarTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.selrevelToolbar = selrevelToolbar;
        this.logoConstrain = logoConstrain;
        this.textLove = textLove;
        this.textSubscribers = textSubscribers;
        this.textTitle = textTitle;
        this.toolBarLove = toolBarLove;
        this.toolBarLoveContainer = toolBarLoveContainer;
        this.toolBarTab = toolBarTab;
    }

    /**
     * inflate(inflater, null) resolves to the two-argument overload taking Object component. The
     * chain then continues to inflate(inflater, null, false, null): no parent, not attached, no
     * component.
     */
    public static ProfileFeedToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Same as the four-argument overload with a null component.
     */
    public static ProfileFeedToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ProfileFeedToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Casts whatever inflateInternal returns for the profile_feed_toolbar layout; a binding of
        // another class fails here with ClassCastException.
        return (ProfileFeedToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_feed_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    public static ProfileFeedToolbarBinding inflate(LayoutInflater inflater,
        Object component) {
        return inflate(inflater, null, false, component);
    }

    /**
     * Delegates through bind(view, null) to the three-argument bind called from ViewDataBinding, with
     * the profile_feed_toolbar layout id and no component.
     */
    public static ProfileFeedToolbarBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ProfileFeedToolbarBinding bind(View view, Object component) {
        return (ProfileFeedToolbarBinding)bind(component, view, R.layout.profile_feed_toolbar);
    }
}
