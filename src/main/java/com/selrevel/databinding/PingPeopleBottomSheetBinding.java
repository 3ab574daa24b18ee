/*
 * Holds the nine views of the ping_people_bottom_sheet layout: a toolbar with a back image, a
 * search field, a RecyclerView of users, a continue text and their scroll and layout containers.
 * The static inflate and bind methods all end in ViewDataBinding calls that carry
 * R.layout.ping_people_bottom_sheet. Their results are cast back to this type. The overloads a
 * caller normally uses take no component: they read DataBindingUtil's mapper and pass null on to
 * the deprecated forms.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class PingPeopleBottomSheetBinding extends ViewDataBinding {
    public final ImageView backBtn;

    public final TextView continueButton;

    public final ConstraintLayout coordinator;

    public final TextView handRaisingUsersText;

    public final RecyclerView pingUsers;

    public final ConstraintLayout raisedHandBottomSheetContainer;

    public final Toolbar raisedHandToolbar;

    public final NestedScrollView scrollview;

    public final EditText search;

    /**
     * Every view parameter is stored as given, with no null check. A subclass that passes a wrong
     * or missing view leaves that field wrong for the binding's whole life.
     */
    public PingPeopleBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backBtn, TextView continueButton,
            ConstraintLayout coordinator, TextView handRaisingUsersText, RecyclerView pingUsers,
            ConstraintLayout raisedHandBottomSheetContainer, Toolbar raisedHandToolbar,
            NestedScrollView scrollview, EditText search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.continueButton = continueButton;
        this.coordinator = coordinator;
        this.handRaisingUsersText = handRaisingUsersText;
        this.pingUsers = pingUsers;
        this.raisedHandBottomSheetContainer = raisedHandBottomSheetContainer;
        this.raisedHandToolbar = raisedHandToolbar;
        this.scrollview = scrollview;
        this.search = search;
    }

    public static PingPeopleBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Null becomes the component. root and attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PingPeopleBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation is delegated to ViewDataBinding.inflateInternal with this layout's id. A result of
        // any other binding type fails at the cast.
        return (PingPeopleBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_bottom_sheet, root, attachToRoot, component);
    }

    public static PingPeopleBottomSheetBinding bind(View view) {
        // Binds to a view that has already been inflated, with no component.
        return bind(view, null);
    }

    @Deprecated
    public static PingPeopleBottomSheetBinding bind(View view, Object component) {
        // The component comes before the view here, while the public signature takes the view
        // first.
        return (PingPeopleBottomSheetBinding)bind(component, view, R.layout.ping_people_bottom_sheet);
    }

    public static PingPeopleBottomSheetBinding inflate(LayoutInflater inflater) {
        // For callers with no parent: the two-argument form supplies null and false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PingPeopleBottomSheetBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent and false for attachToRoot are fixed here. Only the inflater and component
        // vary.
        return (PingPeopleBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_bottom_sheet, null, false, component);
    }
}
