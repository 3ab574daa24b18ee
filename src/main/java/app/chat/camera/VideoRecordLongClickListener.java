package app.chat.camera;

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

import r.e.d.c1;
import r.e.d.j1;
import r.e.d.m1;
import r.e.d.n0;
import r.e.d.x0;

/**
 * Starts video recording on a long press. CameraTouchListener stops it on release.
 */
public final class VideoRecordLongClickListener implements View.OnLongClickListener {

    public final ChatCameraFragment fragment;


    public VideoRecordLongClickListener(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            ChatCameraFragment fragment = this.fragment;
            int defaultValue = ChatCameraFragment.DEFAULT_VALUE;
            a0.l.b.f.i(fragment, "this$0");
            Log.d("Upload", "Long Click");
            // Swaps the flash button image for the video-capture icon while recording.
            t.l.a.f<Drawable> requestBuilder = t.l.a.b.c(fragment.getContext()).g(fragment).e(R.drawable.ic_capturevideo);
            // A null binding is reported and then thrown; the recording never starts.
            CameraPreviewBinding cameraPreviewBinding = fragment.binding;
            if (cameraPreviewBinding == null) {
                a0.l.b.f.p("binding");
                throw null;
            }
            requestBuilder.I(cameraPreviewBinding.flashButton);
            new CameraCountdownTimer(fragment).start();
            CameraPreviewBinding cameraPreviewBinding2 = fragment.binding;
            if (cameraPreviewBinding2 == null) {
                a0.l.b.f.p("binding");
                throw null;
            }
            LottieAnimationView lottieAnimationView = cameraPreviewBinding2.animationView;
            // This speed makes the circle animation play at 0.014 times normal rate, so one loop
            // spans the recording.
            lottieAnimationView.setAnimation("circle_red_2.json");
            lottieAnimationView.h();
            lottieAnimationView.setSpeed(0.014f);
            Context context = fragment.requireContext();
            a0.l.b.f.h(context, "requireContext()");
            a0.l.b.f.i(context, "context");
            // The output file lives under Pictures/temp in the app's external files directory.
            // createNewFile's IOException is rethrown unchanged below.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/temp"), t.e.c.a.a.T1(new StringBuilder(), ".jpg"));
            file.createNewFile();
            final Long fileSizeLimit = 0L;
            final Long durationLimitMillis = 0L;
            r.k.a.k(file, "File can't be null.");
            String missingProperties;
            if (fileSizeLimit == null) {
                missingProperties = " fileSizeLimit";
            } else {
                missingProperties = "";
            }
            if (durationLimitMillis == null) {
                missingProperties = t.e.c.a.a.D1(missingProperties, " durationLimitMillis");
            }
            if (!missingProperties.isEmpty()) {
                throw new IllegalStateException(t.e.c.a.a.D1("Missing required properties:", missingProperties));
            }
            long fileSizeLimitValue = fileSizeLimit;
            long durationLimitMillisValue = durationLimitMillis;
            // The file and both limits are passed to the output options together.
            n0 fileOutputOptions = new n0(fileSizeLimitValue, durationLimitMillisValue, null, file, null);
            x0 outputOptions = new x0(fileOutputOptions);
            a0.l.b.f.h(outputOptions, "Builder(ImageUtils.getTe\u2026()))\n            .build()");
            m1<Recorder> videoCapture = fragment.videoCapture;
            if (videoCapture == null) {
                a0.l.b.f.p("videoCapture");
                throw null;
            }
            c1 pendingRecording = videoCapture.G().s(fragment.requireContext(), outputOptions);
            pendingRecording.b();
            // Recording starts with callbacks on the main executor, and the fragment's zoomState
            // is passed as the listener.
            j1 recording = pendingRecording.a(r.k.d.a.c(fragment.requireContext()), fragment.zoomState);
            a0.l.b.f.h(recording, "videoCapture.output\n    \u2026text()), captureListener)");
            // Kept so the touch listener can close it when the finger lifts.
            fragment.preview = recording;
            // Returning true consumes the long click, so no ordinary click fires after it.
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
