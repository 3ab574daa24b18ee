/*
 * Forwards a click on a suggestion row to the adapter's suggestion listener, passing both the
 * suggestion text at the stored position and that position.
 */
package app.misabex.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final SuggestionAdapter adapter;
    public final int position;

    public AdapterItemClickListener(SuggestionAdapter suggestionAdapter, int i) {
        this.adapter = suggestionAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SuggestionAdapter this$0 = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SuggestionListener suggestionListener = this$0.suggestionListener;
        // A missing listener is an error here, not a no-op: the branch below raises Kotlin's
        // uninitialized-property exception naming "listener".
        if (suggestionListener != null) {
            suggestionListener.onSuggestionSelected(this$0.suggestions.get(i), i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
