/*
 * Sends the chatroom input as a text message and then clears the input field. The text is split on
 * newlines and the blank lines are removed. The remaining lines are joined with single spaces
 * before sendTextMessage is called. If every line is blank, an empty string is sent. A binding
 * that is not set throws an uninitialized-property exception: before sending at the first read,
 * and after sending at the read that clears the field.
 */
package app.chatroom;

import android.view.View;

import com.selrevel.refactor.post.ChatroomFragment;
import com.selrevel.refactor.post.ChatroomViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.databinding.SearchResultsBinding;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatroomFragment fragment;

    public SendMessageClickListener(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        SearchResultsBinding searchResultsBinding = chatroomFragment.binding;
        if (searchResultsBinding != null) {
            // Split the input into lines, drop the blank ones and join the rest with spaces
            List linesList = CollectionsKt.toMutableList((Collection) StringsKt.split(searchResultsBinding.searchBar.inputField.getText().toString(), new char[]{'\n'}, false, 0));
            ArrayList arrayList = new ArrayList();
            ArrayList linesList2 = (ArrayList) linesList;
            Iterator it = linesList2.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next2 = it.next();
                int nextIndex = index + 1;
                // index can only turn negative through int overflow, and that case throws instead
                // of going on.
                if (index >= 0) {
                    if (StringsKt.isBlank((String) next2)) {
                        // Indexes are inserted at the front, so the list ends up in descending
                        // order and each removal below leaves the lower indexes still valid.
                        // Example: for "a", "", "b", "" the blank indexes are stored as [3, 1],
                        // and removing 3 then 1 leaves "a", "b".
                        arrayList.add(0, Integer.valueOf(index));
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                // intValue yields a primitive, so this calls remove(int) and removes by position,
                // not by value.
                linesList2.remove(((Number) it2.next()).intValue());
            }
            String message = "";
            // With no lines left, the join is skipped and message stays empty.
            if (!linesList2.isEmpty()) {
                Iterator it3 = linesList2.iterator();
                if (it3.hasNext()) {
                    Object next3 = it3.next();
                    while (it3.hasNext()) {
                        String nextLine = (String) it3.next();
                        String joined = (String) next3;
                        StringBuilder sb;
                        boolean isEmpty = true;
                        if (joined.length() != 0) {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            sb = new StringBuilder(joined);
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(joined);
                            builder.append(' ');
                            sb = builder;
                        }
                        // Example: the lines "hi", "  ", "there" reduce to "hi there", since the
                        // blank middle line was removed earlier.
                        next3 = sb.append(nextLine).toString();
                    }
                    message = (String) next3;
                } else {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
            }
            ChatroomViewModel chatroomViewModel = this.fragment.getChatroomViewModel();
            Objects.requireNonNull(chatroomViewModel);
            Intrinsics.checkNotNullParameter(message, "message");
            chatroomViewModel.sendTextMessage(message);
            SearchResultsBinding searchResultsBinding2 = this.fragment.binding;
            if (searchResultsBinding2 != null) {
                // The field is cleared only after sendTextMessage returns, so a throw while
                // sending leaves the typed text in place.
                searchResultsBinding2.searchBar.inputField.getText().clear();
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
