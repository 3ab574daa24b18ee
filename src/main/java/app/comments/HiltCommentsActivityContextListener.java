/*
 * Injects a CommentsActivity's dependencies once, when its context first becomes available.
 */
package app.comments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.comments.CommentsActivity;
import com.selrevel.refactor.comments.Hilt_CommentsActivity;

public class HiltCommentsActivityContextListener implements OnContextAvailableListener {
    public final Hilt_CommentsActivity this$0;

    public HiltCommentsActivityContextListener(Hilt_CommentsActivity hilt_CommentsActivity) {
        this.this$0 = hilt_CommentsActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CommentsActivity hilt_CommentsActivity = this.this$0;
        // The activity's injected flag guards the call and is set before inject runs, so a later
        // context-available event does not inject a second time.
        if (!hilt_CommentsActivity.injected) {
            hilt_CommentsActivity.injected = true;
            ((CommentsActivityInjector) hilt_CommentsActivity.generatedComponent()).inject((CommentsActivity) hilt_CommentsActivity);
        }
    }
}
