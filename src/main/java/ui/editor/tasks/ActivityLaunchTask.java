package ui.editor.tasks;

import android.content.Intent;

import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Starts an activity for result and registers its callback under a new request code.
 */
public class ActivityLaunchTask extends ThreadUtils.MainThreadRunnable {
	public final ImgLyActivity activity;
	public final ImgLyActivity.c resultCallback;
	public final Intent intent;

	public ActivityLaunchTask(final ImgLyActivity activity, final ImgLyActivity.c resultCallback, final Intent intent) {
		this.activity = activity;
		this.resultCallback = resultCallback;
		this.intent = intent;
	}

	@Override
	public void run() {
		// The counter is advanced first so later launches never reuse this code. The callback is
		// registered before the launch so the result can be matched to it.
		int requestCode = activity.a_4;
		activity.a_4++; // Next request code
		activity.b_3.put(requestCode, resultCallback);
		activity.startActivityForResult(intent, requestCode);
	}
}
