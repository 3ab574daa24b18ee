/*
 * Turns each search query into a filtered conversation list and signals whether filtering is
 * active through the view model's isLoading LiveData, which FilterStateObserver reacts to.
 */
package app.chat.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selrevel.chat.inbox.ChatInboxViewModel;

import app.chat.model.ConversationItem;
import app.chat.usecase.ChatRepositoryActions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryObserver implements Observer {
    public final ChatInboxViewModel viewModel;

    public SearchQueryObserver(ChatInboxViewModel chatInboxViewModel) {
        this.viewModel = chatInboxViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        ChatInboxViewModel chatInboxViewModel = this.viewModel;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(chatInboxViewModel, "this$0");
        boolean hasQuery = true;
        // A null or empty query posts false, which makes FilterStateObserver switch back to the
        // full conversation list.
        if (query == null || query.length() == 0) {
            hasQuery = false;
        }
        if (!hasQuery) {
            chatInboxViewModel.isLoading().postValue(Boolean.FALSE);
            return;
        }
        ChatRepositoryActions chatUseCase = chatInboxViewModel.getChatUseCase();
        Intrinsics.checkNotNullExpressionValue(query, "it");
        LiveData<List<ConversationItem>> searchConversations = chatUseCase.searchConversations(query);
        Intrinsics.checkNotNullParameter(searchConversations, "<set-?>");
        // Each non-empty query gets a new LiveData from the use case. It is stored before true is
        // posted, so FilterStateObserver finds filteredList initialised.
        chatInboxViewModel.setFilteredList(searchConversations);
        // postValue delivers on the main thread later, so the switch to filtered results happens
        // after this method returns.
        chatInboxViewModel.isLoading().postValue(Boolean.TRUE);
    }
}
