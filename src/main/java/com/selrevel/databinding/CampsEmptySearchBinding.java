/*
 * Binds the camps_empty_search layout without a binding base class. inflate creates the view tree,
 * and bind looks up the logo and the two text views by id and wraps them together with the root.
 * Every child is required, so a missing one ends binding with an exception that names its id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class CampsEmptySearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivLogo;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private CampsEmptySearchBinding(final ConstraintLayout rootView,
      final ImageView ivLogo, final TextView tvDescription,
      final TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CampsEmptySearchBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. Attaching is then
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.camps_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CampsEmptySearchBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CampsEmptySearchBinding bind(final View rootView) {
    int id;
    // id is updated before each lookup, so when break leaves the labelled block it names the first
    // view that was not found.
    missingId: {
      id = R.id.ivLogo;
      final ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      final TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CampsEmptySearchBinding((ConstraintLayout) rootView, ivLogo, tvDescription,
          tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
