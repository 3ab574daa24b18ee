/*
 * Abstract binding for the blocked-users layout: it exposes the root container, recycler, search
 * field and title as final fields, and holds a BlockedUsersViewModel that the subclass assigns.
 * The static inflate and bind overloads all end in ViewDataBinding calls keyed on
 * R.layout.activity_blocked_users and cast the result to this type. The non-deprecated overloads
 * supply a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.BlockedUsersViewModel;

public abstract class ActivityBlockedUsersBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView recycler;
    public final EditText search;
    public final TextView title;
    /**
     * Written only by the subclass's setViewModel, so getViewModel returns null until a model is
     * assigned.
     */
    protected BlockedUsersViewModel mViewModel;

    public ActivityBlockedUsersBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , RecyclerView recycler
        , EditText search
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recycler = recycler;
        this.search = search;
        this.title = title;
    }

    public abstract void setViewModel(BlockedUsersViewModel viewModel);

    public BlockedUsersViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityBlockedUsersBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Forwards with a null component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityBlockedUsersBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // If the object built for this layout id is not an ActivityBlockedUsersBinding, the cast
        // throws ClassCastException.
        return (ActivityBlockedUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_blocked_users, root, attachToRoot, bindingComponent);
    }

    public static ActivityBlockedUsersBinding inflate(LayoutInflater inflater) {
        // Chains to the component overload, which inflates with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityBlockedUsersBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (ActivityBlockedUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_blocked_users, null, false, bindingComponent);
    }

    public static ActivityBlockedUsersBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityBlockedUsersBinding bind(View view, Object bindingComponent) {
        // Wraps a view that already exists instead of inflating a new one; the layout id selects
        // the binding built.
        return (ActivityBlockedUsersBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_blocked_users);
    }
}
