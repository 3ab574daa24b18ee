/*
 * Observer that shows the checking-connection overlay whenever a change arrives while the view
 * model's isConnected flag is false.
 */
package app.stream.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;

public final class ConnectionCheckObserver implements Observer {
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Object value) {
        StreamingActivity streamingActivity = this.activity;
        Boolean changed = (Boolean) value;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        // This only shows the overlay: nothing in this observer hides it again, and a true
        // isConnected leaves the screen as it is.
        if (!streamingActivity.getStreamViewModel().isConnected.get()) {
            View view = streamingActivity.getBinding().headerItem.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.iCheckingConnection.root");
            ViewAnimations.show(view);
        }
    }

    public ConnectionCheckObserver(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
