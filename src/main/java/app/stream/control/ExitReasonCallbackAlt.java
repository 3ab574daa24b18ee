/*
 * Routes an activity result exactly like ExitReasonCallback, but is typed to ActivityResult so no
 * cast is needed. The url, profile, subscription and dm reasons go to openUrl, showMessage,
 * showError and showToast instead, while the three alert reasons call the same owner methods.
 */
package app.stream.control;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExitReasonCallbackAlt implements ActivityResultCallback<ActivityResult> {
    public final StreamPolicyAlerts owner;

    public ExitReasonCallbackAlt(StreamPolicyAlerts owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult it) {
        StreamPolicyAlerts owner = this.owner;
        Number n;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Any result other than RESULT_OK skips everything, including onFinished.
        if (it.getResultCode() == Activity.RESULT_OK) {
            Intent intent = it.getData();
            // A missing data extra becomes "", which openUrl receives unchanged and which fails
            // the integer parse in the other data-carrying cases.
            String data = intent != null ? intent.getStringExtra("data") : null;
            // Defaults to "", so an absent intent or reason extra matches no case and leaves only
            // finishScreen to run.
            String reasonType = "";
            if (data == null) {
                data = "";
            }
            Intent streamerIntent = it.getData();
            if (streamerIntent != null) {
                streamerIntent.getBooleanExtra("isStreamer", false);
            }
            Intent reasonIntent = it.getData();
            if (reasonIntent != null) {
                String reason = reasonIntent.getStringExtra("reason");
                if (reason != null) {
                    reasonType = reason;
                }
            }
            switch (reasonType) {
                case "url": {
                    owner.getCallbacks().openUrl(data);
                    break;
                }
                case "profile": {
                    // "7" parses to 7 and calls showMessage(7). Non-numeric or out-of-Int-range
                    // text gives null, and the branch does nothing.
                    n = StringsKt.toIntOrNull(data);
                    if (n != null) {
                        owner.getCallbacks().showMessage(n.intValue());
                    }
                    break;
                }
                case "banned": {
                    // The banned, kicked and streamer_banned reasons ignore data and hand the
                    // callbacks' context to the owner's alert methods.
                    owner.showPolicyWarning(owner.getCallbacks().getContext());
                    break;
                }
                case "kicked": {
                    owner.showViewerKickedAlert(owner.getCallbacks().getContext());
                    break;
                }
                case "streamer_banned": {
                    owner.showPolicyAlert(owner.getCallbacks().getContext());
                    break;
                }
                case "subscription": {
                    // Same parse rule: only text that fits an Int reaches showError.
                    n = StringsKt.toIntOrNull(data);
                    if (n != null) {
                        owner.getCallbacks().showError(n.intValue());
                    }
                    break;
                }
                case "dm": {
                    n = StringsKt.toIntOrNull(data);
                    if (n != null) {
                        owner.getCallbacks().showToast(n.intValue());
                    }
                }
            }
            // Runs once for every OK result, after whichever branch ran or none (finishScreen is the controls' onFinished).
            owner.getCallbacks().finishScreen();
        }
    }
}
