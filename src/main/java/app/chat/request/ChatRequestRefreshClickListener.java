/*
 * Toggles selection of all chat requests through the view model, then calls updateAlpha so the
 * fragment's appearance follows the new selection.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.request.ChatRequestFragment;

public final class ChatRequestRefreshClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().toggleSelectAll();
        // This runs after the toggle so it reads the updated selection.
        fragment.updateAlpha();
    }

    public ChatRequestRefreshClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
