/*
 * Declares the injection entry point for a PostFragment, the fragment counterpart of
 * PostActivityInjector.
 */
package app.chatroom;

import com.selrevel.refactor.post.PostFragment;

public interface PostFragmentInjector {
    void injectPostFragment(PostFragment postFragment);
}
