/*
 * Chain task that runs the attachment processor on one item and returns that same item, so the
 * next chain step receives it.
 */
package app.attachment.model;

import app.sdk.bug.AttachmentProcessor;
import app.sdk.core.internal.tasks.chain.api.Task;

public class AttachmentTask implements Task {

    public final AttachmentItem item;

    public AttachmentTask(AttachmentItem attachmentItem) {
        this.item = attachmentItem;
    }

    @Override
    public Object execute() {
        AttachmentItem attachmentItem = this.item;
        AttachmentProcessor.process(attachmentItem);
        return attachmentItem;
    }
}
