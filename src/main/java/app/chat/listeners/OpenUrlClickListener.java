/*
 * Dialog button handler that opens the URL captured at construction. It starts an ACTION_VIEW
 * intent from the conversation fragment, with the URL as the intent's data.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.selrevel.chat.conversation.ConversationFragment;

public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final ConversationFragment fragment;
    public final String url;

    public OpenUrlClickListener(ConversationFragment conversationFragment, String url) {
        this.fragment = conversationFragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        String url = this.url;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not check the string, so a malformed URL is still handed to the system
        // unchanged.
        intent.setData(Uri.parse(url));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Log.i("ERROR", "ActivityNotFoundException");
        }
    }
}
