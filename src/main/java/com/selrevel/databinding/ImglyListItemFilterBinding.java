/*
 * Binds the filter list item layout, whose root is an AutoRotateLayout, to typed fields for the
 * preview and the label. The inflate overloads build the tree and delegate to bind. bind casts the
 * root as contentHolder, then requires filterPreview and label, and throws naming the first
 * missing id. getRoot and contentHolder return the same object.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.panels.FilterPreviewView;
import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;

public final class ImglyListItemFilterBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final FilterPreviewView filterPreview;

  public final TextView label;

  private ImglyListItemFilterBinding(AutoRotateLayout rootView,
      AutoRotateLayout contentHolder, FilterPreviewView filterPreview,
      TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.filterPreview = filterPreview;
    this.label = label;
  }

  @Override
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemFilterBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static ImglyListItemFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemFilterBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      id = R.id.filterPreview;
      FilterPreviewView filterPreview = (FilterPreviewView) ViewBindings.findChildViewById(rootView, id);
      if (filterPreview == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemFilterBinding((AutoRotateLayout) rootView, contentHolder, filterPreview, label);
    }
    // Only a break reaches this point, so id is always set. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
