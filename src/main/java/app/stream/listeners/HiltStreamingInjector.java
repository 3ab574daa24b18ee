/*
 * Binds a StreamingActivity at most once per activity instance. The activity's injected flag
 * guards a second run, and the generated component is cast to ActivityBinder and its bind is
 * called with the activity.
 */
package app.stream.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.stream.activities.Hilt_StreamingActivity;
import com.selrevel.refactor.stream.activities.StreamingActivity;

// Runs Hilt injection once the activity's context is available
public class HiltStreamingInjector implements OnContextAvailableListener {
    public final Hilt_StreamingActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_StreamingActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before binding, so a repeated context callback skips this block.
            activity.injected = true;
            ((ActivityBinder) activity.generatedComponent()).bind((StreamingActivity) activity);
        }
    }

    public HiltStreamingInjector(Hilt_StreamingActivity activity) {
        this.activity = activity;
    }
}
