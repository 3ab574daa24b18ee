/*
 * Abstract binding for the stream_checking_connection layout. It holds the root ConstraintLayout
 * and two TextViews as public final fields and offers static factories. The public bind and
 * inflate overloads first read DataBindingUtil's mapper, then pass a null component to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.stream_checking_connection and cast the result to this type. The concrete subclass
 * supplies the views through the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamCheckingConnectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout checkingConstraint;

    @NonNull
    public final TextView tvCheckingConnectionDescription;

    @NonNull
    public final TextView tvCheckingConnectionTitle;

    /**
     * Each view is assigned once here, and _localFieldCount goes straight to ViewDataBinding.
     */
    public StreamCheckingConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout checkingConstraint, TextView tvCheckingConnectionDescription, TextView tvCheckingConnectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkingConstraint = checkingConstraint;
        this.tvCheckingConnectionDescription = tvCheckingConnectionDescription;
        this.tvCheckingConnectionTitle = tvCheckingConnectionTitle;
    }

    /**
     * Binds an already inflated view by delegating to the deprecated overload with a null
     * component.
     */
    @NonNull
    public static StreamCheckingConnectionBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Passes root and attachToRoot through unchanged to the four-argument overload, together with
     * a null component.
     */
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static StreamCheckingConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another type
        // for this layout id.
        return (StreamCheckingConnectionBinding) ViewDataBinding.bind(component, view, R.layout.stream_checking_connection);
    }

    @Deprecated
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same cast as in bind, applied to the result of inflateInternal for this layout.
        return (StreamCheckingConnectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_checking_connection, root, attachToRoot, component);
    }

    /**
     * Takes no parent and delegates to the two-argument overload, which fixes the root to null and
     * attachToRoot to false.
     */
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is always null and attachToRoot always false, whatever the caller intends.
        return (StreamCheckingConnectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_checking_connection, null, false, component);
    }
}
