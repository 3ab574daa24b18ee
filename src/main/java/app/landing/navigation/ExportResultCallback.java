/*
 * Handles the export screen's result. On success it sends the landing container's navigation to
 * the feed destination, then opens the publish destination with the exported file paths as
 * arguments. Any other result, including null, is ignored.
 */
package app.landing.navigation;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;

import com.fenriro.sdk.export.data.ExportResult;
import com.selrevel.R;
import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.Pair;

public final class ExportResultCallback implements ActivityResultCallback<ExportResult> {
    public final LandingContainer container;

    @Override
    public final void onActivityResult(ExportResult result) {
        if (result != null && result instanceof ExportResult.Success) {
            container.getNavController().navigate(R.id.misabexFeedFragment, null, null, null);
            Pair[] pairs = new Pair[4];
            ExportResult.Success success = (ExportResult.Success) result;
            pairs[0] = new Pair<>("preview", success.getPreview().getPath());
            // The video list needs at least two entries: index 1 is passed as the plain video and
            // index 0 as the watermarked one. A shorter list throws IndexOutOfBoundsException.
            pairs[1] = new Pair<>("video", success.getVideoList().get(1).getSourceUri().getPath());
            pairs[2] = new Pair<>("videoWithWatermark", success.getVideoList().get(0).getSourceUri().getPath());
            pairs[3] = new Pair<>("BACK_TO_FEED", Boolean.TRUE);
            Bundle args = BundleKt.bundleOf(pairs);
            container.getNavController().navigate(R.id.action_global_publish_misabex, args, null, null);
        }
    }

    public ExportResultCallback(LandingContainer container) {
        this.container = container;
    }
}
