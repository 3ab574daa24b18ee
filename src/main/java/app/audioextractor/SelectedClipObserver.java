/*
 * Publishes a title built from the selected sound clip to the view model's titleText on each
 * change; for example, artist "X" and album "Y" give "X - Y".
 */
package app.audioextractor;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedClipObserver implements Observer<SoundclipsResponse.SoundClip> {
    public final TrimViewModel2 viewModel;

    public SelectedClipObserver(TrimViewModel2 trimViewModel2) {
        this.viewModel = trimViewModel2;
    }

    @Override
    public final void onChanged(SoundclipsResponse.SoundClip soundClip) {
        TrimViewModel2 trimViewModel2 = this.viewModel;
        Intrinsics.checkNotNullParameter(trimViewModel2, "this$0");
        // A null clip throws NullPointerException at getArtist, and a null artist or album appears
        // as the text "null".
        trimViewModel2.getTitleText().postValue(soundClip.getArtist() + " - " + soundClip.getAlbum());
    }
}
