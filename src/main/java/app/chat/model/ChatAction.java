package app.chat.model;

/** A button that the team adds under its message: its title and the address it opens. */
public class ChatAction {
    public String title;
    public String url;
}
