/*
 * Gives typed access to the views of the activity_selrevel_camera layout and holds the
 * FanbaseCameraViewModel they are bound to. Each view is handed in once through the constructor
 * and kept in a public final field, so callers reach a view by field rather than by searching the
 * hierarchy. The static inflate and bind methods turn a layout or an existing view into an
 * instance through ViewDataBinding. The concrete subclass supplies setViewModel, which stores
 * mViewModel and schedules a rebind that refreshes the bound views.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.FanbaseCameraViewModel;

public abstract class ActivitySelrevelCameraBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so a reference read
   * from a field stays the same view for the life of the binding.
   */
  public final View bottomOverlay;

  public final ImageView cameraCaptureButton;

  public final ImageView cameraClose;

  public final ImageView cameraOpenGallery;

  public final TabLayout cameraSelector;

  public final ImageView cameraSwitchCamera;

  public final ImageView cameraSwitchFlash;

  public final ImageView corner1;

  public final ImageView corner2;

  public final ImageView corner3;

  public final ImageView corner4;

  public final EditText description;

  public final ImageView descriptionSeparator;

  public final FrameLayout frameLayout;

  public final Button goLive;

  public final Guideline guidelineBottom;

  public final Guideline guidelineBottom2;

  public final Guideline guidelineTop;

  public final Guideline guidelineTop2;

  /**
   * liveControls and normalControls have their visibility reset by the subclass on every rebind
   * that touches the view model's type, so visibility that other code sets on them can be
   * overwritten.
   */
  public final Group liveControls;

  public final LottieAnimationView lottieCircle;

  public final Group normalControls;

  public final Group overlayGroup;

  public final SurfaceView surface;

  public final EditText title;

  public final ImageView titleSeparator;

  public final View topOverlay;

  public final PreviewView viewFinder;

  public final PreviewView viewVideoFinder;

  /**
   * Written only by the subclass in setViewModel and read back by getViewModel; it stays null
   * until setViewModel is called.
   */
  protected FanbaseCameraViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass tracks; the camera
   * subclass passes 3, for title, description and type.
   */
  public ActivitySelrevelCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomOverlay, ImageView cameraCaptureButton, ImageView cameraClose,
      ImageView cameraOpenGallery, TabLayout cameraSelector, ImageView cameraSwitchCamera,
      ImageView cameraSwitchFlash, ImageView corner1, ImageView corner2, ImageView corner3,
      ImageView corner4, EditText description, ImageView descriptionSeparator,
      FrameLayout frameLayout, Button goLive, Guideline guidelineBottom, Guideline guidelineBottom2,
      Guideline guidelineTop, Guideline guidelineTop2, Group liveControls,
      LottieAnimationView lottieCircle, Group normalControls, Group overlayGroup, SurfaceView surface,
      EditText title, ImageView titleSeparator, View topOverlay, PreviewView viewFinder,
      PreviewView viewVideoFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOverlay = bottomOverlay;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraClose = cameraClose;
    this.cameraOpenGallery = cameraOpenGallery;
    this.cameraSelector = cameraSelector;
    this.cameraSwitchCamera = cameraSwitchCamera;
    this.cameraSwitchFlash = cameraSwitchFlash;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.corner3 = corner3;
    this.corner4 = corner4;
    this.description = description;
    this.descriptionSeparator = descriptionSeparator;
    this.frameLayout = frameLayout;
    this.goLive = goLive;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottom2 = guidelineBottom2;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.liveControls = liveControls;
    this.lottieCircle = lottieCircle;
    this.normalControls = normalControls;
    this.overlayGroup = overlayGroup;
    this.surface = surface;
    this.title = title;
    this.titleSeparator = titleSeparator;
    this.topOverlay = topOverlay;
    this.viewFinder = viewFinder;
    this.viewVideoFinder = viewVideoFinder;
  }

  public abstract void setViewModel(FanbaseCameraViewModel viewModel);

  public FanbaseCameraViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the root's layout parameters are not
   * resolved against any container; the binding component is null.
   */
  public static ActivitySelrevelCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ActivitySelrevelCameraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Every inflate path ends here or in the next method, each passing
   * R.layout.activity_selrevel_camera; the cast expects ViewDataBinding to return this binding type for
   * that layout id.
   */
  @Deprecated
  public static ActivitySelrevelCameraBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivitySelrevelCameraBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_selrevel_camera, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivitySelrevelCameraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivitySelrevelCameraBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_selrevel_camera, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_selrevel_camera instead of inflating a new one,
   * passing a null binding component to the overload below.
   */
  public static ActivitySelrevelCameraBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySelrevelCameraBinding bind(View view,
      Object bindingComponent) {
    return (ActivitySelrevelCameraBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.activity_selrevel_camera);
  }
}
