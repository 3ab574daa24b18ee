/*
 * Declares one method that takes a DirectMessageActivity to inject.
 */
package app.chat;

import com.selrevel.chat.DirectMessageActivity;

public interface DirectMessageInjector {
    void injectDirectMessageActivity(DirectMessageActivity directMessageActivity);
}
