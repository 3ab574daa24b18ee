/*
 * Wraps a native reaction-change record: it derives the peer conversation from the current user
 * and converts the native reaction entries into MessageReaction wrappers on request.
 */
package io.agora.chat;

import io.agora.chat.adapter.EMAMessageReaction;
import io.agora.chat.adapter.EMAMessageReactionChange;

import java.util.ArrayList;
import java.util.List;

public class MessageReactionChange extends EMBase<EMAMessageReactionChange> {

    public MessageReactionChange(EMAMessageReactionChange messageReactionChange) {
        super.emaObject = messageReactionChange;
    }

    public String getConversionID() {
        // If the current user is the recipient, the sender names the conversation; otherwise the
        // recipient does. For example, user "amy", to "amy", from "bob" gives "bob".
        return ChatClient.getInstance().getCurrentUser().equals(emaObject.getTo()) ? ((EMAMessageReactionChange)emaObject).getFrom() : ((EMAMessageReactionChange)emaObject).getTo();
    }

    public String getMessageId() {
        return ((EMAMessageReactionChange)emaObject).getMessageId();
    }

    public List<MessageReaction> getMessageReactionList() {
        List<EMAMessageReaction> l = ((EMAMessageReactionChange)emaObject).getMessageReactionList();
        // Builds a new list on each call, with one wrapper per native entry in the same order.
        List<MessageReaction> list = new ArrayList<>(l.size());
        for(EMAMessageReaction r : l) {
            list.add(new MessageReaction(r));
        }
        return list;
    }
}
