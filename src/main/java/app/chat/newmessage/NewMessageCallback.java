/*
 * Contract with a single hook, onAttached, that receives a NewMessageFragment.
 */
package app.chat.newmessage;

import com.selrevel.chat.newmessage.NewMessageFragment;

public interface NewMessageCallback {
    void onAttached(NewMessageFragment newMessageFragment);
}
