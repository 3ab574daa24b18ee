/*
 * Builds a label of the form artist, space, hyphen, space, album from each observed sound clip and
 * posts it to the view model's current-position LiveData.
 */
package app.misabex.adapters;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SoundClipLabelObserver implements Observer {
    public final MusicSelectorViewModel viewModel;

    public SoundClipLabelObserver(MusicSelectorViewModel musicSelectorViewModel) {
        this.viewModel = musicSelectorViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        MusicSelectorViewModel this$0 = this.viewModel;
        SoundclipsResponse.SoundClip it = (SoundclipsResponse.SoundClip) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // postValue lets this run off the main thread; artist "A" and album "B" give "A - B".
        this$0.getCurrentPosition().postValue(it.getArtist() + " - " + it.getAlbum());
    }
}
