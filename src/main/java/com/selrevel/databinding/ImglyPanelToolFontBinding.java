/*
 * Binds the font tool panel: a RelativeLayout root holding bigFontList (a VerticalListView),
 * draggerThumb (an ImageView) and expandView (a DraggableExpandView). bind looks up those three
 * children in that order and throws a NullPointerException naming the first one that returns null.
 * Only after all three are found is the root cast and stored as both the private root and the
 * public rootView. The inflate overloads inflate the layout, optionally attach it, and bind it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.DraggableExpandView;
import ly.img.android.pesdk.ui.widgets.VerticalListView;

/**
 * ViewBinding for {@code imgly_panel_tool_font.xml}
 */
public final class ImglyPanelToolFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final VerticalListView bigFontList;

  @NonNull
  public final ImageView draggerThumb;

  @NonNull
  public final DraggableExpandView expandView;

  /**
   * This is the same object as root, set from the one cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ImglyPanelToolFontBinding(@NonNull RelativeLayout root,
      @NonNull VerticalListView bigFontList, @NonNull ImageView draggerThumb,
      @NonNull DraggableExpandView expandView, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.bigFontList = bigFontList;
    this.draggerThumb = draggerThumb;
    this.expandView = expandView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolFontBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails this still holds that view's id.
    int id;
    missingId: {
      // The order is bigFontList, draggerThumb, expandView. Once one is missing, the rest are not
      // checked.
      id = R.id.bigFontList;
      VerticalListView bigFontList = (VerticalListView) ViewBindings.findChildViewById(rootView, id);
      if (bigFontList == null) {
        break missingId;
      }

      id = R.id.draggerThumb;
      ImageView draggerThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (draggerThumb == null) {
        break missingId;
      }

      id = R.id.expandView;
      DraggableExpandView expandView = (DraggableExpandView) ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      // The cast comes last, so every missing child is reported before a root of the wrong type
      // causes a ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ImglyPanelToolFontBinding((RelativeLayout) rootView, bigFontList, draggerThumb,
          expandView, rootView_);
    }
    // For example, if draggerThumb is absent, id is R.id.draggerThumb, and expandView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.imgly_panel_tool_font, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
