/*
 * Declares the views of the view_video_component_full_screen layout as public final fields and
 * offers static entry points that return a binding for that layout. The inflate overloads go
 * through inflateInternal, and the bind overloads wrap a view that is already inflated. The one-
 * and three-argument forms pass a null component to the deprecated forms, and each casts the
 * base-class result to this type. ViewVideoComponentFullScreenBindingImpl fills the fields from
 * its slot array, with container taken from slot 0, the root.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ViewVideoComponentFullScreenBinding extends ViewDataBinding {

    public final RelativeLayout background;
    /**
     * This is the layout's root view: the subclass passes bindings[0] here and clears its tag
     * after construction.
     */
    public final ConstraintLayout container;
    public final Group controls;
    public final AppCompatTextView currentTime;
    public final AppCompatTextView duration;
    public final AppCompatTextView feedback;
    public final Guideline guideline;
    public final ImageView imageMuteUnmute;
    public final ImageView imagePlayPause;
    public final ImageView live;
    public final RelativeLayout playPausePlayer;
    public final SeekBar seek;
    public final AppCompatTextView separator;
    public final AppCompatTextView videoDescription;
    public final ImageView videoSetting;
    public final ImageView videoUserAvatar;
    public final AppCompatTextView videoUserName;
    /**
     * The subclass casts this from slot 2. It is the only field whose type comes from the
     * androidyoutubeplayer library rather than from Android or AndroidX widgets.
     */
    public final YouTubePlayerView youtubePlayerView;

    public ViewVideoComponentFullScreenBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout background
        , ConstraintLayout container
        , Group controls
        , AppCompatTextView currentTime
        , AppCompatTextView duration
        , AppCompatTextView feedback
        , Guideline guideline
        , ImageView imageMuteUnmute
        , ImageView imagePlayPause
        , ImageView live
        , RelativeLayout playPausePlayer
        , SeekBar seek
        , AppCompatTextView separator
        , AppCompatTextView videoDescription
        , ImageView videoSetting
        , ImageView videoUserAvatar
        , AppCompatTextView videoUserName
        , YouTubePlayerView youtubePlayerView
    ) {
        // localFieldCount passes through unchanged; the subclass sends 0, because this layout has
        // no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.container = container;
        this.controls = controls;
        this.currentTime = currentTime;
        this.duration = duration;
        this.feedback = feedback;
        this.guideline = guideline;
        this.imageMuteUnmute = imageMuteUnmute;
        this.imagePlayPause = imagePlayPause;
        this.live = live;
        this.playPausePlayer = playPausePlayer;
        this.seek = seek;
        this.separator = separator;
        this.videoDescription = videoDescription;
        this.videoSetting = videoSetting;
        this.videoUserAvatar = videoUserAvatar;
        this.videoUserName = videoUserName;
        this.youtubePlayerView = youtubePlayerView;
    }

    @NonNull
    public static ViewVideoComponentFullScreenBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull ViewGroup root, boolean attachToRoot) {
        // root must be non-null in this overload; a caller without a parent uses the one-argument
        // overload, which passes a null root and attachToRoot false.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewVideoComponentFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // The cast holds only if this layout id yields a binding of this type; a mismatch shows up
        // here as ClassCastException.
        return (ViewVideoComponentFullScreenBinding)inflateInternal(inflater, R.layout.view_video_component_full_screen, root, attachToRoot
            , component);
    }

    @NonNull
    public static ViewVideoComponentFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The null matches only the two-argument overload below, whose second parameter is the
        // component, so the layout is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewVideoComponentFullScreenBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return (ViewVideoComponentFullScreenBinding)inflateInternal(inflater, R.layout.view_video_component_full_screen, null, false
            , component);
    }

    public static ViewVideoComponentFullScreenBinding bind(@NonNull View view) {
        // Passes a null component to the two-argument bind, which then calls the inherited
        // three-argument bind with the layout id.
        return bind(view, null);
    }

    @Deprecated
    public static ViewVideoComponentFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The arguments go in the order component, view, layout id, the reverse of this method's
        // own parameters. With three arguments the call resolves to the inherited bind, not to
        // this overload.
        return (ViewVideoComponentFullScreenBinding)bind(component, view, R.layout.view_video_component_full_screen);
    }
}
