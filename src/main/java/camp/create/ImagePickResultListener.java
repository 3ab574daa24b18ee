/*
 * Handles the result of the image picker for the camp creation screen. On success it takes the
 * path of the returned URI, stores it on the fragment and loads it into the fragment's image view.
 */
package camp.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.image.ImageLoader;
import com.selrevel.refactor.ixnenor.camp.create.CreateCampFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickResultListener implements ActivityResultCallback<ActivityResult> {
    public final CreateCampFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        CreateCampFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A cancelled or failed pick leaves the stored path and the
        // image unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Neither the intent nor its data is assumed. A missing intent, a missing URI or a URI
            // without a path each give an empty string, and that empty string is still stored and
            // passed to the image loader.
            Intent intent = result.getData();
            Uri uri = null;
            if (intent != null) {
                uri = intent.getData();
            }
            String path = uri == null ? null : uri.getPath();
            if (path == null) {
                path = "";
            }
            // The image is loaded from getMediaPath() after setting it, so the view shows whatever
            // the fragment returns from its getter, not the local variable.
            fragment.setMediaPath(path);
            ImageView imageView = fragment.getBinding().clearImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ImageLoader.loadImage(imageView, requireContext, fragment.getMediaPath());
        }
    }

    public ImagePickResultListener(CreateCampFragment createCampFragment) {
        this.fragment = createCampFragment;
    }
}
