/*
 * Abstract data binding base for a camera layout. A subclass passes the inflated views into the
 * constructor, which hands the root and field count to ViewDataBinding and then keeps six views in
 * public final fields for callers to reach.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CameraCaptureBinding2 extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ImageView flashIcon;
    public final ImageView switchIcon;
    public final EditText captionInput;
    public final AppCompatButton captureButton;
    public final EditText tagInput;
    public final PreviewView cameraPreview;

    public CameraCaptureBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView flashButton
        , ImageView btnCameraFlip
        , EditText inputCaptionInCamera
        , ImageView btnCameraActions
        , FrameLayout controlsContainer
        , AppCompatButton captureButton
        , Guideline guidelineBottom
        , Guideline guidelineTabView
        , Guideline guidelineEdgeRight
        , Guideline guidelineEdgeLeft
        , EditText inputHashTagInCamera
        , ImageView writeInCamera
        , PreviewView previewView
        ) {
        // The superclass runs first and records the root view and the number of observable fields
        // the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from the views passed in, so code that knows a view by its layout id
        // must use these pairs: flashIcon takes flashButton, switchIcon takes btnCameraFlip,
        // captionInput takes inputCaptionInCamera, tagInput takes inputHashTagInCamera and
        // cameraPreview takes previewView; each cast matches the parameter's declared type and
        // cannot fail.
        this.flashIcon = (ImageView) flashButton;
        this.switchIcon = (ImageView) btnCameraFlip;
        this.captionInput = (EditText) inputCaptionInCamera;
        this.captureButton = (AppCompatButton) captureButton;
        this.tagInput = (EditText) inputHashTagInCamera;
        this.cameraPreview = (PreviewView) previewView;
    }
}
