package app.stories.edit;

import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import a0.l.b.Intrinsics;
import r.u.Observer;

public final class SoundClipTitleObserver implements Observer {
  public final SongTrimViewModel viewModel;

  public SoundClipTitleObserver(SongTrimViewModel songTrimViewModel) {
    this.viewModel = songTrimViewModel;
  }

  public final void onChanged(Object obj) {
    SongTrimViewModel songTrimViewModel = this.viewModel;
    SoundclipsResponse.SoundClip soundClip = (SoundclipsResponse.SoundClip) obj;
    Intrinsics.checkNotNullParameter(songTrimViewModel, "this$0");
    // The title has the form "artist - album". A null clip throws here.
    songTrimViewModel.title.setValue(soundClip.getArtist() + " - " + soundClip.getAlbum());
  }
}
