/*
 * When run, passes a call to the sheet's showNextPage to runWhenViewAtLeast along with
 * Lifecycle.State.CREATED, so that helper decides, against that state, when the page change
 * happens.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Lifecycle;

import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet;

import app.camera.control2.MediaExtensionsKtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowCreatedRunnable implements Runnable {
    public final GarneRexBottomSheet sheet;

    public ShowCreatedRunnable(GarneRexBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        GarneRexBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        MediaExtensionsKtKt.runWhenViewAtLeast(sheet, Lifecycle.State.CREATED, () -> { sheet.showNextPage(); return kotlin.Unit.INSTANCE; });
    }
}
