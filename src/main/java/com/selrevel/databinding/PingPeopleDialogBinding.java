/*
 * Collects fifteen views of the ping_people_dialog layout into public final fields. They are
 * grouped under a root container: a search area, a loading state with a progress bar, an empty
 * state with an image and message, a users RecyclerView, an options RecyclerView, a button Group
 * and a separator. Static factories inflate the layout or bind an existing view. Each passes
 * R.layout.ping_people_dialog to ViewDataBinding and casts the result to this class. The overloads
 * without a component read DataBindingUtil's mapper before handing null to the deprecated
 * overloads.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

/**
 * The views are reached only through these fields. The class adds no behaviour beyond the
 * constructor and the factories.
 */
public abstract class PingPeopleDialogBinding extends ViewDataBinding {
    public final Group buttonsContainer;

    public final TextView cancel;

    public final ConstraintLayout container;

    public final ImageView danger;

    public final TextView emptyMessage;

    public final ConstraintLayout emptyState;

    public final TextView handRaisingUsersText;

    public final TextView loaderMessage;

    public final ConstraintLayout loadingState;

    public final ConstraintLayout pingContainer;

    public final RecyclerView pingUsers;

    public final ProgressBar progress;

    public final RecyclerView rvOptionsRecycler;

    public final EditText search;

    public final FrameLayout separator;

    /**
     * Fifteen views are taken in alphabetical order after the ViewDataBinding arguments. The subclass
     * must supply them in exactly this order, since several share a type and a swap would still
     * compile.
     */
    public PingPeopleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group buttonsContainer, TextView cancel, ConstraintLayout container, ImageView danger,
            TextView emptyMessage, ConstraintLayout emptyState, TextView handRaisingUsersText,
            TextView loaderMessage, ConstraintLayout loadingState, ConstraintLayout pingContainer,
            RecyclerView pingUsers, ProgressBar progress, RecyclerView rvOptionsRecycler,
            EditText search, FrameLayout separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsContainer = buttonsContainer;
        this.cancel = cancel;
        this.container = container;
        this.danger = danger;
        this.emptyMessage = emptyMessage;
        this.emptyState = emptyState;
        this.handRaisingUsersText = handRaisingUsersText;
        this.loaderMessage = loaderMessage;
        this.loadingState = loadingState;
        this.pingContainer = pingContainer;
        this.pingUsers = pingUsers;
        this.progress = progress;
        this.rvOptionsRecycler = rvOptionsRecycler;
        this.search = search;
        this.separator = separator;
    }

    /**
     * root and attachToRoot pass through untouched. Only the component is fixed, to null.
     */
    public static PingPeopleDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PingPeopleDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type.
        return (PingPeopleDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_dialog, root, attachToRoot, component);
    }

    public static PingPeopleDialogBinding bind(View view) {
        // The view passed in must already hold this layout's views, because no inflation happens
        // on this path.
        return bind(view, null);
    }

    @Deprecated
    public static PingPeopleDialogBinding bind(View view, Object component) {
        // The parameters are reordered for the inherited bind: component, view, then the layout
        // id.
        return (PingPeopleDialogBinding)bind(component, view, R.layout.ping_people_dialog);
    }

    public static PingPeopleDialogBinding inflate(LayoutInflater inflater) {
        // Covers the case with no parent: the next overload fixes root to null and attachToRoot to
        // false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PingPeopleDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes null and false for the parent and attach arguments, leaving only the inflater and
        // component to the caller.
        return (PingPeopleDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_dialog, null, false, component);
    }
}
