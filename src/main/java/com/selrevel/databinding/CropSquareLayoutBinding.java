/*
 * Binds crop_square_layout, whose FrameLayout root holds one KropView. The inflate overloads
 * create the view and attach it to the parent only when attachToParent is true. They then pass the
 * root to bind, which finds the KropView by id or throws an error naming the missing id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avito.android.krop.KropView;
import com.selrevel.R;

public final class CropSquareLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final KropView kropView;

  private CropSquareLayoutBinding(FrameLayout rootView, KropView kropView) {
    this.rootView = rootView;
    this.kropView = kropView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CropSquareLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CropSquareLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_square_layout, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropSquareLayoutBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.krop_view;
      KropView kropView = (KropView) ViewBindings.findChildViewById(rootView, id);
      if (kropView == null) {
        break missingId;
      }

      // Unlike the cover layout, the root here must be a FrameLayout; any other root type fails
      // this cast.
      return new CropSquareLayoutBinding((FrameLayout) rootView, kropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
