package app.recording.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.internal.video.ScreenRecordingService;

import java.io.File;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.floatingbutton.RecordingFabController;
import app.media2.CoreUtils;
import io.reactivex.subjects.BehaviorSubject;
import sdk.core.bug.BugReportManager;

/**
 * Runs a screen recording for the report being written: the report form hands over the
 * screen-capture permission, the record button (RecordingFabController) goes onto the app's
 * screens, its click starts ScreenRecordingService, its stop (or the time limit) stops it, and the
 * video is attached to the report when the form opens again.
 */
public class RecordingCoordinator implements RecordingFabController.RecordingCallback {

    private static RecordingCoordinator instance;

    /** Whether the recording runs (the stop button is enabled while it does). */
    public final BehaviorSubject<Boolean> stateSubject = BehaviorSubject.createDefault(false);
    public volatile boolean isRecording;
    /** The record button while the user records. */
    public RecordingFabController controller;

    public static synchronized RecordingCoordinator getInstance() {
        if (instance == null) {
            instance = new RecordingCoordinator();
        }
        return instance;
    }

    /**
     * The screen-capture permission was answered on the report form. Granted: the form closes
     * (its report is kept) and the record button waits on the app's screens. Denied: nothing starts.
     */
    public boolean onPermissionResult(Activity reportScreen, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            SdkUtils.pendingIntent = null;
            CoreUtils.logVerbose("IBG-BR", "Screen recording permission denied");
            return false;
        }
        SdkUtils.pendingIntent = data;
        if (controller != null) {
            controller.reset();
        }
        controller = new RecordingFabController(this);
        controller.subscribe();
        BugReportManager manager = BugReportManager.getInstance();
        BaseReport report = manager.report;
        // closing the report screen drops its report: it is kept for the video
        reportScreen.finish();
        manager.report = report;
        return true;
    }

    /** The service runs: the timer starts counting and the stop button is enabled. */
    public void onRecordingStarted() {
        RecordingFabController controller = this.controller;
        if (!isRecording || controller == null) {
            return;
        }
        controller.timestamp = System.currentTimeMillis();
        controller.handler.removeCallbacks(controller.hideHintTask);
        controller.handler.post(controller.hideHintTask);
        stateSubject.onNext(true);
    }

    /** The stop button or the time limit ends the recording after the given seconds. */
    public void stopRecording(int durationSeconds) {
        CoreUtils.logVerbose("IBG-BR", "Screen recording stopped after " + durationSeconds + " s");
        stateSubject.onNext(false);
        Context context = ContextProvider2.getContext();
        if (context != null) {
            context.stopService(new Intent(context, ScreenRecordingService.class));
        }
        removeButton();
    }

    /**
     * The service ended: the video (none when it could not record) goes into the report being
     * written, and the report form opens again.
     */
    public void onRecordingFinished(File video, boolean userRecording) {
        stateSubject.onNext(false);
        removeButton();
        BaseReport report = BugReportManager.getInstance().report;
        if (video != null && report != null) {
            Attachment attachment = new Attachment();
            attachment.name = video.getName();
            attachment.localPath = Uri.fromFile(video).getPath();
            attachment.type = userRecording ? Attachment.Type.EXTRA_VIDEO : Attachment.Type.AUTO_SCREEN_RECORDING_VIDEO;
            report.attachments.add(attachment);
        }
        Context context = ContextProvider2.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, ReportingContainerActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void removeButton() {
        RecordingFabController controller = this.controller;
        this.controller = null;
        if (controller != null) {
            controller.reset();
        }
    }
}
