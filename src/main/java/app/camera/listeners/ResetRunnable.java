/*
 * Calls the view model's A() and then I(), and only then clears its w0 flag, so w0 is false after
 * the run whatever the two calls set.
 */
package app.camera.listeners;

import com.fenriro.sdk.cameraui.ui.CameraViewModel;

import a0.q.k;

public final class ResetRunnable implements Runnable {
    public final CameraViewModel viewModel;

    public ResetRunnable(CameraViewModel cameraViewModel) {
        this.viewModel = cameraViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraViewModel cameraViewModel = this.viewModel;
        k<Object>[] properties = CameraViewModel.P0;
        a0.l.b.f.i(cameraViewModel, "this$0");
        cameraViewModel.A();
        cameraViewModel.I();
        cameraViewModel.w0 = false;
    }
}
