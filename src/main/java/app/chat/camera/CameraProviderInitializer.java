/*
 * Finishes camera setup once the fragment's provider future is ready. It takes the
 * ProcessCameraProvider from the future, stores it on the fragment, then binds the fragment's use
 * cases to it. Any failure, checked or not, leaves run() unchanged through sneakyThrow.
 */
package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import java.util.concurrent.Future;

public final class CameraProviderInitializer implements Runnable {

    public final ChatCameraFragment fragment;


    public CameraProviderInitializer(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            ChatCameraFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The future must be set before run() is called; a null field throws
            // UninitializedPropertyAccessException, and the throw after it is never reached.
            Future future = fragment.cameraProviderFuture;
            if (future == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
                throw null;
            }
            // get() blocks until the future completes; a failed future throws ExecutionException,
            // which is rethrown by the catch below.
            androidx.camera.lifecycle.ProcessCameraProvider processCameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) future.get();
            fragment.setCameraProvider(processCameraProvider);
            Intrinsics.checkNotNull(processCameraProvider);
            fragment.bindCameraUseCases(processCameraProvider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from a method that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
