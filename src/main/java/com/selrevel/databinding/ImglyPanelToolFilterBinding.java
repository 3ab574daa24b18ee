/*
 * Binds the filter tool panel: a LinearLayout root and its SeekSlider seekBar. bind casts the root
 * first, then looks up seekBar. A missing seekBar throws a NullPointerException naming its
 * resource. The root is kept both as the private root and as the public rootView. The inflate
 * overloads inflate the layout and pass its root to bind.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * ViewBinding for {@code imgly_panel_tool_filter.xml}
 */
public final class ImglyPanelToolFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the same object as root. bind passes one cast view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekSlider seekBar;

  private ImglyPanelToolFilterBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull SeekSlider seekBar) {
    this.root = root;
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolFilterBinding bind(@NonNull View rootView) {
    // Only seekBar is looked up, so a failure always reports R.id.seekBar.
    int id;
    missingId: {
      // The cast precedes the lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before seekBar is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ImglyPanelToolFilterBinding((LinearLayout) rootView, rootView_, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind casts. parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.imgly_panel_tool_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
