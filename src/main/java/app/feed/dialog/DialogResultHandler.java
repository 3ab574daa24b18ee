/*
 * Delivers the result of an activity launched from the dialog to the dialog's callbacks. On
 * RESULT_OK it reads the "data" and "reason" string extras from the returned intent, treats either
 * missing extra as empty, passes both to onResult and then dismisses the dialog.
 */
package app.feed.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.ui.feed.view.DialogAllContent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of an activity launched from DialogAllContent and passes its extras on to the
 * dialog's callbacks.
 */
public final class DialogResultHandler implements ActivityResultCallback<ActivityResult> {
    public final DialogAllContent dialogAllContent;

    public DialogResultHandler(DialogAllContent dialogAllContent) {
        this.dialogAllContent = dialogAllContent;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        DialogAllContent dialogAllContent = this.dialogAllContent;
        Intrinsics.checkNotNullParameter(dialogAllContent, "this$0");
        // Any other result leaves the dialog open and the listener is
        // not called.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            // The returned intent can be null, for example when the launched activity set a result
            // code without data, so each read checks it first.
            String stringExtra = intent == null ? null : intent.getStringExtra("data");
            if (stringExtra == null) {
                stringExtra = "";
            }
            Intent intent2 = activityResult.getData();
            if (intent2 != null) {
                intent2.getBooleanExtra("isStreamer", false);
            }
            Intent intent3 = activityResult.getData();
            String stringExtra2 = intent3 == null ? null : intent3.getStringExtra("reason");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            // The reason goes first and the data second; a missing extra arrives as an empty
            // string, so the callbacks never get null from here.
            dialogAllContent.getCallbacks().onResult(stringExtra2, stringExtra);
            dialogAllContent.dismiss();
        }
    }
}
