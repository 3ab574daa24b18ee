/*
 * Type of the adapter's callback; listeners cast it to ChatFragment before use.
 */
package app.chat.ui.message;

public interface ChatHost {

}
