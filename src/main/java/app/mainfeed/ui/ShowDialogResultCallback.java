/*
 * Handles an activity result by updating the fragment's share content. An OK result whose intent
 * has the ShowDialog extra set to true sends an element of the current content type. An OK result
 * without it marks sending true and clears the items. Any other result clears the items and marks
 * sending false.
 */
package app.mainfeed.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

import java.util.Collections;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogResultCallback implements ActivityResultCallback<ActivityResult> {
    public final /* synthetic */ MainFeedFragment fragment;

    public ShowDialogResultCallback(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            // A missing intent counts the same as a false ShowDialog extra, and getBooleanExtra
            // returns its default of false when the extra is absent.
            if (intent != null && intent.getBooleanExtra("ShowDialog", false)) {
                this.fragment.getShareContent().sendElement(this.fragment.getShareContent().getContentType());
                return;
            }
            this.fragment.getShareContent().setSending(true);
            this.fragment.getShareContent().setItems(Collections.emptyList());
            return;
        }
        this.fragment.getShareContent().setItems(Collections.emptyList());
        this.fragment.getShareContent().setSending(false);
    }
}
