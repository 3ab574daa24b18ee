/*
 * Observes one-shot import events for the cover-image screen and maps each result type to a UI
 * reaction. Loading sets the progress text on the view with the wait-dialog id and passes true to
 * d5. Success, Idle and Failure pass false to d5. Success also forwards the result URI through the
 * fragment's k field, and Failure shows an error snackbar. Each event is read through
 * getContentIfNotHandled, so an event that was already consumed yields null.
 */
package app.cover.ui;

import a0.l.b.Intrinsics;

import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriro.sdk.core.ui.widget.WaitDialogView;
import com.fenriro.sdk.veui.ui.cover.ExtendedCoverImageFragment;
import com.selrevel.R;

import r.u.g0;

import app.ui.ext.ConsumableEvent;
import app.editor.drafts.VideoImportResult;
import app.editor.model.CameraRecordingsView;
import app.ui.anim.PermissionAndToastUtils;

public final class CoverImageStateObserver implements g0 {

    public final ExtendedCoverImageFragment fragment;

    public CoverImageStateObserver(ExtendedCoverImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        ExtendedCoverImageFragment fragment = this.fragment;
        ConsumableEvent event = (ConsumableEvent) p0;
        Intrinsics.i(fragment, "this$0");
        VideoImportResult result = (VideoImportResult) event.getContentIfNotHandled();
        if (result instanceof VideoImportResult.Success) {
            ExtendedCoverImageFragment.d5(fragment, false);
            // When k is null, the success URI is not passed on.
            CameraRecordingsView callback = fragment.k;
            if (callback != null) {
                callback.onRecordingRemoved(((VideoImportResult.Success) result).uri);
            }
        } else if (result instanceof VideoImportResult.Loading) {
            ((WaitDialogView) fragment.c5(R.id.extendedCoverImageWaitDialog)).setText(R.string.cover_progress_text);
            ExtendedCoverImageFragment.d5(fragment, true);
        } else if (result instanceof VideoImportResult.Idle) {
            ExtendedCoverImageFragment.d5(fragment, false);
        } else if (result instanceof VideoImportResult.Failure) {
            ExtendedCoverImageFragment.d5(fragment, false);
            ConstraintLayout constraintLayout = (ConstraintLayout) fragment.c5(R.id.extendedCoverImageParentView);
            Intrinsics.h(constraintLayout, "extendedCoverImageParentView");
            // The user sees only the fixed cover-image error string; nothing from the failure
            // itself is shown.
            PermissionAndToastUtils.showSnackbarRes(constraintLayout, R.string.err_cover_image, 0, 4);
        } else if (result == null) {
            // Null covers both an already-consumed event and an event that held null. Any other
            // unmatched result type falls through without a log.
            Log.w("ExtendedCoverImageFragm", "Unhandled state - null");
        }
    }

}
