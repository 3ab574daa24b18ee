/*
 * Binds an audio track row: inflate builds R.layout.imgly_list_item_audio_track, optionally adds
 * it to parent, and bind looks up artist, duration, image, label and the play/pause icon under the
 * root. The root LinearLayout is reused as contentHolder and returned by getRoot. Lookups run in
 * that order, and the first missing one aborts with a NullPointerException naming its id, so every
 * field of a returned binding is non-null.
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

import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemAudioTrackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final @NonNull TextView artist;

  public final @NonNull LinearLayout contentHolder;

  public final @NonNull TextView duration;

  public final @NonNull ImageSourceView image;

  public final @NonNull TextView label;

  /**
   * Resolved from R.id.play_pause_icon; the field name differs from the resource name, which
   * matters when searching the layout.
   */
  public final @NonNull ImageSourceView playPauseIcon;

  private ImglyListItemAudioTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull LinearLayout contentHolder, @NonNull TextView duration,
      @NonNull ImageSourceView image, @NonNull TextView label,
      @NonNull ImageSourceView playPauseIcon) {
    this.rootView = rootView;
    this.artist = artist;
    this.contentHolder = contentHolder;
    this.duration = duration;
    this.image = image;
    this.label = label;
    this.playPauseIcon = playPauseIcon;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while attachToRoot
    // false defers attachment to the check below.
    View root = inflater.inflate(R.layout.imgly_list_item_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemAudioTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.artist;
      TextView artist = (TextView) ViewBindings.findChildViewById(rootView, R.id.artist);
      if (artist == null) {
        break missingId;
      }

      // Taken between the artist and duration lookups without setting id, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout contentHolder = (LinearLayout) rootView;

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.play_pause_icon;
      ImageSourceView playPauseIcon = (ImageSourceView) ViewBindings.findChildViewById(rootView, R.id.play_pause_icon);
      if (playPauseIcon == null) {
        break missingId;
      }

      return new ImglyListItemAudioTrackBinding((LinearLayout) rootView, artist, contentHolder,
          duration, image, label, playPauseIcon);
    }
    // If artist, duration, image and label exist but the icon does not, id is R.id.play_pause_icon
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
