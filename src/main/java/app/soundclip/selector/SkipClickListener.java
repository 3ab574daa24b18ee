/*
 * Forwards a skip tap straight to the fragment's finishWithResult and keeps no state of its own,
 * so how the screen ends is decided entirely by the fragment.
 */
package app.soundclip.selector;

import android.view.View;

import com.selrevel.refactor.misabex.soundclip.selector.temporary.NoMusicImportAudioFragment;

public final class SkipClickListener implements android.view.View.OnClickListener {
    public final NoMusicImportAudioFragment fragment;

    public SkipClickListener(NoMusicImportAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NoMusicImportAudioFragment fragment = this.fragment;
        fragment.finishWithResult();
    }
}
