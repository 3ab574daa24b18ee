package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base type for the chat camera screen (fragment_chat_camera): capture, switch-camera, flash, gallery and
 * close buttons, a Lottie animation view and a CameraX PreviewView.
 */
public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.ImageView cameraSwitchCamera;
  @NonNull
  public final android.widget.ImageView cameraSwitchFlash;
  @NonNull
  public final android.widget.ImageView captureButton;
  @NonNull
  public final android.widget.ImageView chatCameraOpenGallery;
  @NonNull
  public final android.widget.ImageView close;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  /**
   * Arguments are positional, in the order ChatCameraBinding passes the layout's views. The five leading
   * ImageViews are interchangeable to the compiler, so a reorder swaps buttons silently.
   */
  public CameraPreviewBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, android.widget.ImageView cameraSwitchCamera,
      android.widget.ImageView cameraSwitchFlash, android.widget.ImageView captureButton,
      android.widget.ImageView chatCameraOpenGallery, android.widget.ImageView close,
      androidx.constraintlayout.widget.Guideline guidelineBottom,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.camera.view.PreviewView previewView) {
    super(bindingComponent, root_, localFieldCount);
    this.cameraSwitchCamera = cameraSwitchCamera;
    this.cameraSwitchFlash = cameraSwitchFlash;
    this.captureButton = captureButton;
    this.chatCameraOpenGallery = chatCameraOpenGallery;
    this.close = close;
    this.animationView = animationView;
    this.previewView = previewView;
  }

  public static CameraPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.fragment_chat_camera, root, attachToRoot, null);
  }
}
