/*
 * Exposes six views of the pin_link_dialog layout as public final fields: a save button, a URL
 * container, a text field, a back image and two text views. Static factories inflate that layout
 * or bind an already inflated view, always passing R.layout.pin_link_dialog to ViewDataBinding and
 * casting the result to this type. The overloads without a component read
 * DataBindingUtil's mapper, then call the deprecated overload with a null component. Only the
 * non-deprecated forms reach that mapper read.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PinLinkDialogBinding extends ViewDataBinding {
    public final AppCompatButton btnSavePinLink;

    public final LinearLayoutCompat clPinLickUrlContainer;

    public final TextInputEditText etPinLinkUrl;

    public final AppCompatImageView ivBack;

    public final TextView tvPinLinkTitle;

    public final AppCompatTextView tvRemoveLink;

    /**
     * The subclass casts each view before calling this constructor, so these fields never receive
     * an untyped Object. The parameters are in alphabetical order, and the caller must match them
     * slot by slot.
     */
    public PinLinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSavePinLink, LinearLayoutCompat clPinLickUrlContainer,
            TextInputEditText etPinLinkUrl, AppCompatImageView ivBack, TextView tvPinLinkTitle,
            AppCompatTextView tvRemoveLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSavePinLink = btnSavePinLink;
        this.clPinLickUrlContainer = clPinLickUrlContainer;
        this.etPinLinkUrl = etPinLinkUrl;
        this.ivBack = ivBack;
        this.tvPinLinkTitle = tvPinLinkTitle;
        this.tvRemoveLink = tvRemoveLink;
    }

    /**
     * Used when a parent ViewGroup is known. attachToRoot is passed through unchanged.
     */
    public static PinLinkDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PinLinkDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the inflated binding is not a
        // PinLinkDialogBinding.
        return (PinLinkDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pin_link_dialog, root, attachToRoot, component);
    }

    public static PinLinkDialogBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PinLinkDialogBinding bind(View view, Object component) {
        // Wraps a view that already exists instead of inflating a new one. The layout id tells
        // ViewDataBinding which layout the view is expected to come from.
        return (PinLinkDialogBinding)bind(component, view, R.layout.pin_link_dialog);
    }

    public static PinLinkDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static PinLinkDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        // Uses a null parent and false for attachToRoot, so only the inflater and component come
        // from the caller.
        return (PinLinkDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pin_link_dialog, null, false, component);
    }
}
