/*
 * Binds the option list layout: a RelativeLayout root, also exposed as optionBar, and its
 * HorizontalListView child optionList. bind casts the root, looks up optionList, and throws a
 * NullPointerException naming optionList's resource if it is absent. The inflate overloads inflate
 * the layout and delegate to bind.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * ViewBinding for {@code imgly_option_list.xml}
 */
public final class ImglyOptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, so getRoot() and optionBar return the same object.
   */
  @NonNull
  public final RelativeLayout optionBar;

  @NonNull
  public final HorizontalListView optionList;

  private ImglyOptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout optionBar, @NonNull HorizontalListView optionList) {
    this.rootView = rootView;
    this.optionBar = optionBar;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyOptionListBinding bind(@NonNull View rootView) {
    // There is only one lookup, so whenever the throw is reached id is R.id.optionList.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before optionList is checked.
      RelativeLayout optionBar = (RelativeLayout) rootView;

      id = R.id.optionList;
      HorizontalListView optionList = (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      return new ImglyOptionListBinding((RelativeLayout) rootView, optionBar, optionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, which bind must
    // receive, even when parent is given.
    View root = inflater.inflate(R.layout.imgly_option_list, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
