/*
 * Holds the nineteen views of the user_episodes_item layout, including layouts, images and text
 * views, as final fields. The constructor forwards component, root and local field count to
 * ViewDataBinding and assigns the views in parameter order, which a subclass must follow. Static
 * inflate and bind overloads either load that layout or attach an existing view. They call
 * ViewDataBinding with R.layout.user_episodes_item and cast the result back to this type, and the
 * shorter overloads fill in a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class SyvoViaItemBinding extends ViewDataBinding {
    public final ConstraintLayout constrainVideo;
    /**
     * Here container is a RelativeLayout, while the other containers in these bindings are
     * ConstraintLayouts; it is the only RelativeLayout among this class's views.
     */
    public final RelativeLayout container;
    public final ImageView selrevelLogo;
    public final ImageView gradientTop;
    public final ImageView gradientTop2;
    public final ImageView image;
    public final ImageView imageProfile;
    public final ImageView loveIconUnlock;
    public final ConstraintLayout subscribeButton;
    public final ImageView subscribeUnlock;
    public final TextView subscribeUnlockText;
    public final TextView textDate;
    public final TextView textDuration;
    public final TextView textUsername;
    public final TextView textVideoName;
    public final TextView textViewers;
    public final ConstraintLayout unlockButton;
    public final TextView unlockText;
    public final ImageView syvoViaVerificationOrInvestorImage;

    /**
     * Nineteen view parameters follow the local field count, and many share the ImageView or
     * TextView type. The compiler cannot catch two same-typed arguments passed in swapped order.
     */
    public SyvoViaItemBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ConstraintLayout constrainVideo, RelativeLayout container,
       ImageView selrevelLogo, ImageView gradientTop, ImageView gradientTop2, ImageView image,
       ImageView imageProfile, ImageView loveIconUnlock, ConstraintLayout subscribeButton,
       ImageView subscribeUnlock, TextView subscribeUnlockText, TextView textDate,
       TextView textDuration, TextView textUsername, TextView textVideoName,
       TextView textViewers, ConstraintLayout unlockButton, TextView unlockText,
       ImageView syvoViaVerificationOrInvestorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constrainVideo = constrainVideo;
        this.container = container;
        this.selrevelLogo = selrevelLogo;
        this.gradientTop = gradientTop;
        this.gradientTop2 = gradientTop2;
        this.image = image;
        this.imageProfile = imageProfile;
        this.loveIconUnlock = loveIconUnlock;
        this.subscribeButton = subscribeButton;
        this.subscribeUnlock = subscribeUnlock;
        this.subscribeUnlockText = subscribeUnlockText;
        this.textDate = textDate;
        this.textDuration = textDuration;
        this.textUsername = textUsername;
        this.textVideoName = textVideoName;
        this.textViewers = textViewers;
        this.unlockButton = unlockButton;
        this.unlockText = unlockText;
        this.syvoViaVerificationOrInvestorImage = syvoViaVerificationOrInvestorImage;
    }

    /**
     * Sends a null component and otherwise passes its arguments unchanged to the four-argument
     * overload.
     */
    public static SyvoViaItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Reaches inflateInternal through the two-argument overload with a null parent and
     * attachToRoot false.
     */
    public static SyvoViaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static SyvoViaItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Always asks inflateInternal for no parent and no attaching, whatever the caller's layout
        // context.
        return (SyvoViaItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_episodes_item, null, false, bindingComponent);
    }

    @Deprecated
    public static SyvoViaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SyvoViaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_episodes_item, root, attachToRoot, component);
    }

    /**
     * Returns whatever the two-argument bind yields, passing no component.
     */
    public static SyvoViaItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static SyvoViaItemBinding bind(View view, Object obj) {
        // ClassCastException results if ViewDataBinding.bind yields a binding of another class for
        // this view.
        return (SyvoViaItemBinding)ViewDataBinding.bind(obj, view, R.layout.user_episodes_item);
    }
}
