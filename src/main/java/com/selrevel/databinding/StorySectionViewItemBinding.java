/*
 * Abstract binding type for a story section row: a ConstraintLayout container, a title TextView
 * and a RecyclerView list, held as public final fields that the constructor fills. Static inflate
 * and bind methods read DataBindingUtil's mapper and then delegate with a null component to
 * deprecated overloads. Those call ViewDataBinding with R.layout.story_section_view_item and cast the
 * result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class StorySectionViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView storiesTitle;
    @NonNull
    public final RecyclerView storySectionList;

    /**
     * StorySectionViewItemBindingImpl passes the root view as container, so there the container
     * and the root are the same view.
     */
    public StorySectionViewItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView storiesTitle
        , androidx.recyclerview.widget.RecyclerView storySectionList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.storiesTitle = storiesTitle;
        this.storySectionList = storySectionList;
    }

    @NonNull
    public static StorySectionViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static StorySectionViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((StorySectionViewItemBinding)inflateInternal(inflater, R.layout.story_section_view_item, root, attachToRoot, component));
    }
    @NonNull
    public static StorySectionViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static StorySectionViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller attaches the root.
        return ((StorySectionViewItemBinding)inflateInternal(inflater, R.layout.story_section_view_item, null, false, component));
    }
    public static StorySectionViewItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static StorySectionViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding made for this layout is of another
        // type.
        return ((StorySectionViewItemBinding)bind(component, view, R.layout.story_section_view_item));
    }
}
