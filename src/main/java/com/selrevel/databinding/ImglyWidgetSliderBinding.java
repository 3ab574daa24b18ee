/*
 * Binds the slider widget layout. Its RelativeLayout root is exposed both as the root and as
 * seekBarContainer, together with the SeekBar inside it. The inflate overloads inflate the layout
 * detached, attach it by hand when asked, and pass the root to bind, which throws if the slider is
 * absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyWidgetSliderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as the root, because bind passes one view into both constructor slots.
   */
  public final RelativeLayout seekBarContainer;

  public final SeekBar seekBarSlider;

  private ImglyWidgetSliderBinding(RelativeLayout rootView,
      RelativeLayout seekBarContainer, SeekBar seekBarSlider) {
    this.rootView = rootView;
    this.seekBarContainer = seekBarContainer;
    this.seekBarSlider = seekBarSlider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImglyWidgetSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyWidgetSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.imgly_widget_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyWidgetSliderBinding bind(View rootView) {
    // The root layout doubles as the seek bar container
    RelativeLayout seekBarContainer = (RelativeLayout) rootView;

    // The cast above runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view check. Only one id is looked up, so the error
    // always names the slider.
    int id;
    missingId: {
      id = R.id.seekBarSlider;
      SeekBar seekBarSlider = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBarSlider);
      if (seekBarSlider == null) {
        break missingId;
      }

      return new ImglyWidgetSliderBinding(seekBarContainer, seekBarContainer, seekBarSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
