/*
 * Declares the typed view holder for the fragment_series_creation layout, exposing the name and
 * description EditTexts and a slot for a GalreBexCreationViewModel. A subclass implements
 * setViewModel, and getViewModel returns the stored reference, which is null before one is set.
 * Static inflate and bind methods load or attach R.layout.fragment_series_creation through
 * BindingBase and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class FragmentSeriesCreationBinding extends BindingBase {
    public final EditText editDescription;
    public final EditText editName;
    protected GalreBexCreationViewModel mViewModel;
    /**
     * The caller finds both EditTexts and passes them in; localFieldCount goes unchanged to
     * BindingBase.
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
        DataBinderMapperImpl component = BinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl component = BinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
    public static FragmentSeriesCreationBinding bind(View view) {
        DataBinderMapperImpl component = BinderMapperHolder.mapper;
        return bind(view, null);
    }
    /**
     * The short overloads all reach these deprecated ones with a null component, so every path
     * uses the same layout id.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSeriesCreationBinding)BindingBase.inflateInternal(inflater, R.layout.fragment_series_creation, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentSeriesCreationBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSeriesCreationBinding)BindingBase.inflateInternal(inflater, R.layout.fragment_series_creation, null, false, component);
    }
    @Deprecated
    public static FragmentSeriesCreationBinding bind(View view, Object component) {
        return (FragmentSeriesCreationBinding)BindingBase.bind(component, view, R.layout.fragment_series_creation);
    }
}
