/*
 * Holds typed references to the views of the discover user item layout and offers static ways to
 * get a binding for it. inflate builds the view tree from R.layout.discover_user_item, and bind
 * wraps a view that already exists. Each shorter overload forwards with null for the component,
 * and the one-argument inflate also passes null for the parent. Every call ends in ViewDataBinding and
 * the result is cast back to this class.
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
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

public abstract class DiscoverUserItemBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final ImageView imageNotification;
    /**
     * A circular image view from an imported library, not a plain ImageView, so casts of this view
     * must use that type.
     */
    @NonNull
    public final CircularImageView imageProfile;
    @NonNull
    public final ImageView imageVerified;
    @NonNull
    public final TextView textBio;
    @NonNull
    public final TextView textName;
    
    /**
     * Stores the six views once in final fields. The subclass decides which array slot each one
     * comes from.
     */
    public DiscoverUserItemBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ConstraintLayout constraint, @NonNull final ImageView imageNotification, @NonNull final CircularImageView imageProfile, @NonNull final ImageView imageVerified, @NonNull final TextView textBio, @NonNull final TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.constraint = constraint;
        this.imageNotification = imageNotification;
        this.imageProfile = imageProfile;
        this.imageVerified = imageVerified;
        this.textBio = textBio;
        this.textName = textName;
    }
    
    @NonNull
    public static DiscoverUserItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @Deprecated
    @NonNull
    public static DiscoverUserItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // If attachToRoot is true, the inflated root is added to the given parent; if false, the
        // parent only supplies layout parameters.
        return (DiscoverUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_user_item, root, attachToRoot, component);
    }
    
    @NonNull
    public static DiscoverUserItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Ends in the two-argument overload with no parent and no attachment.
        return inflate(inflater, null);
    }
    
    @Deprecated
    @NonNull
    public static DiscoverUserItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Passes a null parent and false, so the returned root is detached and has no container
        // layout parameters.
        return (DiscoverUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_user_item, null, false, component);
    }
    
    @NonNull
    public static DiscoverUserItemBinding bind(@NonNull final View view) {
        // Wraps an existing view using a null component.
        return bind(view, null);
    }
    
    @Deprecated
    @NonNull
    public static DiscoverUserItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast holds only if the view was inflated from discover_user_item.
        return (DiscoverUserItemBinding) ViewDataBinding.bind(component, view, R.layout.discover_user_item);
    }
}
