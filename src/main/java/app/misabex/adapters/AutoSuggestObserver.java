/*
 * Replaces an adapter's suggestion strings with each list the observed LiveData emits, then asks
 * the adapter to redraw every row.
 */
package app.misabex.adapters;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSuggestObserver implements Observer {
    public final SuggestionAdapter adapter;

    public AutoSuggestObserver(SuggestionAdapter suggestionAdapter) {
        this.adapter = suggestionAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        SuggestionAdapter autoSuggestAdapter = this.adapter;
        List it = (List) obj;
        int i = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(autoSuggestAdapter, "$autoSuggestAdapter");
        // Clearing comes before the null check, so a null emission empties the list and then
        // throws from checkNotNull without a refresh.
        autoSuggestAdapter.suggestions.clear();
        List<java.lang.String> list = autoSuggestAdapter.suggestions;
        Intrinsics.checkNotNull(it);
        list.addAll(it);
        autoSuggestAdapter.notifyDataSetChanged();
    }
}
