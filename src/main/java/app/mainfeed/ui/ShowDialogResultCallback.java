package app.mainfeed.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

import app.chat.listeners.JsonParser;

import r.a.n.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settles the share state after the launched screen returns.
 */
public final class ShowDialogResultCallback implements ActivityResultCallback {
    public final /* synthetic */ MainFeedFragment fragment;

    public ShowDialogResultCallback(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        boolean z = true;
        if (activityResult.a_4 == -1) {
            Intent intent = activityResult.b;
            // An OK result with the ShowDialog extra shows the dialog and leaves the share items
            // and sending flag untouched.
            if (intent != null && intent.getBooleanExtra("ShowDialog", false)) {
                JsonParser.showDialog(this.fragment, null, 1, null);
                return;
            }
            // An OK result without that extra marks sending as true and clears the items.
            this.fragment.shareContent.setSending(z);
            this.fragment.shareContent.items.clear();
            return;
        }
        // Any other result clears the items and sets sending to false.
        this.fragment.shareContent.items.clear();
        this.fragment.shareContent.setSending(false);
    }
}
