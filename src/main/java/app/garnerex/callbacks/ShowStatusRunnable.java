package app.garnerex.callbacks;

import androidx.lifecycle.Lifecycle;

import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet;
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet$setLoadingStatus$1$1;

import app.garnerex.state.LoadingStatus;
import app.camera.control2.MediaExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Defers a loading-status update until the sheet's view is at least CREATED, through
 * runWhenViewAtLeast.
 */
public final class ShowStatusRunnable implements Runnable {
    public final GarneRexBottomSheet sheet;
    public final LoadingStatus status;

    public ShowStatusRunnable(GarneRexBottomSheet sheet, LoadingStatus status) {
        this.sheet = sheet;
        this.status = status;
    }

    @Override
    public final void run() {
        GarneRexBottomSheet sheet = this.sheet;
        LoadingStatus status = this.status;
        int defaultInt = GarneRexBottomSheet.B;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // status must be non-null; a null status throws before runWhenViewAtLeast is called.
        Intrinsics.checkNotNullParameter(status, "$status");
        MediaExtensionsKt.runWhenViewAtLeast(sheet, Lifecycle.State.CREATED, new GarneRexBottomSheet$setLoadingStatus$1$1(status, sheet));
    }
}
