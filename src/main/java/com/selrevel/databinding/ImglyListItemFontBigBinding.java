/*
 * Binds the large font list item layout to typed fields: a LinearLayout root that doubles as
 * contentHolder, a label and a FontStyleTextView. Inflation delegates to bind, which requires
 * label, then text. It throws naming the first one whose lookup returns null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.FontStyleTextView;

public final class ImglyListItemFontBigBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentHolder;

  public final TextView label;

  public final FontStyleTextView text;

  private ImglyListItemFontBigBinding(LinearLayout rootView,
      LinearLayout contentHolder, TextView label,
      FontStyleTextView text) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.label = label;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemFontBigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemFontBigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but the inflater never attaches the view. Attaching,
    // if asked, is a separate addView call on a parent that must be non-null.
    View root = inflater.inflate(R.layout.imgly_list_item_font_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemFontBigBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The root is the content holder, and a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout contentHolder = (LinearLayout) rootView;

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

      return new ImglyListItemFontBigBinding((LinearLayout) rootView, contentHolder, label, text);
    }
    // Only a break reaches this point, so id holds the failed lookup's id, for example R.id.text
    // when label exists but text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
