/*
 * Abstract binding for the stream_end layout. It holds seven views: a SwitchCompat, an
 * AppCompatButton, four TextViews and the root ConstraintLayout, each as a public final field. The
 * public bind and inflate overloads read DataBindingUtil's mapper and then hand a null component
 * to deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.stream_end and cast the result to this type. The subclass passes the views in the
 * constructor's parameter order.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamEndBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat cShareToggle;

    @NonNull
    public final AppCompatButton ivStats;

    @NonNull
    public final TextView liveEndedButtonDismiss;

    @NonNull
    public final TextView liveEndedDescription;

    @NonNull
    public final TextView liveEndedTitle;

    @NonNull
    public final ConstraintLayout streamerEndConstraint;

    @NonNull
    public final TextView tvShareBottomMessage;

    /**
     * The views are assigned once in this order, and _localFieldCount is forwarded to ViewDataBinding.
     */
    public StreamEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat cShareToggle, AppCompatButton ivStats, TextView liveEndedButtonDismiss, TextView liveEndedDescription
        , TextView liveEndedTitle, ConstraintLayout streamerEndConstraint, TextView tvShareBottomMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cShareToggle = cShareToggle;
        this.ivStats = ivStats;
        this.liveEndedButtonDismiss = liveEndedButtonDismiss;
        this.liveEndedDescription = liveEndedDescription;
        this.liveEndedTitle = liveEndedTitle;
        this.streamerEndConstraint = streamerEndConstraint;
        this.tvShareBottomMessage = tvShareBottomMessage;
    }

    /**
     * Binds an existing view through the deprecated overload with a null component.
     */
    @NonNull
    public static StreamEndBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Passes root and attachToRoot through as given, adding a null component.
     */
    @NonNull
    public static StreamEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static StreamEndBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for R.layout.stream_end is of
        // another type.
        return (StreamEndBinding) ViewDataBinding.bind(component, view, R.layout.stream_end);
    }

    @Deprecated
    @NonNull
    public static StreamEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Applies the same cast to the result of inflateInternal.
        return (StreamEndBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_end, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent by going through the overload that fixes root to null and
     * attachToRoot to false.
     */
    @NonNull
    public static StreamEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static StreamEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Here root is always null and attachToRoot always false.
        return (StreamEndBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_end, null, false, component);
    }
}
