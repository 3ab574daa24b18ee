/*
 * Opens the post screen for the stored post id when the observed Boolean is true, and logs a debug
 * line otherwise.
 */
package app.notifications.tab;

import android.content.Context;
import android.util.Log;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;
import com.selrevel.refactor.post.PostActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NewPostObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public final int postId;

    public NewPostObserver(NotificationsTabFragment fragment, int postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        int postId = this.postId;
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            // requireContext throws if the fragment is detached when the emission arrives.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // Passes -1 in the comment-id slot that PostObserver fills from its own field.
            fragment.startActivity(PostActivity.createIntent(requireContext, postId, -1));
        } else {
            Log.d(fragment.getLogTag(), "ERROR");
        }
    }
}
