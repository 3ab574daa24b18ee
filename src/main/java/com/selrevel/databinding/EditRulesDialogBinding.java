/*
 * Declares typed references to the views of the edit rules dialog layout: a RecyclerView, title
 * and description text, and cancel and save text views. It also declares the static entry points
 * that create or attach a binding for that layout. Every overload ends in a ViewDataBinding call keyed
 * by R.layout.edit_rules_dialog and casts the result. The shorter forms supply a null component,
 * and for the one-argument inflate also a null parent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class EditRulesDialogBinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView rvActionSheet;
    @NonNull
    public final TextView tvCampRuleContentDescription;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvRulesContentTitle;
    @NonNull
    public final TextView tvSave;
    
    /**
     * Each view is stored once in a final field, so the references stay fixed for the life of the
     * binding.
     */
    public EditRulesDialogBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final RecyclerView rvActionSheet, @NonNull final TextView tvCampRuleContentDescription, @NonNull final TextView tvCancel, @NonNull final TextView tvRulesContentTitle, @NonNull final TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.rvActionSheet = rvActionSheet;
        this.tvCampRuleContentDescription = tvCampRuleContentDescription;
        this.tvCancel = tvCancel;
        this.tvRulesContentTitle = tvRulesContentTitle;
        this.tvSave = tvSave;
    }
    
    @NonNull
    public static EditRulesDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @Deprecated
    @NonNull
    public static EditRulesDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // With attachToRoot true, the dialog root is added to the given parent; otherwise the
        // parent only shapes its layout parameters.
        return (EditRulesDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_rules_dialog, root, attachToRoot, component);
    }
    
    @NonNull
    public static EditRulesDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Reaches the two-argument overload, inflating with no parent and without attaching.
        return inflate(inflater, null);
    }
    
    @Deprecated
    @NonNull
    public static EditRulesDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // The root returned here is not attached and has no container layout parameters.
        return (EditRulesDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_rules_dialog, null, false, component);
    }
    
    @NonNull
    public static EditRulesDialogBinding bind(@NonNull final View view) {
        // Wraps an already inflated view using a null component.
        return bind(view, null);
    }
    
    @Deprecated
    @NonNull
    public static EditRulesDialogBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast assumes the view's layout is edit_rules_dialog.
        return (EditRulesDialogBinding) ViewDataBinding.bind(component, view, R.layout.edit_rules_dialog);
    }
}
