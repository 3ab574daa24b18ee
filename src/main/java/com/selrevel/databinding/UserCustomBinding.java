/*
 * Exposes the text and image views of the user_custom layout as final fields, with static
 * factories that inflate that layout or bind an existing view into this type. The constructor
 * forwards the component, root and local field count to ViewDataBinding and keeps each view it is
 * handed; the subclass decides which view goes into which parameter. Every factory ends in one of
 * the two ViewDataBinding calls with R.layout.user_custom, and the shorter overloads fill in a null
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserCustomBinding extends ViewDataBinding {
    public final TextView lastName;
    public final TextView location;
    public final TextView realName;
    public final ImageView subscribed;
    public final ImageView userImage;
    public final TextView userName;
    public final ImageView verified;

    public UserCustomBinding(Object _bindingComponent, View _root,
       int _localFieldCount, TextView lastName, TextView location, TextView realName,
       ImageView subscribed, ImageView userImage, TextView userName, ImageView verified) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastName = lastName;
        this.location = location;
        this.realName = realName;
        this.subscribed = subscribed;
        this.userImage = userImage;
        this.userName = userName;
        this.verified = verified;
    }

    /**
     * Supplies a null component and passes root and attachToRoot through unchanged to the
     * four-argument overload.
     */
    public static UserCustomBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Reaches inflateInternal through the two-argument overload with a null parent and
     * attachToRoot false.
     */
    public static UserCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static UserCustomBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (UserCustomBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_custom, null, false, bindingComponent);
    }

    @Deprecated
    public static UserCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UserCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_custom, root, attachToRoot, component);
    }

    public static UserCustomBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static UserCustomBinding bind(View view, Object obj) {
        return (UserCustomBinding)ViewDataBinding.bind(obj, view, R.layout.user_custom);
    }
}
