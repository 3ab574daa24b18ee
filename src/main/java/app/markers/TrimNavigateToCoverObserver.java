/*
 * Passes the trimmed video's uri to the shared view model and selects the trim-to-cover navigation
 * action.
 */
package app.markers;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.ui.aldatro.videotrim.VideoTrimFragment;

public final class TrimNavigateToCoverObserver implements Observer {
    public final VideoTrimFragment fragment;

    public TrimNavigateToCoverObserver(VideoTrimFragment videoTrimFragment) {
        this.fragment = videoTrimFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoTrimFragment fragment = this.fragment;
        Uri uri = (Uri) value;
        // postValue delivers later on the main thread, while setValue below notifies at once, so
        // selectedIndex observers can run before imageUri updates.
        fragment.getSharedViewModel().getImageUri().postValue(uri);
        fragment.getSharedViewModel().getSelectedIndex().setValue(R.id.action_videoTrimFragment_to_videoCoverFragment);
    }
}
