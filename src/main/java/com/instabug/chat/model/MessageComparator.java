package com.instabug.chat.model;

import java.util.Comparator;

/** Orders chat messages by when they were written: order 1 oldest first, any other order newest first. */
public class MessageComparator implements Comparator<ChatMessage> {
    public final int order;

    public MessageComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(ChatMessage first, ChatMessage second) {
        int byTime = Long.compare(first.messagedAt, second.messagedAt);
        return order == 1 ? byTime : -byTime;
    }
}
