/*
 * Handles the result of the export activity. A successful ExportResult writes the thumbnail path,
 * plain video path and watermarked video path into the publish view model, then runs
 * OpenPublishNavigation. A null result and every non-Success result are ignored.
 */
package app.misabex.feed;

import androidx.activity.result.ActivityResultCallback;

import com.fenriro.sdk.export.data.ExportResult;
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;
import com.selrevel.refactor.misabex.feed.OpenPublishNavigation;
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ExportResultHandler implements ActivityResultCallback<ExportResult> {
    public final MisabexFeedFragment fragment;

    public ExportResultHandler(MisabexFeedFragment misabexFeedFragment) {
        this.fragment = misabexFeedFragment;
    }

    @Override
    public final void onActivityResult(ExportResult object) {
        MisabexFeedFragment misabexFeedFragment = this.fragment;
        ExportResult exportResult = object;
        Intrinsics.checkNotNullParameter(misabexFeedFragment, "this$0");
        // A null result returns without touching the view model or navigating.
        if (exportResult != null) {
            MisabexPublishViewModel misabexPublishViewModel = misabexFeedFragment.getPublishViewModel();
            // Built for every non-null result, but invoked only on the Success branch.
            OpenPublishNavigation onFinishSuccess = new OpenPublishNavigation(misabexFeedFragment);
            Objects.requireNonNull(misabexPublishViewModel);
            Intrinsics.checkNotNullParameter(exportResult, "exportResult");
            Intrinsics.checkNotNullParameter(onFinishSuccess, "onFinishSuccess");
            if (exportResult instanceof ExportResult.Success) {
                ExportResult.Success success = (ExportResult.Success) exportResult;
                misabexPublishViewModel.getThumbnailPath().setValue(success.getPreview().getPath());
                // The success video list must hold at least two entries. Index 1 feeds the plain
                // video path and index 0 the watermarked path. A shorter list throws
                // IndexOutOfBoundsException before navigation.
                misabexPublishViewModel.getVideoPath().setValue(success.getVideoList().get(1).getSourceUri().getPath());
                misabexPublishViewModel.getWatermarkedVideoPath().setValue(success.getVideoList().get(0).getSourceUri().getPath());
                // Runs after all three setValue calls, so the publish screen sees the new paths
                // when it opens.
                onFinishSuccess.invoke();
            }
        }
    }
}
