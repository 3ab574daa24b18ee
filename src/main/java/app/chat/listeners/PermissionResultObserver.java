package app.chat.listeners;

import com.selrevel.chat.conversation.ConversationFragment;

/**
 * Receives the outcome of a permission request and opens the camera when it is granted.
 */
public final class PermissionResultObserver implements r.a.n.a {
    public final ConversationFragment fragment;

    public PermissionResultObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override // r.a.n.a
    public final void a(Object result) {
        ConversationFragment this$0 = this.fragment;
        Boolean isGranted = (Boolean) result;
        int defaultPosition = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(this$0, "this$0");
        a0.l.b.f.h(isGranted, "isGranted");
        // On denial nothing happens, and nothing here asks for the permission again.
        if (isGranted.booleanValue()) {
            this$0.openCamera();
        }
    }
}
