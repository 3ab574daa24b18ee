/*
 * Reloads camps each time the observed search text changes, setting the third getCamps flag to
 * true only when the text is empty.
 */
package camp.list.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextObserver implements Observer {
    public final CampsFragment fragment;

    public SearchTextObserver(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        CampsFragment campsFragment = this.fragment;
        String searchInput = (String) value;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(searchInput, "it");
        // For example, "" calls getCamps(true, true, true), the same call the clear-search
        // listeners make, while "camp" calls getCamps(true, true, false). A null value throws at
        // the check above.
        boolean isEmpty = searchInput.length() == 0;
        CampsViewModel viewModel = campsFragment.getViewModel();
        if (isEmpty) {
            viewModel.getCamps(true, true, true);
        } else {
            viewModel.getCamps(true, true, false);
        }
    }
}
