/*
 * Declares the base binding for the fragment_view_stream layout, which exposes its PlayerView,
 * along with the static factories that inflate or bind that layout through ViewDataBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.ivs.player.PlayerView;
import com.selrevel.R;

public abstract class FragmentViewStreamBinding extends ViewDataBinding {
    public final PlayerView playerView;

    /**
     * The subclass passes in the view it found in its slot array, and the final field is assigned
     * once here.
     */
    public FragmentViewStreamBinding(Object _bindingComponent, View _root, int _localFieldCount
    , PlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
    public static FragmentViewStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Goes through the component overload with a null component, so the layout is inflated with no
     * parent and attachToRoot false.
     */
    public static FragmentViewStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentViewStreamBinding inflate(LayoutInflater inflater, ViewGroup root
    , boolean attachToRoot, Object component) {
        // Every inflate path ends here with R.layout.fragment_view_stream, so the cast holds only
        // when that layout maps to this binding type.
        return (FragmentViewStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_stream, root,
            attachToRoot, component);
    }
    @Deprecated
    public static FragmentViewStreamBinding inflate(LayoutInflater inflater
    , Object component) {
        return (FragmentViewStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_stream, null, false, component);
    }
    public static FragmentViewStreamBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static FragmentViewStreamBinding bind(View view,
    Object component) {
        // Works on an already inflated view and casts the result, so the view must come from
        // fragment_view_stream.
        return (FragmentViewStreamBinding) ViewDataBinding.bind(component, view, R.layout.fragment_view_stream);
    }
}
