/*
 * Holds the RecyclerView of the fragment_streams_list layout and provides static factories that
 * inflate the layout or bind an existing view, each ending in a cast of the base result to this
 * type. The overloads without a binding component pass null to the deprecated overloads, which do
 * the work.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

/**
 * Class representing variable and layouts of layout fragment_streams_list.
*/
public abstract class FragmentStreamsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvStreams;

    /**
     * localFieldCount is forwarded to the base class unchanged; rvStreams is stored as given.
     */
    public FragmentStreamsListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView rvStreams
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvStreams = rvStreams;
    }

    @NonNull
    public static FragmentStreamsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentStreamsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects which binding the base builds; the cast expects it to be a
        // subclass of this one.
        return (FragmentStreamsListBinding)inflateInternal(inflater, R.layout.fragment_streams_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStreamsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentStreamsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false.
        return (FragmentStreamsListBinding)inflateInternal(inflater, R.layout.fragment_streams_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStreamsListBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentStreamsListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind takes the component before the view, the reverse of this method's
        // parameters.
        return (FragmentStreamsListBinding)bind(bindingComponent, view, R.layout.fragment_streams_list);
    }
}
