/*
 * On click, hands sheetMode to the sheet callbacks' onLikeChanged and then dismisses the sheet, in
 * the same call-then-dismiss order as the block listener.
 */
package stream.profile.dialog;

import android.view.View;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class ReportUserClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.callbacks.onLikeChanged(sheet.sheetMode);
        sheet.dismiss();
    }

    public ReportUserClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
