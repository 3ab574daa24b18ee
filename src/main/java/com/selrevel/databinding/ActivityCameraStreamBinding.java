/*
 * Abstract binding for the camera streaming layout, exposing the camera preview and the controls
 * around it as final fields that the subclass fills once from its slot array; nothing reassigns
 * them later. The static inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.activity_camera_stream and cast to this type. The non-deprecated forms pass a null
 * binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityCameraStreamBinding extends ViewDataBinding {
    public final ImageView cameraClose;
    public final ImageView cameraSwitchCamera;
    public final FrameLayout frameLayout;
    public final ConstraintLayout goLive;
    public final Guideline guidelineBottom;
    public final ImageView ivLiveIcon;
    public final Spinner spLivestreamSelector;
    public final EditText title;
    public final TextView tvLiveText;
    public final TextView tvLivestreamExclusiveMessage;
    public final PreviewView viewFinder;

    /**
     * The eleven views are in alphabetical order of field name, and the subclass maps each from a
     * slot whose number differs from this position, so both lists must change together.
     */
    public ActivityCameraStreamBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView cameraClose
        , ImageView cameraSwitchCamera
        , FrameLayout frameLayout
        , ConstraintLayout goLive
        , Guideline guidelineBottom
        , ImageView ivLiveIcon
        , Spinner spLivestreamSelector
        , EditText title
        , TextView tvLiveText
        , TextView tvLivestreamExclusiveMessage
        , PreviewView viewFinder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cameraClose = cameraClose;
        this.cameraSwitchCamera = cameraSwitchCamera;
        this.frameLayout = frameLayout;
        this.goLive = goLive;
        this.guidelineBottom = guidelineBottom;
        this.ivLiveIcon = ivLiveIcon;
        this.spLivestreamSelector = spLivestreamSelector;
        this.title = title;
        this.tvLiveText = tvLiveText;
        this.tvLivestreamExclusiveMessage = tvLivestreamExclusiveMessage;
        this.viewFinder = viewFinder;
    }

    public static ActivityCameraStreamBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Null component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityCameraStreamBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // ClassCastException results if the object built for this layout id is not this binding
        // type.
        return (ActivityCameraStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_stream, root, attachToRoot, bindingComponent);
    }

    public static ActivityCameraStreamBinding inflate(LayoutInflater inflater) {
        // Chains to the component overload, which uses no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityCameraStreamBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (ActivityCameraStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_stream, null, false, bindingComponent);
    }

    public static ActivityCameraStreamBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCameraStreamBinding bind(View view, Object bindingComponent) {
        // Binds an existing view hierarchy instead of inflating one; the layout id selects the
        // binding built.
        return (ActivityCameraStreamBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_camera_stream);
    }
}
