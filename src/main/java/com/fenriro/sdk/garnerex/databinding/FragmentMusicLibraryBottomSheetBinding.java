package com.fenriro.sdk.garnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrevel.R;

/**
 * View binding of fragment_music_library_bottom_sheet (the music library sheet: header, close or back button,
 * the screens' container and the no-connection group with its retry button), as the view-binding generator
 * writes it: bind looks each view up by id and fails on a missing one.
 */
public final class FragmentMusicLibraryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView musicLibraryCloseView;
  @NonNull
  public final TextView musicLibraryHeader;
  @NonNull
  public final Group noConnectionGroup;
  @NonNull
  public final View tryAgain;
  @NonNull
  public final View snackbarAnchor;

  private FragmentMusicLibraryBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView musicLibraryCloseView, @NonNull TextView musicLibraryHeader,
      @NonNull Group noConnectionGroup, @NonNull View tryAgain, @NonNull View snackbarAnchor) {
    this.rootView = rootView;
    this.musicLibraryCloseView = musicLibraryCloseView;
    this.musicLibraryHeader = musicLibraryHeader;
    this.noConnectionGroup = noConnectionGroup;
    this.tryAgain = tryAgain;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicLibraryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_library_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicLibraryBottomSheetBinding bind(@NonNull View rootView) {
    int id = R.id.music_library_close_view;
    missing: {
      ImageView musicLibraryCloseView = ViewBindings.findChildViewById(rootView, id);
      if (musicLibraryCloseView == null) break missing;
      id = R.id.music_library_header;
      TextView musicLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (musicLibraryHeader == null) break missing;
      id = R.id.no_connection_group;
      Group noConnectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionGroup == null) break missing;
      id = R.id.try_again;
      View tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) break missing;
      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) break missing;
      return new FragmentMusicLibraryBottomSheetBinding((ConstraintLayout) rootView,
          musicLibraryCloseView, musicLibraryHeader, noConnectionGroup, tryAgain, snackbarAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
