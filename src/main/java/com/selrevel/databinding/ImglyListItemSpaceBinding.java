/*
 * Binds the spacer list item, whose layout is a single Space view with no children, so bind needs
 * no id lookups and never reports a missing view.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class ImglyListItemSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  /**
   * Always the same Space object as rootView: both names point at the layout root.
   */
  @NonNull
  public final Space spacer;

  private ImglyListItemSpaceBinding(@NonNull Space rootView, @NonNull Space spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemSpaceBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root that is not a
    // Space throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Space spacer = (Space) rootView;

    return new ImglyListItemSpaceBinding((Space) rootView, spacer);
  }
}
