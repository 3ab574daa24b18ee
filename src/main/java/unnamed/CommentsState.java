package unnamed;

/**
 * State variable of the comments layout: the text of the comment input, which the binding shows
 * and writes edits back into.
 */
public interface CommentsState {
    String getText();

    void setText(String text);
}
