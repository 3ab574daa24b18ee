/*
 * Declares the injection entry point that PostActivityInjectorListener calls on the activity's
 * generated component.
 */
package app.chatroom;

import com.selrevel.refactor.post.PostActivity;

public interface PostActivityInjector {
    void injectPostActivity(PostActivity postActivity);
}
