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
    public final void onChanged(Object obj) {
        CampsFragment campsFragment = this.fragment;
        String str = (String) obj;
        int i = CampsFragment.INITIAL_VALUE;
        Intrinsics.i(campsFragment, "this$0");
        Intrinsics.h(str, "it");
        // Only a zero-length string counts as empty. Whitespace takes the other branch.
        boolean z = str.length() == 0;
        CampsViewModel viewModel = campsFragment.getViewModel();
        if (z) {
            // Same reload arguments as clearing the search, so emptying the field by typing resets
            // the list the same way.
            CampsViewModel.getCamps$default(viewModel, false, true, true, 1);
        } else {
            CampsViewModel.getCamps$default(viewModel, false, false, false, 7);
        }
    }
}
