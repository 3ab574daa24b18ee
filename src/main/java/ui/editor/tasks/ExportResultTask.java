/*
 * Builds the editor's export result on a worker thread, then, on the UI thread, resets the export
 * progress, sets the result to RESULT_OK (-1) and finishes the activity. The result carries the
 * product, a dump of the current settings and the output URI as its source. The extra URI is added
 * under the result's extra key only when it is not null.
 */
package ui.editor.tasks;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.net.Uri;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

import intent.extras.IntentExtras;

public final class ExportResultTask extends ThreadUtils.WorkerThreadRunnable {
	public final CameraPreviewActivity activity;
	public final Uri outputUri;
	public final Uri extraUri;

	@Override public void run() {
		final EditorSDKResult.Builder2 builder = new EditorSDKResult.Builder2(EditorSDKResult.Status.EXPORT_DONE, new Intent());
		builder.setProduct(IMGLYProduct.PESDK);
		builder.setSettingsList(activity.getStateHandler().createSettingsListDump());

		builder.setSourceUri(outputUri);

		if (extraUri != null) {
			EditorSDKResult result = builder.getResult();
			EditorSDKResult.Extra extra = result.getResultUriExtra();
			IntentExtras.putExtra(result.getIntent(), extra.getKey(), Reflection.getOrCreateKotlinClass(Uri.class), extraUri);
		}

		// The progress state and the activity result are changed only on the UI thread, and the
		// intent is read there after every extra has been set.
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				activity.getStateHandler().getStateModel(ProgressState.class).resetExport();
				activity.setResult(-1, builder.getIntent());
				activity.finish();
			}
		});
	}

	public ExportResultTask(CameraPreviewActivity activity, Uri outputUri, Uri extraUri, String str) {
		super(str);
		this.activity = activity;
		this.outputUri = outputUri;
		this.extraUri = extraUri;
	}
}
