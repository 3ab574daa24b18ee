package app.attachments.ui;

/**
 * A marker interface with no methods; the remove listener casts it to the report form, ReportingFragment.
 */
public interface AttachmentHost {
}
