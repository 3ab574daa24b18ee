package app.camera.listeners;

import app.sdk.core.engine.manager.SdkManager;
import app.camera.controls.PipLayout;
import app.media.util.CheckableData;

import com.fenriro.sdk.cameraui.ui.CameraViewModel;
import com.fenriro.sdk.core.pip.params.PiPParamsComposition;

import java.util.Iterator;
import java.util.List;

import a0.q.k;
import r.u.g0;

/**
 * Sends a picture-in-picture composition to the SDK manager each time the layout list changes.
 */
public final class PiPObserver implements g0 {
    public final CameraViewModel viewModel;

    public PiPObserver(CameraViewModel cameraViewModel) {
        this.viewModel = cameraViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        SdkManager sdkManager;
        PiPParamsComposition pipParams;
        CameraViewModel cameraViewModel = this.viewModel;
        List list = (List) obj;
        k<Object>[] properties = CameraViewModel.P0;
        a0.l.b.f.i(cameraViewModel, "this$0");
        // Uses the first checked layout's params. If none is checked or its data is null, nothing
        // is sent and the previous composition stays.
        if (cameraViewModel.q()) {
            a0.l.b.f.h(list, "it");
            Iterator it = list.iterator();
            Object obj2 = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((CheckableData) next).checked) {
                    obj2 = next;
                    break;
                }
            }
            CheckableData checkableData = (CheckableData) obj2;
            PipLayout pipLayout;
            if (checkableData == null || (pipLayout = (PipLayout) checkableData.data) == null) {
                return;
            }
            pipParams = pipLayout.getPiPParams();
            sdkManager = cameraViewModel.H.provide();
        } else {
            // When q() is false, the fixed PiPParamsComposition.b is applied whatever the list
            // holds.
            sdkManager = cameraViewModel.H.provide();
            pipParams = PiPParamsComposition.b;
        }
        sdkManager.setPipComposition(pipParams);
    }
}
