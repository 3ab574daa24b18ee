/*
 * Runs member injection for the post activity once its context becomes available. The activity's
 * injected flag is set before injection, so later context callbacks skip it and injection happens
 * at most once per instance. The generated component is cast to PostActivityInjector and the
 * activity to PostActivity, so both casts must hold.
 */
package app.chatroom;

import android.content.Context;

import com.selrevel.refactor.post.Hilt_PostActivity;
import com.selrevel.refactor.post.PostActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PostActivityInjectorListener implements OnContextAvailableListener {
    public final Hilt_PostActivity activity;

    public PostActivityInjectorListener(Hilt_PostActivity hilt_postactivity) {
        this.activity = hilt_postactivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_PostActivity hilt_postactivity = this.activity;
        if (!hilt_postactivity.injected) {
            hilt_postactivity.injected = true;
            ((PostActivityInjector) hilt_postactivity.generatedComponent()).injectPostActivity((PostActivity) hilt_postactivity);
        }
    }
}
