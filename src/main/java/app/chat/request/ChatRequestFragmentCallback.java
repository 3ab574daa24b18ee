/*
 * Contract for handing a ChatRequestFragment to an implementer through bindFragment.
 */
package app.chat.request;

import com.selrevel.chat.request.ChatRequestFragment;

public interface ChatRequestFragmentCallback {
    void bindFragment(ChatRequestFragment fragment);
}
