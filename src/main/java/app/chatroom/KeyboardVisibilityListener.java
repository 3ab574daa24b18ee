/*
 * Estimates on each global layout pass whether the soft keyboard is open, using the gap between
 * the root view height and the list container height. The result is mirrored into the view model's
 * loading live data. The smallest gap seen so far is kept as a baseline in the view model's
 * currentUserId field.
 */
package app.chatroom;

import android.view.ViewTreeObserver;

import com.selrevel.refactor.post.ChatroomFragment;
import com.selrevel.refactor.post.ChatroomViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SearchResultsBinding;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatroomFragment fragment;

    public KeyboardVisibilityListener(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        SearchResultsBinding searchResultsBinding = chatroomFragment.binding;
        if (searchResultsBinding != null) {
            int height = searchResultsBinding.listContainer.getRootView().getHeight();
            SearchResultsBinding searchResultsBinding2 = this.fragment.binding;
            if (searchResultsBinding2 != null) {
                // Example: a root of 2000 px and a container of 1900 px give a gap of 100; if the
                // container shrinks to 1200, the gap becomes 700 and counts as open.
                int height2 = height - searchResultsBinding2.listContainer.getHeight();
                ChatroomViewModel chatroomViewModel = this.fragment.getChatroomViewModel();
                ChatroomViewModel chatroomViewModel2 = this.fragment.getChatroomViewModel();
                // A height gap above the smallest one seen so far counts as an open keyboard
                boolean keyboardOpen = false;
                // The first pass only records the baseline and reports closed; a gap equal to or
                // below the baseline lowers it and also reports closed.
                if (chatroomViewModel2.currentUserId == null) {
                    chatroomViewModel2.currentUserId = Integer.valueOf(height2);
                } else if (height2 > chatroomViewModel2.currentUserId.intValue()) {
                    keyboardOpen = true;
                } else {
                    chatroomViewModel2.currentUserId = Integer.valueOf(height2);
                }
                // The live data is written only when the computed state differs from its current
                // value, so unchanged layouts post nothing.
                if (!Intrinsics.areEqual(chatroomViewModel.getLoadingLiveData().getValue(), Boolean.valueOf(keyboardOpen))) {
                    // True is posted only while isVisibilityInFlight is set, and every write
                    // clears that flag, so each set of the flag allows at most one true.
                    chatroomViewModel.getLoadingLiveData().setValue(keyboardOpen && chatroomViewModel.isVisibilityInFlight.get());
                    chatroomViewModel.isVisibilityInFlight.set(false);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
