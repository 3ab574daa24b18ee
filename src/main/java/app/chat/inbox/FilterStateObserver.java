/*
 * Switches the inbox list between search results and the full conversation list whenever the
 * Boolean it observes changes. True attaches InboxListObserver to the view model's filteredList,
 * and false attaches InboxEmptyStateObserver to the DAO's full list. Both are tied to the
 * fragment's view lifecycle. The previous source and observer are kept so that only one list feeds
 * the adapter at a time.
 */
package app.chat.inbox;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selrevel.chat.inbox.ChatInboxFragment;

import app.chat.model.ConversationItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterStateObserver implements Observer {
    public final ChatInboxFragment fragment;
    /**
     * The LiveData currently attached, or null before the first change. It is paired with
     * currentObserver.
     */
    private LiveData<List<ConversationItem>> currentLiveData;
    private Observer currentObserver;

    public FilterStateObserver(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onChanged(Object value) {
        LiveData<List<ConversationItem>> liveData;
        LifecycleOwner viewLifecycleOwner;
        Observer observer;
        ChatInboxFragment chatInboxFragment = this.fragment;
        Boolean isLoading = (Boolean) value;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "isBeingFiltered");
        if (isLoading.booleanValue()) {
            liveData = chatInboxFragment.getViewModel().filteredList;
            // filteredList must already be set when true arrives; SearchQueryObserver assigns it
            // before posting true.
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filteredList");
                throw null;
            }
            viewLifecycleOwner = chatInboxFragment.getViewLifecycleOwner();
            observer = new InboxListObserver(chatInboxFragment);
        } else {
            liveData = chatInboxFragment.getViewModel().getChatUseCase().getRepository().getChatDatabase().conversationDao().getAll();
            viewLifecycleOwner = chatInboxFragment.getViewLifecycleOwner();
            observer = new InboxEmptyStateObserver(chatInboxFragment);
        }
        // Without this removal, both the old and the new source would keep submitting lists to the
        // same adapter.
        if (this.currentLiveData != null && this.currentObserver != null) {
            this.currentLiveData.removeObserver(this.currentObserver);
        }
        liveData.observe(viewLifecycleOwner, observer);
        this.currentLiveData = liveData;
        this.currentObserver = observer;
    }
}
