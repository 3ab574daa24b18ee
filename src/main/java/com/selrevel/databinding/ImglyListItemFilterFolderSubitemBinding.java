/*
 * Binds the filter-folder subitem layout to typed fields: an AutoRotateLayout root that also
 * serves as contentHolder, a FilterPreviewView and a label. Every inflation goes through bind, so
 * a tree built either way is checked the same way. A missing child surfaces as a
 * NullPointerException naming its resource.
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

public final class ImglyListItemFilterFolderSubitemBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final FilterPreviewView filterPreview;

  public final TextView label;

  private ImglyListItemFilterFolderSubitemBinding(AutoRotateLayout rootView,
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

  public static ImglyListItemFilterFolderSubitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemFilterFolderSubitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that bind runs on the item's own root. When
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.imgly_list_item_filter_folder_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemFilterFolderSubitemBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      // filterPreview is checked before label, so if both are absent the message names
      // filterPreview. The resource name in the message has the form package:id/entry.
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

      // The same root object is stored as both rootView and contentHolder.
      return new ImglyListItemFilterFolderSubitemBinding((AutoRotateLayout) rootView,
          contentHolder, filterPreview, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
