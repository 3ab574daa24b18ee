/*
 * Abstract binding for the camp layout, holding the root container and a
 * FloatingIxneNorNotification view as final fields that the subclass constructor sets once.
 * The static inflate and bind overloads all end in ViewDataBinding calls keyed on
 * R.layout.activity_camp and cast to this type. The non-deprecated overloads use a null binding
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;

public abstract class ActivityCampBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FloatingIxneNorNotification roomInfo;

    /**
     * The container receives slot 0, the root itself, so it is the same view as the binding root.
     */
    public ActivityCampBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , FloatingIxneNorNotification roomInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.roomInfo = roomInfo;
    }

    public static ActivityCampBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot pass through unchanged to the component overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityCampBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the object built for this layout id is another type.
        return (ActivityCampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camp, root, attachToRoot, bindingComponent);
    }

    public static ActivityCampBinding inflate(LayoutInflater inflater) {
        // Chains on with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityCampBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (ActivityCampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camp, null, false, bindingComponent);
    }

    public static ActivityCampBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCampBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view hierarchy rather than inflating a new one.
        return (ActivityCampBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_camp);
    }
}
