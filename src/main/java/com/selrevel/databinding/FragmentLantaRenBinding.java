/*
 * Declares the base binding for fragment_voice_room, holding public final references to the room
 * screen's views plus the nested ContentRoomInfoBinding for its room info section. The constructor
 * stores each argument exactly once. The static inflate and bind methods build the concrete
 * binding from R.layout.fragment_voice_room through ViewDataBinding and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.ui.switchloverevenue.EldaVikRevenue;

public abstract class FragmentLantaRenBinding extends ViewDataBinding {
    public final TextView allRooms;
    public final ImageView arrowDown;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout chatroomBtn;
    public final ImageView chatroomBtnIcon;
    public final TextView chatroomIcon;
    /**
     * Typed as a plain View, so only View members are available on it without a cast.
     */
    public final View chatroomNewMessages;
    public final LottieAnimationView chatroomNewMessagesLottie;
    public final ConstraintLayout constraintLayout;
    public final TextView exitRoom;
    public final Guideline guidelineHeader;
    public final ImageView loveBtn;
    public final EldaVikRevenue loveCount;
    public final ImageView microphoneBtn;
    public final RelativeLayout microphoneContainer;
    public final ImageView more;
    public final NestedScrollView nestedScrollView;
    public final ImageView pingBtn;
    public final ImageView raiseHandBtn;
    /**
     * This is the only nested binding among these fields, so the room info views are reached
     * through it rather than directly.
     */
    public final ContentRoomInfoBinding roomInfo;
    public final TextView userCount;
    public final TextView userLoveCount;

    /**
     * Parameters follow the alphabetical field order, and a subclass must pass them in exactly
     * this sequence. Neighbouring arguments often share a type, such as several ImageView or
     * TextView values in a row, so a swapped pair would still compile and bind the wrong view.
     */
    public FragmentLantaRenBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView allRooms
    , ImageView arrowDown
    , ConstraintLayout bottomBar
    , ConstraintLayout chatroomBtn
    , ImageView chatroomBtnIcon
    , TextView chatroomIcon
    , View chatroomNewMessages
    , LottieAnimationView chatroomNewMessagesLottie
    , ConstraintLayout constraintLayout
    , TextView exitRoom
    , Guideline guidelineHeader
    , ImageView loveBtn
    , EldaVikRevenue loveCount
    , ImageView microphoneBtn
    , RelativeLayout microphoneContainer
    , ImageView more
    , NestedScrollView nestedScrollView
    , ImageView pingBtn
    , ImageView raiseHandBtn
    , ContentRoomInfoBinding roomInfo
    , TextView userCount
    , TextView userLoveCount
    ) {
        // The superclass receives whatever local field count the subclass chooses, and the views
        // are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.allRooms = allRooms;
        this.arrowDown = arrowDown;
        this.bottomBar = bottomBar;
        this.chatroomBtn = chatroomBtn;
        this.chatroomBtnIcon = chatroomBtnIcon;
        this.chatroomIcon = chatroomIcon;
        this.chatroomNewMessages = chatroomNewMessages;
        this.chatroomNewMessagesLottie = chatroomNewMessagesLottie;
        this.constraintLayout = constraintLayout;
        this.exitRoom = exitRoom;
        this.guidelineHeader = guidelineHeader;
        this.loveBtn = loveBtn;
        this.loveCount = loveCount;
        this.microphoneBtn = microphoneBtn;
        this.microphoneContainer = microphoneContainer;
        this.more = more;
        this.nestedScrollView = nestedScrollView;
        this.pingBtn = pingBtn;
        this.raiseHandBtn = raiseHandBtn;
        this.roomInfo = roomInfo;
        this.userCount = userCount;
        this.userLoveCount = userLoveCount;
    }
    /**
     * Passes a null component to the four-argument form after reading the mapper.
     */
    public static FragmentLantaRenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Resolves to the two-argument component overload with null, so the layout is inflated with no
     * parent and is not attached.
     */
    public static FragmentLantaRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentLantaRenBinding inflate(LayoutInflater inflater, ViewGroup root
    , boolean attachToRoot, Object component) {
        // root and attachToRoot are passed unchanged to ViewDataBinding.inflateInternal together with
        // this layout id.
        return (FragmentLantaRenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voice_room, root,
            attachToRoot, component);
    }
    @Deprecated
    public static FragmentLantaRenBinding inflate(LayoutInflater inflater
    , Object component) {
        return (FragmentLantaRenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voice_room, null, false, component);
    }
    /**
     * Binds an existing view tree, which must have been inflated from fragment_voice_room for the
     * cast in the two-argument form to hold.
     */
    public static FragmentLantaRenBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static FragmentLantaRenBinding bind(View view,
    Object component) {
        return (FragmentLantaRenBinding) ViewDataBinding.bind(component, view, R.layout.fragment_voice_room);
    }

}
