/*
 * Holds the two typed members of the admin-camp fragment layout: an included
 * InviteComponentBinding and a ToolbarComponent view, both set once by the constructor. The static
 * bind and inflate methods look up R.layout.fragment_admin_camp through Ra2 and cast the result to
 * this type. The overloads without a component argument pass null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

import unnamed.Ra2;
import unnamed.oW;

  /**
 * The  DataBinding-component for the "fragment_admin_camp.xml"-file.
 */
public abstract class FragmentAdminCampBinding extends Ra2 {

    /**
     * This is a nested binding object, not a view, so its pending state and lifecycle owner must
     * be kept in step with this binding, as the Impl class does.
     */
    public final InviteComponentBinding selectedUser;

    public final ToolbarComponent toolbar;

    public FragmentAdminCampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InviteComponentBinding selectedUser
        , ToolbarComponent toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedUser = selectedUser;
        this.toolbar = toolbar;
    }

    public static FragmentAdminCampBinding bind(View root) {
        DataBinderMapperImpl holder = oW.a;
        return bind(root, null);
    }

    public static FragmentAdminCampBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl holder = oW.a;
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentAdminCampBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if Ra2.bind returns another type for this layout id.
        return (FragmentAdminCampBinding)Ra2.bind(bindingComponent, root, R.layout.fragment_admin_camp);
    }

    @Deprecated
    public static FragmentAdminCampBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentAdminCampBinding)Ra2.inflateInternal(inflater, R.layout.fragment_admin_camp, parent, attachToParent, bindingComponent);
    }

    public static FragmentAdminCampBinding inflate (LayoutInflater inflater) {
        DataBinderMapperImpl holder = oW.a;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentAdminCampBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Behaves like the four-argument inflate with no parent and attachToParent set to false.
        return (FragmentAdminCampBinding)Ra2.inflateInternal(inflater, R.layout.fragment_admin_camp, null, false, bindingComponent);
    }

}
