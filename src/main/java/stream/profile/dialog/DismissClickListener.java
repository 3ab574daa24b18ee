/*
 * Click listener that only dismisses the profile bottom sheet it was built with. It reads no state
 * and calls no callbacks.
 */
package stream.profile.dialog;

import android.view.View;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    public DismissClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
