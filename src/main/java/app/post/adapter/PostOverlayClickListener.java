/*
 * On tap, hides the loves animation containers through the adapter's loveAnimationManager, but
 * only while the holder's love100Container is visible. In every other visibility state the tap
 * does nothing.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;
import app.discover.click.PostViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PostOverlayClickListener implements View.OnClickListener {

    public final PostViewHolder postViewHolder;
    public final FeedAdapter adapter;

    public PostOverlayClickListener(PostViewHolder postViewHolder, FeedAdapter feedAdapter) {
        this.postViewHolder = postViewHolder;
        this.adapter = feedAdapter;
    }

    @Override
    public final void onClick(View view) {
        PostViewHolder this_with = postViewHolder;
        FeedAdapter this$0 = adapter;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When the container is invisible or gone, the manager field is never
        // read.
        if (this_with.love100Container.getVisibility() == View.VISIBLE) {
            // Read at tap time, not at bind time, so an assignment made after binding is still
            // seen.
            LovesAnimationManager loveAnimationManager2 = this$0.loveAnimationManager;
            if (loveAnimationManager2 != null) {
                loveAnimationManager2.hideContainers();
            } else {
                // The manager must be set whenever the container can be visible; otherwise a tap
                // on the overlay throws here.
                Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
                throw null;
            }
        }
    }
}
