/*
 * Abstract binding for the stream_checking_connection layout. It holds the root ConstraintLayout
 * and two TextViews as public final fields and offers static factories. The public bind and
 * inflate overloads first read BinderMapperHolder.mapper, then pass a null component to deprecated
 * overloads. Those overloads call BindingBase.bind or inflateInternal with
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
import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;

import unnamed.BinderMapperHolder;
import unnamed.BindingBase;

public abstract class StreamCheckingConnectionBinding extends BindingBase {

    @NonNull
    public final ConstraintLayout checkingConstraint;

    @NonNull
    public final TextView tvCheckingConnectionDescription;

    @NonNull
    public final TextView tvCheckingConnectionTitle;

    /**
     * Each view is assigned once here, and _localFieldCount goes straight to BindingBase.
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
        // touches the holder so the binder mapper is loaded
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * Passes root and attachToRoot through unchanged to the four-argument overload, together with
     * a null component.
     */
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches the holder so the binder mapper is loaded
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static StreamCheckingConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if BindingBase.bind returns a binding of another type
        // for this layout id.
        return (StreamCheckingConnectionBinding) BindingBase.bind(component, view, R.layout.stream_checking_connection);
    }

    @Deprecated
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same cast as in bind, applied to the result of inflateInternal for this layout.
        return (StreamCheckingConnectionBinding) BindingBase.inflateInternal(inflater, R.layout.stream_checking_connection, root, attachToRoot, component);
    }

    /**
     * Takes no parent and delegates to the two-argument overload, which fixes the root to null and
     * attachToRoot to false.
     */
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // touches the holder so the binder mapper is loaded
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static StreamCheckingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is always null and attachToRoot always false, whatever the caller intends.
        return (StreamCheckingConnectionBinding) BindingBase.inflateInternal(inflater, R.layout.stream_checking_connection, null, false, component);
    }
}
