/*
 * Observes a string and posts true to the view model's isBlockedLiveData when the text is
 * non-empty, and false when it is null or empty.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.chat.conversation.ConversationViewModel;

public final class EmptyTextObserver implements Observer<String> {
    public final ConversationViewModel viewModel;

    public EmptyTextObserver(ConversationViewModel conversationViewModel) {
        this.viewModel = conversationViewModel;
    }

    @Override
    public final void onChanged(String text) {
        ConversationViewModel conversationViewModel = this.viewModel;
        boolean hasText = true;
        boolean isEmpty = text == null || text.length() == 0;
        if (isEmpty) {
            hasText = false;
        }
        // postValue hands the value to the main thread later. Example: "" posts false, and "a"
        // posts true.
        conversationViewModel.isBlockedLiveData().postValue(Boolean.valueOf(hasText));
    }
}
