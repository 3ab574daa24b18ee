/*
 * Declares the typed view fields of the forgot-password dialog layout and the static entry points
 * that produce an instance. Each view field is final and is set once by the constructor, which a
 * subclass calls with views it has already looked up. The short bind and inflate overloads pass a
 * null component to their longer forms. Those longer forms cast whatever ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal returns for R.layout.forgot_password_dialog.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

  /**
 * The  DataBinding-component for the "forgot_password_dialog.xml"-file.
 */
public abstract class ForgotPasswordDialogBinding extends ViewDataBinding {

    public final TextView cancel;

    public final TextView confirm;

    public final EditText email;

    public final TextView forgotPasswordMessage;

    public final TextView forgotPasswordTitle;

    /**
     * _localFieldCount goes straight to the superclass, and the subclass shown passes 0 because it
     * observes no fields. The three TextView parameters share a type, so a call that swaps them
     * still compiles.
     */
    public ForgotPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , TextView confirm
        , EditText email
        , TextView forgotPasswordMessage
        , TextView forgotPasswordTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.email = email;
        this.forgotPasswordMessage = forgotPasswordMessage;
        this.forgotPasswordTitle = forgotPasswordTitle;
    }

    public static ForgotPasswordDialogBinding bind(View root) {
        return bind(root, null);
    }

    public static ForgotPasswordDialogBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ForgotPasswordDialogBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns an object of another type for
        // this layout id.
        return (ForgotPasswordDialogBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.forgot_password_dialog);
    }

    @Deprecated
    public static ForgotPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ForgotPasswordDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password_dialog, parent, attachToParent, bindingComponent);
    }

    public static ForgotPasswordDialogBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ForgotPasswordDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Behaves like the four-argument inflate with no parent and attachToParent set to false.
        return (ForgotPasswordDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password_dialog, null, false, bindingComponent);
    }

}
