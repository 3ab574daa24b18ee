/*
 * Declares no methods; an implementing type gains only this type.
 */
package app.chat.ui.message;

public interface ChatAttachmentMarker {

}
