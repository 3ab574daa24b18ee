/*
 * Binds crop_cover_layout, a ConstraintLayout root that contains a single KropView. inflate
 * creates the tree without attaching it and adds it to the parent only when asked. It then calls
 * bind, which finds the KropView by id and throws with its resource name if it is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avito.android.krop.KropView;
import com.selrevel.R;

public final class CropCoverLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final KropView kropView;

  private CropCoverLayoutBinding(ConstraintLayout rootView, KropView kropView) {
    this.rootView = rootView;
    this.kropView = kropView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CropCoverLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CropCoverLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so a null parent
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.crop_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropCoverLayoutBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.krop_view;
      KropView kropView = (KropView) ViewBindings.findChildViewById(rootView, id);
      if (kropView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new CropCoverLayoutBinding((ConstraintLayout) rootView, kropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
