/*
 * Handles the result of picking a gallery image for the video cover. On a successful result that
 * carries a URI, the image is decoded through the content resolver and posted as the cover bitmap,
 * and then onCoverSelected is called. A successful result with no Intent or URI shows a short
 * toast and logs an error instead.
 */
package app.ui.creation.videocover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverFragment;

import java.io.IOException;

import androidx.lifecycle.MutableLiveData;

public final class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FBPlusCoverFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        FBPlusCoverFragment coverFragment = this.fragment;
        // A cancelled or failed pick returns silently with no toast.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = activityResult.getData();
        Uri data2 = data == null ? null : data.getData();
        if (data2 != null) {
            MutableLiveData<Bitmap> mutableLiveData = coverFragment.getCoverViewModel().getCoverBitmap();
            Context requireContext = coverFragment.requireContext();
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(requireContext.getContentResolver(), data2);
            } catch (IOException e) {
                // A failed decode is rethrown unchanged through rethrowUnchecked, so this callback
                // needn't declare IOException, and the error escapes it.
                throw rethrowUnchecked(e);
            }
            mutableLiveData.postValue(bitmap);
            // onCoverSelected runs right after postValue, which only queues the bitmap for the
            // main thread, so the new value may not be visible to it yet.
            coverFragment.getCoverViewModel().onCoverSelected();
            return;
        }
        Toast.makeText(coverFragment.requireContext(), "Error selecting image", 0).show();
        Log.e(coverFragment.TAG, "Error selecting image");
    }

    public GalleryResultCallback(FBPlusCoverFragment coverFragment) {
        this.fragment = coverFragment;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked and the original exception leaves
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
