/*
 * Declares the typed view holder for the fragment_scroll_stream layout, exposing its ViewPager2 as
 * vpStreams, with static ways to inflate that layout or bind an existing view to it. The short
 * overloads pass a null component to the deprecated ones. Those call BindingBase with
 * R.layout.fragment_scroll_stream and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class FragmentScrollStreamBinding extends BindingBase {
    public final ViewPager2 vpStreams;
    /**
     * localFieldCount goes straight to BindingBase. Subclasses supply the ViewPager2 already found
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
        DataBinderMapperImpl component = BinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl component = BinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
    public static FragmentScrollStreamBinding bind(View view) {
        DataBinderMapperImpl component = BinderMapperHolder.mapper;
        return bind(view, null);
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentScrollStreamBinding)BindingBase.inflateInternal(inflater, R.layout.fragment_scroll_stream, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentScrollStreamBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentScrollStreamBinding)BindingBase.inflateInternal(inflater, R.layout.fragment_scroll_stream, null, false, component);
    }
    @Deprecated
    public static FragmentScrollStreamBinding bind(View view, Object component) {
        // view is expected to come from a fragment_scroll_stream layout. If BindingBase returns a
        // binding of another type, the cast throws ClassCastException.
        return (FragmentScrollStreamBinding)BindingBase.bind(component, view, R.layout.fragment_scroll_stream);
    }
}
