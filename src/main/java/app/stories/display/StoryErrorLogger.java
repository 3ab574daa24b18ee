/*
 * Logs the message of each Throwable it receives at error level under the GIVE_LOVE_STORY_ERROR
 * tag, through one shared instance.
 */
package app.stories.display;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class StoryErrorLogger implements Consumer {
    public static final StoryErrorLogger INSTANCE = new StoryErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        String message = e.getMessage();
        // A null message is logged as an empty string.
        Log.e("GIVE_LOVE_STORY_ERROR", message == null ? "" : message);
    }
}
