/*
 * Declares the typed handle for the reactions bottom sheet. It exposes nine views: the emoji and
 * skin-tone RecyclerViews, the skin-tone card and its two texts, the top icon, the sticker and
 * change-avatar images, and the root container. No variables are declared, so screens drive these
 * views directly. The static helpers resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * for reactions_bottom_sheet, and the binding component defaults to null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ReactionsBottomSheetBinding extends ViewDataBinding {

    public final ImageView changeAvatar;

    public final TextView emojiSkinTone;

    public final RecyclerView emojis;

    public final AppCompatImageView iconTop;

    /**
     * Holds the root view of reactions_bottom_sheet and is the only field marked non-null.
     */
    @NonNull
    public final ConstraintLayout moderatorOptionsBottomSheetContainer;

    public final CardView skinToneContainer;

    public final RecyclerView skinTones;

    public final ImageView sticker;

    public final TextView titleSkinTone;

    /**
     * Views arrive in alphabetical field order, and the subclass reorders its slots to match.
     */
    public ReactionsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView changeAvatar
        ,TextView emojiSkinTone
        ,RecyclerView emojis
        ,AppCompatImageView iconTop
        ,ConstraintLayout moderatorOptionsBottomSheetContainer
        ,CardView skinToneContainer
        ,RecyclerView skinTones
        ,ImageView sticker
        ,TextView titleSkinTone
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeAvatar = changeAvatar;
        this.emojiSkinTone = emojiSkinTone;
        this.emojis = emojis;
        this.iconTop = iconTop;
        this.moderatorOptionsBottomSheetContainer = moderatorOptionsBottomSheetContainer;
        this.skinToneContainer = skinToneContainer;
        this.skinTones = skinTones;
        this.sticker = sticker;
        this.titleSkinTone = titleSkinTone;
    }

    @NonNull
    public static ReactionsBottomSheetBinding inflate( @NonNull LayoutInflater inflater)
            {
            // Inflates with no parent and no attachment, so the caller must add the returned root
            // itself.
            return inflate(inflater, null);
            }

    @NonNull
    public static ReactionsBottomSheetBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
            {
            // Passes root and attachToRoot through unchanged, with a null binding component.
            return inflate(inflater, root, attachToRoot, null);
            }

    @NonNull
    @Deprecated
    public static ReactionsBottomSheetBinding inflate ( @NonNull LayoutInflater inflater ,  @Nullable Object _bindingComponent){
        return (ReactionsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reactions_bottom_sheet, null, false, _bindingComponent);
            }

    @NonNull
    @Deprecated
    public static ReactionsBottomSheetBinding inflate ( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot ,  @Nullable Object _bindingComponent ){
        // The cast relies on reactions_bottom_sheet resolving to this binding class; any other
        // class throws ClassCastException.
        return (ReactionsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reactions_bottom_sheet, root, attachToRoot, _bindingComponent);

    }

    @Nullable
    public static ReactionsBottomSheetBinding bind( @NonNull  View view){
        // Binds an existing view with a null binding component.
        return bind(view, null);

    }

    @Nullable
    @Deprecated
    public static ReactionsBottomSheetBinding bind( @NonNull View view , @Nullable Object _bindingComponent ){
        // The result is nullable and should be checked before its view fields are used.
        return (ReactionsBottomSheetBinding) ViewDataBinding.bind( _bindingComponent, view, R.layout.reactions_bottom_sheet);
    }

}
