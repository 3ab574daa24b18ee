/*
 * Abstract binding for the account_billing_toolbar layout. It holds final references to a title
 * text view, the save button text view and the toolbar, plus the handler variable that subclasses
 * store through setHandler. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.account_billing_toolbar. The overloads without a binding component pass null to their
 * deprecated counterparts, and each result is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.BillingToolbarHandler;

public abstract class AccountBillingToolbarBinding extends ViewDataBinding {
    /**
     * Written only by subclass implementations of setHandler. getHandler returns it unchanged, so
     * it is null until one is set.
     */
    protected BillingToolbarHandler mHandler;

    public final TextView Title;

    public final TextView buttonSave;

    public final Toolbar selrevelToolbar;

    /**
     * Only stores views that the subclass constructor has already resolved from the hierarchy. The
     * parameter order must match the order the subclass passes them in.
     */
    public AccountBillingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView Title, TextView buttonSave, Toolbar selrevelToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Title = Title;
        this.buttonSave = buttonSave;
        this.selrevelToolbar = selrevelToolbar;
    }

    /**
     * Abstract, so whatever bookkeeping follows a handler change is left to the concrete binding.
     */
    public abstract void setHandler(BillingToolbarHandler handler);

    public BillingToolbarHandler getHandler() {
        return mHandler;
    }

    public static AccountBillingToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AccountBillingToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot are forwarded unchanged. The cast throws ClassCastException if
        // inflateInternal returns a binding of another type for this layout.
        return (AccountBillingToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_billing_toolbar, root, attachToRoot, bindingComponent);
    }

    public static AccountBillingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static AccountBillingToolbarBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passes a null parent and false, so this call never attaches the inflated view anywhere.
        return (AccountBillingToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_billing_toolbar, null, false, bindingComponent);
    }

    public static AccountBillingToolbarBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static AccountBillingToolbarBinding bind(View view, Object bindingComponent) {
        // Wraps an already inflated view instead of inflating a new one. The same cast rule
        // applies to what ViewDataBinding.bind returns.
        return (AccountBillingToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.account_billing_toolbar);
    }
}
