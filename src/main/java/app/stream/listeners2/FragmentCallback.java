/*
 * Single-method callback that hands a ViewPagerStreamViewItemFragment to its implementer.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public interface FragmentCallback {
    void onFragment(ViewPagerStreamViewItemFragment fragment);
}
