/*
 * Declares the views of an editable rule row: title and description edit texts plus a decorator
 * view. It also holds the EditRuleItem shown in the row. The static inflate and bind overloads all
 * go through ViewDataBinding with R.layout.edit_rule_item_list and cast the result. The item is kept
 * in a protected field that the subclass writes in setItem. getItem only reads it back.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem;

public abstract class EditRuleItemListBinding extends ViewDataBinding  {

    @NonNull
    public final EditText etRuleDescription;
    @NonNull
    public final EditText etRuleTitle;
    /**
     * Written by the subclass when setItem is called. The two-way text listeners read it, so it
     * may be null before an item is set.
     */
    protected EditRuleItem mItem;
    @NonNull
    public final View vDecorator;

    /**
     * The item is not a constructor argument; it starts null until setItem runs.
     */
    public EditRuleItemListBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final EditText etRuleDescription, @NonNull final EditText etRuleTitle, @NonNull final View vDecorator) {
        super(bindingComponent, root, localFieldCount);
        this.etRuleDescription = etRuleDescription;
        this.etRuleTitle = etRuleTitle;
        this.vDecorator = vDecorator;
    }

    @NonNull
    public static EditRuleItemListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static EditRuleItemListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // When attachToRoot is false, root only provides layout parameters for the inflated row.
        return (EditRuleItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_rule_item_list, root, attachToRoot, component);
    }

    @NonNull
    public static EditRuleItemListBinding inflate(@NonNull final LayoutInflater inflater) {
        // Goes through the two-argument overload with no parent and no attachment.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static EditRuleItemListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // The inflated root is returned detached, with no parent layout parameters.
        return (EditRuleItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_rule_item_list, null, false, component);
    }

    @NonNull
    public static EditRuleItemListBinding bind(@NonNull final View view) {
        // Binds an existing view with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static EditRuleItemListBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The layout id selects this binding type, so the view must come from edit_rule_item_list.
        return (EditRuleItemListBinding) ViewDataBinding.bind(component, view, R.layout.edit_rule_item_list);
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind so the edit texts pick
     * up its values.
     */
    public abstract void setItem(@Nullable final EditRuleItem p0);

    @Nullable
    public EditRuleItem getItem() {
        // Returns whatever was last passed to setItem, including null, without copying it.
        return this.mItem;
    }
}
