/*
 * Abstract binding for the action_sheet_content layout. It exposes an icon, the coordinator root
 * and a recycler view as final fields and declares no binding variables. Every static inflate and
 * bind overload funnels into ViewDataBinding with R.layout.action_sheet_content. The overloads without
 * a binding component pass null to their deprecated counterparts, and the result is cast to this
 * type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ActionSheetContentBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;

    public final CoordinatorLayout rootActionSheet;

    public final RecyclerView rvActionSheet;

    /**
     * Only stores the views it is given; the subclass constructor resolves them from the hierarchy
     * and fixes their order.
     */
    public ActionSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, CoordinatorLayout rootActionSheet, RecyclerView rvActionSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rootActionSheet = rootActionSheet;
        this.rvActionSheet = rvActionSheet;
    }

    public static ActionSheetContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActionSheetContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Forwards root and attachToRoot unchanged. The cast fails with ClassCastException if
        // another binding type comes back.
        return (ActionSheetContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_content, root, attachToRoot, bindingComponent);
    }

    public static ActionSheetContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActionSheetContentBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with false means nothing is attached by this call.
        return (ActionSheetContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_content, null, false, bindingComponent);
    }

    public static ActionSheetContentBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActionSheetContentBinding bind(View view, Object bindingComponent) {
        // Binds an existing view rather than inflating; the same cast rule holds.
        return (ActionSheetContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.action_sheet_content);
    }
}
