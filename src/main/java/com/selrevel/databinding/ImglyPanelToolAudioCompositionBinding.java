/*
 * Binds the audio composition tool panel: a LinearLayout root with quickOptionList, seekBar, title
 * and trimSlider children. bind looks them up in that order, casting the root between the first
 * and second lookup. It stops at the first null with a NullPointerException naming that view's id.
 * The private root and the public rootView are the same view. The one-argument inflate passes no
 * parent. The three-argument one inflates against parent without attaching, adds the root to
 * parent only when asked, then binds.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AudioPlayWindowSliderView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * ViewBinding for {@code imgly_panel_tool_audio_composition.xml}
 */
public final class ImglyPanelToolAudioCompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HorizontalListView quickOptionList;

  /**
   * This is an alias of root, set from the same cast view in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekSlider seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final AudioPlayWindowSliderView trimSlider;

  private ImglyPanelToolAudioCompositionBinding(@NonNull LinearLayout root,
      @NonNull HorizontalListView quickOptionList, @NonNull LinearLayout rootView,
      @NonNull SeekSlider seekBar, @NonNull TextView title,
      @NonNull AudioPlayWindowSliderView trimSlider) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.title = title;
    this.trimSlider = trimSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolAudioCompositionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw reports the right resource name.
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, and only after
      // quickOptionList has been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all four children were found.
      id = R.id.trimSlider;
      AudioPlayWindowSliderView trimSlider =
          (AudioPlayWindowSliderView) ViewBindings.findChildViewById(rootView, id);
      if (trimSlider == null) {
        break missingId;
      }

      return new ImglyPanelToolAudioCompositionBinding((LinearLayout) rootView, quickOptionList,
          rootView_, seekBar, title, trimSlider);
    }
    // This is reached only through a break. For example, if title is missing, id is R.id.title and
    // trimSlider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolAudioCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolAudioCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.imgly_panel_tool_audio_composition, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
