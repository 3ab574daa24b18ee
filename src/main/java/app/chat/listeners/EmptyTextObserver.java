package app.chat.listeners;

import com.selrevel.chat.conversation.ConversationViewModel;

public final class EmptyTextObserver implements r.u.g0 {
    public final ConversationViewModel viewModel;

    public EmptyTextObserver(ConversationViewModel conversationViewModel) {
        this.viewModel = conversationViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ConversationViewModel conversationViewModel = this.viewModel;
        String str = (String) obj;
        boolean hasText = true;
        boolean isEmpty = str == null || str.length() == 0;
        if (isEmpty) {
            hasText = false;
        }
        conversationViewModel.isBlockedLiveData.j(Boolean.valueOf(hasText));
    }
}
