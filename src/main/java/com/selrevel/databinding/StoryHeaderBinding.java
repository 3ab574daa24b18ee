/*
 * Abstract binding type for the story header layout. Twelve views are exposed as public final
 * fields, among them the profile picture, nick and time, close and more buttons, the viewer count
 * and container, and a SwitchRevenueLovesComponent. A subclass fills these through the
 * constructor. Static inflate and bind methods read DataBindingUtil's mapper and delegate with a
 * null component to deprecated overloads. Those call ViewDataBinding with R.layout.story_header and
 * cast the returned binding to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.component.SwitchRevenueLovesComponent;

public abstract class StoryHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivExclusiveStoryIcon;
    @NonNull
    public final ConstraintLayout linearLayout2;
    @NonNull
    public final RelativeLayout rvViewersContainer;
    @NonNull
    public final ImageView storiesClose;
    @NonNull
    public final ImageView storiesMore;
    @NonNull
    public final TextView storyDisplayNick;
    @NonNull
    public final ConstraintLayout storyDisplayProfile;
    @NonNull
    public final AppCompatImageView storyDisplayProfilePicture;
    @NonNull
    public final TextView storyDisplayTime;
    @NonNull
    public final ImageView storyPlus;
    @NonNull
    public final SwitchRevenueLovesComponent swRevenueLoves;
    @NonNull
    public final TextView tvCountViewers;

    /**
     * Every view is stored as given. StoryHeaderBindingImpl passes the root ConstraintLayout as
     * storyDisplayProfile and 0 as localFieldCount.
     */
    public StoryHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivExclusiveStoryIcon
        , androidx.constraintlayout.widget.ConstraintLayout linearLayout2
        , android.widget.RelativeLayout rvViewersContainer
        , android.widget.ImageView storiesClose
        , android.widget.ImageView storiesMore
        , android.widget.TextView storyDisplayNick
        , androidx.constraintlayout.widget.ConstraintLayout storyDisplayProfile
        , androidx.appcompat.widget.AppCompatImageView storyDisplayProfilePicture
        , android.widget.TextView storyDisplayTime
        , android.widget.ImageView storyPlus
        , com.selrevel.utils.component.SwitchRevenueLovesComponent swRevenueLoves
        , android.widget.TextView tvCountViewers
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivExclusiveStoryIcon = ivExclusiveStoryIcon;
        this.linearLayout2 = linearLayout2;
        this.rvViewersContainer = rvViewersContainer;
        this.storiesClose = storiesClose;
        this.storiesMore = storiesMore;
        this.storyDisplayNick = storyDisplayNick;
        this.storyDisplayProfile = storyDisplayProfile;
        this.storyDisplayProfilePicture = storyDisplayProfilePicture;
        this.storyDisplayTime = storyDisplayTime;
        this.storyPlus = storyPlus;
        this.swRevenueLoves = swRevenueLoves;
        this.tvCountViewers = tvCountViewers;
    }

    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing null as the component routes to the deprecated overload below, which performs
        // the inflation with R.layout.story_header.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A ClassCastException on this cast means the binding built for R.layout.story_header is
        // not a StoryHeaderBinding.
        return ((StoryHeaderBinding)inflateInternal(inflater, R.layout.story_header, root, attachToRoot, component));
    }
    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller attaches the returned root.
        return ((StoryHeaderBinding)inflateInternal(inflater, R.layout.story_header, null, false, component));
    }
    public static StoryHeaderBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static StoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component before the view. The layout id ties the view to
        // this binding type.
        return ((StoryHeaderBinding)bind(component, view, R.layout.story_header));
    }
}
