/*
 * Declares the typed views of the audio-chat layout and the static entry points that produce an
 * instance. One member, iChatroomInput, is a nested ChatroomCustomInputTextBinding rather than a
 * View. Each no-component inflate or bind reads DataBindingUtil's mapper and forwards with a null
 * component to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.activity_audio_chat and casts the result. The layout has no data
 * variable.
 */
package com.selrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ActivityAudioChatBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton bExit;
    /**
     * Holds another binding object rather than a View, so callers reach its views through that
     * object.
     */
    @NonNull
    public final ChatroomCustomInputTextBinding iChatroomInput;
    @NonNull
    public final RecyclerView rvChatReader;
    @NonNull
    public final TextView tvChatRoomInfo;
    @NonNull
    public final TextView tvStatus;

    public ActivityAudioChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton bExit
        , ChatroomCustomInputTextBinding iChatroomInput
        , RecyclerView rvChatReader
        , TextView tvChatRoomInfo
        , TextView tvStatus
    ) {
        // The base class receives only the component, the root and the local field count; the five
        // references are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bExit = bExit;
        this.iChatroomInput = iChatroomInput;
        this.rvChatReader = rvChatReader;
        this.tvChatRoomInfo = tvChatRoomInfo;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ActivityAudioChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityAudioChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes the parent and attach flag unchanged; the layout id selects activity_audio_chat.
        return (ActivityAudioChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAudioChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, because the overload below passes null and false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityAudioChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAudioChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_chat, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAudioChatBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAudioChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The component comes first in the base call, then the view and the layout id.
        return (ActivityAudioChatBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_audio_chat);
    }
}
