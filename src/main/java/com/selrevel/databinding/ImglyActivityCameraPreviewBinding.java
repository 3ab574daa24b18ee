/*
 * Holds every view of the imgly_activity_camera_preview layout as a final field, so callers need
 * no lookups of their own. inflate builds the view tree and passes it to bind. bind searches for
 * each required child in a fixed order and stops at the first one that is missing. It then throws
 * with that view's resource name, and builds the binding only when every child is found. The root
 * is cast to RelativeLayout and stored in two fields, root and rootView.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.acs.CameraView;
import ly.img.android.acs.FocusRectView;
import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton;
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton;
import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton;
import ly.img.android.pesdk.ui.widgets.AutoRotateImageSource;
import ly.img.android.pesdk.ui.widgets.ExpandableView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

public final class ImglyActivityCameraPreviewBinding implements ViewBinding {
  /**
   * Refers to the same RelativeLayout as rootView; getRoot returns this one.
   */
  private final RelativeLayout root;

  public final FocusRectView FocusView;

  public final RelativeLayout cameraHolder;

  public final RelativeLayout cameraUi;

  public final CameraView cameraView;

  public final ExpandableView expandableView;

  public final LinearLayout filterBar;

  public final HorizontalListView filterList;

  public final LinearLayout flashButton;

  public final AutoRotateImageSource flashButtonIcon;

  public final TextView flashButtonLabel;

  public final LinearLayout footer;

  public final GalleryButton galleryButton;

  public final ToggleButton hdrButton;

  public final RelativeLayout imglyActionBar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals root.
   */
  public final RelativeLayout rootView;

  public final SeekSlider seekBar;

  public final ExpandToggleButton showFilterButton;

  public final ShutterButton shutterButton;

  public final AutoRotateImageSource switchCameraButton;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private ImglyActivityCameraPreviewBinding(RelativeLayout root,
      FocusRectView FocusView, RelativeLayout cameraHolder,
      RelativeLayout cameraUi, CameraView cameraView,
      ExpandableView expandableView, LinearLayout filterBar,
      HorizontalListView filterList, LinearLayout flashButton,
      AutoRotateImageSource flashButtonIcon, TextView flashButtonLabel,
      LinearLayout footer, GalleryButton galleryButton,
      ToggleButton hdrButton, RelativeLayout imglyActionBar,
      RelativeLayout rootView, SeekSlider seekBar,
      ExpandToggleButton showFilterButton, ShutterButton shutterButton,
      AutoRotateImageSource switchCameraButton) {
    this.root = root;
    this.FocusView = FocusView;
    this.cameraHolder = cameraHolder;
    this.cameraUi = cameraUi;
    this.cameraView = cameraView;
    this.expandableView = expandableView;
    this.filterBar = filterBar;
    this.filterList = filterList;
    this.flashButton = flashButton;
    this.flashButtonIcon = flashButtonIcon;
    this.flashButtonLabel = flashButtonLabel;
    this.footer = footer;
    this.galleryButton = galleryButton;
    this.hdrButton = hdrButton;
    this.imglyActionBar = imglyActionBar;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.showFilterButton = showFilterButton;
    this.shutterButton = shutterButton;
    this.switchCameraButton = switchCameraButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImglyActivityCameraPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyActivityCameraPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.imgly_activity_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is absent; a root that is not
   * a RelativeLayout throws ClassCastException instead.
   */
  public static ImglyActivityCameraPreviewBinding bind(View rootView) {
    int id;
    // Leaving this labelled block by break skips the return, so control reaches the error path
    // with id still holding the failed lookup.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names the view that was not
      // found.
      id = R.id.FocusView;
      FocusRectView FocusView = (FocusRectView) ViewBindings.findChildViewById(rootView, id);
      // Each check breaks out early, so later views are not searched once one is missing. For
      // example, a missing cameraUi stops the search before cameraView.
      if (FocusView == null) {
        break missingId;
      }

      id = R.id.cameraHolder;
      RelativeLayout cameraHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.cameraUi;
      RelativeLayout cameraUi = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraUi == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.expandableView;
      ExpandableView expandableView = (ExpandableView) ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.filterBar;
      LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filterList;
      HorizontalListView filterList = (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.flashButton;
      LinearLayout flashButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashButtonIcon;
      AutoRotateImageSource flashButtonIcon = (AutoRotateImageSource) ViewBindings.findChildViewById(rootView, id);
      if (flashButtonIcon == null) {
        break missingId;
      }

      id = R.id.flashButtonLabel;
      TextView flashButtonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flashButtonLabel == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      GalleryButton galleryButton = (GalleryButton) ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.hdrButton;
      ToggleButton hdrButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (hdrButton == null) {
        break missingId;
      }

      id = R.id.imglyActionBar;
      RelativeLayout imglyActionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imglyActionBar == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast directly and fails only if the layout's top view is
      // not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The id name show_filter_button differs in style from the field showFilterButton; both must
      // match the layout as written.
      id = R.id.show_filter_button;
      ExpandToggleButton showFilterButton = (ExpandToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (showFilterButton == null) {
        break missingId;
      }

      id = R.id.shutterButton;
      ShutterButton shutterButton = (ShutterButton) ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      AutoRotateImageSource switchCameraButton = (AutoRotateImageSource) ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      // The root is passed twice, once cast here for root and once as rootLayout for rootView.
      return new ImglyActivityCameraPreviewBinding((RelativeLayout) rootView, FocusView,
          cameraHolder, cameraUi, cameraView, expandableView, filterBar, filterList, flashButton,
          flashButtonIcon, flashButtonLabel, footer, galleryButton, hdrButton, imglyActionBar,
          rootLayout, seekBar, showFilterButton, shutterButton, switchCameraButton);
    }
    // The label missingId and this String share a name legally, since Java keeps labels apart from
    // variables. getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
