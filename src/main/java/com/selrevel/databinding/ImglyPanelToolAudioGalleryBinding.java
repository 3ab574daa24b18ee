/*
 * Binds the audio gallery panel: a RelativeLayout root holding draggerThumb (an ImageView),
 * expandView (a DraggableExpandView) and songList (a VerticalListView). bind resolves draggerThumb
 * and expandView, casts the root, and then resolves songList. Any null lookup leaves the labeled
 * block and throws a NullPointerException with the resource name of the id being sought. The
 * public rootView and the private root hold the same view, which getRoot returns.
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
 * ViewBinding for {@code imgly_panel_tool_audio_gallery.xml}
 */
public final class ImglyPanelToolAudioGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView draggerThumb;

  @NonNull
  public final DraggableExpandView expandView;

  /**
   * This is the same object as root, taken from the cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VerticalListView songList;

  private ImglyPanelToolAudioGalleryBinding(@NonNull RelativeLayout root,
      @NonNull ImageView draggerThumb, @NonNull DraggableExpandView expandView,
      @NonNull RelativeLayout rootView, @NonNull VerticalListView songList) {
    this.root = root;
    this.draggerThumb = draggerThumb;
    this.expandView = expandView;
    this.rootView = rootView;
    this.songList = songList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolAudioGalleryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the exception always names the view whose lookup failed.
    int id;
    missingId: {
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

      // The cast falls after two lookups and before songList. A wrong root type is therefore
      // reported only once draggerThumb and expandView exist.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.songList;
      VerticalListView songList = (VerticalListView) ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public rootView.
      return new ImglyPanelToolAudioGalleryBinding((RelativeLayout) rootView, draggerThumb,
          expandView, rootView_, songList);
    }
    // For example, if expandView is missing, id is R.id.expandView, songList is skipped, and the
    // root is never cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolAudioGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolAudioGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params and returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.imgly_panel_tool_audio_gallery, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
