/*
 * Single-method callback through which an implementer receives a LovesFragment instance.
 */
package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

public interface LovesFragmentCallback {
    void onFragmentReady(LovesFragment fragment);
}
