/*
 * Starts a video recording on a long click. It shows the video-capture drawable in the
 * cameraSwitchFlash view, starts a CameraCountdownTimer, and plays the circle_red_2.json Lottie
 * animation. It then creates an empty .mp4 file and starts recording into it through the
 * fragment's VideoCapture. The resulting Recording is stored on the fragment, which
 * CameraTouchListener closes on finger lift. Checked exceptions, such as those from file creation,
 * are rethrown unchanged.
 */
package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.camera.video.Recorder;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import java.io.File;

import app.ui.binding2.CameraPreviewBinding;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class VideoRecordLongClickListener implements View.OnLongClickListener {

    public final ChatCameraFragment fragment;


    public VideoRecordLongClickListener(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            ChatCameraFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Log.d("Upload", "Long Click");
            // Glide.with(fragment) ties the load to the fragment's lifecycle, so the load is
            // dropped if the fragment is destroyed first.
            RequestBuilder<Drawable> requestBuilder = Glide.with(fragment).load(R.drawable.ic_capturevideo);
            CameraPreviewBinding cameraPreviewBinding = fragment.getBinding();
            if (cameraPreviewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder.into(cameraPreviewBinding.cameraSwitchFlash);
            new CameraCountdownTimer(fragment).start();
            CameraPreviewBinding cameraPreviewBinding2 = fragment.getBinding();
            if (cameraPreviewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LottieAnimationView lottieAnimationView = cameraPreviewBinding2.animationView;
            lottieAnimationView.setAnimation("circle_red_2.json");
            lottieAnimationView.playAnimation();
            // Speed multiplies the animation's normal rate, so 0.014 plays it at 1.4% of normal
            // speed, which also applies to the playback already started.
            lottieAnimationView.setSpeed(0.014f);
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            // The file goes in Pictures/temp under the app's external files directory and is named
            // by the current time in milliseconds: for currentTimeMillis() 1234 the name is
            // 1234.mp4.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/temp"), new StringBuilder().append(System.currentTimeMillis()).append(".mp4").toString());
            // Creates the file empty; an IOException here leaves onLongClick through the catch
            // below.
            file.createNewFile();
            final Long fileSizeLimit = 0L;
            final Long durationLimitMillis = 0L;
            Preconditions.checkNotNull(file, "File can't be null.");
            String missingProperties;
            if (fileSizeLimit == null) {
                missingProperties = " fileSizeLimit";
            } else {
                missingProperties = "";
            }
            if (durationLimitMillis == null) {
                missingProperties = missingProperties + " durationLimitMillis";
            }
            if (!missingProperties.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missingProperties);
            }
            long fileSizeLimitValue = fileSizeLimit;
            long durationLimitMillisValue = durationLimitMillis;
            // The output options name only the target file, so the recording writes straight into
            // it.
            FileOutputOptions outputOptions = new FileOutputOptions.Builder(file).build();
            Intrinsics.checkNotNullExpressionValue(outputOptions, "Builder(ImageUtils.getTe\u2026()))\n            .build()");
            VideoCapture<Recorder> videoCapture = fragment.videoCapture;
            if (videoCapture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoCapture");
                throw null;
            }
            // The fragment's videoCapture must already be set, or
            // UninitializedPropertyAccessException is thrown; its Recorder prepares the recording.
            PendingRecording pendingRecording = videoCapture.getOutput().prepareRecording(fragment.requireContext(), outputOptions);
            // Recording audio requires that the RECORD_AUDIO permission has been granted.
            pendingRecording.withAudioEnabled();
            // Recording events are delivered on the main thread to the listener that
            // getZoomState() returns.
            Recording recording = pendingRecording.start(ContextCompat.getMainExecutor(fragment.requireContext()), fragment.getZoomState());
            Intrinsics.checkNotNullExpressionValue(recording, "videoCapture.output\n    \u2026text()), captureListener)");
            // Storing the Recording lets CameraTouchListener close it on finger lift, which stops
            // recording and finalizes the file.
            fragment.setRecording(recording);
            // Returning true consumes the long click, so no ordinary click is dispatched for this
            // press.
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from a method that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
