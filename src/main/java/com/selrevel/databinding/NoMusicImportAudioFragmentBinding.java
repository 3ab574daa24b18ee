/*
 * Declares the typed view fields for the no_music_import_audio_fragment layout and the static
 * entry points that produce a binding for it. Subclasses pass the mapped views up through the
 * constructor, which stores each one in a final field. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and bind funnels into ViewDataBinding.bind. The
 * non-deprecated overloads read DataBindingUtil's mapper and then delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class NoMusicImportAudioFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout containerImportAudio;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView importAudio;

  @NonNull
  public final TextView importAudioArrow;

  @NonNull
  public final TextView importAudioTurnOff;

  @NonNull
  public final TextView title;

  public NoMusicImportAudioFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backBtn, ConstraintLayout containerImportAudio, TextView description,
      TextView importAudio, TextView importAudioArrow, TextView importAudioTurnOff,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.backBtn = backBtn;
    this.containerImportAudio = containerImportAudio;
    this.description = description;
    this.importAudio = importAudio;
    this.importAudioArrow = importAudioArrow;
    this.importAudioTurnOff = importAudioTurnOff;
    this.title = title;
  }

  @NonNull
  public static NoMusicImportAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static NoMusicImportAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument component overload, which means there is no parent and
    // the view is never attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NoMusicImportAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from the return, so whatever inflateInternal builds for this
    // layout must be a NoMusicImportAudioFragmentBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_music_import_audio_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoMusicImportAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attachToRoot is always false, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_music_import_audio_fragment, null, false, component);
  }

  public static NoMusicImportAudioFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static NoMusicImportAudioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if ViewDataBinding.bind returns some other binding type
    // for this view.
    return (NoMusicImportAudioFragmentBinding)ViewDataBinding.bind(component, view, R.layout.no_music_import_audio_fragment);
  }
}
