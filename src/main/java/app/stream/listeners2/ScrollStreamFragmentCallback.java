/*
 * Declares one hook through which an implementer receives the ScrollStreamFragment it works with.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;

public interface ScrollStreamFragmentCallback {

    void bindFragment(ScrollStreamFragment fragment);

}
