/*
 * Abstract data-binding class for the scroll streams layout. It exposes no view fields and no
 * variables, only static factories. Every overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_scroll_streams, and the versions without a
 * component forward with null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityScrollStreamsBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 here because nothing in this layout is observed.
     */
    public ActivityScrollStreamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ActivityScrollStreamsBinding bind(View root,
        Object component) {
        return (ActivityScrollStreamsBinding) ViewDataBinding.bind(component, root, R.layout.activity_scroll_streams);
    }

    public static ActivityScrollStreamsBinding bind(View root) {
        return bind(root, null);
    }

    @Deprecated
    public static ActivityScrollStreamsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        return (ActivityScrollStreamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scroll_streams, root, attachToRoot, component);
    }

    public static ActivityScrollStreamsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityScrollStreamsBinding inflate(LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated with no
        // parent, unattached and with a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityScrollStreamsBinding inflate(LayoutInflater inflater,
        Object component) {
        // With a null parent and no attaching, the caller must add the returned root to its
        // hierarchy.
        return (ActivityScrollStreamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scroll_streams, null, false, component);
    }
}
