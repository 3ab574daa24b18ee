/*
 * Binds the selrevel_toolbar_layout layout, an AppBarLayout root with one required Toolbar child.
 * inflate builds the tree detached, optionally adds it to a parent, and hands it to bind, which
 * finds the toolbar by id or throws naming the missing id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SelrevelToolbarLayoutBinding implements ViewBinding {
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar selrevelToolbar;

  private SelrevelToolbarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar selrevelToolbar) {
    this.rootView = rootView;
    this.selrevelToolbar = selrevelToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelrevelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelrevelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selrevel_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelrevelToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set, for the error message.
    int id;
    missingId: {
      id = R.id.selrevel_toolbar;
      // The cast assumes the view with the selrevel_toolbar id is an appcompat Toolbar; any other
      // type throws ClassCastException.
      Toolbar selrevelToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (selrevelToolbar == null) {
        break missingId;
      }

      // The root itself is cast to AppBarLayout, so bind must be given this layout's root, not
      // some other container.
      return new SelrevelToolbarLayoutBinding((AppBarLayout) rootView, selrevelToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
