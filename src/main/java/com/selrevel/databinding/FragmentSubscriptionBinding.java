/*
 * Declares typed handles for the views of the subscription layout, plus the static entry points
 * that produce them. Each public bind or inflate overload without a component first touches
 * DataBindingUtil's mapper. It then forwards a null component to its deprecated twin, which calls
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_subscription and casts the result to
 * this type. Every field is final and set once by the constructor, so a subclass must supply every
 * view, in the declared order.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
    /**
     * These Android-block handles (description, group, icon, list, outer subs container, title)
     * are read-only after construction; only the constructor assigns them.
     */
    public final TextView androidDescription;
    public final ConstraintLayout androidGroup;
    public final ImageView androidIcon;
    public final LinearLayout androidList;
    public final LinearLayout androidSubsContainer;
    public final TextView androidTitle;
    public final TextView discoverContent;
    public final RecyclerView discoverRecycler;
    /**
     * The iOS block mirrors the Android one: group, icon, list, title and description, but it has
     * no separate subs container.
     */
    public final TextView iosDescription;
    public final ConstraintLayout iosGroup;
    public final ImageView iosIcon;
    public final LinearLayout iosList;
    public final TextView iosTitle;
    /**
     * The placeholder views and their ConstraintLayout are separate handles from the Android and
     * iOS groups.
     */
    public final TextView placeholderDescription;
    public final ImageView placeholderImage;
    public final TextView placeholderTitle;
    public final ConstraintLayout subscriptionsPlaceholder;

    /**
     * Parameters run alphabetically by field name, and a subclass must match this order exactly.
     * Swapping two of the same type, such as androidDescription and androidTitle, still compiles
     * but binds each field to the wrong widget.
     */
    public FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView androidDescription
        , ConstraintLayout androidGroup
        , ImageView androidIcon
        , LinearLayout androidList
        , LinearLayout androidSubsContainer
        , TextView androidTitle
        , TextView discoverContent
        , RecyclerView discoverRecycler
        , TextView iosDescription
        , ConstraintLayout iosGroup
        , ImageView iosIcon
        , LinearLayout iosList
        , TextView iosTitle
        , TextView placeholderDescription
        , ImageView placeholderImage
        , TextView placeholderTitle
        , ConstraintLayout subscriptionsPlaceholder
    ) {
        // Java requires the base call before any field is assigned; _localFieldCount is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.androidDescription = androidDescription;
        this.androidGroup = androidGroup;
        this.androidIcon = androidIcon;
        this.androidList = androidList;
        this.androidSubsContainer = androidSubsContainer;
        this.androidTitle = androidTitle;
        this.discoverContent = discoverContent;
        this.discoverRecycler = discoverRecycler;
        this.iosDescription = iosDescription;
        this.iosGroup = iosGroup;
        this.iosIcon = iosIcon;
        this.iosList = iosList;
        this.iosTitle = iosTitle;
        this.placeholderDescription = placeholderDescription;
        this.placeholderImage = placeholderImage;
        this.placeholderTitle = placeholderTitle;
        this.subscriptionsPlaceholder = subscriptionsPlaceholder;
    }

    public static FragmentSubscriptionBinding bind(View root) {
        // A null component is passed to the two-argument overload, which performs the lookup and
        // the cast.
        return bind(root, null);
    }
    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // All three arguments are forwarded unchanged, with a null component added.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentSubscriptionBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the base returns a non-null binding of another
        // class for this layout id.
        return (FragmentSubscriptionBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_subscription);
    }
    @Deprecated
    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot are forwarded as given, unlike the one-argument inflate below.
        return (FragmentSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription
        , root, attachToRoot, bindingComponent);

    }
    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater) {
        // No parent is given: the two-argument overload fixes root to null and attachToRoot to
        // false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription
            , null, false, bindingComponent);
    }
}
