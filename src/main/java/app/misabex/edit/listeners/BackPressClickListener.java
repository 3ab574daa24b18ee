/*
 * Click handler that forwards any click to the edit activity's onBackPressed, so the button takes
 * the same path as a back press; the clicked view is ignored.
 */
package app.misabex.edit.listeners;

import android.view.View;

import com.selrevel.refactor.misabex.edit.EditMisabexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final EditMisabexActivity activity;

    public BackPressClickListener(EditMisabexActivity editMisabexActivity) {
        this.activity = editMisabexActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditMisabexActivity editMisabexActivity = this.activity;
        Intrinsics.checkNotNullParameter(editMisabexActivity, "this$0");
        editMisabexActivity.onBackPressed();
    }
}
