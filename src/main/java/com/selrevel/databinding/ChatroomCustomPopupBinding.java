/*
 * Exposes typed references to the views of the chatroom_custom_popup layout: a message row with
 * avatar, text, timestamp and a mute area. Static factories create or attach the binding. The
 * public overloads read DataBindingUtil's mapper and then forward with a null component to the
 * deprecated overloads, which call ViewDataBinding with R.layout.chatroom_custom_popup and cast the
 * result to this type.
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
 * Every field is final and set only in the constructor. clRoot is the layout root, and
 * clMuteContainer holds tvMute and ivIconMute.
 */
abstract public class ChatroomCustomPopupBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clMainContainer;
    public final ConstraintLayout clMuteContainer;
    public final ConstraintLayout clRoot;
    public final LinearLayoutCompat clTextContainer;
    public final ImageView ivAvatar;
    public final ImageView ivIconMute;
    public final TextView tvMessage;
    public final TextView tvMute;
    public final TextView tvTimestamp;

    /**
     * Arguments must arrive in this exact order, since several share the ConstraintLayout type and
     * a swap would still compile; ChatroomCustomPopupBindingImpl relies on this order.
     */
    public ChatroomCustomPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clContainer, ConstraintLayout clMainContainer, ConstraintLayout clMuteContainer,
            ConstraintLayout clRoot, LinearLayoutCompat clTextContainer, ImageView ivAvatar, ImageView ivIconMute,
            TextView tvMessage, TextView tvMute, TextView tvTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.clMainContainer = clMainContainer;
        this.clMuteContainer = clMuteContainer;
        this.clRoot = clRoot;
        this.clTextContainer = clTextContainer;
        this.ivAvatar = ivAvatar;
        this.ivIconMute = ivIconMute;
        this.tvMessage = tvMessage;
        this.tvMute = tvMute;
        this.tvTimestamp = tvTimestamp;
    }

    /**
     * The view should be the root of an inflated chatroom_custom_popup, because the base result is
     * cast to this type.
     */
    public static ChatroomCustomPopupBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * root and attachToRoot pass through unchanged, with a null component.
     */
    public static ChatroomCustomPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ChatroomCustomPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Forwards the component, then the view and the layout id, to ViewDataBinding.bind.
     */
    @Deprecated
    public static ChatroomCustomPopupBinding bind(View view,
            Object component) {
        return (ChatroomCustomPopupBinding) ViewDataBinding.bind(component, view, R.layout.chatroom_custom_popup);
    }

    @Deprecated
    public static ChatroomCustomPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ChatroomCustomPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chatroom_custom_popup, root, attachToRoot, component);
    }

    /**
     * Always inflates detached, with a null root and attachToRoot false.
     */
    @Deprecated
    public static ChatroomCustomPopupBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ChatroomCustomPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chatroom_custom_popup, null, false, component);
    }
}
