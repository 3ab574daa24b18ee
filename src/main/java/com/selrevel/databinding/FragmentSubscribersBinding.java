/*
 * Holds the views of the fragment_subscribers layout together with a
 * SubscribersAndSubscriptionsViewModel slot, and offers static factories that inflate that layout
 * or bind an existing view to it. The view model is written only through the abstract
 * setViewModel, which a concrete subclass implements, and read back through getViewModel. All
 * factories end in the base inflateInternal or bind with the fragment_subscribers layout id and
 * cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel;

/**
 * Class representing variable and layouts of layout fragment_subscribers.
*/
public abstract class FragmentSubscribersBinding extends ViewDataBinding {

    @NonNull
    public final TextView Title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Marked Nullable, unlike the other views, so callers check it before use.
     */
    @Nullable
    public final androidx.appcompat.widget.Toolbar selrevelToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Protected so a subclass's setViewModel can store into it; nothing in this class writes it,
     * so it stays null until that happens.
     */
    protected SubscribersAndSubscriptionsViewModel mViewModel;

    public FragmentSubscribersBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextView Title
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.Toolbar selrevelToolbar
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.Title = Title;
        this.container = container;
        this.selrevelToolbar = selrevelToolbar;
        this.recycler = recycler;
    }

    /**
     * Implemented by the concrete binding; a null view model is allowed.
     */
    public abstract void setViewModel(@Nullable SubscribersAndSubscriptionsViewModel viewModel);

    @Nullable
    public SubscribersAndSubscriptionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSubscribersBinding)inflateInternal(inflater, R.layout.fragment_subscribers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSubscribersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false.
        return (FragmentSubscribersBinding)inflateInternal(inflater, R.layout.fragment_subscribers, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSubscribersBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentSubscribersBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding to create; the cast expects that binding
        // to extend this class.
        return (FragmentSubscribersBinding)bind(bindingComponent, view, R.layout.fragment_subscribers);
    }
}
