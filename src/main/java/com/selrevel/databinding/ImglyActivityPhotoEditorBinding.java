/*
 * Wraps the photo editor activity layout: inflate builds the view tree from
 * R.layout.imgly_activity_photo_editor without attaching it, optionally adds it to the parent,
 * then hands the root to bind. bind looks up the button bar, preview, title bar and tool container
 * under the root and stores them, along with the root itself, in final public fields. If the
 * layout lacks any of the four ids, bind throws a NullPointerException naming that id, so callers
 * get either a fully populated binding or none.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.backend.views.EditorPreview;
import ly.img.android.pesdk.ui.widgets.EditorRootView;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;
import ly.img.android.pesdk.ui.widgets.ToolContainer;

public final class ImglyActivityPhotoEditorBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, because bind passes the root cast to
   * EditorRootView into both constructor slots.
   */
  private final EditorRootView rootView_;

  public final @NonNull ConstraintLayout buttons;

  public final @NonNull EditorPreview editorImageView;

  public final @NonNull ImgLyTitleBar imglyActionBar;

  public final @NonNull EditorRootView rootView;

  public final @NonNull ToolContainer toolPanelContainer;

  private ImglyActivityPhotoEditorBinding(@NonNull EditorRootView rootView_,
      @NonNull ConstraintLayout buttons, @NonNull EditorPreview editorImageView,
      @NonNull ImgLyTitleBar imglyActionBar, @NonNull EditorRootView rootView,
      @NonNull ToolContainer toolPanelContainer) {
    this.rootView_ = rootView_;
    this.buttons = buttons;
    this.editorImageView = editorImageView;
    this.imglyActionBar = imglyActionBar;
    this.rootView = rootView;
    this.toolPanelContainer = toolPanelContainer;
  }

  @Override
  public @NonNull EditorRootView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ImglyActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without attaching; attaching happens below, so a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.imgly_activity_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyActivityPhotoEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.buttons;
      ConstraintLayout buttons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.editorImageView;
      EditorPreview editorImageView = (EditorPreview) ViewBindings.findChildViewById(rootView, R.id.editorImageView);
      if (editorImageView == null) {
        break missingId;
      }

      id = R.id.imglyActionBar;
      ImgLyTitleBar imglyActionBar = (ImgLyTitleBar) ViewBindings.findChildViewById(rootView, R.id.imglyActionBar);
      if (imglyActionBar == null) {
        break missingId;
      }

      // The root doubles as the rootView field, so the layout's root must be an EditorRootView, or
      // this cast throws ClassCastException instead of the missing-view error.
      EditorRootView rootView_ = (EditorRootView) rootView;

      id = R.id.toolPanelContainer;
      ToolContainer toolPanelContainer = (ToolContainer) ViewBindings.findChildViewById(rootView, R.id.toolPanelContainer);
      if (toolPanelContainer == null) {
        break missingId;
      }

      return new ImglyActivityPhotoEditorBinding((EditorRootView) rootView, buttons,
          editorImageView, imglyActionBar, rootView_, toolPanelContainer);
    }
    // Reached only through a break, when id holds the last id tried; for example, if
    // imglyActionBar is absent, the message ends with the full resource name of
    // R.id.imglyActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
