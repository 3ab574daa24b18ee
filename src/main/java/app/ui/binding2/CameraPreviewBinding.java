package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base type for the camera screen: capture, flash, grid and switch-camera controls, a focus
 * indicator, a Lottie animation view and a CameraX PreviewView.
 */
public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.ImageView captureButton;
  @NonNull
  public final android.widget.ImageView flashButton;
  @NonNull
  public final android.widget.ImageView focusIndicator;
  @NonNull
  public final android.widget.ImageView gridButton;
  @NonNull
  public final android.widget.ImageView switchCameraButton;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  /**
   * Arguments are positional. The five leading ImageViews are interchangeable to the compiler, so
   * a reorder swaps buttons silently.
   */
  public CameraPreviewBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, android.widget.ImageView captureButton,
      android.widget.ImageView flashButton, android.widget.ImageView focusIndicator,
      android.widget.ImageView gridButton, android.widget.ImageView switchCameraButton,
      androidx.constraintlayout.widget.Guideline guidelineCenter,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.camera.view.PreviewView previewView) {
    super(bindingComponent, root_, localFieldCount);
    this.captureButton = captureButton;
    this.flashButton = flashButton;
    this.focusIndicator = focusIndicator;
    this.gridButton = gridButton;
    this.switchCameraButton = switchCameraButton;
    this.animationView = animationView;
    this.previewView = previewView;
  }
}
