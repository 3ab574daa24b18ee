package app.share.sheet;

import a0.l.b.f;

import androidx.lifecycle.LiveData;

import app.chat.model.ConversationItem;
import app.chat.usecase.ChatRepositoryActions;

import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;

import java.util.List;

import r.u.g0;

/**
 * Reacts to search query changes by starting a conversation search.
 */
public final class ShareContentSearchObserver implements g0 {
    public final ShareContentViewModel viewModel;

    public ShareContentSearchObserver(ShareContentViewModel shareContentViewModel) {
        super();
        this.viewModel = shareContentViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ShareContentViewModel shareContentViewModel = this.viewModel;
        String str = (String) obj;
        f.i(shareContentViewModel, "this$0");
        // For a non-empty query, filteredList is replaced with the repository's search LiveData
        // and TRUE is passed to mutableLoading.
        if (!(str == null || str.length() == 0)) {
            ChatRepositoryActions chatRepositoryActions = shareContentViewModel.chatUseCase;
            f.h(str, "it");
            LiveData<List<ConversationItem>> searchResults = chatRepositoryActions.searchConversations(str);
            shareContentViewModel.filteredList = searchResults;
            shareContentViewModel.mutableLoading.j(Boolean.TRUE);
            return;
        }
        // For a null or empty query, FALSE goes to mutableLoading unless mutableLoading.d()
        // already equals FALSE. filteredList keeps its previous value.
        if (!f.d(shareContentViewModel.mutableLoading.d(), Boolean.FALSE)) {
            shareContentViewModel.mutableLoading.j(Boolean.FALSE);
        }
    }
}
