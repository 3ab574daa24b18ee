package app.aldatro.videocover.observers;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videocover.VideoCoverFragment;

public final class VideoCoverUriObserver implements Observer {
    public final VideoCoverFragment fragment;

    public VideoCoverUriObserver(VideoCoverFragment videoCoverFragment) {
        this.fragment = videoCoverFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VideoCoverFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        // Puts the cover screen's video Uri into the shared editor view model, so later editor
        // steps read the same video.
        fragment.getEditorViewModel().videoUri.j(uri);
    }
}
