/*
 * Single-method contract for supplying a HashtagExplorerActivity's injected dependencies.
 */
package app.hashtag;

import com.selrevel.refactor.hashtag.HashtagExplorerActivity;

public interface HashtagInjector {
    void injectHashtagExplorer(HashtagExplorerActivity hashtagExplorerActivity);
}
