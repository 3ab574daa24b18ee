/*
 * Reacts to focus changes on a view of the discover home fragment, but only while the view model
 * is not requesting. Gaining focus calls the view model's onScrollEnd callback when shouldLoadMore
 * exists and returns false. Losing focus calls showTabContent.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final DiscoverHomeFragment fragment;

    public SearchFocusChangeListener(DiscoverHomeFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        DiscoverHomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // While a request is in flight every focus change is ignored, including loss of focus, so
        // the tab content is not shown then.
        if (!fragment.getViewModel().isRequesting()) {
            if (hasFocus) {
                boolean shouldCallScrollEnd = false;
                Function0<Boolean> function0 = fragment.getViewModel().getShouldLoadMore();
                // Example: a null shouldLoadMore or one returning true does nothing; one returning
                // false runs onScrollEnd if that is set.
                if (function0 != null && !function0.invoke().booleanValue()) {
                    shouldCallScrollEnd = true;
                }
                if (shouldCallScrollEnd) {
                    Function0<Unit> function02 = fragment.getViewModel().getOnScrollEnd();
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                    return;
                }
                return;
            }
            fragment.showTabContent();
        }
    }
}
