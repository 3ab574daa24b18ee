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
    public final void onChanged(Object value) {
        VideoCoverFragment fragment = this.fragment;
        Uri uri = (Uri) value;
        // Hands the flow's video to the cover view model, which loads its frames for the strip.
        fragment.getCoverViewModel().getCoverUri().setValue(uri);
    }
}
