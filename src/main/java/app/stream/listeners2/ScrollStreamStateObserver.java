package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;
import com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel;

import java.util.List;

import app.stream.pager.StreamPagerAdapter;
import app.stream.ui.StreamUiModel;

/**
 * Appends each newly loaded page of streams to the pager, and asks for a fresh load when the list
 * is reported as refreshed.
 */
public final class ScrollStreamStateObserver implements r.u.g0 {
    public final ScrollStreamFragment fragment;

    public ScrollStreamStateObserver(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        ScrollStreamFragment scrollStreamFragment = this.fragment;
        ScrollStreamViewModel.ListState listState = (ScrollStreamViewModel.ListState) obj;
        int i = ScrollStreamFragment.initialIndex;
        a0.l.b.f.i(scrollStreamFragment, "this$0");
        if (listState instanceof ScrollStreamViewModel.ListState.StreamsLoaded) {
            List<StreamUiModel> streams = ((ScrollStreamViewModel.ListState.StreamsLoaded) listState).streams;
            StreamPagerAdapter streamPagerAdapter = scrollStreamFragment.adapter;
            if (streamPagerAdapter != null) {
                streamPagerAdapter.items2.addAll(streams);
                StreamPagerAdapter streamPagerAdapter2 = scrollStreamFragment.adapter;
                if (streamPagerAdapter2 != null) {
                    int size = streamPagerAdapter2.items2.size();
                    // the new streams sit at the end of the list
                    streamPagerAdapter2.notifyItemRangeInserted(size - streams.size(), streams.size());
                } else {
                    a0.l.b.f.p("adapter");
                    throw null;
                }
            } else {
                a0.l.b.f.p("adapter");
                throw null;
            }
        } else if (!(listState instanceof ScrollStreamViewModel.ListState.LoadFailed) && a0.l.b.f.d(listState, ScrollStreamViewModel.ListState.Refreshed.INSTANCE)) {
            scrollStreamFragment.getStreamViewModel().loadStreams(true);
        }
    }
}
