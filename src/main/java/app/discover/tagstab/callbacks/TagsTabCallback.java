/*
 * Callback contract for being told that a tags tab fragment is ready.
 */
package app.discover.tagstab.callbacks;

import com.selrevel.refactor.discover.tagstab.TagsTabFragment;

public interface TagsTabCallback {
    void onTagsTabReady(TagsTabFragment tagsTabFragment);
}
