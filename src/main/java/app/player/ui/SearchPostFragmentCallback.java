/*
 * Declares a single callback that hands the search posts fragment to an implementer.
 */
package app.player.ui;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

public interface SearchPostFragmentCallback {
    void attachSearchFragment(SearchPostFragment searchPostFragment);
}
