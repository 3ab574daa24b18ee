/*
 * Holds direct references to the camera screen's views for a subclass that supplies them through
 * the constructor, and declares setViewModel for that subclass to implement. Construction hands
 * bindingComponent, root and localFieldCount to ViewDataBinding, then fills each public final
 * field once from the parameter of the same name. Callers read the fields to reach views without
 * searching the layout.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.camera.listeners2.CameraViewModel2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public abstract class CameraBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ImageView backImage;
    public final ImageView flashImage;
    public final ImageView switchImage;
    public final TabLayout modeTabs;
    public final ImageView captureImage;
    public final ImageView galleryImage;
    public final EditText captionInput;
    public final Button nextButton;
    public final Group previewGroup;
    public final LottieAnimationView recordAnimation;
    public final Group recordGroup;
    public final Group editGroup;
    public final EditText titleInput;
    public final View overlayView;
    public final PreviewView cameraPreview;
    public final View rootView;

    /**
     * Many parameters share a type (eleven ImageViews, four Guidelines, two PreviewViews), so a
     * caller that passes two same-typed views in the wrong order still compiles and binds each
     * field to the other view; arguments must follow this parameter list exactly.
     */
    public CameraBinding(Object bindingComponent, View root, int localFieldCount,
                            View rootView, ImageView backImage, ImageView flashImage,
                            ImageView switchImage, TabLayout modeTabs, ImageView captureImage,
                            ImageView galleryImage, ImageView closeIcon, ImageView effectsIcon,
                            ImageView rulesIcon, ImageView editorIcon, EditText captionInput,
                            ImageView shareButton, FrameLayout previewContainer, Button nextButton,
                            Guideline rightGuide, Guideline topGuide, Guideline bottomGuide,
                            Guideline leftGuide, Group previewGroup,
                            LottieAnimationView recordAnimation, Group recordGroup,
                            Group editGroup, SurfaceView cameraSurface, EditText titleInput,
                            ImageView loadingImage, View overlayView, PreviewView cameraPreview,
                            PreviewView cameraView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.backImage = backImage;
        this.flashImage = flashImage;
        this.switchImage = switchImage;
        this.modeTabs = modeTabs;
        this.captureImage = captureImage;
        this.galleryImage = galleryImage;
        this.captionInput = captionInput;
        this.nextButton = nextButton;
        this.previewGroup = previewGroup;
        this.recordAnimation = recordAnimation;
        this.recordGroup = recordGroup;
        this.editGroup = editGroup;
        this.titleInput = titleInput;
        this.overlayView = overlayView;
        this.cameraPreview = cameraPreview;
    }

    /**
     * Abstract here, so the concrete subclass decides how the model reaches its views; nothing in
     * this class calls it.
     */
    public abstract void setViewModel(CameraViewModel2 viewModel);

    /**
     * Not final and never written in this class, so it stays null until a subclass or caller sets
     * it.
     */
    public CameraViewModel2 viewModel;

}
