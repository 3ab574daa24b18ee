/*
 * Holds typed references to the four views of the regular-user profile room options layout, and
 * offers static entry points that create or attach such a holder. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_regular_user_profile_room_options. The bind overloads end
 * in ViewDataBinding.bind with the same layout id, so the view fields are filled by whatever binding
 * object that machinery builds. Overloads without a component argument pass null for it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentRegularUserProfileRoomOptionsBinding extends ViewDataBinding {
    /**
     * Stores each view reference after the base constructor has taken the binding component, root
     * and local field count. The fields are final, so they stay fixed for the life of the binding.
     */
    public FragmentRegularUserProfileRoomOptionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView changeMyAvatar, TextView moveToAudience,
            ConstraintLayout onaudienceUserOptionsContainer, TextView viewFullProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeMyAvatar = changeMyAvatar;
        this.moveToAudience = moveToAudience;
        this.onaudienceUserOptionsContainer = onaudienceUserOptionsContainer;
        this.viewFullProfile = viewFullProfile;
    }

    public final TextView changeMyAvatar;

    public final TextView moveToAudience;

    public final ConstraintLayout onaudienceUserOptionsContainer;

    public final TextView viewFullProfile;

    /**
     * Delegates to the four-argument overload with a null component, so it behaves exactly like
     * calling that overload with null.
     */
    @NonNull
    public static FragmentRegularUserProfileRoomOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentRegularUserProfileRoomOptionsBinding.inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Passes no parent, so the inflated layout is not attached to any ViewGroup and the caller
     * must place its root.
     */
    @NonNull
    public static FragmentRegularUserProfileRoomOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return FragmentRegularUserProfileRoomOptionsBinding.inflate(inflater, null);
    }

    /**
     * Both component overloads name the same layout id and pass the component through unchanged.
     */
    @Deprecated
    @NonNull
    public static FragmentRegularUserProfileRoomOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegularUserProfileRoomOptionsBinding>inflateInternal(inflater, R.layout.fragment_regular_user_profile_room_options, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRegularUserProfileRoomOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRegularUserProfileRoomOptionsBinding>inflateInternal(inflater, R.layout.fragment_regular_user_profile_room_options, null, false, component);
    }

    /**
     * Delegates to the two-argument bind with a null component.
     */
    public static FragmentRegularUserProfileRoomOptionsBinding bind(@NonNull View view) {
        return FragmentRegularUserProfileRoomOptionsBinding.bind(view, null);
    }

    @Deprecated
    public static FragmentRegularUserProfileRoomOptionsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so a view whose layout maps to a different binding
        // class fails here with ClassCastException.
        return (FragmentRegularUserProfileRoomOptionsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_regular_user_profile_room_options);
    }
}
