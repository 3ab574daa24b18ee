/*
 * Declares the typed view references for a vertical discover item layout, and the static entry
 * points that produce a binding for it. inflate inflates the layout's resource, while bind
 * attaches to a view that already exists. Every overload ends in a ViewDataBinding call keyed by
 * R.layout.discover_internals_vertical_item, and the result is cast to this type. The shorter
 * overloads fill in a null component, and for the one-argument inflate also a null parent. The
 * subclass supplies the view instances through the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class DiscoverInternalsVerticalItemBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView viewerIcon;
    @NonNull
    public final TextView viewerText;
    @NonNull
    public final RelativeLayout viewersContainer;
    @NonNull
    public final ImageView wasLiveIcon;

    /**
     * Takes each view as an already-cast instance and stores it in a final field. After
     * construction the references never change, so callers can use them directly without null
     * checks.
     */
    public DiscoverInternalsVerticalItemBinding(@NonNull final Object bindingComponent,
            @NonNull final View root, final int localFieldCount,
            @NonNull final ImageView image,
            @NonNull final ConstraintLayout itemContainer, @NonNull final ImageView liveIcon,
            @NonNull final ImageView userImage, @NonNull final TextView userName,
            @NonNull final ImageView viewerIcon, @NonNull final TextView viewerText,
            @NonNull final RelativeLayout viewerContainer, @NonNull final ImageView wasLiveIcon) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.itemContainer = itemContainer;
        this.liveIcon = liveIcon;
        this.userImage = userImage;
        this.userName = userName;
        this.viewerIcon = viewerIcon;
        this.viewerText = viewerText;
        // The parameter is named viewerContainer but is stored in viewersContainer. Callers of the
        // constructor must pass the container in this position.
        this.viewersContainer = viewerContainer;
        this.wasLiveIcon = wasLiveIcon;
    }

    @NonNull
    public static DiscoverInternalsVerticalItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with a null component, so the resulting binding is built without a
        // BindingComponent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static DiscoverInternalsVerticalItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // With attachToRoot false, the root argument is used only for layout parameters and the
        // inflated view is not added to it.
        return (DiscoverInternalsVerticalItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.discover_internals_vertical_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static DiscoverInternalsVerticalItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Resolves to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static DiscoverInternalsVerticalItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // With no parent, the inflated root gets no layout parameters from a container, so a list
        // adapter usually calls the three-argument form with its parent instead.
        return (DiscoverInternalsVerticalItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.discover_internals_vertical_item, null,
                false, component);
    }

    @NonNull
    public static DiscoverInternalsVerticalItemBinding bind(@NonNull final View view) {
        // Binds an existing view with no component, producing the same binding type as inflate.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static DiscoverInternalsVerticalItemBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the given view, and the
        // cast assumes that view was inflated from this layout.
        return (DiscoverInternalsVerticalItemBinding) ViewDataBinding.bind(component, view,
                R.layout.discover_internals_vertical_item);
    }
}
