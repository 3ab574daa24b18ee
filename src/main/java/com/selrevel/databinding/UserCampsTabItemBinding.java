/*
 * Holds the views of the camps tab item layout as final fields and offers static factories that
 * inflate that layout or bind an existing view into this type. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores the seven views it is given; a
 * subclass supplies them. The non-deprecated factories pass a null component to the deprecated
 * overloads. Those overloads call ViewDataBinding with R.layout.user_camps_tab_item and cast the
 * result back to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserCampsTabItemBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clRolContainer;
    public final ImageView ivAvatar;
    public final TextView tvDescription;
    public final TextView tvMembers;
    public final TextView tvRol;
    public final TextView tvTitle;

    public UserCampsTabItemBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ConstraintLayout clContainer,
       ConstraintLayout clRolContainer, ImageView ivAvatar, TextView tvDescription,
       TextView tvMembers, TextView tvRol, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.clRolContainer = clRolContainer;
        this.ivAvatar = ivAvatar;
        this.tvDescription = tvDescription;
        this.tvMembers = tvMembers;
        this.tvRol = tvRol;
        this.tvTitle = tvTitle;
    }

    public static UserCampsTabItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes null as the component and forwards root and attachToRoot unchanged to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static UserCampsTabItemBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument overload, which asks inflateInternal for a null parent and
        // attachToRoot false. The returned root view therefore has no parent set by this call.
        return inflate(inflater, null);
    }

    @Deprecated
    public static UserCampsTabItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (UserCampsTabItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_camps_tab_item, null, false, bindingComponent);
    }

    @Deprecated
    public static UserCampsTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UserCampsTabItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_camps_tab_item, root, attachToRoot, component);
    }

    public static UserCampsTabItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static UserCampsTabItemBinding bind(View view, Object obj) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another
        // class for this view.
        return (UserCampsTabItemBinding)ViewDataBinding.bind(obj, view, R.layout.user_camps_tab_item);
    }
}
