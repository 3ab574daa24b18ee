/*
 * Declares the binding for the loading layout, which exposes a single ProgressBar, and the static
 * factories that create it. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with R.layout.stream_view_loading and casts the result to this type. The short overloads read
 * the mapper holder before delegating with a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamViewLoadingBinding extends ViewDataBinding {
    /**
     * This is the only view exposed to callers. It is set once by the subclass constructor.
     */
    public final ProgressBar pbLoading;

    public StreamViewLoadingBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar pbLoading
    ) {
        super(bindingComponent, root, localFieldCount);

        this.pbLoading = pbLoading;
    }



    public static StreamViewLoadingBinding bind(View view) {
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static StreamViewLoadingBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot, and adds only the null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static StreamViewLoadingBinding bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to any other binding type.
        return (StreamViewLoadingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.stream_view_loading);
    }

    @Deprecated
    public static StreamViewLoadingBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object bindingComponent) {
        return (StreamViewLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_loading, root, attachToRoot, bindingComponent);
    }

    public static StreamViewLoadingBinding inflate(LayoutInflater inflater) {
        // Leads to inflation with no parent and without attaching to one.
        return inflate(inflater, null);
    }

    @Deprecated
    public static StreamViewLoadingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses root null and attachToRoot false, so the returned view is left unattached.
        return (StreamViewLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_loading, null, false, bindingComponent);
    }
}
