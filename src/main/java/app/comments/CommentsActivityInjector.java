/*
 * Declares the hook that field-injects a CommentsActivity's dependencies.
 */
package app.comments;

import com.selrevel.refactor.comments.CommentsActivity;

public interface CommentsActivityInjector {
    void inject(CommentsActivity commentsActivity);
}
