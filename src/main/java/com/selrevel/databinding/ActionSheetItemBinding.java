/*
 * Abstract binding for one action_sheet_item row. It holds the icon and title views and the
 * ActionSheetItem that subclasses apply to them. setItem is abstract, so storing the item and
 * scheduling a rebind are left to the implementation. getItem returns whatever was stored, which
 * is null before the first set. The static inflate and bind overloads resolve to ViewDataBinding with
 * R.layout.action_sheet_item and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import app.common.actionsheet.ActionSheetItem;

public abstract class ActionSheetItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvTitle;

    /**
     * Written only through setItem implementations.
     */
    protected ActionSheetItem mItem;

    /**
     * Icon first, then title; the subclass passes slots 1 and 2 in this order.
     */
    public ActionSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(ActionSheetItem item);

    public ActionSheetItem getItem() {
        return mItem;
    }

    public static ActionSheetItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActionSheetItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot are forwarded unchanged. The cast throws if another binding type
        // is returned.
        return (ActionSheetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_item, root, attachToRoot, bindingComponent);
    }

    public static ActionSheetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActionSheetItemBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent and false leave the view unattached.
        return (ActionSheetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_item, null, false, bindingComponent);
    }

    public static ActionSheetItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActionSheetItemBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view, with the same cast requirement.
        return (ActionSheetItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.action_sheet_item);
    }
}
