/*
 * When run, hands a call to the sheet's showStatus with the captured LoadingStatus to
 * runWhenViewAtLeast along with Lifecycle.State.CREATED. The sheet and the status are checked for
 * null when the runnable runs, not when it is built.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Lifecycle;

import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet;

import app.garnerex.state.LoadingStatus;
import app.camera.control2.MediaExtensionsKtKt;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(status, "$status");
        MediaExtensionsKtKt.runWhenViewAtLeast(sheet, Lifecycle.State.CREATED, () -> { sheet.showStatus(status); return kotlin.Unit.INSTANCE; });
    }
}
