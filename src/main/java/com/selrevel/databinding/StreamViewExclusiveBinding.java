/*
 * Declares the typed view fields for the exclusive-stream layout and the static factories that
 * build a binding for it. Its containers include unlock and subscribe buttons and a title area.
 * Each factory reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.stream_view_exclusive and casts the result to this type. A concrete subclass supplies
 * the sixteen views through the constructor. The short overloads read the mapper holder and then
 * delegate with a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamViewExclusiveBinding extends ViewDataBinding {
    /**
     * These three ConstraintLayout containers hold grouped child views: the subscribe and unlock
     * controls and the title area.
     */
    public final ConstraintLayout clSubscribeButton;
    public final ConstraintLayout clTitleAndDescriptionContainer;
    public final ConstraintLayout clUnlockButton;
    public final TextView etLiveTag;
    public final ImageView ivBackground;
    public final ImageView ivClose;
    /**
     * This field is typed AppCompatImageView rather than ImageView, so the subclass's cast
     * succeeds only when the layout holds that type.
     */
    public final AppCompatImageView ivExclusiveLivestreamIcon;
    public final ImageView ivLiveBackground;
    public final ImageView ivProfileImage;
    public final ImageView loveIconUnlock;
    public final ImageView subscribeUnlock;
    public final TextView subscribeUnlockText;
    public final ImageView titleSeparator;
    public final TextView tvTitle;
    public final TextView tvUsername;
    public final TextView unlockText;

    /**
     * The sixteen views come in alphabetical field order, which differs from the slot order the
     * subclass reads them in.
     */
    public StreamViewExclusiveBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout clSubscribeButton
            , ConstraintLayout clTitleAndDescriptionContainer
            , ConstraintLayout clUnlockButton
            , TextView etLiveTag
            , ImageView ivBackground
            , ImageView ivClose
            , AppCompatImageView ivExclusiveLivestreamIcon
            , ImageView ivLiveBackground
            , ImageView ivProfileImage
            , ImageView loveIconUnlock
            , ImageView subscribeUnlock
            , TextView subscribeUnlockText
            , ImageView titleSeparator
            , TextView tvTitle
            , TextView tvUsername
            , TextView unlockText
    ) {
        // The base constructor receives localFieldCount before any view field is set.
        super(bindingComponent, root, localFieldCount);

        this.clSubscribeButton = clSubscribeButton;
        this.clTitleAndDescriptionContainer = clTitleAndDescriptionContainer;
        this.clUnlockButton = clUnlockButton;
        this.etLiveTag = etLiveTag;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivExclusiveLivestreamIcon = ivExclusiveLivestreamIcon;
        this.ivLiveBackground = ivLiveBackground;
        this.ivProfileImage = ivProfileImage;
        this.loveIconUnlock = loveIconUnlock;
        this.subscribeUnlock = subscribeUnlock;
        this.subscribeUnlockText = subscribeUnlockText;
        this.titleSeparator = titleSeparator;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
        this.unlockText = unlockText;
    }



    public static StreamViewExclusiveBinding bind(View view) {
        // A null binding component goes to the deprecated overload.
        return bind(view, null);
    }

    public static StreamViewExclusiveBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot) {
        // The root and attachToRoot arguments are forwarded untouched, and the binding component
        // is null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static StreamViewExclusiveBinding bind(View view, Object bindingComponent) {
        // The cast assumes this layout resolves to this binding type. Any other result throws
        // ClassCastException.
        return (StreamViewExclusiveBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.stream_view_exclusive);
    }

    @Deprecated
    public static StreamViewExclusiveBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot,
                                                     Object bindingComponent) {
        // This is the single inflation path for the layout that the four-argument form uses. The
        // shorter forms reach it or its no-root counterpart.
        return (StreamViewExclusiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_exclusive, root, attachToRoot, bindingComponent);
    }

    public static StreamViewExclusiveBinding inflate(LayoutInflater inflater) {
        // Passes no binding component, which leads to inflating with no parent and without
        // attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static StreamViewExclusiveBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with root null and attachToRoot false, so the caller must attach the returned
        // root view.
        return (StreamViewExclusiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_exclusive, null, false, bindingComponent);
    }
}
