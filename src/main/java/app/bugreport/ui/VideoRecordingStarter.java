/*
 * Runs fragment.f5 for the current report only after three checks in order: a report exists, it
 * holds fewer than four attachments, and the video encoder is not busy. If the RECORD_AUDIO
 * permission is missing, it is requested with code 177 instead of calling f5; with the permission
 * granted, f5 runs at once. A busy encoder only shows a short toast.
 */
package app.bugreport.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;

import java.util.Objects;

import app.bugreport.ReportManager;
import app.core.events.VideoEncoderState;
import app.media2.CoreUtils;
import app.settings.BugReportingSettings;
import app.video.attachment.AttachmentHandler;

/**
 * Runnable for starting video recording.
 * Asks for the audio permission first when it has not been granted yet.
 */
public class VideoRecordingStarter implements Runnable {

    public final x_2 fragment;

    public VideoRecordingStarter(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // check whether the bug is null
        if (ReportManager.getInstance().report == null) {
            CoreUtils.logVerbose("IBG-BR", "Bug is null");
            return;
        }

        // more than 3 attachments
        if (ReportManager.getInstance().report.getAttachmentsCount() >= 4) {
            // Reached at a count of 4 or more; a report with 3 attachments still passes.
            x_2.l5(fragment);
            return;
        }

        // These throw NullPointerException if the settings or the handler instance is missing; the
        // returned values are not used.
        Objects.requireNonNull(BugReportingSettings.getInstance().getSettings());
        Objects.requireNonNull(AttachmentHandler.getInstance());
        if (!VideoEncoderState.getInstance().encoderBusy) {
            if (fragment.getActivity() != null) {
                boolean hasAudioPermission = r.k.d.a.a(fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (!hasAudioPermission)
                    fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 177);
                else
                    fragment.f5();
            }
        } else {
            if (fragment.getContext() != null)
                Toast.makeText(fragment.getContext().getApplicationContext(), R.string.instabug_str_video_encoder_busy, Toast.LENGTH_SHORT).show();
        }
    }
}
