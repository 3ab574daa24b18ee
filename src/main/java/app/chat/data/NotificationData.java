package app.chat.data;

/** What the in-app notification shows: the message (or the count), who sent it, the sender's avatar. */
public class NotificationData {
    public String message;
    public String sender;
    public String avatarUrl;
}
