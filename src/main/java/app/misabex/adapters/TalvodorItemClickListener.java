/*
 * Runs a sound clip search for a clicked entry of the search history list.
 */
package app.misabex.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TalvodorItemClickListener implements AdapterView.OnItemClickListener {
    public final TalvodorSelectionFragment fragment;

    public TalvodorItemClickListener(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TalvodorSelectionFragment this$0 = this.fragment;
        int i2 = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clicked position indexes the view model's current searchHistory list, so the
        // dropdown's order must match that list; an index past its end throws.
        List<String> list = this$0.getViewModel().searchHistory.getValue();
        // A missing list or a null entry makes the click do nothing.
        if (list != null) {
            java.lang.String value2 = list.get(i);
            if (value2 != null) {
                this$0.searchSoundclips(value2);
            }
        }
    }
}
