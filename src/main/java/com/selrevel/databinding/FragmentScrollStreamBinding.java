/*
 * Declares the typed view holder for the fragment_scroll_stream layout, exposing its ViewPager2 as
 * vpStreams, with static ways to inflate that layout or bind an existing view to it. The short
 * overloads pass a null component to the deprecated ones. Those call ViewDataBinding with
 * R.layout.fragment_scroll_stream and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;

public abstract class FragmentScrollStreamBinding extends ViewDataBinding {
    public final ViewPager2 vpStreams;
    /**
     * localFieldCount goes straight to ViewDataBinding. Subclasses supply the ViewPager2 already found
     * in the view tree.
     */
    public FragmentScrollStreamBinding(Object bindingComponent, View root, int localFieldCount
        ,ViewPager2 vpStreams
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vpStreams = vpStreams;
    }
    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    public static FragmentScrollStreamBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentScrollStreamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scroll_stream, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentScrollStreamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scroll_stream, null, false, component);
    }
    @Deprecated
    public static FragmentScrollStreamBinding bind(View view, Object component) {
        // view is expected to come from a fragment_scroll_stream layout. If ViewDataBinding returns a
        // binding of another type, the cast throws ClassCastException.
        return (FragmentScrollStreamBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scroll_stream);
    }
}
