/*
 * Passes a click on the media detail screen to the host activity as a back press.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.chat.conversation.ChatMediaDetailFragment;

public final class MediaDetailBackClickListener implements View.OnClickListener {
    public final ChatMediaDetailFragment fragment;

    public MediaDetailBackClickListener(ChatMediaDetailFragment chatMediaDetailFragment) {
        this.fragment = chatMediaDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        this$0.requireActivity().onBackPressed();
    }
}
