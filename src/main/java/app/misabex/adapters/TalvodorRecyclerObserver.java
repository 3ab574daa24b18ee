/*
 * Rebuilds the fragment's playlists list view on every emission: a new vertical
 * LinearLayoutManager and a new PlaylistSectionAdapter over the data, with the fragment passed to
 * the adapter, replace whatever was set before.
 */
package app.misabex.adapters;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TalvodorRecyclerObserver implements Observer {
    public final TalvodorSelectionFragment fragment;

    public TalvodorRecyclerObserver(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        TalvodorSelectionFragment this$0 = this.fragment;
        ArrayList data = (ArrayList) obj;
        int i = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Null data throws here before any view is touched.
        Intrinsics.checkNotNullExpressionValue(data, "data");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this$0.getContext());
        this$0.getBinding().playlistsRecycler.setLayoutManager(layoutManager);
        // No diffing takes place; the previous adapter is discarded and every row is bound afresh.
        PlaylistSectionAdapter adapter = new PlaylistSectionAdapter(data, this$0);
        this$0.getBinding().playlistsRecycler.setAdapter(adapter);
    }
}
