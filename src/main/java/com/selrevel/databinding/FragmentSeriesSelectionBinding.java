/*
 * Declares the typed view holder for the series-selection layout. It exposes four views and a
 * GalreBexCreationViewModel slot that a concrete subclass fills in and binds. Every static bind
 * and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_series_selection. When no binding component is given, null is used.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class FragmentSeriesSelectionBinding extends ViewDataBinding {
    public final ImageView arrowSerie;
    public final ConstraintLayout constrainNewSerie;
    public final RecyclerView recycler;
    public final TextView textNew;
    /**
     * Set only through the subclass's setViewModel. It is protected so the subclass can read it
     * when binding or handling clicks.
     */
    protected GalreBexCreationViewModel mViewModel;

    /**
     * The subclass supplies views it has already mapped. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public FragmentSeriesSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView arrowSerie, ConstraintLayout constrainNewSerie, RecyclerView recycler, TextView textNew
        ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowSerie = arrowSerie;
        this.constrainNewSerie = constrainNewSerie;
        this.recycler = recycler;
        this.textNew = textNew;
    }

    public static FragmentSeriesSelectionBinding bind(@NonNull View root) {
        // Uses the deprecated overload with a null component.
        return bind(root, null);
    }

    public static FragmentSeriesSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Returns the last value given to setViewModel, which is null until one is set.
     */
    public GalreBexCreationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(
        @Nullable GalreBexCreationViewModel viewModel);

    @Deprecated
    public static FragmentSeriesSelectionBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // The cast assumes that the layout id resolves to a binding of this type; if it does not,
        // it throws ClassCastException.
        return (FragmentSeriesSelectionBinding)bind(bindingComponent, root, R.layout.fragment_series_selection);
    }

    @Deprecated
    public static FragmentSeriesSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent and attachToRoot are passed straight to inflateInternal, so the caller
        // decides whether the view is added to root.
        return (FragmentSeriesSelectionBinding)inflateInternal(inflater, R.layout.fragment_series_selection, root, attachToRoot, bindingComponent);
    }

    public static FragmentSeriesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so this path takes the overload below, which inflates detached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentSeriesSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the inflated root is not attached to any view group.
        return (FragmentSeriesSelectionBinding)inflateInternal(inflater, R.layout.fragment_series_selection, null, false, bindingComponent);
    }
}
