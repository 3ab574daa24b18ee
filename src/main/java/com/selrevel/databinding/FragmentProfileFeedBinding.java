/*
 * Abstract holder for the profile feed layout: two ConstraintLayouts, a RecyclerView and a nested
 * toolbar binding, each set once by a subclass constructor. The static bind and inflate overloads
 * without a component read DataBindingUtil's mapper and pass a null component to the deprecated overloads. Those
 * overloads use R.layout.fragment_profile_feed with ViewDataBinding.bind or inflateInternal and cast the
 * result to this type.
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

public abstract class FragmentProfileFeedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView feedList;
    /**
     * Nested binding of type ProfileFeedToolbarBinding rather than a view; its views are reached
     * through this object.
     */
    @NonNull
    public final ProfileFeedToolbarBinding profileToolbar;
    @NonNull
    public final ConstraintLayout rootContainer;

    public FragmentProfileFeedBinding(final Object bindingComponent, final View root, final int localFieldCount, @NonNull final ConstraintLayout container, @NonNull final RecyclerView feedList, @NonNull final ProfileFeedToolbarBinding profileToolbar, @NonNull final ConstraintLayout rootContainer) {
        // localFieldCount is passed unchanged to the base constructor.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.feedList = feedList;
        this.profileToolbar = profileToolbar;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static FragmentProfileFeedBinding bind(@NonNull final View view) {
        // Binds with a null component; the view must come from fragment_profile_feed for the cast
        // in the deprecated overload to hold.
        return bind(
                view, (null)
        );
    }

    @NonNull
    public static FragmentProfileFeedBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root itself.
        return inflate(
                inflater, (null)
        );
    }

    @NonNull
    public static FragmentProfileFeedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(
                inflater, parent, attachToParent, (null)
        );
    }

    @Deprecated
    public static FragmentProfileFeedBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // The cast throws ClassCastException if the returned object is not a
        // FragmentProfileFeedBinding.
        return (FragmentProfileFeedBinding) ViewDataBinding.bind(
                bindingComponent, view, R.layout.fragment_profile_feed
        );
    }

    @Deprecated
    public static FragmentProfileFeedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        return (FragmentProfileFeedBinding) inflateInternal(
                inflater, R.layout.fragment_profile_feed, (null), false, bindingComponent
        );
    }

    @Deprecated
    public static FragmentProfileFeedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // parent and attachToParent go through unchanged, together with this layout id.
        return (FragmentProfileFeedBinding) inflateInternal(inflater, R.layout.fragment_profile_feed, parent, attachToParent, bindingComponent);
    }
}
