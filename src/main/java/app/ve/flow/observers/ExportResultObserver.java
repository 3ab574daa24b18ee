package app.ve.flow.observers;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.effects.ui.EffectsPanelListener;
import app.export.ExportController;
import app.player.config.AlertDisplayer;
import app.ui.anim.PermissionAndToastUtils;
import app.ui.ext.UiExtKt;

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

import r.u.Observer;

/**
 * Reacts to each export result by updating the activity's view state and the top fragment, then
 * stores the result as the previous one for the next call.
 */
public final class ExportResultObserver implements Observer {
    public final VideoCreationActivity activity;

    public ExportResultObserver(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VideoCreationActivity videoCreationActivity = this.activity;
        ExportResult result = (ExportResult) obj;
        VideoCreationActivity.Companion companion = VideoCreationActivity.Companion;
        Intrinsics.checkNotNullParameter(videoCreationActivity, "this$0");
        Fragment topFragment = MediaHelpers.getTopFragment(videoCreationActivity);
        EffectsPanelListener effectsPanelListener;
        if (topFragment instanceof EffectsPanelListener) {
            effectsPanelListener = (EffectsPanelListener) topFragment;
        } else {
            effectsPanelListener = null;
        }
        // Read before any branch replaces the state, so later checks see the state left by the
        // previous result.
        VideoCreationActivity.b viewState = videoCreationActivity.F2();
        // Built up front with that earlier state and the top fragment's listener, which may be
        // null; invoked by the error and stop branches.
        ExportStoppedAction onExportStopped = new ExportStoppedAction(viewState,
                effectsPanelListener);
        if (result instanceof ExportResult.b) {
            VideoCreationActivity.b.a exportState = new VideoCreationActivity.b.a(((ExportResult.b) result).c);
            videoCreationActivity.p.a(videoCreationActivity, VideoCreationActivity.A[0], exportState);
            // only on the first progress update
            if (!(videoCreationActivity.x_3 instanceof ExportResult.b) && effectsPanelListener != null) {
                effectsPanelListener.onApply();
            }
        } else if (result instanceof ExportResult.Success) {
            VideoCreationActivity.b.c idleState = VideoCreationActivity.b.c.a;
            videoCreationActivity.p.a(videoCreationActivity, VideoCreationActivity.A[0], idleState);
            videoCreationActivity.C2().a(videoCreationActivity, (ExportResult.Success) result);
            // Finish or continue editing only when the earlier state was b.a, as set by a prior
            // ExportResult.b.
            if (viewState instanceof VideoCreationActivity.b.a) {
                VideoCreationViewModel viewModel = videoCreationActivity.u;
                // An unset viewModel ends this path with an exception.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Intrinsics.checkNotNullParameter(result, "result");
                boolean shouldFinish = false;
                if (result instanceof ExportResult.Success) {
                    ExportController exportController = viewModel.g;
                    // Finishes only when the controller is a ForegroundExportFlowManager with d_3
                    // set; any other controller keeps the user editing.
                    if (exportController instanceof ForegroundExportFlowManager ? ((ForegroundExportFlowManager) exportController).d_3 : false) {
                        shouldFinish = true;
                    }
                }
                if (shouldFinish) {
                    Log.d("VideoCreationActivity", "Export completed successfully - finish");
                    videoCreationActivity.finish();
                } else {
                    Log.d("VideoCreationActivity", "Export completed successfully - proceed editing");
                    if (effectsPanelListener != null) {
                        effectsPanelListener.proceedEditing();
                    }
                }
            }
        } else if (result instanceof ExportResult.Error) {
            VideoCreationActivity.b.c idleState = VideoCreationActivity.b.c.a;
            videoCreationActivity.p.a(videoCreationActivity, VideoCreationActivity.A[0], idleState);
            FrameLayout parentView = (FrameLayout) videoCreationActivity._$_findCachedViewById(R.id.videoCreationParentView);
            Intrinsics.checkNotNullExpressionValue(parentView, "videoCreationParentView");
            // The error's message resource is shown before onExportStopped runs.
            PermissionAndToastUtils.showSnackbarRes$default(parentView, ((ExportResult.Error) result).a_4.a, 0, 4);
            onExportStopped.invoke();
        } else if (result instanceof ExportResult.c) {
            VideoCreationActivity.b.c idleState = VideoCreationActivity.b.c.a;
            videoCreationActivity.p.a(videoCreationActivity, VideoCreationActivity.A[0], idleState);
            onExportStopped.invoke();
            // Only an INTERRUPT reason shows the confirmation alert; other reasons just reset the
            // state and run onExportStopped.
            if (((ExportResult.c) result).a_4 == ExportStopReason.INTERRUPT) {
                VideoCreationViewModel viewModel = videoCreationActivity.u;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AlertDisplayer alertDisplayer = viewModel.n_3;
                WeakReference reference = new WeakReference<>(videoCreationActivity);
                FragmentManager supportFragmentManager = videoCreationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                UiExtKt.showEditorAlert(alertDisplayer, reference, supportFragmentManager, EditorAlertType.EXPORT_INTERRUPTED, false,
                        new ExportInterruptedAction(videoCreationActivity), null, null, 104, null);
            }
        } else if (result instanceof ExportResult.a) {
            VideoCreationActivity.b.c idleState = VideoCreationActivity.b.c.a;
            videoCreationActivity.p.a(videoCreationActivity, VideoCreationActivity.A[0], idleState);
            onExportStopped.invoke();
        }
        // Stored last for every result type, unknown ones included, so the first-update check
        // above compares against the previous result.
        Intrinsics.checkNotNullExpressionValue(result, "result");
        videoCreationActivity.x_3 = result;
    }
}
