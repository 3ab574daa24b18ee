/*
 * Abstract binding for the stream_feed_item layout. It holds eighteen views as public final
 * fields: four ConstraintLayouts including the root, a Group, seven ImageViews and six TextViews.
 * The public bind and inflate overloads read DataBindingUtil's mapper and then pass a null
 * component to deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.stream_feed_item and cast the result to this type. The concrete subclass fills every
 * field once through the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamFeedItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clStreamsFeedMainContainer;

    @NonNull
    public final ConstraintLayout clSubscribeButton;

    @NonNull
    public final ConstraintLayout clUnlockButton;

    @NonNull
    public final ConstraintLayout clViewersContainer;

    /**
     * An androidx Group holds no children of its own. Changing its visibility applies to the views
     * it references in the layout, so callers toggle the exclusive buttons through this one field.
     */
    @NonNull
    public final Group gLivestreamExclusiveButtons;

    @NonNull
    public final ImageView ivBackgroundImage;

    @NonNull
    public final ImageView ivLiveIcon;

    @NonNull
    public final ImageView ivLivestreamExclusiveFlag;

    @NonNull
    public final ImageView ivProfileImage;

    @NonNull
    public final ImageView ivViewersIcon;

    @NonNull
    public final ImageView loveIconUnlock;

    @NonNull
    public final ImageView subscribeUnlock;

    @NonNull
    public final TextView subscribeUnlockText;

    @NonNull
    public final TextView tvLiveStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvViewersQty;

    @NonNull
    public final TextView unlockText;

    /**
     * The parameters are ordered as follows: the ConstraintLayouts, the Group, the ImageViews,
     * then the TextViews, each group alphabetical. The subclass must pass its array slots in
     * exactly this order.
     */
    public StreamFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clStreamsFeedMainContainer, ConstraintLayout clSubscribeButton, ConstraintLayout clUnlockButton
        , ConstraintLayout clViewersContainer, Group gLivestreamExclusiveButtons, ImageView ivBackgroundImage
        , ImageView ivLiveIcon, ImageView ivLivestreamExclusiveFlag, ImageView ivProfileImage, ImageView ivViewersIcon
        , ImageView loveIconUnlock, ImageView subscribeUnlock, TextView subscribeUnlockText, TextView tvLiveStatus, TextView tvTitle
        , TextView tvUsername, TextView tvViewersQty, TextView unlockText) {
        // _localFieldCount goes to ViewDataBinding before any view field is assigned. Each field is
        // then set once and cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.clStreamsFeedMainContainer = clStreamsFeedMainContainer;
        this.clSubscribeButton = clSubscribeButton;
        this.clUnlockButton = clUnlockButton;
        this.clViewersContainer = clViewersContainer;
        this.gLivestreamExclusiveButtons = gLivestreamExclusiveButtons;
        this.ivBackgroundImage = ivBackgroundImage;
        this.ivLiveIcon = ivLiveIcon;
        this.ivLivestreamExclusiveFlag = ivLivestreamExclusiveFlag;
        this.ivProfileImage = ivProfileImage;
        this.ivViewersIcon = ivViewersIcon;
        this.loveIconUnlock = loveIconUnlock;
        this.subscribeUnlock = subscribeUnlock;
        this.subscribeUnlockText = subscribeUnlockText;
        this.tvLiveStatus = tvLiveStatus;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
        this.tvViewersQty = tvViewersQty;
        this.unlockText = unlockText;
    }

    /**
     * Binds an existing view via the deprecated overload with a null component.
     */
    @NonNull
    public static StreamFeedItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Forwards root and attachToRoot untouched, with a null component.
     */
    @NonNull
    public static StreamFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static StreamFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for R.layout.stream_feed_item
        // is of another type.
        return (StreamFeedItemBinding) ViewDataBinding.bind(component, view, R.layout.stream_feed_item);
    }

    @Deprecated
    @NonNull
    public static StreamFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same cast, applied to the result of inflateInternal.
        return (StreamFeedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_feed_item, root, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, which uses a null root and attachToRoot false.
     */
    @NonNull
    public static StreamFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static StreamFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is fixed at null and attachToRoot at false in this overload.
        return (StreamFeedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_feed_item, null, false, component);
    }
}
