/*
 * Declares the binding for the video camera screen: final references to the ten views of
 * R.layout.fragment_selrevel_video_camera, plus static bind and inflate factories. Every factory
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id, and the result is
 * cast to this type. The non-deprecated overloads first read DataBindingUtil's mapper and then
 * delegate to a deprecated overload with a null binding component. The class declares no
 * variables, so a binding obtained here only exposes views.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentSelrevelVideoCameraBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final ImageView cameraCaptureButton;
    @NonNull
    public final ImageView cameraSwitchCamera;
    @NonNull
    public final ImageView cameraSwitchFlash;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final TextView title;
    @NonNull
    public final Chronometer videoDuration;
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Receives views that a subclass has already looked up and only stores them; localFieldCount
     * is passed through to ViewDataBinding unchanged.
     */
    public FragmentSelrevelVideoCameraBinding(Object bindings, View root, int localFieldCount
        , TextView btnCancel
        , ImageView cameraCaptureButton
        , ImageView cameraSwitchCamera
        , ImageView cameraSwitchFlash
        , CardView cardView
        , Guideline guidelineBottom
        , Guideline guidelineTop
        , TextView title
        , Chronometer videoDuration
        , PreviewView viewFinder
    ) {
        super(bindings, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.cameraCaptureButton = cameraCaptureButton;
        this.cameraSwitchCamera = cameraSwitchCamera;
        this.cameraSwitchFlash = cameraSwitchFlash;
        this.cardView = cardView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.title = title;
        this.videoDuration = videoDuration;
        this.viewFinder = viewFinder;
    }

    @Deprecated
    public static FragmentSelrevelVideoCameraBinding bind(@NonNull View root, @Nullable Object bindings) {
        // Deprecated path that lets the caller supply a binding component; the non-deprecated bind
        // below passes null instead.
        return (FragmentSelrevelVideoCameraBinding) ViewDataBinding.bind(bindings, root, R.layout.fragment_selrevel_video_camera);
    }
    @Deprecated
    public static FragmentSelrevelVideoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // When attachToRoot is true the inflated tree is added to root; root may be null for a
        // detached inflate.
        return (FragmentSelrevelVideoCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_selrevel_video_camera, root, attachToRoot, bindings);
    }
    @NonNull
    public static FragmentSelrevelVideoCameraBinding bind(@NonNull View root) {
        return bind(root, null);
    }
    /**
     * Same as the four-argument inflate with a null binding component; the parent and the attach
     * flag are passed through unchanged.
     */
    public static FragmentSelrevelVideoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentSelrevelVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentSelrevelVideoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindings) {
        return (FragmentSelrevelVideoCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_selrevel_video_camera, null, false, bindings);
    }
}
