package com.instabug.library.internal.video;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.selrevel.R;

import java.io.File;

import app.capture.util.SdkUtils;
import app.media2.CoreUtils;
import app.recording.session.RecordingCoordinator;

/**
 * Records the screen into an MP4 file while it runs, with the screen-capture permission's result
 * it is started with (and the microphone when the app may use it). Stopping it finishes the file
 * and hands it to the RecordingCoordinator; a missing or refused permission hands over no file.
 */
public class ScreenRecordingService extends Service {

    public static final String EXTRA_RESULT_CODE = "instabug.intent.extra.RESULT_CODE";
    public static final String EXTRA_PROJECTION_DATA = "instabug.intent.extra.MEDIA_PROJ_INTENT";
    public static final String EXTRA_USER_RECORDING = "instabug.intent.extra.USER_RECORDING";
    public static final int NOTIFICATION_ID = 2030;

    public MediaProjection projection;
    public MediaRecorder recorder;
    public VirtualDisplay virtualDisplay;
    public File videoFile;
    public boolean userRecording = true;
    public boolean recording;

    /**
     * The intent that starts a recording with the screen-capture permission's result; a user
     * recording (true) is attached as the user's own video, else as the automatic recording.
     */
    public static Intent a(Context context, int resultCode, Intent projectionData, boolean userRecording) {
        return new Intent(context, ScreenRecordingService.class)
                .putExtra(EXTRA_RESULT_CODE, resultCode)
                .putExtra(EXTRA_PROJECTION_DATA, projectionData)
                .putExtra(EXTRA_USER_RECORDING, userRecording);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CoreUtils.startForegroundNotification(this, R.string.instabug_str_recording_video, NOTIFICATION_ID);
        if (recording || intent == null) {
            return START_NOT_STICKY;
        }
        userRecording = intent.getBooleanExtra(EXTRA_USER_RECORDING, true);
        int resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED);
        Intent data = intent.getParcelableExtra(EXTRA_PROJECTION_DATA);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (resultCode == Activity.RESULT_OK && data != null && manager != null) {
            projection = manager.getMediaProjection(resultCode, data);
        }
        if (projection == null) {
            CoreUtils.logVerbose("IBG-Core", "No screen-capture permission: nothing is recorded");
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            startRecording();
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Couldn't start the screen recording", e);
            release();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startRecording() throws Exception {
        DisplayMetrics metrics = CoreUtils.getRealDisplayMetrics(this);
        // encoders want even sizes
        int width = metrics.widthPixels / 2 * 2;
        int height = metrics.heightPixels / 2 * 2;
        File folder = new File(SdkUtils.getInstabugDirectory(this), "videos");
        folder.mkdirs();
        videoFile = new File(folder, "video-" + System.currentTimeMillis() + ".mp4");
        boolean withAudio = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;

        recorder = new MediaRecorder();
        if (withAudio) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(videoFile.getAbsolutePath());
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (withAudio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        recorder.prepare();

        // the system may end the projection (the user revokes it): the recording ends with it
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, new Handler(Looper.getMainLooper()));
        virtualDisplay = projection.createVirtualDisplay("instabug-screen-recording", width, height,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        recording = true;
    }

    /** Stops the recorder and lets go of the screen; whether a video was made. */
    private boolean release() {
        boolean recorded = false;
        if (recorder != null) {
            try {
                if (recording) {
                    recorder.stop();
                    recorded = true;
                }
            } catch (RuntimeException e) {
                // stopped before any frame came: no usable file
                CoreUtils.logErrorWithThrowable("IBG-Core", "Screen recording ended without a video", e);
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projection != null) {
            MediaProjection ended = projection;
            projection = null;
            ended.stop();
        }
        return recorded;
    }

    @Override
    public void onDestroy() {
        boolean recorded = release();
        final File video = recorded ? videoFile : null;
        final boolean user = userRecording;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RecordingCoordinator.getInstance().onRecordingFinished(video, user);
            }
        });
        super.onDestroy();
    }
}
