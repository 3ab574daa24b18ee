package app.gallery.ui;

import android.os.Bundle;

import com.fenriro.sdk.gallery.ui.GalleryFragment;
import com.fenriro.sdk.gallery.ui.preview.PreviewResult;

import java.util.Iterator;

import app.gallery.model.MediaResource;
import r.r.c.z_2;

/**
 * Handles the preview screen result. When the flag a_4 is set, it toggles selection of the first
 * resource whose source URI equals b.
 */
public final class PreviewResultListener implements z_2 {
    public final GalleryFragment fragment;

    @Override
    public final void a(String str, Bundle bundle) {
        GalleryFragment fragment = this.fragment;
        int companion = GalleryFragment.l;
        a0.l.b.f.i(fragment, "this$0");
        a0.l.b.f.i(str, "<anonymous parameter 0>");
        a0.l.b.f.i(bundle, "bundle");
        PreviewResult previewResult = (PreviewResult) bundle.getParcelable("KEY_PREVIEW_RESULT");
        // A missing result or an unset flag leaves the selection unchanged.
        if (previewResult == null || !previewResult.a_4) {
            return;
        }
        Iterator<MediaResource> it = fragment.g5().resourcesState.iterator();
        MediaResource result;
        while (true) {
            if (!it.hasNext()) {
                result = null;
                break;
            }
            result = it.next();
            if (a0.l.b.f.d(result.getSourceUri(), previewResult.b)) {
                break;
            }
        }
        // With no matching URI or no callback, nothing is toggled.
        if (result == null) {
            return;
        }
        GallerySelectionListener callback = fragment.d;
        if (callback != null) {
            callback.toggleSelection(result);
        }
    }

    public PreviewResultListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
