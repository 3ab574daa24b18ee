/*
 * Reacts to each export result on the video creation screen, turning it into a view state and user
 * feedback. After success it either finishes the activity or returns to editing. Before branching
 * it captures the current view state and the top fragment as an EffectsPanelListener, and builds
 * an ExportStoppedAction from both; the Error, Stopped and Idle branches run that action. Every
 * call ends by storing the result as the previous export result, which the next Progress call
 * reads to detect the start of an export.
 */
package app.ve.flow.observers;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.effects.ui.EffectsPanelListener;
import app.export.ExportController;
import app.player.config.AlertDisplayer;
import app.ui.anim.PermissionAndToastUtils;

import com.google.android.material.snackbar.Snackbar;

import com.fenriro.sdk.export.data.ExportResult;
import com.fenriro.sdk.export.data.ExportStopReason;
import com.fenriro.sdk.export.data.ForegroundExportFlowManager;
import com.fenriro.sdk.ve.flow.VideoCreationActivity;
import com.fenriro.sdk.ve.flow.ExportInterruptedAction;
import com.fenriro.sdk.ve.flow.ExportStoppedAction;
import com.fenriro.sdk.ve.flow.VideoCreationViewModel;
import com.fenriro.sdk.veui.domain.EditorAlertType;
import com.selrevel.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class ExportResultObserver implements Observer<ExportResult> {
    public final VideoCreationActivity activity;

    public ExportResultObserver(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onChanged(ExportResult result) {
        VideoCreationActivity videoCreationActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoCreationActivity, "this$0");
        Fragment topFragment = MediaHelpers.getTopFragment(videoCreationActivity);
        EffectsPanelListener effectsPanelListener;
        if (topFragment instanceof EffectsPanelListener) {
            effectsPanelListener = (EffectsPanelListener) topFragment;
        } else {
            effectsPanelListener = null;
        }
        // Captured before any setViewState below, so later checks see the state from before this
        // result, not the one just set.
        VideoCreationActivity.ViewState viewState = videoCreationActivity.getViewState();
        // Built once from the pre-update state and panel listener, and invoked only by the Error,
        // Stopped and Idle branches.
        ExportStoppedAction onExportStopped = new ExportStoppedAction(viewState,
                effectsPanelListener);
        if (result instanceof ExportResult.Progress) {
            // The percentage from the progress result goes straight into a new ExportVideo state,
            // replacing any earlier progress state.
            VideoCreationActivity.ViewState.ExportVideo exportState = new VideoCreationActivity.ViewState.ExportVideo(((ExportResult.Progress) result).getPercentage());
            videoCreationActivity.setViewState(exportState);
            // only on the first progress update
            if (!(videoCreationActivity.getPreviousExportResult() instanceof ExportResult.Progress) && effectsPanelListener != null) {
                effectsPanelListener.onApply();
            }
        } else if (result instanceof ExportResult.Success) {
            VideoCreationActivity.ViewState.Idle idleState = VideoCreationActivity.ViewState.Idle.INSTANCE;
            videoCreationActivity.setViewState(idleState);
            // The success result is passed to the export result callback before the
            // finish-or-continue decision, whatever the earlier state was.
            videoCreationActivity.getExportResultCallback().finishWithResult(videoCreationActivity, (ExportResult.Success) result);
            // Finish or continue editing only when the earlier state was ExportVideo, as set by a prior
            // ExportResult.Progress.
            if (viewState instanceof VideoCreationActivity.ViewState.ExportVideo) {
                VideoCreationViewModel viewModel = videoCreationActivity.viewModel;
                // A viewModel that was never set makes this path throw rather than continue.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Intrinsics.checkNotNullParameter(result, "result");
                boolean shouldFinish = false;
                if (result instanceof ExportResult.Success) {
                    ExportController exportController = viewModel.getExportFlowManager();
                    // Finishes only when the controller is a ForegroundExportFlowManager that
                    // releases the session on success; any other controller keeps the user editing.
                    if (exportController instanceof ForegroundExportFlowManager ? ((ForegroundExportFlowManager) exportController).getReleaseSessionOnSuccess() : false) {
                        shouldFinish = true;
                    }
                }
                // Example: a ForegroundExportFlowManager whose releaseSessionOnSuccess is true
                // finishes the activity; with false, or with any other controller, the effects
                // panel gets onClose if it is the top fragment.
                if (shouldFinish) {
                    Log.d("VideoCreationActivity", "Export completed successfully - finish");
                    videoCreationActivity.finish();
                } else {
                    Log.d("VideoCreationActivity", "Export completed successfully - proceed editing");
                    if (effectsPanelListener != null) {
                        effectsPanelListener.onClose();
                    }
                }
            }
        } else if (result instanceof ExportResult.Error) {
            VideoCreationActivity.ViewState.Idle idleState = VideoCreationActivity.ViewState.Idle.INSTANCE;
            videoCreationActivity.setViewState(idleState);
            FrameLayout parentView = videoCreationActivity.findViewById(R.id.videoCreationParentView);
            Intrinsics.checkNotNullExpressionValue(parentView, "videoCreationParentView");
            // The message comes from the error type's string resource and is shown briefly on the
            // parent layout before the stop action runs.
            PermissionAndToastUtils.showSnackbarRes(parentView, ((ExportResult.Error) result).getType().getMessageResId(), Snackbar.LENGTH_SHORT);
            onExportStopped.invoke();
        } else if (result instanceof ExportResult.Stopped) {
            VideoCreationActivity.ViewState.Idle idleState = VideoCreationActivity.ViewState.Idle.INSTANCE;
            videoCreationActivity.setViewState(idleState);
            onExportStopped.invoke();
            // Only an INTERRUPT stop reason shows the export-interrupted alert; other reasons end
            // after the stop action.
            if (((ExportResult.Stopped) result).getReason() == ExportStopReason.INTERRUPT) {
                VideoCreationViewModel viewModel = videoCreationActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AlertDisplayer alertDisplayer = viewModel.getConfirmationDialogProvider();
                // The alert displayer receives the activity only through a WeakReference, along
                // with ExportInterruptedAction for confirm and two lambdas that only return Unit.
                WeakReference reference = new WeakReference<>(videoCreationActivity);
                FragmentManager supportFragmentManager = videoCreationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                alertDisplayer.show(reference, supportFragmentManager, EditorAlertType.EXPORT_INTERRUPTED, false,
                        new ExportInterruptedAction(videoCreationActivity), () -> Unit.INSTANCE, () -> Unit.INSTANCE);
            }
        } else if (result instanceof ExportResult.Idle) {
            VideoCreationActivity.ViewState.Idle idleState = VideoCreationActivity.ViewState.Idle.INSTANCE;
            videoCreationActivity.setViewState(idleState);
            onExportStopped.invoke();
        }
        // Reached for every result, including types matched by no branch above, which change
        // nothing else.
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // This must stay after the branches: the Progress branch compares against the value stored
        // here by the previous call, so a run of progress updates fires onApply once.
        videoCreationActivity.setPreviousExportResult(result);
    }
}
