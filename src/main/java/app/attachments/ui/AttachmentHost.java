package app.attachments.ui;

/**
 * A marker interface with no methods; the remove listener casts it to x_2.
 */
public interface AttachmentHost {
}
