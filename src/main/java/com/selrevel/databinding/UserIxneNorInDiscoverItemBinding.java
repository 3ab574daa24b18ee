/*
 * Gives typed access to the views of the user_direct_voice_in_discover_item layout: a container,
 * several image views and seven Guideline objects, all held as final fields. The constructor
 * passes component, root and local field count to ViewDataBinding and stores the fourteen views a
 * subclass hands it. Static inflate and bind factories load the layout or attach an existing view,
 * then cast the result to this type. The non-deprecated factories route through the deprecated
 * ones with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserIxneNorInDiscoverItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView selrevelAudioLogo;
    public final ImageView selrevelAudioTag;
    /**
     * The seven guidelines arrive as separate parameters in numeric order. A subclass that swaps
     * two of them still compiles but exposes the wrong guideline under each name.
     */
    public final Guideline guideline30;
    public final Guideline guideline31;
    public final Guideline guideline32;
    public final Guideline guideline33;
    public final Guideline guideline34;
    public final Guideline guideline35;
    public final Guideline guideline36;
    public final ImageView image;
    public final ImageView userImageBack;
    public final ImageView userImageCenter;
    public final ImageView userImageFront;

    /**
     * All views are final, so each field is fixed at construction and refers to the same instance
     * for the binding's whole life. Most parameters share the type ImageView or Guideline with a
     * neighbour, so only argument order keeps them matched to the right fields.
     */
    public UserIxneNorInDiscoverItemBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ConstraintLayout container, ImageView selrevelAudioLogo,
       ImageView selrevelAudioTag, Guideline guideline30, Guideline guideline31,
       Guideline guideline32, Guideline guideline33, Guideline guideline34,
       Guideline guideline35, Guideline guideline36, ImageView image, ImageView userImageBack,
       ImageView userImageCenter, ImageView userImageFront) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.selrevelAudioLogo = selrevelAudioLogo;
        this.selrevelAudioTag = selrevelAudioTag;
        this.guideline30 = guideline30;
        this.guideline31 = guideline31;
        this.guideline32 = guideline32;
        this.guideline33 = guideline33;
        this.guideline34 = guideline34;
        this.guideline35 = guideline35;
        this.guideline36 = guideline36;
        this.image = image;
        this.userImageBack = userImageBack;
        this.userImageCenter = userImageCenter;
        this.userImageFront = userImageFront;
    }

    /**
     * Supplies a null component and otherwise forwards its arguments unchanged to the
     * four-argument overload.
     */
    public static UserIxneNorInDiscoverItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Goes through the two-argument overload, which inflates with a null parent and attachToRoot
     * false.
     */
    public static UserIxneNorInDiscoverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static UserIxneNorInDiscoverItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (UserIxneNorInDiscoverItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_direct_voice_in_discover_item, null, false, bindingComponent);
    }

    @Deprecated
    public static UserIxneNorInDiscoverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UserIxneNorInDiscoverItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_direct_voice_in_discover_item, root, attachToRoot, component);
    }

    public static UserIxneNorInDiscoverItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static UserIxneNorInDiscoverItemBinding bind(View view, Object obj) {
        // Throws ClassCastException if ViewDataBinding.bind returns a binding of another class for
        // this view.
        return (UserIxneNorInDiscoverItemBinding)ViewDataBinding.bind(obj, view, R.layout.user_direct_voice_in_discover_item);
    }
}
