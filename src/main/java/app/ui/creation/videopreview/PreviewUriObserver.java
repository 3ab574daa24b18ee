/*
 * Plays the preview video whenever the observed URI changes, by swapping the fragment player's
 * media item to that URI.
 */
package app.ui.creation.videopreview;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.ui.fanbasepluscreation.videopreview.FBPlusPreviewFragment;

import com.google.android.exoplayer2.MediaItem;

public final class PreviewUriObserver implements Observer {
    public final FBPlusPreviewFragment fragment;

    @Override
    public final void onChanged(Object videoUri) {
        FBPlusPreviewFragment previewFragment = this.fragment;
        Uri uri = (Uri) videoUri;
        previewFragment.player.setMediaItem(MediaItem.fromUri(uri));
        // prepare starts loading the new item, and playWhenReady true makes playback begin as soon
        // as enough of it has buffered.
        previewFragment.player.prepare();
        previewFragment.player.setPlayWhenReady(true);
    }

    public PreviewUriObserver(FBPlusPreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }
}
