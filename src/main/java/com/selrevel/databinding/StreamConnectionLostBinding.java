/*
 * Abstract binding for the stream_connection_lost layout. It exposes the root ConstraintLayout,
 * named checkingConstraint, and two TextViews as public final fields. The public bind and inflate
 * overloads read DataBindingUtil's mapper and then forward a null component to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.stream_connection_lost and cast the result to this type.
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

public abstract class StreamConnectionLostBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout checkingConstraint;

    @NonNull
    public final TextView tvConnectionLostDescription;

    @NonNull
    public final TextView tvConnectionLostTitle;

    /**
     * The three views are assigned once, and _localFieldCount is handed to ViewDataBinding unchanged.
     */
    public StreamConnectionLostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout checkingConstraint, TextView tvConnectionLostDescription, TextView tvConnectionLostTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkingConstraint = checkingConstraint;
        this.tvConnectionLostDescription = tvConnectionLostDescription;
        this.tvConnectionLostTitle = tvConnectionLostTitle;
    }

    /**
     * Forwards to the deprecated overload with a null component.
     */
    @NonNull
    public static StreamConnectionLostBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Forwards root and attachToRoot unchanged, adding a null component.
     */
    @NonNull
    public static StreamConnectionLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static StreamConnectionLostBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding produced for this layout id is of
        // another type.
        return (StreamConnectionLostBinding) ViewDataBinding.bind(component, view, R.layout.stream_connection_lost);
    }

    @Deprecated
    @NonNull
    public static StreamConnectionLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StreamConnectionLostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_connection_lost, root, attachToRoot, component);
    }

    /**
     * Parent-less inflation: goes through the two-argument overload, which uses a null root and
     * attachToRoot false.
     */
    @NonNull
    public static StreamConnectionLostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static StreamConnectionLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is fixed at null and attachToRoot at false.
        return (StreamConnectionLostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_connection_lost, null, false, component);
    }
}
