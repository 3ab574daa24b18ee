/*
 * Declares the hook that field-injects a CommentsFragment's dependencies.
 */
package app.comments;

import com.selrevel.refactor.comments.CommentsFragment;

public interface CommentsFragmentInjector {
    void inject(CommentsFragment commentsFragment);
}
