/*
 * Handles the boolean outcome of a permission request for a GarneRexBottomSheet. A grant sends
 * MusicLibraryEvent.Back to the sheet's view model; a refusal dismisses the sheet only when its
 * config is LOCAL and otherwise does nothing.
 */
package app.garnerex.callbacks;

import com.fenriro.sdk.garnerex.data.GarneRexConfig;
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler implements ActivityResultCallback {
    public final GarneRexBottomSheet sheet;

    public PermissionResultHandler(GarneRexBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onActivityResult(Object result) {
        GarneRexBottomSheet sheet = this.sheet;
        // A null result fails the not-null check below before the if unboxes it.
        Boolean isGranted = (Boolean) result;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted) {
            sheet.getViewModel().actionCallback(MusicLibraryEvent.Back.INSTANCE);
        } else if (sheet.getViewModel().getGarneRexConfig() == GarneRexConfig.LOCAL) {
            // Without the permission a local-only browser has nothing to show
            sheet.dismiss();
        }
    }
}
