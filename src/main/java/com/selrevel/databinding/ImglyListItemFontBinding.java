/*
 * Binds the font list item layout to typed fields. It mirrors the big font item but has an
 * AutoRotateLayout root. The root doubles as contentHolder. bind requires label and a
 * FontStyleTextView named text, and throws a NullPointerException naming the first missing one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.FontStyleTextView;
import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;

public final class ImglyListItemFontBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final TextView label;

  public final FontStyleTextView text;

  private ImglyListItemFontBinding(AutoRotateLayout rootView,
      AutoRotateLayout contentHolder, TextView label,
      FontStyleTextView text) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.label = label;
    this.text = text;
  }

  @Override
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemFontBinding inflate(LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no layout params from a container are
    // applied.
    return inflate(inflater, null, false);
  }

  public static ImglyListItemFontBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemFontBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      // label is checked before text. With both missing, only label is reported, because the first
      // null result leaves the block.
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      FontStyleTextView text = (FontStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImglyListItemFontBinding((AutoRotateLayout) rootView, contentHolder, label, text);
    }
    // getResourceName turns the int id into a package:id/entry string, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
