/*
 * Gives typed access to the views of the payout_filter_button layout, and supplies the static
 * factories that create that binding or attach it to an existing view. Every factory ends in a
 * ViewDataBinding call that receives R.layout.payout_filter_button. Its result is cast to this class,
 * so a binding of any other type fails with ClassCastException. The short overloads read
 * DataBindingUtil's mapper first and then delegate to the deprecated overloads with a null
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class PayoutFilterButtonBinding extends ViewDataBinding {
    public final ConstraintLayout backgroundSelected;

    public final ConstraintLayout backgroundUnselected;

    public final ConstraintLayout button;

    public final TextView buttonText;

    public final ConstraintLayout container;

    /**
     * The views arrive already located by the subclass. The fields are final, so each one keeps
     * the view it was given for the life of the binding. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public PayoutFilterButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout backgroundSelected,
            ConstraintLayout backgroundUnselected, ConstraintLayout button, TextView buttonText,
            ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundSelected = backgroundSelected;
        this.backgroundUnselected = backgroundUnselected;
        this.button = button;
        this.buttonText = buttonText;
        this.container = container;
    }

    public static PayoutFilterButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The caller supplies no component, so null is passed on as the component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PayoutFilterButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (PayoutFilterButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payout_filter_button, root, attachToRoot, component);
    }

    public static PayoutFilterButtonBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PayoutFilterButtonBinding bind(View view, Object component) {
        // Calls the inherited bind with the component first and the layout id last, which is the
        // argument order ViewDataBinding takes here.
        return (PayoutFilterButtonBinding)bind(component, view, R.layout.payout_filter_button);
    }

    public static PayoutFilterButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static PayoutFilterButtonBinding inflate(LayoutInflater inflater,
            Object component) {
        // Behaves like the four-argument inflate with root null and attachToRoot false, so no
        // parent is given for the inflated view.
        return (PayoutFilterButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payout_filter_button, null, false, component);
    }
}
