/*
 * Captures a loading status, a list and a BrowserItem for a GarneRexBottomSheet, and when run
 * hands a call to showList with all three to runWhenViewAtLeast along with
 * Lifecycle.State.CREATED. The same list reference captured at construction is what showList
 * receives, whenever the helper ends up running it.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Lifecycle;

import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet;

import app.garnerex.state.BrowserItem;
import app.garnerex.state.LoadingStatus;
import app.camera.control2.MediaExtensionsKtKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPreviousListRunnable implements Runnable {
    public final GarneRexBottomSheet sheet;
    public final LoadingStatus status;
    public final List previousList;
    /**
     * The only captured value without a not-null check at run time, so it may be null and is
     * passed to showList as it is.
     */
    public final BrowserItem newStatus;

    public ShowPreviousListRunnable(GarneRexBottomSheet sheet, LoadingStatus status, List previousList, BrowserItem newStatus) {
        this.sheet = sheet;
        this.status = status;
        this.previousList = previousList;
        this.newStatus = newStatus;
    }

    @Override
    public final void run() {
        GarneRexBottomSheet sheet = this.sheet;
        LoadingStatus status = this.status;
        List previousList = this.previousList;
        BrowserItem newStatus = this.newStatus;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(previousList, "$previousList");
        MediaExtensionsKtKt.runWhenViewAtLeast(sheet, Lifecycle.State.CREATED, () -> { sheet.showList(status, previousList, newStatus); return kotlin.Unit.INSTANCE; });
    }
}
