/*
 * Shows sound clip search results: the progress bar is hidden on every emission, then a non-empty
 * list goes into a freshly built SoundclipAdapter that replaces the results list's adapter, and
 * the search field's suggestion dropdown is closed.
 */
package app.misabex.adapters;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TalvodorSearchObserver implements Observer {
    public final TalvodorSelectionFragment fragment;

    public TalvodorSearchObserver(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        TalvodorSelectionFragment this$0 = this.fragment;
        List soundclips = (List) obj;
        int i = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().progressBar.setVisibility(8);
        // Null or empty results only show a short toast; the earlier results adapter stays in
        // place.
        if (soundclips == null || soundclips.isEmpty()) {
            Toast.makeText(this$0.getActivity(), "Error searching. Try again.", 0).show();
            return;
        }
        // A new adapter per search means earlier results are never merged with these.
        this$0.adapter = new SoundclipAdapter();
        this$0.getAdapter().setDelegateListener(this$0);
        SoundclipAdapter adapter = this$0.getAdapter();
        adapter.addClips(soundclips);
        this$0.getBinding().searchResultsList.setAdapter(this$0.getAdapter());
        this$0.getBinding().searchInput.dismissDropDown();
    }
}
