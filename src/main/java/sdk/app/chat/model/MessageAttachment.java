package sdk.app.chat.model;

import com.instabug.chat.model.AudioState;

/** The file a chat message carries: its path on this device, its address on the server, and for a voice message whether it plays. */
public class MessageAttachment {
    public String localPath;
    public String url;
    public AudioState audioState = AudioState.NONE;
}
