/*
 * Keeps the view model's title text in step with the selected sound clip, joining artist and album
 * with a dash, as in "Artist - Album".
 */
package app.stories.edit;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SoundClipTitleObserver implements Observer {
  public final SongTrimViewModel viewModel;

  public SoundClipTitleObserver(SongTrimViewModel songTrimViewModel) {
    this.viewModel = songTrimViewModel;
  }

  public final void onChanged(Object obj) {
    SongTrimViewModel songTrimViewModel = this.viewModel;
    SoundclipsResponse.SoundClip soundClip = (SoundclipsResponse.SoundClip) obj;
    Intrinsics.checkNotNullParameter(songTrimViewModel, "this$0");
    // A null artist or album is written as the text "null"; a null clip throws here.
    songTrimViewModel.getTitleText().setValue(soundClip.getArtist() + " - " + soundClip.getAlbum());
  }
}
