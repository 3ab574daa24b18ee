/*
 * Reacts to a new cover video URI by asking the cover view model to load its frames. It then reads
 * the frame at time zero and posts it as the current cover bitmap.
 */
package app.ui.creation.videocover;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.ui.base.ApplicationState;

public final class CoverVideoUriObserver implements Observer {
    public final AccountViewModel viewModel;

    public CoverVideoUriObserver(AccountViewModel coverViewModel) {
        this.viewModel = coverViewModel;
    }

    @Override
    public final void onChanged(Object coverUri) {
        AccountViewModel coverViewModel = this.viewModel;
        Uri uri = (Uri) coverUri;
        coverViewModel.loadCoverFrames(uri);
        MutableLiveData<Bitmap> mutableLiveData = coverViewModel.getCoverBitmap();
        Context applicationContext = ApplicationState.getInstance().getApplicationContext();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
        // From Android Q on, the URI's path is opened as a file path; earlier versions resolve the
        // URI through the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaMetadataRetriever.setDataSource(uri.getPath());
        } else {
            mediaMetadataRetriever.setDataSource(applicationContext, uri);
        }
        // Option 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, the sync frame nearest to 0
        // microseconds. postValue hands the frame to the main thread.
        mutableLiveData.postValue(mediaMetadataRetriever.getFrameAtTime(0L, 2));
        } finally {
            try {
                // The retriever is released even when reading fails, and any exception from
                // release itself is dropped so it can't hide the original one.
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
