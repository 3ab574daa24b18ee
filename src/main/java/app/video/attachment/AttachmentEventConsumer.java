/*
 * Reacts to recording events by finishing the shared EventDispatcher, attaching the event's video
 * to the current report through AttachmentHandler and reopening the attachment screen, then
 * resetting the handler. Type 1 only stores the payload on ServiceLocator and returns before the
 * reset, and unknown types also return without a reset.
 */
package app.video.attachment;

import app.sdk.bug.ServiceLocator;
import app.sdk.core.internal.recording.AttachmentEvent;
import app.sdk.core.internal.recording.EventDispatcher;

import x.e.y.d;

public class AttachmentEventConsumer implements d {
    public final AttachmentHandler handler;

    public AttachmentEventConsumer(AttachmentHandler attachmentHandler) {
        this.handler = attachmentHandler;
    }

    @Override
    public void accept(Object part) {
        AttachmentEvent event = (AttachmentEvent) part;
        switch (event.type) {
            case 0:
                EventDispatcher.getInstance().finish();
                AttachmentHandler.handleVideoResult(this.handler, event.uri);
                break;
            case 1:
                // only stores the value, the handler is not reset here
                ServiceLocator.getInstance().downloadManager = event.payload;
                return;
            case 2:
                AttachmentHandler.handleVideoResult(this.handler, event.uri);
                break;
            case 3:
                EventDispatcher.getInstance().finish();
                break;
            case 4:
                EventDispatcher.getInstance().finish();
                // Passes a null URI, so no video is attached, but the attachment screen is still
                // started.
                AttachmentHandler.handleVideoResult(this.handler, null);
                break;
            default:
                return;
        }
        // Reached only by types 0, 2, 3 and 4.
        this.handler.reset();
    }
}
