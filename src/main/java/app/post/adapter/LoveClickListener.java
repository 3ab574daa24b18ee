/*
 * Handles a tap on a feed post's love control. It shows the filled love icon at once, reports the
 * post owner's id, name and avatar, the post id, the required loves and the row position through
 * onPostEdited, then resumes the adapter's love animation.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;
import app.discover.click.PostViewHolder;

import com.selrevel.R;
import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class LoveClickListener implements View.OnClickListener {

    public final PostViewHolder holder;
    public final FeedAdapter adapter;
    public final Post post;
    public final int position;

    public LoveClickListener(PostViewHolder holder, FeedAdapter adapter, Post post, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");

        // The icon changes before the listener call, so the row shows the filled heart whatever
        // the listener does.
        holder.loveIcon.setImageResource(R.drawable.ic_love);

        adapter.actionsListener.onPostEdited(post.getUsernameId(),
                post.getUsername(), post.getUserProfileImage(), post.getId(),
                post.getRequiredLoves(), position);

        // The adapter's animation manager must be assigned before any tap. When it is null,
        // UninitializedPropertyAccessException is raised after onPostEdited has already run.
        LovesAnimationManager loveAnimationManager = adapter.loveAnimationManager;

        if (loveAnimationManager != null) {
            loveAnimationManager.resumeLove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
        }
    }
}
