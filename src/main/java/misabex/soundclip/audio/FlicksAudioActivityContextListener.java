/*
 * Runs the activity's inject call through its generated component once its context becomes
 * available, at most once per activity thanks to the injected flag.
 */
package misabex.soundclip.audio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.misabex.soundclip.FlicksAudioActivity;
import com.selrevel.refactor.misabex.soundclip.Hilt_FlicksAudioActivity;

public class FlicksAudioActivityContextListener implements OnContextAvailableListener {
    public final Hilt_FlicksAudioActivity activity;

    public FlicksAudioActivityContextListener(Hilt_FlicksAudioActivity hilt_FlicksAudioActivity) {
        this.activity = hilt_FlicksAudioActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_FlicksAudioActivity hilt_FlicksAudioActivity = this.activity;
        if (!hilt_FlicksAudioActivity.injected) {
            // Set before injecting so a repeated context-available event skips the call; the
            // component must implement FlicksAudioActivityInjector and the activity be a
            // FlicksAudioActivity, or the casts throw.
            hilt_FlicksAudioActivity.injected = true;
            ((FlicksAudioActivityInjector) hilt_FlicksAudioActivity.generatedComponent()).inject((FlicksAudioActivity) hilt_FlicksAudioActivity);
        }
    }
}
