package app.ui.creation.videocover;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverFragment;

public final class CoverUriObserver implements Observer {
    public final FBPlusCoverFragment fragment;

    @Override
    public final void onChanged(Object videoUri) {
        FBPlusCoverFragment coverFragment = this.fragment;
        Uri uri = (Uri) videoUri;
        // Hands the creation flow's video to the cover view model, which loads its frames.
        coverFragment.getCoverViewModel().getCoverUri().setValue(uri);
    }

    public CoverUriObserver(FBPlusCoverFragment coverFragment) {
        this.fragment = coverFragment;
    }
}
