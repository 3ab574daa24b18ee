/*
 * Holds typed references to the views of the chatroom_custom_loves_popup layout and offers static
 * factories that inflate that layout or bind an existing view tree to it. The public bind and
 * inflate methods first read DataBindingUtil's mapper. They then delegate to the deprecated
 * overloads with a null component. Those overloads call ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.chatroom_custom_loves_popup and cast the result. The
 * class is abstract; ChatroomCustomLovesPopupBindingImpl supplies every view once through the
 * constructor, so the final fields never change afterwards.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Each love image field (love100, love500, love1000) has a TextView sibling with the same number
 * and a Text suffix, and loveGrey and ivAvatar each have a Self variant, so code that updates one
 * usually has to consider its partner.
 */
abstract public class ChatroomCustomLovesPopupBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clMainContainer;
    public final ConstraintLayout clRoot;
    public final LinearLayoutCompat clTextContainer;
    public final ImageView ivAvatar;
    public final ImageView ivAvatarSelf;
    public final ImageView love100;
    public final ImageView love1000;
    public final TextView love1000Text;
    public final TextView love100Text;
    public final ImageView love500;
    public final TextView love500Text;
    public final ImageView loveGrey;
    public final ImageView loveGreySelf;
    public final TextView loveQty;
    public final ConstraintLayout lovesContainer;
    public final TextView tvMessage;
    public final TextView tvTimestamp;

    /**
     * Parameters follow the field order rather than the slot order used by the subclass, so each
     * argument must line up by name with the field it sets; _localFieldCount goes to the base
     * unchanged and the subclass passes 0.
     */
    public ChatroomCustomLovesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clContainer, ConstraintLayout clMainContainer, ConstraintLayout clRoot,
            LinearLayoutCompat clTextContainer, ImageView ivAvatar, ImageView ivAvatarSelf, ImageView love100,
            ImageView love1000, TextView love1000Text, TextView love100Text, ImageView love500, TextView love500Text,
            ImageView loveGrey, ImageView loveGreySelf, TextView loveQty, ConstraintLayout lovesContainer,
            TextView tvMessage, TextView tvTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.clMainContainer = clMainContainer;
        this.clRoot = clRoot;
        this.clTextContainer = clTextContainer;
        this.ivAvatar = ivAvatar;
        this.ivAvatarSelf = ivAvatarSelf;
        this.love100 = love100;
        this.love1000 = love1000;
        this.love1000Text = love1000Text;
        this.love100Text = love100Text;
        this.love500 = love500;
        this.love500Text = love500Text;
        this.loveGrey = loveGrey;
        this.loveGreySelf = loveGreySelf;
        this.loveQty = loveQty;
        this.lovesContainer = lovesContainer;
        this.tvMessage = tvMessage;
        this.tvTimestamp = tvTimestamp;
    }

    /**
     * The view should be the root of an inflated chatroom_custom_loves_popup, because the base
     * result is cast straight to this type.
     */
    public static ChatroomCustomLovesPopupBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * root and attachToRoot pass through untouched, and the component is always null on this path.
     */
    public static ChatroomCustomLovesPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent view and without attaching, via the two-argument overload.
     */
    public static ChatroomCustomLovesPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The component goes first and the view second in the call to ViewDataBinding.bind, the reverse of
     * this method's parameter order.
     */
    @Deprecated
    public static ChatroomCustomLovesPopupBinding bind(View view,
            Object component) {
        return (ChatroomCustomLovesPopupBinding) ViewDataBinding.bind(component, view, R.layout.chatroom_custom_loves_popup);
    }

    @Deprecated
    public static ChatroomCustomLovesPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ChatroomCustomLovesPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chatroom_custom_loves_popup, root, attachToRoot, component);
    }

    /**
     * Fixes root to null and attachToRoot to false, so the caller must add the returned root view
     * to a parent itself.
     */
    @Deprecated
    public static ChatroomCustomLovesPopupBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ChatroomCustomLovesPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chatroom_custom_loves_popup, null, false, component);
    }
}
