/*
 * Base type for fragment_empty_profile. It holds a single child binding for the included
 * empty-states layout and provides the static inflate and bind entry points. All of those resolve
 * to this layout id and cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentEmptyProfileBinding extends ViewDataBinding {

    /**
     * Child binding for the included layout, created by the subclass from the included root view.
     */
    @NonNull
    public final ProfileEmptiesStatesBinding clEmptiesStates;



    public FragmentEmptyProfileBinding(@NonNull Object bindingComponent, @NonNull View root,
                                          int localFieldCount, @NonNull ProfileEmptiesStatesBinding clEmptiesStates) {
        super(bindingComponent, root, localFieldCount);
        this.clEmptiesStates = clEmptiesStates;
    }

    @NonNull
    public static FragmentEmptyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component and keeps the caller's parent and attach setting.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentEmptyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is not attached to anything.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentEmptyProfileBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentEmptyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentEmptyProfileBinding>inflateInternal(inflater, R.layout.fragment_empty_profile, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentEmptyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentEmptyProfileBinding>inflateInternal(inflater, R.layout.fragment_empty_profile, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentEmptyProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited bind receives this layout id and its result is cast to this type.
        return (FragmentEmptyProfileBinding)bind(bindingComponent, view, R.layout.fragment_empty_profile);
    }
}
