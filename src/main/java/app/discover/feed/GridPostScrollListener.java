/*
 * Reacts to scroll changes on the grid-post tab using two view model values, the first-load flag
 * and the page count. Once first load is over and the page count is 0, a scroll hides the soft
 * keyboard. Every other case only sets first load to false.
 */
package app.discover.feed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GridPostScrollListener implements View.OnScrollChangeListener {
    public final DiscoverTabGridPostFragment fragment;

    public GridPostScrollListener(DiscoverTabGridPostFragment discoverTabGridPostFragment) {
        this.fragment = discoverTabGridPostFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DiscoverTabGridPostFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Example: firstLoad=true, pageCount=0 leads to the setFirstLoad(false) branch without
        // hiding the keyboard, so the next scroll hides it; pageCount=2 never hides it.
        if (!fragment.getViewModel().isFirstLoad() && fragment.getViewModel().getPageCount() == 0) {
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only while the input method is accepting text and some view
            // in the activity has focus.
            if (inputMethodManager != null && inputMethodManager.isAcceptingText() && fragment.requireActivity().getCurrentFocus() != null) {
                View currentFocus = fragment.requireActivity().getCurrentFocus();
                inputMethodManager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
                return;
            }
            return;
        }
        fragment.getViewModel().setFirstLoad(false);
    }
}
