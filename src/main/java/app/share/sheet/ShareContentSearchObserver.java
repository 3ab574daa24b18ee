/*
 * Reacts to changes in the search query. A non-empty query replaces the view model's filtered list
 * with the repository's search results for that query and sets loading to true. A null or empty
 * query only sets loading to false.
 */
package app.share.sheet;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.chat.model.ConversationItem;
import app.chat.usecase.ChatRepositoryActions;

import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ShareContentSearchObserver implements Observer<String> {
    public final ShareContentViewModel viewModel;

    public ShareContentSearchObserver(ShareContentViewModel shareContentViewModel) {
        super();
        this.viewModel = shareContentViewModel;
    }

    @Override
    public final void onChanged(String str) {
        ShareContentViewModel shareContentViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(shareContentViewModel, "this$0");
        // A query of one or more characters, such as "a", runs a search; null and "" go to the
        // branch below.
        if (!(str == null || str.length() == 0)) {
            ChatRepositoryActions chatRepositoryActions = shareContentViewModel.getChatUseCase();
            Intrinsics.checkNotNullExpressionValue(str, "it");
            // A search runs on each change of the query, so typing "ab" one character at a time
            // searches "a" and then "ab", each giving a new LiveData.
            LiveData<List<ConversationItem>> searchResults = chatRepositoryActions.searchConversations(str);
            shareContentViewModel.setFilteredList(searchResults);
            // Loading is set to true only after the new result source is in place.
            shareContentViewModel.getMutableLoading().setValue(Boolean.TRUE);
            return;
        }
        // For a null or empty query, FALSE goes to mutableLoading unless mutableLoading.getValue()
        // already equals FALSE. filteredList keeps its previous value.
        if (!Intrinsics.areEqual(shareContentViewModel.getMutableLoading().getValue(), Boolean.FALSE)) {
            shareContentViewModel.getMutableLoading().setValue(Boolean.FALSE);
        }
    }
}
