/*
 * Loads the sharing screen's preview image, from a URI captured when the task is built, into the
 * fragment's rounded preview view. It uses the fragment's image loader for this.
 */
package app.export.share;

import android.net.Uri;

import com.fenriro.sdk.core.ui.widget.RoundedImageView;
import com.fenriro.sdk.veui.ui.sharing.VideoSharingFragment;
import app.camera.control2.EditorController;
import app.media.effects.ImageLoader;

public final class SharingPreviewTask implements Runnable {
    public final VideoSharingFragment fragment;
    public final Uri interactivePreview;

    public SharingPreviewTask(VideoSharingFragment videoSharingFragment, Uri uri) {
        this.fragment = videoSharingFragment;
        this.interactivePreview = uri;
    }

    @Override
    public final void run() {
        VideoSharingFragment fragment = this.fragment;
        Uri interactivePreview = this.interactivePreview;
        // Only load the preview while the view binding is alive
        if (fragment.viewBinding != null) {
            ImageLoader imageLoader = (ImageLoader) fragment.imageLoader.getValue();
            // getBinding is reached only after the null check on viewBinding above has passed.
            RoundedImageView previewImageView = fragment.getBinding().previewImageView;
            EditorController.Extensions.loadImage(imageLoader, previewImageView, interactivePreview, null, null, false, 0,
                    true, 0, 188, null);
        }
    }
}
