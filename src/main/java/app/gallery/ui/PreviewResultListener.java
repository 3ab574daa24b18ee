/*
 * Handles the result the preview screen sends back. It reads a PreviewResult parcelable from the
 * bundle under KEY_PREVIEW_RESULT, searches the fragment's content items for a matching source
 * URI, and passes the match to the fragment's selection callback.
 */
package app.gallery.ui;

import android.os.Bundle;

import com.fenriro.sdk.gallery.ui.GalleryFragment;
import com.fenriro.sdk.gallery.ui.preview.PreviewResult;

import java.util.Iterator;

import app.gallery.model.MediaResource;
import androidx.fragment.app.FragmentResultListener;

/**
 * Handles the preview screen result. When selectionChanged is set, it toggles selection of the first
 * resource whose source URI equals the result uri.
 */
public final class PreviewResultListener implements FragmentResultListener {
    public final GalleryFragment fragment;

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        GalleryFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        PreviewResult previewResult = (PreviewResult) bundle.getParcelable("KEY_PREVIEW_RESULT");
        // A missing result, or one whose selectionChanged is false, stops here, so closing the
        // preview without a change leaves the selection as it was.
        if (previewResult == null || !previewResult.getSelectionChanged()) {
            return;
        }
        Iterator<MediaResource> it = fragment.getViewModel().getContentItems().iterator();
        MediaResource result;
        // Linear search in content order; areEqual treats two null URIs as equal, and when nothing
        // matches the loop leaves result as null.
        while (true) {
            if (!it.hasNext()) {
                result = null;
                break;
            }
            result = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(result.getSourceUri(), previewResult.getUri())) {
                break;
            }
        }
        if (result == null) {
            return;
        }
        GallerySelectionListener callback = fragment.getCallback();
        // With no callback attached, the match is found but nothing is toggled.
        if (callback != null) {
            callback.toggleSelection(result);
        }
    }

    public PreviewResultListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
