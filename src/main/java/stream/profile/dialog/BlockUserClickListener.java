/*
 * On click, passes the sheet's sheetMode to its callbacks' onViewerCountChanged and then dismisses
 * the profile sheet, so the callback runs before the dismiss.
 */
package stream.profile.dialog;

import android.view.View;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class BlockUserClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.callbacks.onViewerCountChanged(sheet.sheetMode);
        sheet.dismiss();
    }

    public BlockUserClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
