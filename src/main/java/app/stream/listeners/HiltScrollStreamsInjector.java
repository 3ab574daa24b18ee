/*
 * Runs setup for a ScrollStreamsActivity at most once per activity instance. The activity's
 * injected flag guards a second run, and the generated component is cast to ScrollStreamsListener
 * and its onStreamsScrolled is called with the activity.
 */
package app.stream.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.stream.activities.Hilt_ScrollStreamsActivity;
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity;

/*
 * Runs Hilt injection once the activity's context is available
 * */
public class HiltScrollStreamsInjector implements OnContextAvailableListener {
    public final Hilt_ScrollStreamsActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ScrollStreamsActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the call, so a repeated context callback skips this block.
            activity.injected = true;
            ((ScrollStreamsListener) activity.generatedComponent()).onStreamsScrolled((ScrollStreamsActivity) activity);
        }
    }

    public HiltScrollStreamsInjector(Hilt_ScrollStreamsActivity activity) {
        this.activity = activity;
    }
}
