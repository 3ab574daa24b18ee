/*
 * Applies a picture-in-picture composition to the camera controller whenever the layout list
 * changes. When the view model is licensed for pip, the params of the first checked layout are
 * used. Otherwise the default composition is applied.
 */
package app.camera.listeners;

import androidx.lifecycle.Observer;

import app.camera.control.CameraController;
import app.camera.controls.PipLayout;
import app.media.util.CheckableData;

import com.fenriro.sdk.cameraui.ui.CameraViewModel;
import com.fenriro.sdk.core.pip.params.PiPParamsComposition;

import java.util.Iterator;
import java.util.List;

public final class PiPObserver implements Observer<List<CheckableData<PipLayout>>> {
    public final CameraViewModel viewModel;

    public PiPObserver(CameraViewModel cameraViewModel) {
        this.viewModel = cameraViewModel;
    }

    @Override
    public final void onChanged(List<CheckableData<PipLayout>> list) {
        CameraController sdkManager;
        PiPParamsComposition pipParams;
        CameraViewModel cameraViewModel = this.viewModel;
        if (cameraViewModel.isLicensedWithPip()) {
            // Only the first checked entry counts, and any later checked entries are ignored.
            Iterator<CheckableData<PipLayout>> it = list.iterator();
            CheckableData<PipLayout> checkableData = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CheckableData<PipLayout> next = it.next();
                if (next.getChecked()) {
                    checkableData = next;
                    break;
                }
            }
            PipLayout pipLayout;
            // With no checked entry or a null layout, it returns before fetching the controller,
            // so the composition already set stays as it is.
            if (checkableData == null || (pipLayout = checkableData.getData()) == null) {
                return;
            }
            pipParams = pipLayout.getPiPParams();
            // The controller is fetched through the provider again on every change rather than
            // held in a field.
            sdkManager = cameraViewModel.getSdkManagerProvider().provide();
        } else {
            // Without pip, the default single-camera composition is applied whatever the list
            // holds.
            sdkManager = cameraViewModel.getSdkManagerProvider().provide();
            pipParams = PiPParamsComposition.DEFAULT;
        }
        sdkManager.setPipComposition(pipParams);
    }
}
