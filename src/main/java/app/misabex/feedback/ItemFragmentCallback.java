/*
 * Contract through which an implementer receives a ready MisabexItemFragment.
 */
package app.misabex.feedback;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

public interface ItemFragmentCallback {
    public void onItemFragmentReady(MisabexItemFragment fragment);
}
