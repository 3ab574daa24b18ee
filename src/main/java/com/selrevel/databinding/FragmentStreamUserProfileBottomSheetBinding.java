/*
 * Declares the typed view fields of the streamed user's profile bottom sheet, plus static entry
 * points that inflate that layout or bind an existing view to it. Every field is final and is
 * filled once by the constructor, which a concrete subclass calls after locating the views. The
 * non-deprecated inflate and bind overloads first touch the shared mapper. They then pass a null
 * component to the deprecated overloads, which do the work through ViewDataBinding using the layout
 * id.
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

/**
 * Abstract: instances come from a subclass that finds each view and passes it to the constructor.
 */
public abstract class FragmentStreamUserProfileBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clInformationContainer;

    @NonNull
    public final TextView follow;

    @NonNull
    public final Guideline guideline24;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivVerified;

    @NonNull
    public final TextView subscribe;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFollowers;

    @NonNull
    public final TextView tvFollowersQty;

    @NonNull
    public final TextView tvFollowing;

    @NonNull
    public final TextView tvFollowingQty;

    @NonNull
    public final TextView tvGoToFullProfile;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvPostQty;

    @NonNull
    public final TextView tvUrl;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView unfollow;

    @NonNull
    public final TextView unsubscribe;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views are stored exactly as given, with no null checks here.
     */
    public FragmentStreamUserProfileBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clContainer,
            ConstraintLayout clInformationContainer, TextView follow, Guideline guideline24,
            ImageView ivAvatar, ImageView ivClose, ImageView ivShare, ImageView ivVerified,
            TextView subscribe, TextView tvDescription, TextView tvFollowers, TextView tvFollowersQty,
            TextView tvFollowing, TextView tvFollowingQty, TextView tvGoToFullProfile,
            TextView tvPost, TextView tvPostQty, TextView tvUrl, TextView tvUsername,
            TextView unfollow, TextView unsubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.clInformationContainer = clInformationContainer;
        this.follow = follow;
        this.guideline24 = guideline24;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.ivVerified = ivVerified;
        this.subscribe = subscribe;
        this.tvDescription = tvDescription;
        this.tvFollowers = tvFollowers;
        this.tvFollowersQty = tvFollowersQty;
        this.tvFollowing = tvFollowing;
        this.tvFollowingQty = tvFollowingQty;
        this.tvGoToFullProfile = tvGoToFullProfile;
        this.tvPost = tvPost;
        this.tvPostQty = tvPostQty;
        this.tvUrl = tvUrl;
        this.tvUsername = tvUsername;
        this.unfollow = unfollow;
        this.unsubscribe = unsubscribe;
    }

    /**
     * Delegates to the deprecated four-argument overload with a null component, passing root and
     * attachToRoot through unchanged.
     */
    @NonNull
    public static FragmentStreamUserProfileBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With no parent given, the layout is inflated detached: the two-argument overload uses a null
     * root and false for attaching.
     */
    @NonNull
    public static FragmentStreamUserProfileBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The null literal resolves to the (LayoutInflater, Object) overload, which is the only
        // two-argument inflate.
        return inflate(inflater, null);
    }

    /**
     * Binds a view that was already inflated from this layout, forwarding a null component.
     */
    @NonNull
    public static FragmentStreamUserProfileBottomSheetBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Performs the actual inflation through ViewDataBinding with this layout's id. The cast holds only
     * if the binding produced for that id is this type.
     */
    @Deprecated
    @NonNull
    public static FragmentStreamUserProfileBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentStreamUserProfileBottomSheetBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_stream_user_profile_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Always inflates without a parent and without attaching, whatever component is given.
     */
    @Deprecated
    @NonNull
    public static FragmentStreamUserProfileBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentStreamUserProfileBottomSheetBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_stream_user_profile_bottom_sheet, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStreamUserProfileBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for view by this layout's id through the base class's bind. The
        // cast assumes the view was inflated from this layout.
        return (FragmentStreamUserProfileBottomSheetBinding)bind(component, view, R.layout.fragment_stream_user_profile_bottom_sheet);
    }
}
