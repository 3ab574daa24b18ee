/*
 * Click handler that passes the clicked hashtag suggestion's name to the adapter listener's
 * onHashtagSelected.
 */
package app.suggestions;

import android.view.View;

import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion;

import kotlin.jvm.internal.Intrinsics;

public final class HashtagClickListener implements View.OnClickListener {
    public final HashtagSuggestion suggestion;
    public final HashtagAdapter adapter;

    public HashtagClickListener(HashtagAdapter adapter, HashtagSuggestion suggestion) {
        this.adapter = adapter;
        this.suggestion = suggestion;
    }

    @Override
    public final void onClick(View it) {
        // These checks throw if either the adapter or the suggestion is null.
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.suggestion, "$suggestion");
        this.adapter.getListener().onHashtagSelected(this.suggestion.getAttributes().getName());
    }
}
