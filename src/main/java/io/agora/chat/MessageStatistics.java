/*
 * Exposes per-message statistics as a read-only view: each getter forwards to the native object
 * set in the constructor, and toString joins every getter into one line for logging.
 */
package io.agora.chat;

import io.agora.chat.adapter.EMAMessageStatistics;

public class MessageStatistics extends EMBase<EMAMessageStatistics> {

    /**
     * The wrapped object must be non-null, since every getter dereferences it without a check.
     */
    public MessageStatistics(EMAMessageStatistics emaMessageStatistics) {
        super.emaObject = emaMessageStatistics;
    }
    
    /**
     * Tells whether the counted message was sent or received, read directly from the wrapped
     * object.
     */
    public ChatMessage.Direct direct() {
        return emaObject.direct();
    }

    /**
     * get the message attachment size
     */
    public long getAttachmentSize() {
        return emaObject.getAttachmentSize();
    }

    /**
     * get chat type
     */
    public ChatMessage.ChatType getChatType() {
        return emaObject.getChatType();
    }

    /**
     * message sender
     */
    public String getFrom() {
        return emaObject.getFrom();
    }

    /**
     * get the message id
     */
    public String getMsgId() {
        return emaObject.getMsgId();
    }

    /**
     * get the message size
     */
    public long getMsgSize() {
        return emaObject.getMsgSize();
    }

    /**
     * get the message time stamp
     */
    public long getMsgTime() {
        return emaObject.getMsgTime();
    }

    /**
     * get the thumbnail file size
     */
    public long getThumbnailSize() {
        return emaObject.getThumbnailSize();
    }

    /**
     * get message receipent
     */
    public String getTo() {
        return emaObject.getTo();
    }

    /**
     * get message type
     */
    public ChatMessage.Type getType() {
        return emaObject.getType();
    }

    @Override
    public String toString() {
        // Calls name() on the type, chat type and direction, so those getters must return non-null
        // values or building the string throws; the sizes and timestamp are appended as plain
        // decimal numbers.
        return new StringBuilder("MessageStatistics{msgId: ")
                .append(getMsgId())
                .append(" to: ")
                .append(getTo())
                .append(" from: ")
                .append(getFrom())
                .append(" type: ")
                .append(getType().name())
                .append(" chatType: ")
                .append(getChatType().name())
                .append(" msgTime: ").append(getMsgTime())
                .append(" direct: ").append(direct().name())
                .append(" msgSize: ").append(getMsgSize())
                .append(" attachmentSize: ").append(getAttachmentSize())
                .append(" thumbnailSize: ").append(getThumbnailSize())
                .append("}")
                .toString();
    }
}
