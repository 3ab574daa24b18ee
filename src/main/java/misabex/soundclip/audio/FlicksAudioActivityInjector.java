/*
 * Declares one inject method that receives a FlicksAudioActivity instance.
 */
package misabex.soundclip.audio;

import com.selrevel.refactor.misabex.soundclip.FlicksAudioActivity;

public interface FlicksAudioActivityInjector {
    void inject(FlicksAudioActivity flicksAudioActivity);
}
