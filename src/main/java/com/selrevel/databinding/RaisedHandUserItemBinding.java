/*
 * Declares the typed handle for one raised-hand user row. Its allow and ignore buttons, name text,
 * profile image and root container are exposed as final fields. The row binds no variables, so
 * callers fill and wire these views directly through the fields. Every factory method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with raised_hand_user_item, and the short forms
 * supply a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class RaisedHandUserItemBinding extends ViewDataBinding {

    public final TextView allow;

    public final TextView ignore;

    public final TextView name;

    public final ImageView profileImage;

    /**
     * Marked non-null because it is the layout root; the other views are looked up by id.
     */
    @NonNull
    public final ConstraintLayout roomRaisedHandUserItemContainer;

    /**
     * Views are taken in alphabetical field order rather than layout order, so the subclass must
     * pass its bindings slots in exactly this sequence.
     */
    public RaisedHandUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView allow
        ,TextView ignore
        ,TextView name
        ,ImageView profileImage
        ,ConstraintLayout roomRaisedHandUserItemContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allow = allow;
        this.ignore = ignore;
        this.name = name;
        this.profileImage = profileImage;
        this.roomRaisedHandUserItemContainer = roomRaisedHandUserItemContainer;
    }

    @NonNull
    public static RaisedHandUserItemBinding inflate( @NonNull LayoutInflater inflater)
            {
            // Inflates with no parent and no attachment, so the caller must add the returned root
            // to a parent.
            return inflate(inflater, null);
            }

    @NonNull
    public static RaisedHandUserItemBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
            {
            // Passes root and attachToRoot through unchanged, with a null binding component.
            return inflate(inflater, root, attachToRoot, null);
            }

    @NonNull
    @Deprecated
    public static RaisedHandUserItemBinding inflate ( @NonNull LayoutInflater inflater ,  @Nullable Object _bindingComponent){
        return (RaisedHandUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.raised_hand_user_item, null, false, _bindingComponent);
            }

    @NonNull
    @Deprecated
    public static RaisedHandUserItemBinding inflate ( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot ,  @Nullable Object _bindingComponent ){
        // The cast relies on raised_hand_user_item resolving to this binding class; any other
        // class throws ClassCastException.
        return (RaisedHandUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.raised_hand_user_item, root, attachToRoot, _bindingComponent);

    }

    @Nullable
    public static RaisedHandUserItemBinding bind( @NonNull  View view){
        // Binds an existing view with a null binding component.
        return bind(view, null);

    }

    @Nullable
    @Deprecated
    public static RaisedHandUserItemBinding bind( @NonNull View view , @Nullable Object _bindingComponent ){
        // The result is nullable and should be checked before use.
        return (RaisedHandUserItemBinding) ViewDataBinding.bind( _bindingComponent, view, R.layout.raised_hand_user_item);
    }

}
