/*
 * Declares the typed handle for the raise-hand dialog layout. It exposes the allow and ignore text
 * views and three bound variables: the raise-hand id, the room name and the view model. The
 * setters are abstract, so the concrete subclass can set its own dirty bits and request a rebind;
 * the getters only read the protected fields that subclass writes. The static inflate and bind
 * helpers all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * raise_hand_dialog_layout, and the short forms pass a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandUsersViewModel;

public abstract class RaiseHandDialogLayoutBinding extends ViewDataBinding {

    public final TextView allow;

    public final TextView ignore;

    /**
     * These protected fields are written only through the subclass setters, so each stays null
     * until its setter runs. Click handling reads them when the tap happens.
     */
    protected Integer mRaiseHandId;

    protected String mRoomName;

    protected RaisedHandUsersViewModel mViewModel;

    /**
     * The subclass supplies the views after mapping the inflated tree. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public RaiseHandDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView allow
        ,TextView ignore
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allow = allow;
        this.ignore = ignore;
    }

    public abstract void setRaiseHandId(@Nullable Integer raiseHandId);

    public Integer getRaiseHandId() {
        return mRaiseHandId;
    }

    public abstract void setRoomName(@Nullable String roomName);

    public String getRoomName() {
        return mRoomName;
    }

    public abstract void setViewModel(@Nullable RaisedHandUsersViewModel viewModel);

    public RaisedHandUsersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RaiseHandDialogLayoutBinding inflate( @NonNull LayoutInflater inflater)
            {
            // Forwards with no parent and attachToRoot false, so the caller gets a detached root
            // and must add it to a parent itself.
            return inflate(inflater, null);
            }

    @NonNull
    public static RaiseHandDialogLayoutBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
            {
            // Passes root and attachToRoot through unchanged, together with a null binding
            // component.
            return inflate(inflater, root, attachToRoot, null);
            }

    @NonNull
    @Deprecated
    public static RaiseHandDialogLayoutBinding inflate ( @NonNull LayoutInflater inflater ,  @Nullable Object _bindingComponent){
        return (RaiseHandDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.raise_hand_dialog_layout, null, false, _bindingComponent);
            }

    @NonNull
    @Deprecated
    public static RaiseHandDialogLayoutBinding inflate ( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot ,  @Nullable Object _bindingComponent ){
        // The cast relies on raise_hand_dialog_layout resolving to this binding type; any other
        // binding class would throw ClassCastException here.
        return (RaiseHandDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.raise_hand_dialog_layout, root, attachToRoot, _bindingComponent);

    }

    @Nullable
    public static RaiseHandDialogLayoutBinding bind( @NonNull  View view){
        // Binds an already inflated view rather than inflating one, using a null binding
        // component.
        return bind(view, null);

    }

    @Nullable
    @Deprecated
    public static RaiseHandDialogLayoutBinding bind( @NonNull View view , @Nullable Object _bindingComponent ){
        // The result is nullable, so callers of bind need to check it before use.
        return (RaiseHandDialogLayoutBinding) ViewDataBinding.bind( _bindingComponent, view, R.layout.raise_hand_dialog_layout);
    }
}
