/*
 * Handles the result of an activity launched by the item fragment's share flow. A RESULT_OK result
 * whose intent carries a true "ShowDialog" extra sends the current share element and returns at
 * once. Every other result sets the delegate's sending flag to whether the code was RESULT_OK,
 * then clears its share items.
 */
package app.misabex.feedback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MisabexItemFragment fragment;

    public ShowDialogResultHandler(MisabexItemFragment misabexItemFragment) {
        this.fragment = misabexItemFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        MisabexItemFragment misabexItemFragment = this.fragment;
        ActivityResult result = object;
        Intrinsics.checkNotNullParameter(misabexItemFragment, "this$0");
        int resultCode = result.getResultCode();
        boolean resultOk = true;
        // resultOk ends up true only for RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing intent or missing extra counts as false and falls through to the reset
            // below.
            if (data != null ? data.getBooleanExtra("ShowDialog", false) : false) {
                // The early return leaves the sending flag and the share items unchanged.
                misabexItemFragment.getShareContentDelegate().sendElement(misabexItemFragment.getShareContentDelegate().getContentType());
                return;
            }
            if (result.getResultCode() != Activity.RESULT_OK) {
                resultOk = false;
            }
        } else if (resultCode != Activity.RESULT_OK) {
            resultOk = false;
        }
        // Runs for both success and other codes, so the share items are always emptied.
        misabexItemFragment.getShareContentDelegate().setSending(resultOk);
        misabexItemFragment.getShareContentDelegate().setItems(Collections.emptyList());
    }
}
