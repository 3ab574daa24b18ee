/*
 * Receives a raw list of new messages and returns a raw list.
 */
package chat.listener;

import java.util.List;

public interface NewMessagesListener {
    List onNewMessagesReceived(List list);
}
