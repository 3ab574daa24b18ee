/*
 * Single-method callback that hands a StreamsFeedFragment to its implementer.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;

public interface StreamsFeedCallback {
    void onFeedFragment(StreamsFeedFragment feedFragment);
}
