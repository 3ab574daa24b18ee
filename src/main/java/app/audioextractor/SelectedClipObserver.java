package app.audioextractor;

import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

/**
 * Builds the clip title as "artist - album".
 */
public final class SelectedClipObserver implements g0<SoundclipsResponse.SoundClip> {
    public final TrimViewModel2 viewModel;

    public SelectedClipObserver(TrimViewModel2 trimViewModel2) {
        this.viewModel = trimViewModel2;
    }

    @Override // r.u.g0
    public final void onChanged(SoundclipsResponse.SoundClip soundClip) {
        TrimViewModel2 trimViewModel2 = this.viewModel;
        Intrinsics.i(trimViewModel2, "this$0");
        // A null artist or album appears as the text "null". A null clip throws here.
        trimViewModel2.clipTitle.j(soundClip.getArtist() + " - " + soundClip.getAlbum());
    }
}
