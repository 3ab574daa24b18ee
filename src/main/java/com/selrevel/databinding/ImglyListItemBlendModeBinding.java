/*
 * Binds the blend mode list item: inflate builds R.layout.imgly_list_item_blend_mode and
 * optionally attaches it, and bind keeps the root RelativeLayout as contentHolder along with the
 * label child. Only label is looked up, so it is the sole view whose absence raises the
 * missing-view NullPointerException.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyListItemBlendModeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final @NonNull RelativeLayout contentHolder;

  public final @NonNull TextView label;

  private ImglyListItemBlendModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentHolder, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.label = label;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemBlendModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemBlendModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.imgly_list_item_blend_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemBlendModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      // The root doubles as contentHolder; because no id is recorded, a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemBlendModeBinding((RelativeLayout) rootView, contentHolder, label);
    }
    // Here id can only be R.id.label, the one lookup in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
