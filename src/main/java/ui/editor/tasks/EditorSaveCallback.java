/*
 * Receives the result of an editor save and queues an ExportResultTask on the worker thread, which
 * returns the output and extra URIs and finishes the camera preview activity.
 */
package ui.editor.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.Objects;

import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class EditorSaveCallback implements EditorSaveState.SaveResultCallback {
	public final CameraPreviewActivity activity;

	public EditorSaveCallback(CameraPreviewActivity activity) {
		this.activity = activity;
	}

	@Override // EditorSaveState.SaveResultCallback
	public void onResult(StateHandler stateHandler, Uri outputUri, Uri extraUri) {
		CameraPreviewActivity cameraActivity = activity;
		Objects.requireNonNull(cameraActivity);
		// The null check runs before queuing, so a missing activity fails on the calling thread
		// rather than later on the worker.
		ThreadUtils.getWorker().addTask(new ExportResultTask(cameraActivity, outputUri, extraUri, "OnResultSaving"));
	}
}
