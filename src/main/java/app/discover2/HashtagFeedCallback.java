/*
 * Callback contract for learning that a hashtag category feed fragment is ready.
 */
package app.discover2;

import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment;

public interface HashtagFeedCallback {
    void onFeedReady(HashtagCategoryFeedFragment fragment);
}
