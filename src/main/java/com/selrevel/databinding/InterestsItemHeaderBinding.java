/*
 * Binds the interests item header layout, exposing its ConstraintLayout root and the tvHeaderText
 * view. The inflate overloads inflate the layout detached, attach it by hand if asked, and pass
 * the root to bind. bind finds the header text by id and throws, naming the id, if it is missing.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class InterestsItemHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvHeaderText;

  private InterestsItemHeaderBinding(ConstraintLayout rootView,
      TextView tvHeaderText) {
    this.rootView = rootView;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InterestsItemHeaderBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static InterestsItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.interests_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InterestsItemHeaderBinding bind(View rootView) {
    int id;
    // With a single lookup, breaking out always reports R.id.tv_header_text; the root cast runs
    // only once that view is found.
    missingId: {
      id = R.id.tv_header_text;
      TextView tvHeaderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header_text);
      if (tvHeaderText == null) {
        break missingId;
      }

      return new InterestsItemHeaderBinding((ConstraintLayout) rootView, tvHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
