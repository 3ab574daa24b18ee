/*
 * Contract through which an implementer receives a ready MisabexFeedFragment.
 */
package app.misabex.feed;

import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;

public interface FeedFragmentCallback {
    public void onFeedFragmentReady(MisabexFeedFragment fragment);
}
