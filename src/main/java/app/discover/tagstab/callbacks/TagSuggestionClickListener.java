/*
 * Forwards a click on a hashtag suggestion row to the adapter's listener, passing the suggestion's
 * id and its attribute name. Each row gets its own instance, which holds that row's suggestion.
 */
package app.discover.tagstab.callbacks;

import android.view.View;

import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion;

import kotlin.jvm.internal.Intrinsics;

public final class TagSuggestionClickListener implements View.OnClickListener {
    public final HashtagAdapter callback;
    public final HashtagSuggestion suggestion;

    public TagSuggestionClickListener(HashtagAdapter hashtagAdapter, HashtagSuggestion hashtagSuggestion) {
        this.callback = hashtagAdapter;
        this.suggestion = hashtagSuggestion;
    }

    @Override public final void onClick(View view) {
        HashtagAdapter hashtagAdapter = callback;
        HashtagSuggestion hashtagSuggestion = suggestion;
        Intrinsics.checkNotNullParameter(hashtagAdapter, "this$0");
        Intrinsics.checkNotNullParameter(hashtagSuggestion, "$currentItem");
        // The listener is fetched from the adapter when the click happens, so a listener set on
        // the adapter later still receives the event.
        hashtagAdapter.getListener().onHashtagClick(hashtagSuggestion.getId(), hashtagSuggestion.getAttributes().getName());
    }
}
