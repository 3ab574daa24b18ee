/*
 * Declares the typed view holder for the fragment_series_creation layout, exposing the name and
 * description EditTexts and a slot for a GalreBexCreationViewModel. A subclass implements
 * setViewModel, and getViewModel returns the stored reference, which is null before one is set.
 * Static inflate and bind methods load or attach R.layout.fragment_series_creation through
 * ViewDataBinding and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class FragmentSeriesCreationBinding extends ViewDataBinding {
    public final EditText editDescription;
    public final EditText editName;
    protected GalreBexCreationViewModel mViewModel;
    /**
     * The caller finds both EditTexts and passes them in; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public FragmentSeriesCreationBinding(Object bindingComponent, View root, int localFieldCount
        ,EditText editDescription
        ,EditText editName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editDescription = editDescription;
        this.editName = editName;
    }
    /**
     * Abstract here; the concrete class decides whether setting a view model schedules a rebind.
     */
    public abstract void setViewModel(GalreBexCreationViewModel viewModel);

    public GalreBexCreationViewModel getViewModel() {
        return mViewModel;
    }
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    public static FragmentSeriesCreationBinding bind(View view) {
        return bind(view, null);
    }
    /**
     * The short overloads all reach these deprecated ones with a null component, so every path
     * uses the same layout id.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSeriesCreationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series_creation, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSeriesCreationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series_creation, null, false, component);
    }
    @Deprecated
    public static FragmentSeriesCreationBinding bind(View view, Object component) {
        return (FragmentSeriesCreationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_series_creation);
    }
}
