package app.chat.listeners;

import com.selrevel.chat.conversation.ConversationFragment;

/**
 * Handles a permission grant result on the conversation screen.
 */
public final class PermissionResultListener implements r.a.n.a {
    public final ConversationFragment fragment;

    public PermissionResultListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void a(Object obj) {
        ConversationFragment conversationFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(conversationFragment, "this$0");
        a0.l.b.f.h(bool, "isGranted");
        // A denial does nothing. On a grant, the camera opens only if record-audio is already
        // held; otherwise that permission is requested next.
        if (bool.booleanValue()) {
            if (!conversationFragment.hasPermission(conversationFragment.recordAudioPermission)) {
                conversationFragment.cameraLauncher.a(conversationFragment.recordAudioPermission, null);
            } else {
                conversationFragment.openCamera();
            }
        }
    }
}
