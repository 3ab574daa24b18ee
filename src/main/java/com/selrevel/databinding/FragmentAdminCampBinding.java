/*
 * Holds the two typed members of the admin-camp fragment layout: an included
 * SearchInputBinding and a ToolbarComponent view, both set once by the constructor. The static
 * bind and inflate methods look up R.layout.fragment_admin_camp through ViewDataBinding and cast the result to
 * this type. The overloads without a component argument pass null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

  /**
 * The  DataBinding-component for the "fragment_admin_camp.xml"-file.
 */
public abstract class FragmentAdminCampBinding extends ViewDataBinding {

    /**
     * This is a nested binding object, not a view, so its pending state and lifecycle owner must
     * be kept in step with this binding, as the Impl class does.
     */
    public final app.databinding.SearchInputBinding selectedUser;

    public final ToolbarComponent toolbar;

    public FragmentAdminCampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.SearchInputBinding selectedUser
        , ToolbarComponent toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedUser = selectedUser;
        this.toolbar = toolbar;
    }

    public static FragmentAdminCampBinding bind(View root) {
        return bind(root, null);
    }

    public static FragmentAdminCampBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentAdminCampBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns another type for this layout id.
        return (FragmentAdminCampBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_admin_camp);
    }

    @Deprecated
    public static FragmentAdminCampBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentAdminCampBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_admin_camp, parent, attachToParent, bindingComponent);
    }

    public static FragmentAdminCampBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentAdminCampBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Behaves like the four-argument inflate with no parent and attachToParent set to false.
        return (FragmentAdminCampBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_admin_camp, null, false, bindingComponent);
    }

}
