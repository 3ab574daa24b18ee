/*
 * Single-method contract for being told that upload media was selected, which receives the upload
 * fragment.
 */
package app.chat.listeners;

import com.selrevel.chat.conversation.ChatUploadMediaFragment;

public interface UploadMediaCallback {
    void onUploadMediaSelected(ChatUploadMediaFragment chatUploadMediaFragment);
}
