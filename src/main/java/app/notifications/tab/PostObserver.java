/*
 * When the observed Boolean is true, opens the post screen for the stored post and comment ids;
 * when it is false, it logs a debug line. Both ids are captured at construction, so each instance
 * targets one post and comment.
 */
package app.notifications.tab;

import android.content.Context;
import android.util.Log;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;
import com.selrevel.refactor.post.PostActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PostObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public final int postId;

    /**
     * Forwarded as the third argument of PostActivity.createIntent, the slot that NewPostObserver
     * fills with -1.
     */
    public final int commentId;

    public PostObserver(NotificationsTabFragment fragment, int postId, int commentId) {
        this.fragment = fragment;
        this.postId = postId;
        this.commentId = commentId;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        int postId = this.postId;
        int commentId = this.commentId;
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            // requireContext throws if the fragment is detached when the emission arrives.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            fragment.startActivity(PostActivity.createIntent(requireContext, postId, commentId));
        } else {
            Log.d(fragment.getLogTag(), "ERROR");
        }
    }
}
