package app.chat.data;

/** A team's message the user has read (replied to): its chat, its id, when (seconds). */
public class ReadReceipt {
    public String chatId;
    public String messageId;
    public long readAt;
}
